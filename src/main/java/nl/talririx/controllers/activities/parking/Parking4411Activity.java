package nl.talririx.controllers.activities.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.vtrafic.app.R;

import app.alerts.AppVariant;
import app.log.LogUtil;
import app.parking.listeners.LicensePlatesEditClickListener;
import app.parking.listeners.Parking4411BackClickListener;
import app.parking.listeners.Parking4411BackStackListener;
import app.parking.listeners.Parking4411UpdateSubscriber;
import app.parking.listeners.ParkingManualInputClickListener;
import app.parking.listeners.SearchButtonClickListener;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.parking.general.ParkingDisabledFragment;
import nl.talririx.controllers.fragments.parking.general.ParkingHomeFragment;
import nl.talririx.controllers.fragments.parking.general.ParkingLicensePlatesOverviewFragment;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;
import nl.talririx.controllers.fragments.parking.payment.ParkingPaymentFragment;
import nl.talririx.controllers.fragments.parking.walkthrough.ParkingWalkthroughFragment;
import nl.talririx.models.enums.Indicator;
import nl.talririx.models.enums.LicensePlateState;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.views.ImageViewWithHoverModeAlpha;

@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0010\r\n\0\n\u0002\u0010\b\n\u0002\b\u0004\u0018\0 %2\u00020\u0001:\u0001%B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\b\u0010\t\u001a\u00020\u0006H\u0002J\b\u0010\n\u001a\u00020\u0006H\u0002J\u0006\u0010\u000b\u001a\u00020\u0006J\u0016\u0010\f\u001a\u0010\u0012\u0004\u0012\u00020\u000e\u0012\u0006\u0012\u0004\u0018\u00010\u000f0\rH\u0002J\b\u0010\u0010\u001a\u00020\u0006H\u0016J\u0012\u0010\u0011\u001a\u00020\u00062\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0014J\b\u0010\u0014\u001a\u00020\u0006H\u0002J\u0006\u0010\u0015\u001a\u00020\u0006J\u0010\u0010\u0016\u001a\u00020\u00062\b\b\u0002\u0010\u0017\u001a\u00020\u0018J.\u0010\u0019\u001a\u00020\u00062\u0006\u0010\u001a\u001a\u00020\u000e2\b\b\u0002\u0010\u001b\u001a\u00020\u00182\n\b\u0002\u0010\u001c\u001a\u0004\u0018\u00010\u000f2\b\b\u0002\u0010\u001d\u001a\u00020\u0018J\u0012\u0010\u001e\u001a\u00020\u00062\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u0016J\u0010\u0010\u001e\u001a\u00020\u00062\u0006\u0010!\u001a\u00020\"H\u0016J\b\u0010#\u001a\u00020\u0006H\u0002J\b\u0010$\u001a\u00020\u0006H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006&", d2 = {"Lnl/talririx/controllers/activities/parking/Parking4411Activity;", "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "licensePlateState", "Lnl/talririx/models/enums/LicensePlateState;", "applyCorrectNavigationDrawable", "", "supportFragmentManager", "Landroidx/fragment/app/FragmentManager;", "applyLicensePlateState", "disableSearchButton", "enableSearchButton", "getParkingLocationMapFragment", "Lkotlin/Pair;", "Landroidx/fragment/app/Fragment;", "", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "openManualInputFragment", "openParkingLocationMapFragment", "setEditTextViewVisibility", "forceHidden", "", "setFragment", "fragment", "addToBackstack", "tag", "animate", "setTitle", "title", "", "titleId", "", "setUpActionBar", "updateSearchIconVisibility", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class Parking4411Activity extends BaseActivity {
    public HashMap viewCache;

    public LicensePlateState licensePlateState = LicensePlateState.NONE_AVAILABLE;

    // Held so that onDestroy can end it; the bus would otherwise keep the destroyed screen.
    public rx.Subscription bus4411Subscription;

    public static final void access$applyCorrectNavigationDrawable(Parking4411Activity activity, FragmentManager fragmentManager) {
        activity.applyCorrectNavigationDrawable(fragmentManager);
    }

    public static final void setSearchButtonListener(Parking4411Activity activity) {
        ((ImageViewWithHoverModeAlpha) activity._$_findCachedViewById(nl.talririx.R.id.searchButton))
                .setOnClickListener(SearchButtonClickListener.INSTANCE);
    }

    // The search button is only shown on the location map while no parking session is active
    public static final void access$updateSearchIconVisibility(Parking4411Activity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ImageView searchButton = (ImageViewWithHoverModeAlpha) activity._$_findCachedViewById(nl.talririx.R.id.searchButton);
        boolean hidden;
        if (fragment != null && fragment instanceof ParkingLocationMapFragment && Parking4411Service.Companion.getInstance(activity).getActiveParkingSession() == null) {
            hidden = false;
        } else {
            hidden = true;
        }

        searchButton.setVisibility(hidden ^ true ? View.VISIBLE : View.GONE);
    }

    public static final void access$applyLicensePlateState(Parking4411Activity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof ParkingLocationMapFragment) {
            ((ParkingLocationMapFragment) fragment).setLicensePlateState(activity.licensePlateState);
        }

    }

    public final void applyCorrectNavigationDrawable(FragmentManager fragmentManager) {
        int drawableId = R.drawable.ic_hamburger_emoji;
        ImageViewWithHoverModeAlpha navigateButton;
        if (fragmentManager.getBackStackEntryCount() > 0) {
            navigateButton = (ImageViewWithHoverModeAlpha) this._$_findCachedViewById(nl.talririx.R.id.navigateButton);
            Indicator indicator = Indicator.BACK;

            // Picks the drawable that belongs to the indicator
            switch (indicator.ordinal()) {
                case 0:
                    drawableId = R.drawable.ic_menu;
                    break;
                case 1:
                    drawableId = R.drawable.ic_arrow_back;
                    break;
                case 2:
                    drawableId = R.drawable.ic_arrow_back_black;
                    break;
                case 3:
                    drawableId = R.drawable.ic_action_close;
                    break;
                case 4:
                    drawableId = R.drawable.ic_close_black;
                    break;
                case 5:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            navigateButton.setImageDrawable(this.getDrawable(drawableId));
        } else {
            navigateButton = (ImageViewWithHoverModeAlpha) this._$_findCachedViewById(nl.talririx.R.id.navigateButton);
            Indicator indicator = Indicator.CLOSE;

            switch (indicator.ordinal()) {
                case 0:
                    drawableId = R.drawable.ic_menu;
                    break;
                case 1:
                    drawableId = R.drawable.ic_arrow_back;
                    break;
                case 2:
                    drawableId = R.drawable.ic_arrow_back_black;
                    break;
                case 3:
                    drawableId = R.drawable.ic_action_close;
                    break;
                case 4:
                    drawableId = R.drawable.ic_close_black;
                    break;
                case 5:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            navigateButton.setImageDrawable(this.getDrawable(drawableId));
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        View view = cachedView;
        if (cachedView == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        try {
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            if (supportFragmentManager.getBackStackEntryCount() == 0) {
                this.startActivity(new Intent(this, MainDrawerActivity.class));
                this.finish();
            } else {
                super.onBackPressed();
            }

        } catch (IllegalStateException exception) {
            LogUtil.logError("Activity already finishing");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppVariant.supportsParking()) {
            this.finish();
        } else {
            this.setContentView(R.layout.activity_parking_4411);
            ImageView navigateButton = (ImageViewWithHoverModeAlpha) this._$_findCachedViewById(nl.talririx.R.id.navigateButton);
            if (navigateButton != null) {
                navigateButton.setOnClickListener(new Parking4411BackClickListener(this));
            }

            ((ImageViewWithHoverModeAlpha) this._$_findCachedViewById(nl.talririx.R.id.searchButton)).setOnClickListener(new ParkingManualInputClickListener(this));
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            this.applyCorrectNavigationDrawable(supportFragmentManager);
            this.getSupportFragmentManager().addOnBackStackChangedListener(new Parking4411BackStackListener(this));
            this.bus4411Subscription = Parking4411BusKt.getBus4411Update().subscribe(new Parking4411UpdateSubscriber(this));
            if (savedInstanceState == null) {
                // Opens the start fragment that belongs to the intent action
                openStartFragment:
                {
                    Intent intent = this.getIntent();
                    String action = intent.getAction();
                    if (action != null) {
                        switch (action.hashCode()) {
                            case 358413050:
                                if (action.equals("OpenParkingDisabledFragment")) {
                                    AppBarLayout appBarLayout = (AppBarLayout) this._$_findCachedViewById(nl.talririx.R.id.appBarLayout);
                                    appBarLayout.setVisibility(View.GONE);
                                    app.utils.AppUtils.replaceFragment(this, R.id.fragmentContainer, new ParkingDisabledFragment(), null);
                                    break openStartFragment;
                                }
                                break;
                            case 1083051827:
                                if (action.equals("OpenParkingLocationFragment")) {
                                    CharSequence customerPaymentMethod = Parking4411Api.INSTANCE.getCustomerPaymentMethod(this);
                                    Pair<Fragment, String> fragmentAndTag;
                                    if (customerPaymentMethod == null || customerPaymentMethod.length() == 0) {
                                        fragmentAndTag = new Pair<>(new ParkingPaymentFragment(), null);
                                    } else {
                                        fragmentAndTag = new Pair<>(new ParkingLocationMapFragment(), "parking_location_map_fragment");
                                    }
                                    app.utils.AppUtils.replaceFragment(this, R.id.fragmentContainer, fragmentAndTag.getFirst(), fragmentAndTag.getSecond());
                                    break openStartFragment;
                                }
                                break;
                            case 1199728222:
                                if (action.equals("OpenParkingWalkThroughFragment")) {
                                    app.utils.AppUtils.replaceFragment(this, R.id.fragmentContainer, new ParkingWalkthroughFragment(), null);
                                    break openStartFragment;
                                }
                                break;
                        }
                    }

                    app.utils.AppUtils.replaceFragment(this, R.id.fragmentContainer, new ParkingHomeFragment(), null);
                }
            }

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
                @Override
                public final void onBackStackChanged() {
                    Parking4411Activity.access$applyLicensePlateState(Parking4411Activity.this);
                    Fragment fragment = Parking4411Activity.this.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                    TextView textView;
                    if (fragment != null && fragment instanceof ParkingLicensePlatesOverviewFragment) {
                        textView = (TextView) Parking4411Activity.this._$_findCachedViewById(nl.talririx.R.id.navBarEditTv);
                        textView.setVisibility(View.VISIBLE);
                        ((TextView) Parking4411Activity.this._$_findCachedViewById(nl.talririx.R.id.navBarEditTv)).setOnClickListener(new LicensePlatesEditClickListener(Parking4411Activity.this, fragment));
                    } else {
                        textView = (TextView) Parking4411Activity.this._$_findCachedViewById(nl.talririx.R.id.navBarEditTv);
                        textView.setVisibility(View.GONE);
                        textView = (TextView) Parking4411Activity.this._$_findCachedViewById(nl.talririx.R.id.navBarDoneTv);
                        textView.setVisibility(View.GONE);
                    }

                }
            };
            fragmentManager.addOnBackStackChangedListener(backStackListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.bus4411Subscription != null) {
            this.bus4411Subscription.unsubscribe();
        }
    }

    @Override
    public void setTitle(int titleId) {
        ((TextView) this._$_findCachedViewById(nl.talririx.R.id.actionbarTitle)).setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView titleView = (TextView) this._$_findCachedViewById(nl.talririx.R.id.actionbarTitle);
        titleView.setText(title);
    }
}
