/*
 * Turns a tap on the shortcut entry of AdjustDB into a request to the launcher for a home-screen
 * shortcut.
 */
package mobi.evnevik.android.soundmeter;

import android.preference.Preference;

/**
 * Click listener for the shortcut entry of AdjustDB.
 *  
 */
final class ShortcutPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final AdjustDB activity;
    ShortcutPreferenceClickListener(final AdjustDB activity) {
        this.activity = activity;
    }

    /**
     * Asks the launcher for a home-screen shortcut to the meter.
     */
    public final boolean onPreferenceClick(final Preference preference) {
        // The static helper takes the settings screen as the context that sends the request.
        AdjustDB.createShortcut(activity);
        // True marks the click as handled, so no default action follows.
        return true;
    }
}
