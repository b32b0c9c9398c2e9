/*
 * Stand-in for an obfuscated outside SDK that can't be had here. Its methods do nothing.
 */
package cjt.rc;

import android.app.Activity;

public class rq {
    public static void dy(Activity activity) {
    }

    public static void reflectC(Activity activity, int code) {
    }
}
