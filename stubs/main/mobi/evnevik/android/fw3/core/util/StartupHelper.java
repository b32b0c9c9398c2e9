/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): the stand-in has
 * nothing to prepare at start.
 */
package mobi.evnevik.android.fw3.core.util;

import android.app.Activity;

public class StartupHelper {
    public static void prepare(Activity activity) {
    }
}
