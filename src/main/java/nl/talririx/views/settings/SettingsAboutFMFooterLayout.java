/*
 * Inflates the footer shown at the end of an about screen and picks which labels and logo appear
 * from the app variant. The during-driving check runs first, then the VTraffic check, and any
 * other variant gets the default footer. After that it fills in the version line. Child views are
 * reached through a map built on first use and keyed by view id, so repeated lookups of an id
 * reuse the first result.
 */
package nl.talririx.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import app.alerts.AppVariant;

import app.state.DriveSession;

import java.util.HashMap;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class SettingsAboutFMFooterLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    /**
     * Stays null until the first lookup creates it, and is keyed by the boxed view id.
     */
    public java.util.HashMap _$_findViewCache;
    
    public SettingsAboutFMFooterLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        // The layout's children are added to this view here, so every lookup below must come after
        // this call.
        View.inflate(context, R.layout.setting_list_item_fmfooter, this);
        // Checked before the VTraffic variant, so if both checks are true the during-driving
        // footer wins.
        if (AppVariant.isDuringDrivingVariant()) {
            TextView madeInHolland = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.madeInHolland);
            madeInHolland.setVisibility(View.GONE);
            TextView duringDriving = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.duringDriving);
            duringDriving.setVisibility(View.VISIBLE);
            TextView poweredByTalririx = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.poweredByTalririx);
            poweredByTalririx.setVisibility(View.GONE);
        } else if (AppVariant.isVTrafficVariant()) {
            TextView appName = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.appName);
            appName.setVisibility(View.GONE);
            ((ImageView) _$_findCachedViewById(nl.talririx.R.id.logo))
                    .setImageDrawable(DriveSession.nightModeActive
                            ? ContextCompat.getDrawable(getContext(), R.drawable.ic_vtraffic_nightmode)
                            : ContextCompat.getDrawable(getContext(), R.drawable.ic_vtraffic));
            TextView poweredByTalririx = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.poweredByTalririx);
            poweredByTalririx.setVisibility(View.VISIBLE);
        } else {
            TextView madeInHolland = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.madeInHolland);
            madeInHolland.setVisibility(View.VISIBLE);
            TextView duringDriving = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.duringDriving);
            duringDriving.setVisibility(View.GONE);
            TextView poweredByTalririx = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.poweredByTalririx);
            poweredByTalririx.setVisibility(View.GONE);
        }
        // The localized version label is joined to a fixed version string by a single space.
        String versionText = getContext().getString(R.string.common_version) + " 9.20  ( 678 )";
        TextView version = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.version);
        version.setText(versionText);
    }
    
    /**
     * Looks up a child view by id and caches it for later lookups.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // A null result from findViewById is also stored, but get then returns null again, so a
        // missing id is searched for on every call.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
