/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): its exit dialog,
 * a plain question with exit, hide and cancel buttons. It shows no exit offers.
 */
package mobi.evnevik.android.fw3.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Map;

import mobi.evnevik.android.fw3.AdInfo;

public class ExitDialog extends AlertDialog {
    public ExitDialog(Context context, AdInfo.Offers exitInfo, Map<String, String> trackInfo) {
        super(context);
        setMessage("Exit?");
    }

    /** Exit is BUTTON1 (positive), hide BUTTON3 (neutral), cancel BUTTON2 (negative). */
    public void setExitListener(DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, "Exit", listener);
        setButton(BUTTON_NEUTRAL, "Hide", listener);
        setButton(BUTTON_NEGATIVE, "Cancel", listener);
    }
}
