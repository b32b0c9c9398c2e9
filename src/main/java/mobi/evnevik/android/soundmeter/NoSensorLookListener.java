/*
 * Click listener for the dialog's look button. It opens the URI held in the no_Thermo string with
 * ACTION_VIEW, then closes the dialog.
 */
package mobi.evnevik.android.soundmeter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mobi.evnevik.adroid.soundmeter.R;

final  class NoSensorLookListener implements View.OnClickListener {
    final NoSensorDialog dialog;
    NoSensorLookListener (final NoSensorDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(final View v) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(dialog.context.getResources().getString(R.string.no_Thermo)));
        intent.setAction(Intent.ACTION_VIEW);
        // If no app can handle the URI, startActivity throws before dismiss runs, and the dialog
        // stays open.
        dialog.context.startActivity(intent);
        dialog.dismiss();
    }
}
