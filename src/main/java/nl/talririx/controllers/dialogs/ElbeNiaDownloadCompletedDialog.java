package nl.talririx.controllers.dialogs;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavArgsLazy;

import app.dialogs.ElbeNiaDownloadCompletedDialogArgs;

import com.vtrafic.app.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

@Metadata(d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000b\u001a\u00020\fH\u0016J\u001a\u0010\r\u001a\u00020\f2\u0006\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013"}, d2 = {"Lnl/talririx/controllers/dialogs/ElbeNiaDownloadCompletedDialog;", "Lnl/talririx/controllers/dialogs/BaseFullScreenDialogFragment;", "()V", "args", "Lnl/talririx/controllers/dialogs/ElbeNiaDownloadCompletedDialogArgs;", "getArgs", "()Lnl/talririx/controllers/dialogs/ElbeNiaDownloadCompletedDialogArgs;", "args$delegate", "Landroidx/navigation/NavArgsLazy;", "timer", "Landroid/os/CountDownTimer;", "onResume", "", "onViewCreated", "view", "Landroid/view/View;", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ElbeNiaDownloadCompletedDialog extends BaseFullScreenDialogFragment {
    public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ElbeNiaDownloadCompletedDialogArgs.class), () -> {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return arguments;
    });
    /**
     * Counts down on the close button and dismisses the dialog when it runs out.
     */
    public final android.os.CountDownTimer timer = new CountDownTimer(COUNTDOWN_DURATION, COUNTDOWN_INTERVAL) {
        @Override
        public void onFinish() {
            ElbeNiaDownloadCompletedDialog.this.dismissAllowingStateLoss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView button = (TextView) ElbeNiaDownloadCompletedDialog.this._$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogCompletedButton);
            if (button != null) {
                button.setText(ElbeNiaDownloadCompletedDialog.this.getString(R.string.action_close_countdown,
                        String.valueOf(millisUntilFinished / 1000L)));
            }
        }
    };
    private static final long COUNTDOWN_DURATION = 6000L;
    private static final long COUNTDOWN_INTERVAL = 1000L;
    public HashMap _$_findViewCache;
    
    public ElbeNiaDownloadCompletedDialog() {
        super(R.layout.dialog_sound_pack_download_completed);
    }
    
    public final ElbeNiaDownloadCompletedDialogArgs getArgs() {
        return (ElbeNiaDownloadCompletedDialogArgs) args$delegate.getValue();
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView icon = (ImageView) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogCompletedIcon);
        if (icon != null) {
            icon.setImageDrawable(view.getContext().getDrawable(getArgs().elbeNia.getIcon()));
        }
        FrameLayout close = (FrameLayout) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogCompletedClose);
        if (close != null) {
            close.setOnClickListener(v -> {
                timer.cancel();
                dismissAllowingStateLoss();
            });
        }
        TextView button = (TextView) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogCompletedButton);
        if (button != null) {
            button.setOnClickListener(v -> {
                timer.cancel();
                dismissAllowingStateLoss();
            });
        }
        TextView title = (TextView) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogCompletedTitle);
        if (title != null) {
            title.setVisibility(View.VISIBLE);
        }
        ViewGroup rootView = (ConstraintLayout) _$_findCachedViewById(nl.talririx.R.id.elbeNiaDialogCompletedRootView);
        if (rootView != null) {
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    new int[]{ContextCompat.getColor(view.getContext(), ((Number) getArgs().elbeNia.getGradients().getFirst()).intValue()),
                    view.getContext().getColor(((Number) getArgs().elbeNia.getGradients().getSecond()).intValue())});
            background.setCornerRadius(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            int inset = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            rootView.setBackground(new InsetDrawable(background, inset));
        }
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        timer.start();
    }

    @java.lang.Override()
    public void onDestroyView() {
        timer.cancel();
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
