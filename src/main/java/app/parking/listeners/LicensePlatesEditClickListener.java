package app.parking.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import nl.talririx.R;
import nl.talririx.controllers.activities.parking.Parking4411Activity;
import nl.talririx.controllers.fragments.parking.general.ParkingLicensePlatesOverviewFragment;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005",
    d2 = {"<anonymous>", "", "editTv", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"},
    mv = {1, 1, 16}
)
public final class LicensePlatesEditClickListener implements View.OnClickListener {
  public LicensePlatesEditClickListener(Parking4411Activity activity, Fragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View editTv) {
    Intrinsics.checkExpressionValueIsNotNull(editTv, "editTv");
    editTv.setVisibility(View.GONE);
    TextView doneTv = (TextView) activity._$_findCachedViewById(R.id.navBarDoneTv);
    doneTv.setVisibility(View.VISIBLE);
    doneTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View doneTv) {
        ((ParkingLicensePlatesOverviewFragment)fragment).hideEditState();
        Intrinsics.checkExpressionValueIsNotNull(doneTv, "doneTv");
        doneTv.setVisibility(View.GONE);
        TextView editTvX = (TextView) LicensePlatesEditClickListener.this.activity._$_findCachedViewById(R.id.navBarEditTv);
        Intrinsics.checkExpressionValueIsNotNull(editTvX, "navBarEditTv");
        editTvX.setVisibility(View.VISIBLE);
      }
    });
    ((ParkingLicensePlatesOverviewFragment)fragment).showEditState();
  }

  public final Parking4411Activity activity;

  public final Fragment fragment;
}
