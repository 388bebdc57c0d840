package nl.talririx.controllers.fragments.anwb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.cyrevel.AnwbIntroContinueClickListener;
import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * The roadside-assistance intro: what the flow is for, and a button that continues to the
 * "are you safe" checks.
 */
public final class AnwbIntroFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anwb_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.anwbIntroContinue).setOnClickListener(new AnwbIntroContinueClickListener(this));
    }
}
