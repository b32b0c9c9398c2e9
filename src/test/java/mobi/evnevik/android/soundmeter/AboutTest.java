/*
 * Robolectric tests of the About screen: its version text, its background, and where each button
 * sends the user. The follow buttons pick their target app by the default locale, and when that
 * app is missing they fall back to a web page or to a toast. Each test that changes the locale
 * relies on the After method to set it back.
 */
package mobi.evnevik.android.soundmeter;

import static mobi.evnevik.android.soundmeter.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.evnevik.adroid.soundmeter.R;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @After
    public void restoreLocale() {
        // Locale.setDefault is global to the process, so without this reset a Chinese locale set
        // by one test would change the buttons that later tests see.
        Locale.setDefault(Locale.US);
    }

    private static About aboutScreen() {
        // setup runs the whole create, start and resume sequence, so the views are laid out before
        // any button is clicked.
        return Robolectric.buildActivity(About.class).setup().get();
    }

    /** Installs an app on the phone with an activity that takes this filter. */
    private static void install(String app, IntentFilter filter) {
        ComponentName activity = new ComponentName(app, app + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        // Implicit intents resolve only to activities whose filter has the default category, so
        // without it the installed app would not be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /**
     * A fresh screen per call keeps each started intent apart; the result is null when the click
     * started nothing.
     */
    private static Intent follow(int button) {
        About about = aboutScreen();
        about.findViewById(button).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void aboutScreenShowsVersionAndItsButtonsWork() {
        About about = aboutScreen();
        assertEquals("Sound Meter v1.0.1", text(about, R.id.about_version));
        assertTrue(about.findViewById(R.id.about_bg).getBackground() instanceof BitmapDrawable);

        // Each click is followed by getNextStartedActivity, which takes the oldest started intent
        // off the queue, so the checks must keep this order.
        about.findViewById(R.id.about_btn_share).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(about).getNextStartedActivity().getAction());
        about.findViewById(R.id.follow_01).performClick();
        assertEquals("com.twitter.android", shadowOf(about).getNextStartedActivity().getPackage());
        about.findViewById(R.id.about_btn_more).performClick();
        assertEquals(about.getString(R.string.more_link), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_btn_feedback).performClick();
        assertEquals(about.getString(R.string.feedback_link), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_btn_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void simplifiedChineseFollowsOtherApps() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("com.sina.weibo", follow(R.id.follow_01).getPackage());
        assertEquals("com.tencent.WBlog", follow(R.id.follow_03).getPackage());
    }

    @Test
    public void missingAppsFallBackToTheirWebPage() throws Exception {
        // With activity checking on, starting an intent that no installed activity handles fails,
        // so the screen must take its fallback path; only a browser and one app are installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("http");
        browser.addDataScheme("https");
        install("org.example.browser", browser);
        IntentFilter plus = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        install("com.google.android.apps.plus", plus);

        // The Twitter app is not installed, so the first button opens a web intent whose text is
        // URL-encoded, spaces as plus signs.
        assertEquals("https://twitter.com/intent/tweet?text=I+measure+noise+levels+with+Sound+Meter%3A+https%3A%2F%2Fshare.example%2Fsoundmeter",
                follow(R.id.follow_01).getDataString());
        // The second button's app is installed, so its intent is kept as is.
        assertEquals("com.google.android.apps.plus", follow(R.id.follow_02).getPackage());

        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // In Chinese the second button's app is missing and no web page is offered, so nothing
        // starts and a toast explains why.
        assertNull(follow(R.id.follow_02));
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
