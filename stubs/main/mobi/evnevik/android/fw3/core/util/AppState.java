/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): the app's state
 * as the system reports it.
 */
package mobi.evnevik.android.fw3.core.util;

import android.app.ActivityManager;
import android.content.Context;

public class AppState {
    /** Whether this app's process is in the foreground. */
    public static boolean isForeground(Context context) {
        ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(state);
        return state.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
