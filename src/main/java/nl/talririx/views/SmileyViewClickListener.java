package nl.talririx.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.smiley.SelectSmileyActivity;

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
        context.startActivity(new Intent(context, SelectSmileyActivity.class));
    }
}
