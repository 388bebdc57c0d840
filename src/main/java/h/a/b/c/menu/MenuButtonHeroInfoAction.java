/*
 * Click action for the button that MenuButtonViewHolder styles with the become-pro text. It logs
 * the "information dialog - closed" event with type becomeSuperHero, then starts the in-app
 * purchase flow for a fixed product id and hands the result to a MenuButtonDrawerAction.
 */
package h.a.b.c.menu;

import android.app.Activity;
import android.content.Context;

import nl.talririx.fmcore.data.model.StringParam;

import app.purchase.IAPUtil;
import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuButtonHeroInfoAction extends Lambda<Unit> implements Function0<Unit> {
    public final MenuButtonViewHolder viewHolder;

    public MenuButtonHeroInfoAction(MenuButtonViewHolder menuButtonViewHolder) {
        super(0);
        this.viewHolder = menuButtonViewHolder;
    }

    @Override
    public Unit invoke() {
        AppUtils.logFlurryEventWithParams("information dialog - closed", new StringParam[]{new StringParam("type", "becomeSuperHero")});
        IAPUtil instance = IAPUtil.instance;
        Context context = this.viewHolder.getContext();
        // The purchase flow takes an Activity. When the holder's context is not one, null is
        // passed instead of failing the cast.
        IAPUtil.startPurchaseFlowForIAP((Activity) (!(context instanceof Activity) ? null : context), "rw.sp.talririx.prov2", new MenuButtonDrawerAction(this));
        return Unit.INSTANCE;
    }
}
