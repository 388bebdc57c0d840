/*
 * Stateless click handler, reused through one shared instance, that shows a short invalid-email
 * toast; the diagnosis dialog sets it on its send button while the address fails the e-mail
 * pattern.
 */
package app.diagnosis;

import android.view.View;
import android.widget.Toast;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidEmailClickListener implements View.OnClickListener {
    public static final InvalidEmailClickListener INSTANCE = new InvalidEmailClickListener();

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        Toast.makeText(view.getContext(), R.string.error_invalid_email, Toast.LENGTH_SHORT).show();
    }
}
