package mobi.evnevik.android.soundmeter;

import android.view.View;

/**
 * Click listener for LicenseActivity.
 *  
 */
final class LicenseClickListener implements View.OnClickListener {
    final LicenseActivity activity;
    LicenseClickListener(final LicenseActivity activity) {
        this.activity = activity;
    }

    /**
     * Every click is passed to LicenseActivity.agreeAndContinue with the activity given at
     * construction.
     */
    public final void onClick(final View v) {
        LicenseActivity.agreeAndContinue(activity);
    }
}
