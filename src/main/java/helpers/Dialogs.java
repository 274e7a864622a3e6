/*
 * Callback interfaces for DialogHelper: one for confirm or cancel, and one for confirm only.
 */
package helpers;

import android.app.Dialog;

public class Dialogs {

    public interface DialogListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
