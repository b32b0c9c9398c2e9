/*
 * Shows AdjustDB's threshold dialog when the Thresholds entry is tapped; ThresholdDialogOkListener
 * then saves what was typed.
 */
package mobi.evnevik.android.soundmeter;

import android.preference.Preference;

/**
 * Click listener for the Thresholds entry of AdjustDB.
 *  
 */
final class ThresholdsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final AdjustDB activity;
    ThresholdsPreferenceClickListener(final AdjustDB activity) {
        this.activity = activity;
    }

    /**
     * Shows the threshold dialog, whose OK button stores the value typed.
     */
    public final boolean onPreferenceClick(final Preference preference) {
        // The dialog is held by the activity, so every tap shows that one dialog with the
        // activity's input field.
        activity.thresholdDialog.show();
        return true;
    }
}
