package app.ui.vri;

import nl.talririx.fmcore.models.data.cits.CitsTrafficLight;
import nl.talririx.fmcore.views.vri.BaseVRIView;

import s0.a.f;
import s0.o;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * Function object that forwards a portal event's traffic lights to onVRIPortal on the view it was
 * built with.
 */
public final class VriPortalHandler extends j implements l<CitsTrafficLight[], o> {
  public VriPortalHandler(BaseVRIView baseVRIView) {
    super(1, baseVRIView);
  }

  @Override
  public final String getName() {
    return "onVRIPortal";
  }

  @Override
  public final f getOwner() {
    return z.a(BaseVRIView.class);
  }

  @Override
  public final String getSignature() {
    return "onVRIPortal([Lnl/talririx/fmcore/models/data/cits/CitsTrafficLight;)V";
  }

  @Override
  public o invoke(CitsTrafficLight[] citsTrafficLights) {
    // A null array throws instead of reaching onVRIPortal.
    if (citsTrafficLights == null) {
      k.a("p1");
      throw null;
    } else {
      BaseVRIView.onVRIPortal((BaseVRIView) this.receiver, citsTrafficLights);
    }
    return o.a;
  }
}
