package nl.talririx.controllers.fragments.evnotro;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.base.BaseFragment;

import unnamed.EvnoTroSettingsClickListener;

/**
 * Settings of the paired device: opens the warning sounds screen, the support and feedback pages,
 * and closes back to the main screen (kinds 0 to 3 of EvnoTroSettingsClickListener).
 */
public final class EvnoTroSettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evno_tro_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fmOneSettingsWarnings).setOnClickListener(new EvnoTroSettingsClickListener(0, this));
        view.findViewById(R.id.fmOneSettingsSupport).setOnClickListener(new EvnoTroSettingsClickListener(1, this));
        view.findViewById(R.id.fmOneSettingsFeedback).setOnClickListener(new EvnoTroSettingsClickListener(2, this));
        view.findViewById(R.id.fmOneSettingsClose).setOnClickListener(new EvnoTroSettingsClickListener(3, this));
    }

    /** Maker and model of the phone, sent along with the feedback page. */
    public static String getDeviceInfo(EvnoTroSettingsFragment fragment) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Opens the url in the browser. */
    public static void access$openUrl(EvnoTroSettingsFragment fragment, String url) {
        fragment.openUrl(url);
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
