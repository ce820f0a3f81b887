/*
 * A checkbox handler for the hotspot password field: checked shows the text as typed, and
 * unchecked masks it again with a password transformation.
 */
package app.speedtest.ui;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jallelor.speedtest.N_Hotspot;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final N_Hotspot hotspot;

    public PasswordVisibilityListener(N_Hotspot hotspot) {
        this.hotspot = hotspot;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        TextView input;
        int start;
        int end;
        PasswordTransformationMethod transformation;
        if(!isChecked) {
            // The bounds are read before setTransformationMethod runs, so the restore below uses
            // the positions from before the switch. For example, a cursor after the 5th character,
            // with start and end both 5, comes back at 5.
            start = hotspot.passwordInput.getSelectionStart();
            end = hotspot.passwordInput.getSelectionEnd();
            input = hotspot.passwordInput;
            transformation = new PasswordTransformationMethod();
            input.setTransformationMethod(transformation);
        } else {
            start = hotspot.passwordInput.getSelectionStart();
            end = hotspot.passwordInput.getSelectionEnd();
            input = hotspot.passwordInput;
            // A null transformation shows the characters unmasked.
            transformation = null;
            input.setTransformationMethod(transformation);
        }

        // Keep the cursor where it was after switching the transformation
        hotspot.passwordInput.setSelection(start, end);
    }
}
