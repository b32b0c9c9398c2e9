/*
 * Walks the entry paths into the meter: the launcher intent goes through the splash and help
 * screens, and the license screen asks only users with a Chinese locale to agree. Every screen is
 * checked to start exactly the next one and to finish itself, so the back stack holds one screen
 * at a time. The After method resets the locale that one test changes.
 */
package mobi.evnevik.android.soundmeter;

import static mobi.evnevik.android.soundmeter.Phone.hear;
import static mobi.evnevik.android.soundmeter.Phone.settings;
import static mobi.evnevik.android.soundmeter.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.evnevik.adroid.soundmeter.R;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    /** The activity that this one started, after checking that it finished itself. */
    private static Intent handedOn(Activity activity, Class<?> next) {
        // The intent is taken off the shadow's queue of started activities, so each screen can be
        // checked only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return intent;
    }

    @Test
    public void launcherStartsTheMeterThroughSplashAndHelp() {
        Application phone = RuntimeEnvironment.getApplication();
        // The launcher entry declared for the package is read from the manifest, so this checks
        // which screen it names.
        Intent launch = phone.getPackageManager().getLaunchIntentForPackage(phone.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The extra is added at launch and must reach the meter unchanged after two hand-overs.
        launch.putExtra("from", "tcu3.notifyopen");

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent help = handedOn(splash, HelpActivity.class);
        Intent meter = handedOn(Robolectric.buildActivity(HelpActivity.class, help).setup().get(), SoundMeterActivity.class);
        assertEquals("tcu3.notifyopen", meter.getStringExtra("from"));
        // The sound must be set before the meter is built, because its first reading is taken
        // while it starts up.
        hear(49.2);
        Activity shown = Robolectric.buildActivity(SoundMeterActivity.class, meter).setup().get();
        // Idling the main looper runs the first reading posted during setup.
        shadowOf(shown.getMainLooper()).idle();
        assertEquals("49", text(shown, R.id.Now_textView));
        // The meter keeps the display width in a static field when it starts.
        assertEquals(shown.getResources().getDisplayMetrics().widthPixels, SoundMeterActivity.screenWidth, 0);
    }

    @Test
    public void chineseUsersAgreeOnceToTheLicense() {
        // Set before the screen is built, since the screen reads the locale while it is created.
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        // Before agreement nothing is started and the agreement text is shown.
        assertNull(shadowOf(license).getNextStartedActivity());
        assertEquals(license.getString(R.string.UserAgreement), text(license, R.id.Agreement));

        license.findViewById(R.id.imageButton1).performClick();
        // The agreement is saved in the default settings, so a new license screen goes straight to
        // the meter.
        assertTrue(settings().getBoolean("userAgreementAgree", false));
        handedOn(license, SoundMeterActivity.class);
        handedOn(Robolectric.buildActivity(LicenseActivity.class).setup().get(), SoundMeterActivity.class);
    }

    @Test
    public void otherUsersGoStraightToTheMeter() {
        // The After method has set the US locale, so no agreement is asked.
        handedOn(Robolectric.buildActivity(LicenseActivity.class).setup().get(), SoundMeterActivity.class);
    }
}
