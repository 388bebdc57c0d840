/*
 * Dialog built from the dialog_batterylow layout. Once created, it wires its close button and an
 * underlined link text to SupportUrlClickListener instances; the first is given this dialog and
 * the second is given the link view.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import com.vtrafic.app.R;

import app.ui.dialog.LayoutDialog;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.views.ProgressButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import unnamed.SupportUrlClickListener;

public final class BatteryLowDialog extends LayoutDialog {

    public BatteryLowDialog(Context context) {
        super(context, R.layout.dialog_batterylow);

        // A null context ends in a NullPointerException.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProgressButton closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new SupportUrlClickListener(0, this));

        NightmodeTextView linkTextView = findViewById(R.id.linkTextView);
        SpannableString content = new SpannableString(linkTextView.getContext().getString(R.string.fm_one_dialog_battery_low_link));
        // Underlines the whole string, from index 0 to its length, so the text reads as a link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        linkTextView.setText(content);
        linkTextView.setOnClickListener(new SupportUrlClickListener(1, linkTextView));
    }
}
