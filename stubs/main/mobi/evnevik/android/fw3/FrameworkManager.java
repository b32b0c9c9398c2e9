/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): a framework
 * with no campaigns. Asked for ad info, it answers with info that offers nothing; the events
 * reported to it are logged.
 */
package mobi.evnevik.android.fw3;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Map;

public class FrameworkManager {
    static final String TAG = "fw3";
    private static final FrameworkManager INSTANCE = new FrameworkManager();

    public static FrameworkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void requestAdInfo(AdInfoListener listener, Map<String, String> extraInfo) {
        listener.onAdInfo(new AdInfo(Collections.<String>emptyList(), Collections.<String>emptyList()));
    }

    public void onAdInfoHandled() {
        Log.i(TAG, "ad info handled");
    }

    public void reportGiftEvent(Map<String, String> event) {
        Log.i(TAG, "gift event " + event);
    }

    public void reportOwnEvent(Map<String, String> event) {
        Log.i(TAG, "own event " + event);
    }
}
