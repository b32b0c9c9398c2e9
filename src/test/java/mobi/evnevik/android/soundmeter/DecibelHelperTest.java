/*
 * Checks DecibelHelper's two lookups from level to text: the string id of the advice for a level,
 * and the status word and colour written into a TextView.
 */
package mobi.evnevik.android.soundmeter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.evnevik.adroid.soundmeter.R;

@RunWith(RobolectricTestRunner.class)
public class DecibelHelperTest {
    @Test
    public void adviceBandsIncludeTheirUpperEdge() {
        // A band includes its upper edge: 20 is in the first band, and 20.5 already falls in the
        // next.
        assertEquals(R.string.DB_20, DecibelHelper.getDbStringId(20));
        assertEquals(R.string.DB_40, DecibelHelper.getDbStringId(20.5));
        assertEquals(R.string.DB_70, DecibelHelper.getDbStringId(70));
        assertEquals(R.string.DB_90, DecibelHelper.getDbStringId(90));
        assertEquals(R.string.DB_100, DecibelHelper.getDbStringId(100));
        // Levels outside every band, 0 or above 100, get the DB_60 advice.
        assertEquals(R.string.DB_60, DecibelHelper.getDbStringId(0));
        assertEquals(R.string.DB_60, DecibelHelper.getDbStringId(100.5));
    }

    @Test
    public void statusBandsLeaveTheTextAsItWasBetween80And90() {
        TextView status = new TextView(RuntimeEnvironment.getApplication());
        // One TextView is reused through every level, so a level that matches no band, such as 85
        // or -1, leaves the word from the previous step.
        String[] expected = {"Comfortable", "Normal", "Sustainable", "Sustainable", "Unbearable", "Unbearable"};
        double[] levels = {40, 70, 80, 85, 100, -1};
        for (int i = 0; i < levels.length; i++) {
            DecibelHelper.showDbStatus(status, levels[i]);
            assertEquals(String.valueOf(levels[i]), expected[i], status.getText().toString());
        }
        // The last word set, for 100, is drawn in opaque red.
        assertEquals(0xffff0000, status.getCurrentTextColor());
    }
}
