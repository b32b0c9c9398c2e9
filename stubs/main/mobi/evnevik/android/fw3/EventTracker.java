/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): logs the shown
 * events reported to it.
 */
package mobi.evnevik.android.fw3;

import android.util.Log;

import java.util.Map;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void reportGiftShown(Map<String, String> event) {
        Log.i(FrameworkManager.TAG, "gift shown " + event);
    }

    public void reportOwnShown(Map<String, String> event) {
        Log.i(FrameworkManager.TAG, "own shown " + event);
    }
}
