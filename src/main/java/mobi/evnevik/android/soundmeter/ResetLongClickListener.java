/*
 * Long-press listener that puts "0" in the current, max and min labels and zeroes the stored
 * extremes.
 */
package mobi.evnevik.android.soundmeter;

import android.view.View;

/**
 * Listener for all display long press event.
 *  
 */
final class ResetLongClickListener implements View.OnLongClickListener {
    final SoundMeterActivity activity;
    ResetLongClickListener(final SoundMeterActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(final View v) {
        activity.nowView.setText("0"); //$NON-NLS-1$
        
        activity.maxView.setText("0"); //$NON-NLS-1$
        activity.minView.setText("0"); //$NON-NLS-1$
        // MeterUpdater treats a minDecibel of 0 as unset, so the next positive reading becomes the
        // new minimum.
        activity.minDecibel = 0D;
        activity.maxDecibel = 0D;

        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
