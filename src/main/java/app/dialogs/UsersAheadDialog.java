package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.eventbus.Subscriptions;
import app.ui.dialog.LayoutDialog;
import app.usersahead.UsersAheadManager;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;
import nl.talririx.fmcore.views.ProgressButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import kotlin.Metadata;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014J\b\u0010\u000b\u001a\u00020\bH\u0014J\b\u0010\f\u001a\u00020\bH\u0014J\u0010\u0010\r\u001a\u00020\b2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u0010\u001a\u00020\bH\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lnl/talririx/controllers/dialogs/UsersAheadDialog;", "Lnl/talririx/fmcore/controllers/dialog/BaseDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "subscriptionManager", "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onStart", "onStop", "setUsersAhead", "usersAheadCount", "", "setupDialog", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class UsersAheadDialog extends LayoutDialog {
    public Subscriptions subscriptionManager;
    
    public UsersAheadDialog(Context context) {
        super(context, com.vtrafic.app.R.layout.dialog_usersahead);
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public final void setUsersAhead(int usersAheadCount) {
        TextView view = (NightmodeTextView) findViewById(R.id.usersAheadDialogText);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "usersAheadDialogText");
        // Pick the description for the range the count falls in: 1-25, 26-50, 51 and more, otherwise none
        view.setText(1 > usersAheadCount || 25 < usersAheadCount
                ? 26 > usersAheadCount || 50 < usersAheadCount
                ? 51 > usersAheadCount || Integer.MAX_VALUE < usersAheadCount
                ? getContext()
                .getString(com.vtrafic.app.R.string.users_ahead_dialog_description_0_users,
                getContext().getString(com.vtrafic.app.R.string.app_name))
                : getContext()
                .getString(com.vtrafic.app.R.string.users_ahead_dialog_description_max_users,
                getContext().getString(com.vtrafic.app.R.string.app_name))
                : getContext()
                .getString(com.vtrafic.app.R.string.users_ahead_dialog_description_50_users,
                getContext().getString(com.vtrafic.app.R.string.app_name))
                : getContext()
                .getString(com.vtrafic.app.R.string.users_ahead_dialog_description_25_users,
                getContext().getString(com.vtrafic.app.R.string.app_name)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressButton button = (ProgressButton) findViewById(R.id.closeButton);
        button.setOnClickListener(new CancelClickListener(this));
        button.duration = 10000L;
        TextView view = (NightmodeTextView) findViewById(R.id.usersAheadDialogTitle);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "usersAheadDialogTitle");
        view.setText(getContext().getString(com.vtrafic.app.R.string.users_ahead_dialog_title));
        setUsersAhead(UsersAheadManager.usersAheadCount);
        subscriptionManager = new Subscriptions();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Subscriptions subscriptionManager = this.subscriptionManager;
        if (subscriptionManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subscriptionManager");
            throw null;
        }
        rx.Subscription subscription = RoadInfoBus.getBusUsersAhead().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                Integer usersAheadCount = (Integer) value;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(usersAheadCount, "usersAheadCount");
                setUsersAhead(usersAheadCount);
            }
        });
        subscriptionManager.subscriptions.add(subscription);
        ProgressButton button = (ProgressButton) findViewById(R.id.closeButton);
        if (button != null) {
            button.start(new kotlin.jvm.functions.Function0<kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke() {
                    cancel();
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        Subscriptions subscriptionManager = this.subscriptionManager;
        if (subscriptionManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subscriptionManager");
            throw null;
        }
        subscriptionManager.unsubscribeAll();
        ProgressButton button = (ProgressButton) findViewById(R.id.closeButton);
        if (button != null) {
            button.stop();
        }
    }
}
