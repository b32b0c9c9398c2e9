/*
 * Drives the whole app in one Robolectric test. Each activity goes through its full setup
 * lifecycle, and the intent it fired is read back from its shadow to choose the next class. Once
 * the meter activity is reached, the main looper's clock is moved on one second at a time, and the
 * four text views are read after each step. The NATIVE graphics mode on the class makes the final
 * drawing real pixels.
 */
package mobi.evnevik.android.soundmeter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import mobi.evnevik.adroid.soundmeter.R;

/**
 * The app's start, with Robolectric as the phone: asks the package manager for the launcher
 * activity, starts it as the launcher would and follows each activity it starts until the meter
 * shows. The microphone plays the WAV file named by -Dmic. For a few seconds it prints the
 * readings once a second, then saves a picture of the screen as target/meter.png.
 * Run: mvn -q test -Dtest=Start -Dmic=tone.wav
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application phone = RuntimeEnvironment.getApplication();
        Intent intent = phone.getPackageManager().getLaunchIntentForPackage(phone.getPackageName());
        Activity activity = null;
        while (!(activity instanceof SoundMeterActivity)) {
            System.out.println("starting " + intent.getComponent().getShortClassName());
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so any activity started
            // in those callbacks is recorded before the next line reads it.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Takes only the first started intent and removes it. It is null when nothing was
            // started, and the loop then throws on getComponent().
            intent = shadowOf(activity).getNextStartedActivity();
        }
        for (int second = 1; second <= 5; second++) {
            // Runs the tasks due within the next second of Robolectric's clock, not of wall time,
            // and moves that clock on.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println(second + " s: Now " + text(activity, R.id.Now_textView)
                    + "  Max " + text(activity, R.id.Max_textView)
                    + "  Min " + text(activity, R.id.Min_textView)
                    + "  " + text(activity, R.id.Advise_textView));
        }
        View screen = activity.getWindow().getDecorView();
        // A decor view that has not been laid out would have width 0, and createBitmap would
        // throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/meter.png")) {
            // The quality of 100 is ignored for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the meter: target/meter.png");
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
