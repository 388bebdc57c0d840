package nl.talririx.views.parking.licenseplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.licenseplate.LicensePlateFormatter;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n\u00a8\u0006\u000b"}, d2 = {"Lnl/talririx/views/parking/licenseplates/LicensePlateViewNL;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "setLicensePlateCode", "", "licensePlate", "", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class LicensePlateViewNL extends LinearLayout {
    public HashMap _$_findViewCache;

    public final void setLicensePlateCode(String licensePlate) {
        if (licensePlate != null) {
            int licensePlateLicenseCodeTv = nl.talririx.R.id.licensePlateLicenseCodeTv;
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }

            View view = (View)this._$_findViewCache.get(Integer.valueOf(licensePlateLicenseCodeTv));
            if (view == null) {
                view = this.findViewById(licensePlateLicenseCodeTv);
                this._$_findViewCache.put(Integer.valueOf(licensePlateLicenseCodeTv), view);
            }

            TextView licensePlateTextView = (TextView)view;
            licensePlateTextView.setText((CharSequence)LicensePlateFormatter.formatLicensePlate(licensePlate));
        }

    }

    public LicensePlateViewNL(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_license_plate_nl, this);
    }
}
