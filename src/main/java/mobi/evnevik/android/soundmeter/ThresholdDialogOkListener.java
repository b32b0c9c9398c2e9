/*
 * Saves the threshold typed in AdjustDB's threshold dialog when its OK button is pressed, for the
 * meter to read as its alert level.
 */
package mobi.evnevik.android.soundmeter;

import android.content.DialogInterface;

/**
 * OK listener of AdjustDB's threshold dialog.
 *  
 */
final class ThresholdDialogOkListener implements DialogInterface.OnClickListener {
    final AdjustDB activity;
    ThresholdDialogOkListener(final AdjustDB activity) {
        this.activity = activity;
    }

    /**
     * Stores the number typed as the int "Thresholds", so "85.5" is stored as 85. An empty input
     * keeps the stored threshold.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        // The input field belongs to the activity, which builds the dialog around it.
        String text = activity.thresholdInput.getText().toString();
        if (text.length() > 0) {
            // The double is parsed first so that decimal text is accepted, and the cast truncates
            // toward zero; commit writes at once, so a meter that resumes next reads the new
            // value.
            activity.prefs.edit().putInt("Thresholds", (int) Double.parseDouble(text)).commit();
        }
    }
}
