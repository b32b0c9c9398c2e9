/*
 * Click listener that closes the dialog it was built with and does nothing else.
 */
package mobi.evnevik.android.soundmeter;

import android.view.View;

final  class NoSensorCancelListener implements View.OnClickListener {
    final NoSensorDialog dialog;
    NoSensorCancelListener (final NoSensorDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(final View v) {
        dialog.dismiss();
    }
}
