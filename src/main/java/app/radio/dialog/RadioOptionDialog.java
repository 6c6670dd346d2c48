/*
 * A plain platform Dialog tied to the given activity, adding no behaviour.
 */
package app.radio.dialog;

import android.app.Activity;
import android.app.Dialog;

public class RadioOptionDialog extends Dialog {
    public RadioOptionDialog(Activity activity) {
        super(activity);
    }
}
