/*
 * Presents BaseVRIView.onVRIPortal, bound to one view, as a Kotlin one-argument function that
 * VriCallbackAdapter can hand to an RxJava subscription. The name, owner and signature methods
 * give reflection metadata for the reference. invoke casts its argument to a CitsTrafficLight
 * array, rejects null with a NullPointerException, and passes the array to onVRIPortal with the
 * bound view.
 */
package app.ui.vri;

import nl.talririx.fmcore.models.data.cits.CitsTrafficLight;
import nl.talririx.fmcore.views.vri.BaseVRIView;

import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VriPortalHandler extends FunctionReference implements Function1 {
  public VriPortalHandler(BaseVRIView baseVRIView) {
    // Arity 1, with the view stored as the bound receiver that invoke reads back.
    super(1, baseVRIView);
  }

  @Override
  public final String getName() {
    return "onVRIPortal";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(BaseVRIView.class);
  }

  @Override
  public final String getSignature() {
    return "onVRIPortal([Lnl/talririx/fmcore/models/data/cits/CitsTrafficLight;)V";
  }

  @Override
  public Unit invoke(Object citsTrafficLights$) {
    CitsTrafficLight[] citsTrafficLights = (CitsTrafficLight[]) citsTrafficLights$;
    if (citsTrafficLights == null) {
      Intrinsics.checkNotNullParameter(null, "p1");
      throw null;
    } else {
      BaseVRIView.onVRIPortal((BaseVRIView) this.receiver, citsTrafficLights);
    }
    return Unit.INSTANCE;
  }
}
