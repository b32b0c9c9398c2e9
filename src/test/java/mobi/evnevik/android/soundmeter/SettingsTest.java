/*
 * Robolectric tests of AdjustDB, the settings list, as a user would tap it, and of how the meter
 * applies the choices on its next resume. The helpers tap finds an entry's row by identity in the
 * list adapter and clicks it, choose then picks an item in the list dialog, and typeThreshold
 * fills and confirms the threshold dialog. Every tap is followed by idling the main looper so that
 * dialogs and intents exist before the checks.
 */
package mobi.evnevik.android.soundmeter;

import static mobi.evnevik.android.soundmeter.Phone.meter;
import static mobi.evnevik.android.soundmeter.Phone.reading;
import static mobi.evnevik.android.soundmeter.Phone.settings;
import static mobi.evnevik.android.soundmeter.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import mobi.evnevik.adroid.soundmeter.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    private static AdjustDB settingsScreen() {
        return Robolectric.buildActivity(AdjustDB.class).setup().get();
    }

    /** Taps the entry with this key, as a user does in the list. */
    private static void tap(AdjustDB screen, String key) {
        // The root adapter lists the rows as the list view shows them, so the matching index is
        // the position to click.
        ListAdapter entries = screen.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            // Entries are matched by identity with the preference found by key, not by their
            // titles.
            if (entries.getItem(i) == screen.findPreference(key)) {
                screen.getListView().performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // An unknown key fails the test with the key as its message.
        fail(key);
    }

    /** Taps a list entry and chooses its item at this position. */
    private static void choose(AdjustDB screen, String key, int item) {
        tap(screen, key);
        // The list dialog that the tap opened is the latest one, so its item at this position is
        // clicked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void typeThreshold(AdjustDB screen, String typed) {
        tap(screen, "Thresholds");
        // The dialog must be showing before text is typed into the activity's shared input field.
        assertTrue(screen.thresholdDialog.isShowing());
        screen.thresholdInput.setText(typed);
        screen.thresholdDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsChosenThereApplyWhenTheMeterResumes() {
        ActivityController<SoundMeterActivity> controller = meter(49.2);
        SoundMeterActivity meter = controller.get();
        // The info button's intent is what opens AdjustDB, so the settings screen is built from
        // it.
        meter.findViewById(R.id.Info_Button).performClick();
        Intent opened = shadowOf(meter).getNextStartedActivity();
        // The meter is paused before the settings are changed so that resume reloads them.
        controller.pause();
        AdjustDB screen = Robolectric.buildActivity(AdjustDB.class, opened).setup().get();
        choose(screen, "choose_plus_minus", 1);
        choose(screen, "myListPreference", 5);
        choose(screen, "setcolor", 2);
        choose(screen, "set_backgroundcolor", 1);
        tap(screen, "SetVibrate");
        assertTrue(settings().getBoolean("SetVibrate", false));

        controller.resume();
        reading(meter, 49.2);
        // The offset chosen at position 5 takes 5 off, so 49.2 shows 44; the colour items give
        // yellow text on a green background.
        assertEquals("44", text(meter, R.id.Now_textView));
        assertEquals(Color.YELLOW, meter.nowView.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) meter.findViewById(R.id.relativeLayout1).getBackground()).getColor());
    }

    @Test
    public void thresholdTypedThereIsWhereTheMeterAlerts() {
        typeThreshold(settingsScreen(), "85.5");
        // "85.5" is stored as the int 85.
        assertEquals(85, settings().getInt("Thresholds", 0));
        SoundMeterActivity meter = meter(83.2).get();
        // At 83.2 the advice stays white, so the alert compares the level with 85, not the 99 that
        // the above-82 rule shows.
        assertEquals(Color.WHITE, ((TextView) meter.findViewById(R.id.Advise_textView)).getCurrentTextColor());
    }

    @Test
    public void emptyThresholdKeepsTheOldOne() {
        settings().edit().putInt("Thresholds", 70).commit();
        // An empty entry must leave the stored 70 alone.
        typeThreshold(settingsScreen(), "");
        assertEquals(70, settings().getInt("Thresholds", 0));
    }

    @Test
    public void shortcutEntryAsksTheLauncherForTheMeter() {
        tap(settingsScreen(), "shortcut");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent is the one the shortcut entry made.
        Intent shortcut = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("Sound Meter", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals(SoundMeterActivity.class.getName(),
                ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
    }

    @Test
    public void contrastEntryShowsTheReferenceTable() {
        tap(settingsScreen(), "contrast");
        AlertDialog table = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(table instanceof ReferenceDialog && table.isShowing());
        // The title depends on the default locale; under the China locale it is spelled
        // differently.
        assertEquals("DB Reference", shadowOf(table).getTitle());

        Locale.setDefault(Locale.CHINA);
        tap(settingsScreen(), "contrast");
        assertEquals("dB reference", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void shareFeedbackAndAboutEntries() {
        AdjustDB screen = settingsScreen();
        tap(screen, "share");
        // Share is wrapped in a chooser; the actual send intent is the chooser's EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(screen.getString(R.string.share_intent_text), share.getStringExtra(Intent.EXTRA_TEXT));
        tap(screen, "feedback");
        assertEquals(screen.getString(R.string.feedback_link), shadowOf(screen).getNextStartedActivity().getDataString());
        tap(screen, "about");
        // The about entry opens the About screen by class name.
        assertEquals(About.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
