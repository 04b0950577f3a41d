/*
 * Asks for one line of text and, on 确定, passes it trimmed to getData of the fragment reached
 * through the callback; 取消 only closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.callback.InputCallback;

import com.lc.myapplication.fragment.CityInputCallback;

/**
 * Asks for a text; 确定 hands it to the fragment that CityInputCallback's listener holds.
 */
public class EditTextDialog extends AlertDialog {
    public EditText editText;

    /**
     * callback must be a CityInputCallback at run time: the cast happens only when 确定 is pressed,
     * and any other InputCallback fails there with a ClassCastException.
     */
    public EditTextDialog(Context context, String title, String hint, final InputCallback callback) {
        super(context);
        editText = new EditText(context);
        editText.setHint(hint);
        setTitle(title);
        setView(editText);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((CityInputCallback) callback).clickListener.fragment.getData(editText.getText().toString().trim());
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }
}
