/*
 * Builds two AlertDialogs and reports the user's choice through the Dialogs listener interfaces.
 * The PIN dialog replaces its buttons' click handlers once it is shown, so a wrong PIN keeps it
 * open with an error instead of closing it. The delete dialog calls back only for Delete.
 */
package helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.ixsalin.iptv.android.MyApplication;
import com.socialmaster.purple.R;

public class DialogHelper {

    /**
     * Asks for the parental PIN. The listener's onConfirm runs only when the PIN matches the
     * stored one; Cancel calls onCancel.
     */
    public static void showParentalDialog(Context context, Dialogs.DialogListener listener) {
        EditText pinInput = new EditText(context);
        // Shows a numeric keypad and masks the digits as they are typed.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.parental_dialog_title)
                .setView(pinInput)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The buttons exist only once the dialog is shown, so their handlers are attached here.
        // These handlers replace the builder's default, which would dismiss the dialog on any
        // click.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                // The PIN is read at click time, so a PIN changed after the dialog opened still
                // applies. For example, with "1234" stored, typing "1234" dismisses the dialog and
                // calls onConfirm, while typing "123" sets the error and leaves it open.
                String pin = MyApplication.getInstance().getPrefManager().getParentalPin();
                if (pinInput.getText().toString().equals(pin)) {
                    // The dialog is dismissed before the listener runs, so onConfirm always
                    // receives a dialog that is already closed.
                    dialog.dismiss();
                    listener.onConfirm(dialog);
                } else {
                    pinInput.setError(context.getString(R.string.parental_wrong_pin));
                }
            });
            // Cancel also dismisses the dialog itself, because the builder's default dismissal has
            // been replaced.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dialog.dismiss();
                listener.onCancel(dialog);
            });
        });
        dialog.show();
    }

    /**
     * Asks whether to delete the named item; only Delete calls the listener.
     */
    public static void showDeleteConfirmation(Context context, String name, Dialogs.ConfirmListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.str_delete)
                .setMessage(context.getString(R.string.delete_confirmation, name))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The Delete button is added after create and keeps AlertDialog's automatic dismissal.
        // Cancel only closes the dialog and never reaches the listener.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.str_delete), (d, which) -> listener.onConfirm(dialog));
        dialog.show();
    }
}
