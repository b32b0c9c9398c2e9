/*
 * Opens the dB reference dialog when the contrast entry of AdjustDB's settings list is tapped.
 */
package mobi.evnevik.android.soundmeter;

import android.preference.Preference;

/**
 * Click listener for the contrast entry of AdjustDB.
 *  
 */
final class ContrastPreferenceClickListener implements Preference.OnPreferenceClickListener {
    /**
     * The settings screen that the dialog is built on.
     */
    final AdjustDB activity;
    ContrastPreferenceClickListener(final AdjustDB activity) {
        this.activity = activity;
    }

    /**
     * Shows the dB reference table.
     */
    public final boolean onPreferenceClick(final Preference preference) {
        new ReferenceDialog(activity).show();
        // Returning true tells the preference framework that the click is handled.
        return true;
    }
}
