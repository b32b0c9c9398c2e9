/*
 * Runnable that makes the own view visible and reports it to the event tracker as shown.
 */
package mobi.evnevik.android.soundmeter;

import android.view.View;

import java.util.Map;

import mobi.evnevik.adroid.soundmeter.R;
import mobi.evnevik.android.fw3.EventTracker;
import mobi.evnevik.android.fw3.event.params.EventParams;

final class OwnShower implements Runnable {
	final SoundMeterActivity activity;

	OwnShower(final SoundMeterActivity activity) {
		this.activity = activity;
	}

	public void run() {
		
		View own = activity.findViewById(R.id.own);
		
		own.setVisibility(View.VISIBLE);
        // Event type "1" is built from adInfo's data, so adInfo must be set before this runs.
        final Map shownEvent = EventParams.create("1", activity.adInfo.getData()); //$NON-NLS-1$
        EventTracker.getInstance().reportOwnShown(shownEvent);
			
	}
}
