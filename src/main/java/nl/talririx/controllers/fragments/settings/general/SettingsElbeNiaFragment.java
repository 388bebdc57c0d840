package nl.talririx.controllers.fragments.settings.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.google.gson.Gson;
import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.alerts.AppVariant;
import app.settings.elbenia.ElbeNiaListTypeToken;
import app.settings.elbenia.ElbeNiaListTypeTokenAlt;
import app.settings.elbenia.ElbeNiaSelectionClickListener;
import app.settings.elbenia.NavigationInstructionElbeNiaSaver;
import app.settings.elbenia.SpokenWarningsElbeNiaSaver;
import app.settings.elbenia.SpokenWarningsSwitchListener;
import app.settings.elbenia.NavigationInstructionsSwitchListener;
import app.settings.elbenia.TtsSettingsClickListener;
import app.settings.elbenia.ElbeNiaNavigationClickListener;
import app.phoneid.prefs.PrefValue;
import app.iap.IapManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;


import androidx.navigation.NavDestination;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.models.enums.SoundPacks;
import nl.talririx.views.ElbeNiaBannerView;
import nl.talririx.views.settings.SettingsMultiCheckLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ElbeNiaClickListener;

@Metadata(d1 = {"\0p\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\0 :2\u00020\u0001:\u0001:B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0015\u001a\u00020\u000fH\u0016J\"\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u00192\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J&\u0010\u001d\u001a\u0004\u0018\u00010\u001e2\u0006\u0010\u001f\u001a\u00020 2\b\u0010!\u001a\u0004\u0018\u00010\"2\b\u0010#\u001a\u0004\u0018\u00010$H\u0016J\b\u0010%\u001a\u00020\u0017H\u0016J\b\u0010&\u001a\u00020\u0017H\u0016J\u0010\u0010'\u001a\u00020\u00172\u0006\u0010(\u001a\u00020)H\u0002J\u0010\u0010*\u001a\u00020\u00172\u0006\u0010(\u001a\u00020)H\u0002J\u0010\u0010+\u001a\u00020\u00102\u0006\u0010,\u001a\u00020\u000fH\u0002J\u0010\u0010-\u001a\u00020\u00102\u0006\u0010,\u001a\u00020\u000fH\u0002J\b\u0010.\u001a\u00020\u0017H\u0002J\u0010\u0010/\u001a\u00020\u00172\u0006\u00100\u001a\u00020\u0019H\u0002J\u0010\u00101\u001a\u00020\u00172\u0006\u0010(\u001a\u00020)H\u0002J\b\u00102\u001a\u00020\u0017H\u0002J\u0010\u00103\u001a\u00020\u00172\u0006\u00100\u001a\u00020\u0019H\u0002J\u0010\u00104\u001a\u00020\u00172\u0006\u0010(\u001a\u00020)H\u0002J\u0010\u00105\u001a\u00020\u00172\u0006\u0010(\u001a\u00020)H\u0002J\u0010\u00106\u001a\u00020\u00172\u0006\u00107\u001a\u000208H\u0002J\u0010\u00109\u001a\u00020\u00172\u0006\u0010(\u001a\u00020)H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u00068BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082.\u00a2\u0006\u0002\n\0R*\u0010\r\u001a\u001e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u00100\u000ej\u000e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u0010`\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R*\u0010\u0012\u001a\u001e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u00100\u000ej\u000e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u0010`\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00070\u00068BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0014\u0010\t\u00a8\u0006;"}, d2 = {"Lnl/talririx/controllers/fragments/settings/general/SettingsElbeNiaFragment;", "Lnl/talririx/controllers/fragments/base/settings/BaseSettingsFragment;", "()V", "destinationChangedListener", "Landroidx/navigation/NavController$OnDestinationChangedListener;", "downLoadableSoundPacks", "", "Lnl/talririx/models/enums/SoundPacks;", "getDownLoadableSoundPacks", "()Ljava/util/List;", "downloadedSoundPacks", "purchasableSoundPacks", "purchasedSoundPacks", "spokenNavigationInstructionsList", "Ljava/util/LinkedHashMap;", "", "Ljava/lang/Runnable;", "Lkotlin/collections/LinkedHashMap;", "spokenWarningsList", "stillPurchasableSoundPacks", "getStillPurchasableSoundPacks", "getPageTitle", "onActivityResult", "", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onResume", "populateDownloadableLayout", "context", "Landroid/content/Context;", "populateStillPurchasable", "saveNavigationInstructionVoice", "string", "saveSpokenWarningsVoice", "setDownloadAndPurchasableLayout", "setNavigationItemsVisible", "visibility", "setElbeNiaProperties", "setUpViews", "setWarningItemsVisible", "setupNavigationInstructionsList", "setupSpokenInstructionsList", "showBanner", "show", "", "updateViews", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class SettingsElbeNiaFragment extends BaseSettingsFragment {
    public static final ArrayList<SoundPacks> defaultSoundPacks = kotlin.collections.CollectionsKt.arrayListOf(new SoundPacks[]{SoundPacks.DEFAULT, SoundPacks.JE_BROER});
    public List<? extends SoundPacks> downloadedSoundPacks;
    public List<? extends SoundPacks> purchasableSoundPacks;
    public List<? extends SoundPacks> purchasedSoundPacks;
    public LinkedHashMap<String, Runnable> navigationInstructionVoices = new LinkedHashMap<>();
    public LinkedHashMap<String, Runnable> spokenWarningVoices = new LinkedHashMap<>();
    // Refreshes the views when returning from a completed sound pack download
    public final NavController.OnDestinationChangedListener destinationChangedListener = new NavController.OnDestinationChangedListener() {
        @Override
        public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
            if (destination.getId() == R.id.settingsElbeniaDownloadCompleted && SettingsElbeNiaFragment.this.getContext() != null) {
                SettingsElbeNiaFragment.updateViewsFor(SettingsElbeNiaFragment.this);
            }
        }
    };
    public HashMap viewCache;

    public final void setNavigationItemsVisible(int i) {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsDownloadableLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "settingsElbeNiaNavigat\u2026uctionsDownloadableLayout");
        linearLayout.setVisibility(i);
        LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsPurchasableLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "settingsElbeNiaNavigat\u2026ructionsPurchasableLayout");
        linearLayout2.setVisibility(i);
        SettingsMultiCheckLayout settingsMultiCheckLayout = (SettingsMultiCheckLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsCheckLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) settingsMultiCheckLayout, "settingsElbeNiaNavigationInstructionsCheckLayout");
        settingsMultiCheckLayout.setVisibility(i);
        View findCachedView = findCachedView(R.id.settingsElbeNiaSpaceItem);
        Intrinsics.checkExpressionValueIsNotNull((Object) findCachedView, "settingsElbeNiaSpaceItem");
        findCachedView.setVisibility(i);
    }

    public final void setWarningItemsVisible(int i) {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.settingsElbeNiaSpokenWarningsDownloadableLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "settingsElbeNiaSpokenWarningsDownloadableLayout");
        linearLayout.setVisibility(i);
        LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.settingsElbeNiaSpokenWarningsPurchasableLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "settingsElbeNiaSpokenWarningsPurchasableLayout");
        linearLayout2.setVisibility(i);
        SettingsMultiCheckLayout settingsMultiCheckLayout = (SettingsMultiCheckLayout) findCachedView(R.id.settingsElbeNiaSpokenWarningsCheckLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) settingsMultiCheckLayout, "settingsElbeNiaSpokenWarningsCheckLayout");
        settingsMultiCheckLayout.setVisibility(i);
    }

    @Override
    public String getPageTitle() {
        String titleExpression;
        String title;
        if (AppVariant.isSpeechOnly()) {
            title = getString(R.string.speech);
            titleExpression = "getString(R.string.speech)";
        } else {
            title = getString(R.string.speech_and_soundpacks);
            titleExpression = "getString(R.string.speech_and_soundpacks)";
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) title, titleExpression);
        return title;
    }

    public final List<SoundPacks> getOwnedSoundPacks() {
        return kotlin.collections.CollectionsKt.minus((Iterable) this.purchasedSoundPacks, (Iterable) this.downloadedSoundPacks);
    }

    public final List<SoundPacks> getStillPurchasableSoundPacks() {
        return kotlin.collections.CollectionsKt.minus((Iterable) kotlin.collections.CollectionsKt.minus((Iterable) this.purchasableSoundPacks, (Iterable) this.purchasedSoundPacks), (Iterable) this.downloadedSoundPacks);
    }

    public final void setUpViews() {
        Context context = getContext();
        if (context != null) {
            Context context2 = context;
            PrefValue soundPacksAvailable = PreferenceKeys.soundPacksAvailable;
            ArrayList c = (ArrayList) new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context2).getString(soundPacksAvailable.key, new Gson().toJson(soundPacksAvailable.defaultValue)), new ElbeNiaListTypeToken().getType());
            if (c == null) {
                c = new ArrayList();
            }
            this.downloadedSoundPacks = c;
            PrefValue soundPacksPurchased = PreferenceKeys.soundPacksPurchased;
            ArrayList c2 = (ArrayList) new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context2).getString(soundPacksPurchased.key, new Gson().toJson(soundPacksPurchased.defaultValue)), new ElbeNiaListTypeTokenAlt().getType());
            if (c2 == null) {
                c2 = new ArrayList();
            }
            this.purchasedSoundPacks = c2;
            this.purchasableSoundPacks = defaultSoundPacks;
            for (SoundPacks soundPacks : this.downloadedSoundPacks) {
                this.navigationInstructionVoices.put(soundPacks.getName(context2), new NavigationInstructionElbeNiaSaver(this, soundPacks.getName(context2)));
            }
            for (SoundPacks soundPacks2 : this.downloadedSoundPacks) {
                this.spokenWarningVoices.put(soundPacks2.getName(context2), new SpokenWarningsElbeNiaSaver(this, soundPacks2.getName(context2)));
            }
            ((LinearLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsDownloadableLayout)).removeAllViewsInLayout();
            ((LinearLayout) findCachedView(R.id.settingsElbeNiaSpokenWarningsDownloadableLayout)).removeAllViewsInLayout();
            for (SoundPacks soundPacks3 : getOwnedSoundPacks()) {
                LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.settingsElbeNiaSpokenWarningsDownloadableLayout);
                SettingsNormalLayout settingsNormalLayout = new SettingsNormalLayout(context2, soundPacks3.getName(context2), "textWithButton");
                TextView textView = settingsNormalLayout.actionButton;
                String string = getString(R.string.download);
                Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.download)");
                String upperCase = string.toUpperCase();
                Intrinsics.checkExpressionValueIsNotNull((Object) upperCase, "(this as java.lang.String).toUpperCase()");
                textView.setText(upperCase);
                settingsNormalLayout.actionButton.setOnClickListener(new ElbeNiaNavigationClickListener(settingsNormalLayout, soundPacks3, this, context2));
                linearLayout.addView(settingsNormalLayout);
                LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsDownloadableLayout);
                SettingsNormalLayout settingsNormalLayout2 = new SettingsNormalLayout(context2, soundPacks3.getName(context2), "textWithButton");
                TextView textView2 = settingsNormalLayout2.actionButton;
                String string2 = getString(R.string.download);
                Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(R.string.download)");
                String upperCase2 = string2.toUpperCase();
                Intrinsics.checkExpressionValueIsNotNull((Object) upperCase2, "(this as java.lang.String).toUpperCase()");
                textView2.setText(upperCase2);
                settingsNormalLayout2.actionButton.setOnClickListener(new ElbeNiaSelectionClickListener(settingsNormalLayout2, soundPacks3, this, context2));
                linearLayout2.addView(settingsNormalLayout2);
            }
            ((LinearLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsPurchasableLayout)).removeAllViewsInLayout();
            ((LinearLayout) findCachedView(R.id.settingsElbeNiaSpokenWarningsPurchasableLayout)).removeAllViewsInLayout();
            for (SoundPacks soundPacks4 : getStillPurchasableSoundPacks()) {
                LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsPurchasableLayout);
                SettingsNormalLayout settingsNormalLayout3 = new SettingsNormalLayout(context2, soundPacks4.getName(context2), "textWithButton");
                settingsNormalLayout3.setPurchasable(true);
                ElbeNiaClickListener elbeNiaClickListener = new ElbeNiaClickListener(0, settingsNormalLayout3, soundPacks4);
                ((NightmodeRelativeLayout) settingsNormalLayout3.findCachedView(R.id.mainLayout)).setOnClickListener(elbeNiaClickListener);
                linearLayout3.addView(settingsNormalLayout3);
                LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.settingsElbeNiaSpokenWarningsPurchasableLayout);
                SettingsNormalLayout settingsNormalLayout4 = new SettingsNormalLayout(context2, soundPacks4.getName(context2), "textWithButton");
                settingsNormalLayout4.setPurchasable(true);
                ElbeNiaClickListener elbeNiaClickListener2 = new ElbeNiaClickListener(1, settingsNormalLayout4, soundPacks4);
                ((NightmodeRelativeLayout) settingsNormalLayout4.findCachedView(R.id.mainLayout)).setOnClickListener(elbeNiaClickListener2);
                linearLayout4.addView(settingsNormalLayout4);
            }
            PrefValue spokenWarningsElbeNia = PreferenceKeys.spokenWarningsElbeNia;
            SoundPacks spokenWarningsPack = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context2).getString(spokenWarningsElbeNia.key, new Gson().toJson(spokenWarningsElbeNia.defaultValue)), SoundPacks.class);
            boolean z = PreferenceKeys.enableCustomSpokenWarnings.getBoolean(context2);
            PrefValue navigationInstructionElbeNia = PreferenceKeys.navigationInstructionElbeNia;
            SoundPacks navigationInstructionPack = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context2).getString(navigationInstructionElbeNia.key, new Gson().toJson(navigationInstructionElbeNia.defaultValue)), SoundPacks.class);
            boolean navigationInstructionsEnabled = PreferenceKeys.enableCustomSpokenNavigationInstructions.getBoolean(context2);
            SettingsNormalLayout spokenWarningsLayout = (SettingsNormalLayout) findCachedView(R.id.settingsElbeNiaSpokenWarnings);
            spokenWarningsLayout.switchView.setChecked(z);
            ((NightmodeRelativeLayout) spokenWarningsLayout.findCachedView(R.id.mainLayout)).setOnClickListener(new SpokenWarningsSwitchListener(spokenWarningsLayout, this, z, context2));
            SettingsNormalLayout navigationInstructionsLayout = (SettingsNormalLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructions);
            navigationInstructionsLayout.switchView.setChecked(navigationInstructionsEnabled);
            ((NightmodeRelativeLayout) navigationInstructionsLayout.findCachedView(R.id.mainLayout)).setOnClickListener(new NavigationInstructionsSwitchListener(navigationInstructionsLayout, this, navigationInstructionsEnabled, context2));
            SettingsMultiCheckLayout settingsMultiCheckLayout = (SettingsMultiCheckLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsCheckLayout);
            settingsMultiCheckLayout.multiSelect = false;
            settingsMultiCheckLayout.populate(this.navigationInstructionVoices, navigationInstructionPack.getName(context2));
            settingsMultiCheckLayout.setVisibility(this.navigationInstructionVoices.size() < 1 ? 8 : 0);
            if (!navigationInstructionsEnabled) {
                setNavigationItemsVisible(8);
            }
            SettingsMultiCheckLayout settingsMultiCheckLayout2 = (SettingsMultiCheckLayout) findCachedView(R.id.settingsElbeNiaSpokenWarningsCheckLayout);
            settingsMultiCheckLayout2.multiSelect = false;
            settingsMultiCheckLayout2.populate(this.spokenWarningVoices, spokenWarningsPack.getName(context2));
            settingsMultiCheckLayout2.setVisibility(this.spokenWarningVoices.size() < 1 ? 8 : 0);
            if (!z) {
                setWarningItemsVisible(8);
            }
            // The space item is shown only when navigation instructions are enabled and have any content
            View findCachedView = findCachedView(R.id.settingsElbeNiaSpaceItem);
            Intrinsics.checkExpressionValueIsNotNull((Object) findCachedView, "settingsElbeNiaSpaceItem");
            SettingsMultiCheckLayout settingsMultiCheckLayout3 = (SettingsMultiCheckLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsCheckLayout);
            Intrinsics.checkExpressionValueIsNotNull((Object) settingsMultiCheckLayout3, "settingsElbeNiaNavigationInstructionsCheckLayout");
            if (settingsMultiCheckLayout3.getVisibility() == 0) {
                z = true;
            } else {
                LinearLayout linearLayout5 = (LinearLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsDownloadableLayout);
                Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout5, "settingsElbeNiaNavigat\u2026uctionsDownloadableLayout");
                if (linearLayout5.getChildCount() > 0) {
                    z = true;
                } else {
                    LinearLayout linearLayout6 = (LinearLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructionsPurchasableLayout);
                    Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout6, "settingsElbeNiaNavigat\u2026ructionsPurchasableLayout");
                    if (linearLayout6.getChildCount() > 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                }
            }
            findCachedView.setVisibility(z && ((SettingsNormalLayout) findCachedView(R.id.settingsElbeNiaNavigationInstructions)).switchView.isChecked() ? 0 : 8);
            SettingsNormalLayout settingsNormalLayout7 = (SettingsNormalLayout) findCachedView(R.id.ttsSettings);
            ((NightmodeRelativeLayout) settingsNormalLayout7.findCachedView(R.id.mainLayout)).setOnClickListener(new TtsSettingsClickListener(this));
            ((SettingsNormalLayout) findCachedView(R.id.ttsSettings)).setShowSwitch(false);
            if (!AppVariant.hasSoundPacks()) {
                setNavigationItemsVisible(8);
                setWarningItemsVisible(8);
                showBanner(false);
            } else if (getStillPurchasableSoundPacks().size() != 1 || !getOwnedSoundPacks().isEmpty()) {
                showBanner(false);
            } else {
                setWarningItemsVisible(8);
                setNavigationItemsVisible(8);
                showBanner(true);
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        IapManager.INSTANCE.handleActivityResult(i, i2, intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_settings_sound_pack, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavController.OnDestinationChangedListener listener = this.destinationChangedListener;
        navController.removeOnDestinationChangedListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpViews();
        NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        navController.removeOnDestinationChangedListener(this.destinationChangedListener);
        navController.addOnDestinationChangedListener(this.destinationChangedListener);
    }

    public final void showBanner(boolean z) {
        ElbeNiaBannerView elbeNiaBannerView = (ElbeNiaBannerView) findCachedView(R.id.settingsElbeNiaBanner);
        elbeNiaBannerView.setVisibility(z ? 0 : 8);
        elbeNiaBannerView.setOnClickListener(new BannerClickListener(elbeNiaBannerView));
    }

    public static final void setNavigationItemsVisibleFor(SettingsElbeNiaFragment settingsElbeNiaFragment, int i) {
        settingsElbeNiaFragment.setNavigationItemsVisible(i);
    }

    public static final void setWarningItemsVisibleFor(SettingsElbeNiaFragment settingsElbeNiaFragment, int i) {
        settingsElbeNiaFragment.setWarningItemsVisible(i);
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final void updateViewsFor(SettingsElbeNiaFragment settingsElbeNiaFragment) {
        settingsElbeNiaFragment.setUpViews();
    }
}
