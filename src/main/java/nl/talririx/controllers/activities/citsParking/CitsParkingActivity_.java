/*
 * Binds CitsParkingActivity to its layout and intent extras. onCreate reads the extras and
 * registers this object on its own notifier; setContentView then calls onViewChanged, which looks
 * up every view field, sets the toolbar title and fills the toolbar menu. setIntent reads the
 * extras again, and the close menu item finishes the activity.
 */
package nl.talririx.controllers.activities.citsParking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.vtrafic.app.R;

import h.a.e.menu.ContextMenuHelper;

import androidx.appcompat.view.menu.MenuBuilder;

import nl.talririx.fmcore.models.data.cits.CitsParking;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CitsParkingActivity_ extends CitsParkingActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier currentRegistry = viewRegistry;
        // The notifier active before this call is kept so it can be put back once super.onCreate
        // is done; until then this activity's registry is current, so this object is registered on
        // it.
        OnViewChangedNotifier previousRegistry = OnViewChangedNotifier.replaceNotifier(null);

        OnViewChangedNotifier.replaceNotifier(currentRegistry);
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);

        // The menu helper must exist before setContentView, since onViewChanged calls setActivity
        // and inflateActionItems on it.
        menuPresenter = new ContextMenuHelper(this);

        loadExtras();

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousRegistry);

        // Runs after the previous notifier is restored; the overridden setContentView notifies
        // viewRegistry directly, so onViewChanged still runs and binds the views before onResume.
        setContentView(R.layout.activity_cits_parking);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The close id comes from the menu_close menu inflated into the toolbar in
            // onViewChanged.
            case R.id.close:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewRegistry.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        toolbarTitle = (TextView) viewFinder.internalFindViewById(R.id.toolbarTitle);
        toolbarActions = (ActionMenuView) viewFinder.internalFindViewById(R.id.toolbarActionLeft);
        errorDialog = viewFinder.internalFindViewById(R.id.viewErrorDialog);
        errorDialogEditText = (TextView) viewFinder.internalFindViewById(R.id.txtErrorDialogEdit);
        errorDialogCloseText = (TextView) viewFinder.internalFindViewById(R.id.txtErrorDialogClose);
        parkingTitle = (TextView) viewFinder.internalFindViewById(R.id.txtParkingTitle);
        parkingSubtitle = (TextView) viewFinder.internalFindViewById(R.id.txtParkingSubtitle);
        freeParkingSpaces = (NightmodeTextView) viewFinder.internalFindViewById(R.id.txtFreeParkingSpaces);
        addressText = (TextView) viewFinder.internalFindViewById(R.id.txtAddress);
        navigateButton = (Button) viewFinder.internalFindViewById(R.id.btnNavigate);
        openingHoursView = viewFinder.internalFindViewById(R.id.viewOpeningHours);
        NightmodeTextView openingHoursLabel = (NightmodeTextView) viewFinder.internalFindViewById(R.id.lblOpeningHours);
        openingHoursContent = (LinearLayout) viewFinder.internalFindViewById(R.id.viewOpeningHoursContent);
        openingHoursShadow = viewFinder.internalFindViewById(R.id.viewOpeningHoursShadow);
        ratesView = viewFinder.internalFindViewById(R.id.viewRates);
        ratesText = (NightmodeTextView) viewFinder.internalFindViewById(R.id.txtRates);
        ratesShadow = viewFinder.internalFindViewById(R.id.viewRatesShadow);
        otherView = viewFinder.internalFindViewById(R.id.viewOther);
        other1LeftText = (TextView) viewFinder.internalFindViewById(R.id.txtOther1Left);
        other1RightText = (NightmodeTextView) viewFinder.internalFindViewById(R.id.txtOther1Right);
        other2LeftText = (TextView) viewFinder.internalFindViewById(R.id.txtOther2Left);
        other2RightText = (NightmodeTextView) viewFinder.internalFindViewById(R.id.txtOther2Right);
        leftRightSpacingView = viewFinder.internalFindViewById(R.id.leftRightSpacingView);
        vehicleSettingsButton = (Button) viewFinder.internalFindViewById(R.id.btnVehicleSettings);

        // The helper inflates menu_close into the ActionMenuView's MenuBuilder, putting the close
        // action into the left toolbar actions.
        toolbarTitle.setText(getString(R.string.common_parking));
        menuPresenter.setActivity(this);
        menuPresenter.inflateActionItems(R.menu.menu_close, (MenuBuilder) toolbarActions.getMenu());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewRegistry.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewRegistry.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * A field is only overwritten when its key is present, so missing extras or a null bundle
     * leave the current values, which may still be null.
     */
    public final void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("mCitsParking")) {
                parking = ((CitsParking) extras_.getParcelable("mCitsParking"));
            }
            if (extras_.containsKey("mDestination")) {
                destination = ((Destination) extras_.getParcelable("mDestination"));
            }
        }
    }
}
