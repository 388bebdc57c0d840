package nl.talririx.controllers.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.List;

import app.alerts.PreferenceKeys;
import app.alerts.SoundPacksUtil;
import app.dialogs.ActionSettingsElbeniaDownloadToSettingsElbeniaDownloadCompleted;
import app.dialogs.ElbeNiaDownloadDialogArgs;
import app.dialogs.ProgressBarUpdater;
import app.phoneid.prefs.PrefValue;
import app.settings.elbenia.ElbeNiaListTypeToken;
import app.utils.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import nl.talririx.models.enums.SoundPacks;
import nl.talririx.views.SimpleProgressBar;

/**
 * Downloads a bought sound pack with a progress bar; once the pack is on the device it joins the
 * voices to choose from and the completed dialog follows. A failed download closes the dialog.
 */
public final class ElbeNiaDownloadDialog extends BaseFullScreenDialogFragment {
    public final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ElbeNiaDownloadDialogArgs.class), () -> {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return arguments;
    });

    public ElbeNiaDownloadDialog() {
        super(R.layout.dialog_sound_pack_download);
    }

    public final ElbeNiaDownloadDialogArgs getArgs() {
        return (ElbeNiaDownloadDialogArgs) args$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final SoundPacks elbeNia = getArgs().elbeNia;
        final Context context = view.getContext().getApplicationContext();
        ((ImageView) view.findViewById(nl.talririx.R.id.elbeNiaDialogDownloadIcon)).setImageDrawable(view.getContext().getDrawable(elbeNia.getIcon()));
        ((TextView) view.findViewById(nl.talririx.R.id.elbeNiaDialogDownloadTitle)).setText(getString(R.string.sound_pack_downloading, elbeNia.getShortName(context)));
        final SimpleProgressBar progressBar = (SimpleProgressBar) view.findViewById(nl.talririx.R.id.elbeNiaDialogDownloadProgress);
        progressBar.setProgressRange(0f, 100f);
        SoundPacksUtil.INSTANCE.downloadToFile(elbeNia, context, 0L, percent -> {
            progressBar.post(new ProgressBarUpdater(progressBar, percent.floatValue(), 100f));
            return Unit.INSTANCE;
        }, saved -> {
            progressBar.post(() -> onDownloaded(context, elbeNia, saved));
            return Unit.INSTANCE;
        });
    }

    private void onDownloaded(Context context, SoundPacks elbeNia, boolean saved) {
        if (saved) {
            PrefValue available = PreferenceKeys.soundPacksAvailable;
            List<SoundPacks> packs = new Gson().fromJson(available.getStringOrDefault(context, new Gson().toJson(available.defaultValue)), new ElbeNiaListTypeToken().getType());
            packs = packs != null ? new ArrayList<>(packs) : new ArrayList<>();
            if (!packs.contains(elbeNia)) {
                packs.add(elbeNia);
                available.putString(context, new Gson().toJson(packs));
            }
        }
        if (!isAdded()) {
            return;
        }
        if (saved) {
            AppUtils.safeNavigate(NavHostFragment.findNavController(this), new ActionSettingsElbeniaDownloadToSettingsElbeniaDownloadCompleted(elbeNia));
        } else {
            Toast.makeText(context, R.string.sound_pack_download_failed, Toast.LENGTH_LONG).show();
            NavHostFragment.findNavController(this).popBackStack();
        }
    }
}
