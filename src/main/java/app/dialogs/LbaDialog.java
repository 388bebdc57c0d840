package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.ColorUtils;
import app.alerts.DisconnectListener;
import app.alerts.SendUriLambda;
import app.ui.dialog.LayoutDialog;
import app.log.LogUtil;
import app.singleton.SingletonHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.content.LBAContent;
import nl.talririx.models.data.lba.content.LBATextContent;
import nl.talririx.models.enums.LBAImageType;
import nl.talririx.services.lba.LBAImageRepository;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0014J\u0010\u0010\r\u001a\u00020\n2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\u0010\u0010\u0010\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\u0012H\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Lnl/talririx/controllers/dialogs/LBADialog;", "Lnl/talririx/fmcore/controllers/dialog/BaseDialog;", "context", "Landroid/content/Context;", "theme", "", "(Landroid/content/Context;I)V", "lba", "Lnl/talririx/models/data/lba/LBA;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "setUpContent", "lbaContent", "Lnl/talririx/models/data/lba/content/LBAContent;", "setUpLBATextContent", "lbaTextContent", "Lnl/talririx/models/data/lba/content/LBATextContent;", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class LbaDialog extends LayoutDialog {

    public LBA lba;

    public LbaDialog(Context context, int theme) {
        super(context, R.layout.dialog_lba,theme);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Request Feature should be called before super.onCreate
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(bundle);
        if (lba == null)
        {
            cancel();
            return;
        }

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ColorUtils.withAlpha(Color.BLACK, 225)));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }

        ImageView lbaLogo = findViewById(R.id.lbaLogo);
        SingletonHolder repositoryHolder = LBAImageRepository.Companion;
        LBAImageRepository repository = (LBAImageRepository) repositoryHolder.getInstance(getContext());
        lbaLogo.setImageDrawable(repository.getDrawable(lba, LBAImageType.LOGO));

        NightmodeTextView title = findViewById(R.id.lbaTitle);
        title.setText(lba.getTitle());

        NightmodeTextView subTitle = findViewById(R.id.lbaSubtitle);
        subTitle.setText(lba.getSubtitle());

        NightmodeTextView adLabel = findViewById(R.id.lbaAdLabel);
        adLabel.setVisibility(lba.getInformative() ? View.GONE : View.VISIBLE);

        TextView close = findViewById(R.id.lbaCloseButton);
        close.setOnClickListener(view -> cancel());

        LBAContent lbaContent = lba.getLBAContent();
        if (lbaContent instanceof LBATextContent) {
            LBATextContent lbaTextContent = (LBATextContent) lbaContent;
            NightmodeTextView body = findViewById(R.id.lbaTextContentText);
            body.setText(lbaTextContent.getText());

            TextView url = findViewById(R.id.lbaTextContentUrl);
            url.setText(lbaTextContent.getBtn_text());
            url.setOnClickListener(new LbaLinkClickListener(this, lbaTextContent));

            // Here to handle opening in Custom Chrome Tabs or system default Intent
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Uri lbaUri = lbaTextContent.getUri();
            Intrinsics.checkExpressionValueIsNotNull(lbaUri, "lbaTextContent.uri");
            Uri sampleUrl = Uri.parse("http://www.example.com");
            PackageManager packageManager = context.getPackageManager();
            // Get default VIEW intent handler that can view a web url.
            Intent activityIntent = new Intent(Intent.ACTION_VIEW, sampleUrl);
            // Get all apps that can handle VIEW intents.
            List<ResolveInfo> resolvedActivityList =
                    packageManager.queryIntentActivities(activityIntent, 0);
            List<ResolveInfo> resolvedSpecializedActivities = new ArrayList<>();
            for (ResolveInfo info : resolvedActivityList) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(info.activityInfo.packageName);
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    resolvedSpecializedActivities.add(info);
                }
            }

            if (!resolvedSpecializedActivities.isEmpty()) {
                Function1 sendUriLambda = new SendUriLambda(lbaUri);
                DisconnectListener connection = new DisconnectListener(sendUriLambda);
                String chromePackage = resolvedSpecializedActivities.get(0).activityInfo.packageName;

                Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                if (!TextUtils.isEmpty(chromePackage)) {
                    serviceIntent.setPackage(chromePackage);
                }

                boolean ok = context.bindService(serviceIntent, connection,
                        Context.BIND_AUTO_CREATE |
                                Context.BIND_WAIVE_PRIORITY);
                if (!ok) {
                    sendUriLambda.invoke(null);
                }
            }
        } else {
            LogUtil.logError("LBA Content not supported!");
        }
    }
}
