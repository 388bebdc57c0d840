package nl.talririx.controllers.activities.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.vtrafic.app.R;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.fragments.route.RouteSearchFragment_;
import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import app.model.enums.DestinationGroup;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.views.NightmodeToolbar;

import kotlin.Metadata;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0016\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u000f\u001a\u00020\u0010J\b\u0010\u0011\u001a\u00020\u0012H\u0016J\u0012\u0010\u0013\u001a\u00020\u00122\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u0012H\u0002R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lnl/talririx/controllers/activities/route/RouteActivity;",
        "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "destination",
        "Lnl/talririx/fmcore/models/data/destinations/Destination;", "getDestination",
        "()Lnl/talririx/fmcore/models/data/destinations/Destination;", "setDestination",
        "(Lnl/talririx/fmcore/models/data/destinations/Destination;)V", "destinationGroup",
        "Lnl/talririx/fmcore/data/enums/DestinationGroup;", "isAltRoute", "", "searchQuery", "", "getCustomToolbar",
        "Lnl/talririx/views/NightmodeToolbar;", "onBackPressed", "", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "readExtras", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public class RouteActivity extends BaseActivity {
    public DestinationGroup destinationGroup;
    public Destination destination;
    public boolean isAltRoute;
    public String searchQuery;
    public HashMap _$_findViewCache;

    public final NightmodeToolbar getCustomToolbar() {
        return (NightmodeToolbar) _$_findCachedViewById(R.id.customToolbar);
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() == 0) {
            startActivity(new Intent(this, MainDrawerActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("mDestinationGroup")) {
                destinationGroup = (DestinationGroup) extras.getSerializable("mDestinationGroup");
            } else if (extras.containsKey("mDestination")) {
                destination = (Destination) extras.getParcelable("mDestination");
            }
            if (extras.containsKey("mIsAltRoute")) {
                isAltRoute = extras.getBoolean("mIsAltRoute");
            } else if (extras.containsKey("mSearchQuery")) {
                searchQuery = extras.getString("mSearchQuery");
            }
        }
        if (getIntent().getAction() != null) {
            String action = getIntent().getAction();
            if (action.equals("addWork")) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                RouteSearchFragment_.FragmentBuilder_ builder = RouteSearchFragment_.builder();
                builder.destinationGroup(DestinationGroup.WORK);
                builder.addLocation(true);
                transaction.replace(R.id.fragmentContainer, builder.build());
                transaction.commit();
            } else if (action.equals("addHome")) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                RouteSearchFragment_.FragmentBuilder_ builder = RouteSearchFragment_.builder();
                builder.destinationGroup(DestinationGroup.HOME);
                builder.addLocation(true);
                transaction.replace(R.id.fragmentContainer, builder.build());
                transaction.commit();
            }
        } else if (savedInstanceState == null) {
            if (destinationGroup != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                RouteSearchFragment_.FragmentBuilder_ builder = RouteSearchFragment_.builder();
                builder.destinationGroup(destinationGroup);
                builder.addLocation(true);
                transaction.replace(R.id.fragmentContainer, builder.build());
                transaction.commit();
            } else if (destination != null) {
                RouteSelectFragment fragment = new RouteSelectFragment();
                fragment.destination = destination;
                fragment.isAltRoute = isAltRoute;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragmentContainer, fragment);
                transaction.commit();
            } else if (searchQuery != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                RouteSearchFragment_.FragmentBuilder_ builder = RouteSearchFragment_.builder();
                builder.args.putString("mSearchQuery", searchQuery);
                transaction.replace(R.id.fragmentContainer, builder.build());
                transaction.commit();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragmentContainer, RouteSearchFragment_.builder().build());
                transaction.commit();
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
