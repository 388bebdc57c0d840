package nl.talririx.controllers.dialogs;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavArgsLazy;

import app.audio.AppAudioManager;
import app.model.enums.AlertSound;
import app.core.common.store.purchases.helper.StoreHelper;
import app.dialogs.PurchaseStarter;
import app.dialogs.ElbeNiaBuyDialogArgs;

import com.vtrafic.app.R;

import nl.talririx.fmcore.data.model.StringParam;

import kotlin.Metadata;
import kotlin.jvm.internal.Reflection;


import java.util.HashMap;

@Metadata(d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0002J\u001a\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\u0010\u0010\u0010\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\u0012H\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0013"}, d2 = {"Lnl/talririx/controllers/dialogs/ElbeNiaBuyDialog;", "Lnl/talririx/controllers/dialogs/BaseFullScreenDialogFragment;", "()V", "args", "Lnl/talririx/controllers/dialogs/ElbeNiaBuyDialogArgs;", "getArgs", "()Lnl/talririx/controllers/dialogs/ElbeNiaBuyDialogArgs;", "args$delegate", "Landroidx/navigation/NavArgsLazy;", "handleBuyElbeNia", "", "onViewCreated", "view", "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "playPromotionSound", "context", "Landroid/content/Context;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ElbeNiaBuyDialog extends BaseFullScreenDialogFragment {
    public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ElbeNiaBuyDialogArgs.class), () -> {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return arguments;
    });
    public HashMap _$_findViewCache;
    
    public ElbeNiaBuyDialog() {
        super(R.layout.dialog_sound_pack_buy);
    }
    
    public final ElbeNiaBuyDialogArgs getArgs() {
        return (ElbeNiaBuyDialogArgs) args$delegate.getValue();
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView icon = (ImageView) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogIcon);
        if (icon != null) {
            icon.setImageDrawable(view.getContext().getDrawable(getArgs().elbeNia.getIcon()));
        }
        TextView description = (TextView) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogDescription);
        if (description != null) {
            description.setText(getString(R.string.sound_pack_dialog_description,
                    getArgs().elbeNia.getShortName(view.getContext())));
        }
        TextView title = (TextView) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogTitle);
        if (title != null) {
            title.setText(getArgs().elbeNia.getShortName(view.getContext()));
        }
        TextView button = (TextView) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogButton);
        if (button != null) {
            button.setText(getString(R.string.sound_pack_dialog_cost,
                    getArgs().elbeNia.getLastKnownPrice(button.getContext())));
            button.setOnClickListener(v -> handleBuyElbeNia(this));
        }
        FrameLayout close = (FrameLayout) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogClose);
        if (close != null) {
            close.setOnClickListener(v -> androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack());
        }
        ViewGroup rootView = (ConstraintLayout) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogRootView);
        if (rootView != null) {
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    new int[]{ContextCompat.getColor(view.getContext(), ((Number) getArgs().elbeNia.getGradients().getFirst()).intValue()),
                    view.getContext().getColor(((Number) getArgs().elbeNia.getGradients().getSecond()).intValue())});
            background.setCornerRadius(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            int inset = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            rootView.setBackground(new InsetDrawable(background, inset));
        }
        playPromotionSound(view.getContext());
        StoreHelper.logEventParams("elbenia banner - shown", new StringParam[]{new StringParam("status", "open banner")});
    }
    
    public static final void handleBuyElbeNia(ElbeNiaBuyDialog dialog) {
        StoreHelper.logEvent("elbenia banner - shown");
        StoreHelper.startPurchase(dialog.getActivity(), dialog.getArgs().elbeNia.getIapIdentifier(), new PurchaseStarter(dialog));
    }
    
    private final void playPromotionSound(android.content.Context context) {
        if (getArgs().playSound) {
            AlertSound promotionSound = getArgs().elbeNia.getPromotionSound();
            if (promotionSound != null) {
                AppAudioManager.Companion.getInstance(context).playSound(promotionSound.fileName, null);
            }
        }
    }

    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Looks views up by id once and caches them; returns null when the fragment has no view.
     */
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
