/*
 * Stand-in for the ad and promotion framework (an ad service, not rebuilt here): its gift dialog,
 * a plain list of the gift offers.
 */
package mobi.evnevik.android.fw3.control;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class GiftDialog extends Dialog {
    public GiftDialog(Context context, int theme, List<String> items, Map<String, String> trackInfo) {
        super(context, theme);
        setTitle("Gifts");
        TextView list = new TextView(context);
        list.setText(TextUtils.join("\n", items));
        setContentView(list);
    }
}
