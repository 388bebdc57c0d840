package nl.talririx.views;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import nl.talririx.models.enums.SmileyWidgetEnum;

/**
 * The taps on the dashboard's smiley (0: its text, 1: the smiley itself): both open the smiley
 * picker, which stores the chosen kind under pref_smiley_modifier; SmileyView redraws on the change.
 */
public final class SmileyViewClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;

    public SmileyViewClickListener(int type, Context context) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        SmileyWidgetEnum[] kinds = SmileyWidgetEnum.values();
        String[] labels = context.getResources().getStringArray(R.array.smiley_widget_kinds);
        int checked = SmileyWidgetEnum.valueOf(PreferenceKeys.smileyModifier.getStringOrEmpty(context)).ordinal();
        new AlertDialog.Builder(context)
                .setTitle(R.string.smiley_picker_title)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    PreferenceKeys.smileyModifier.putString(context, kinds[which].name());
                    dialog.dismiss();
                })
                .show();
    }
}
