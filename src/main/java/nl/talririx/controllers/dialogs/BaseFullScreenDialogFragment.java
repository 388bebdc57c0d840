package nl.talririx.controllers.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog that fills the screen, showing the layout its subclass names.
 */
public abstract class BaseFullScreenDialogFragment extends DialogFragment {

    private final int layoutResourceId;

    public BaseFullScreenDialogFragment(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutResourceId, container, false);
    }

    /** Drops the views a subclass cached; subclasses that cache views override it. */
    public void _$_clearFindViewByIdCache() {
    }
}
