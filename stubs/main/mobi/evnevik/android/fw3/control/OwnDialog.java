/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): its dialog of
 * the maker's own apps, a plain list of the offers.
 */
package mobi.evnevik.android.fw3.control;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class OwnDialog extends AlertDialog {
    public OwnDialog(Context context, List<String> items, Map<String, String> trackInfo) {
        super(context);
        setTitle("Apps");
        setMessage(TextUtils.join("\n", items));
    }
}
