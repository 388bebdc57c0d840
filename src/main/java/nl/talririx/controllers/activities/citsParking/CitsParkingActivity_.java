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

import m1.b.e.i.g;

import nl.talririx.fmcore.models.data.cits.CitsParking;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import x1.a.a.c.c;

/**
 * Reads extras and binds views before the base class's code uses them.
 */
public final class CitsParkingActivity_ extends CitsParkingActivity implements x1.a.a.c.a, x1.a.a.c.b {

    public final c viewRegistry = new c();

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c.b is pointed at this instance's registry only while super.onCreate runs. It is put
        // back afterwards, so the swap does not outlive this call.
        c currentRegistry = viewRegistry;
        c previousRegistry = c.b;

        c.b = currentRegistry;
        c.a((x1.a.a.c.b) this);

        // Must exist before setContentView, because binding in a(viewFinder) calls setActivity and
        // inflateActionItems on it.
        menuPresenter = new ContextMenuHelper(this);

        // Extras are loaded before super.onCreate, so parking and destination are already set for
        // the base class.
        loadExtras();

        super.onCreate(savedInstanceState);
        c.b = previousRegistry;

        // Goes through the override below, which binds all view fields.
        setContentView(R.layout.activity_cits_parking);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.close:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload re-binds the views after the new content is set.
        super.setContentView(layoutResID);
        viewRegistry.a((x1.a.a.c.a) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacing intent reloads the extras. A key missing from it leaves the old parking or
        // destination in place.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void a(x1.a.a.c.a viewFinder) {
        toolbarTitle = (TextView) viewFinder.a(R.id.toolbarTitle);
        toolbarActions = (ActionMenuView) viewFinder.a(R.id.toolbarActionLeft);
        errorDialog = viewFinder.a(R.id.viewErrorDialog);
        errorDialogEditText = (TextView) viewFinder.a(R.id.txtErrorDialogEdit);
        errorDialogCloseText = (TextView) viewFinder.a(R.id.txtErrorDialogClose);
        parkingTitle = (TextView) viewFinder.a(R.id.txtParkingTitle);
        parkingSubtitle = (TextView) viewFinder.a(R.id.txtParkingSubtitle);
        freeParkingSpaces = (NightmodeTextView) viewFinder.a(R.id.txtFreeParkingSpaces);
        addressText = (TextView) viewFinder.a(R.id.txtAddress);
        navigateButton = (Button) viewFinder.a(R.id.btnNavigate);
        openingHoursView = viewFinder.a(R.id.viewOpeningHours);
        NightmodeTextView openingHoursLabel = (NightmodeTextView) viewFinder.a(R.id.lblOpeningHours);
        openingHoursContent = (LinearLayout) viewFinder.a(R.id.viewOpeningHoursContent);
        openingHoursShadow = viewFinder.a(R.id.viewOpeningHoursShadow);
        ratesView = viewFinder.a(R.id.viewRates);
        ratesText = (NightmodeTextView) viewFinder.a(R.id.txtRates);
        ratesShadow = viewFinder.a(R.id.viewRatesShadow);
        otherView = viewFinder.a(R.id.viewOther);
        other1LeftText = (TextView) viewFinder.a(R.id.txtOther1Left);
        other1RightText = (NightmodeTextView) viewFinder.a(R.id.txtOther1Right);
        other2LeftText = (TextView) viewFinder.a(R.id.txtOther2Left);
        other2RightText = (NightmodeTextView) viewFinder.a(R.id.txtOther2Right);
        leftRightSpacingView = viewFinder.a(R.id.leftRightSpacingView);
        vehicleSettingsButton = (Button) viewFinder.a(R.id.btnVehicleSettings);

        // Runs after each binding, so the title and close menu are applied again whenever the
        // content view is set.
        toolbarTitle.setText(getString(R.string.common_parking));
        menuPresenter.setActivity(this);
        menuPresenter.inflateActionItems(R.menu.menu_close, (g) toolbarActions.e());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewRegistry.a((x1.a.a.c.a) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewRegistry.a((x1.a.a.c.a) this);
    }

    /**
     * When there are no extras, or a key is absent, the matching field keeps its current value.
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
