package mobi.evnevik.android.soundmeter;

import android.content.DialogInterface;

/**
 * Click listener for confirmation dialog: ask the user if he really wants to exit?
 *  
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
    final SoundMeterActivity activity;
    ExitDialogListener(final SoundMeterActivity activity) {
        this.activity = activity;
    }

    /**
     * BUTTON1 finishes the activity, and BUTTON3 moves the task to the background without
     * finishing it. Other buttons do nothing here.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        if (which == DialogInterface.BUTTON1) {
            activity.finish();     //User wants to exit
        } else if (which == DialogInterface.BUTTON3) {
            activity.moveTaskToBack(true);
        }
    }
}
