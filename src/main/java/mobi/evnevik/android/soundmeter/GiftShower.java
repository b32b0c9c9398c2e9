/*
 * Runnable that shows the gift view and reports it as shown with the activity's ad data. When the
 * gift view is a group whose last child is a text view, it writes a random count there.
 */
package mobi.evnevik.android.soundmeter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.Random;

import mobi.evnevik.adroid.soundmeter.R;
import mobi.evnevik.android.fw3.EventTracker;
import mobi.evnevik.android.fw3.event.params.EventParams;

final class GiftShower implements Runnable {
	final SoundMeterActivity activity;

	GiftShower(final SoundMeterActivity activity) {
		this.activity = activity;
	}

	public void run() {
		
		final View gift = activity.findViewById(R.id.gift);
		
		gift.setVisibility (View.VISIBLE);
	    // Event type "6" is built from adInfo's data, so adInfo must be set before this runs.
	    final Map shownEvent = EventParams.create("6", activity.adInfo.getData()); //$NON-NLS-1$
	    EventTracker.getInstance().reportGiftShown(shownEvent);
	    
	    if (gift instanceof ViewGroup) {
	    	ViewGroup giftGroup = (ViewGroup) gift;
	    	int count = giftGroup.getChildCount();
	    	if (count >= 2) {
	    		View giftNumView = giftGroup.getChildAt(count - 1);
	    		if (giftNumView instanceof TextView) {
	    			// nextInt(3) + 1 yields 1, 2 or 3.
	    			Random rand = new Random();
	    			((TextView) giftNumView).setText(String.valueOf(rand.nextInt(3) + 1));
	    		}
	    	}
	    }

	}
}
