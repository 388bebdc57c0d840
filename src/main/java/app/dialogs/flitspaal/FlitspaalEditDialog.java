/*
 * Untitled dialog with an info text, a subtitle and an OK button that cancels it. The two text
 * fields are public and stay null until onCreate runs, so callers can set their text only after
 * the dialog is shown.
 */
package app.dialogs.flitspaal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

public class FlitspaalEditDialog extends Dialog {
    public TextView infoText;
    public TextView subtitleText;

    public FlitspaalEditDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is FEATURE_NO_TITLE, and it has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_flitspaalbeheer_editmode);
        TextView okButton = (TextView) findViewById(R.id.okButton);
        this.infoText = (TextView) findViewById(R.id.infoText);
        this.subtitleText = (TextView) findViewById(R.id.subtitleText);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlitspaalEditDialog.this.cancel();
            }
        });
        getWindow().setLayout(-1, -2);
    }
}
