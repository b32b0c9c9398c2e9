/*
 * Drives SoundMeterActivity with synthetic sounds from Phone and checks what it shows: the
 * current, maximum and minimum readings, the advice text and colour, the vibration alert and the
 * reading period. It also checks the dial taps, the missing-microphone dialog, the back-key
 * dialog, fallbacks for bad settings, the offer buttons and the broadcast sent on going to the
 * background. Phone.meter takes the first readings; later readings come from idling the looper by
 * a period or from calling sampleTask directly, which skips the timer.
 */
package mobi.evnevik.android.soundmeter;

import static mobi.evnevik.android.soundmeter.Phone.hear;
import static mobi.evnevik.android.soundmeter.Phone.meter;
import static mobi.evnevik.android.soundmeter.Phone.reading;
import static mobi.evnevik.android.soundmeter.Phone.settings;
import static mobi.evnevik.android.soundmeter.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowVibrator;

import mobi.evnevik.adroid.soundmeter.R;
import mobi.evnevik.android.fw3.AdInfo;
import mobi.evnevik.android.fw3.control.GiftDialog;
import mobi.evnevik.android.fw3.control.OwnDialog;
import stubs.ShadowMicrophone;

@RunWith(RobolectricTestRunner.class)
public class MeterTest {
    /**
     * Reads the three number views as their shown text, so values are compared as rounded
     * integers.
     */
    private static void assertReadings(SoundMeterActivity meter, String now, String max, String min) {
        assertEquals(now, text(meter, R.id.Now_textView));
        assertEquals(max, text(meter, R.id.Max_textView));
        assertEquals(min, text(meter, R.id.Min_textView));
    }

    private static int adviceColour(SoundMeterActivity meter) {
        return ((TextView) meter.findViewById(R.id.Advise_textView)).getCurrentTextColor();
    }

    private static boolean vibrating(SoundMeterActivity meter) {
        // The shadow reports whether a vibration is running on this activity's vibrator service.
        return shadowOf((Vibrator) meter.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void readingsFollowTheMicrophoneEveryPeriod() {
        // The frequency setting is in milliseconds here: with 2000 a new reading arrives only
        // after two seconds.
        settings().edit().putString("frequency", "2000").commit();
        SoundMeterActivity meter = meter(49.2).get();
        assertReadings(meter, "49", "49", "49");
        assertEquals(meter.getString(R.string.DB_60), text(meter, R.id.Advise_textView));
        assertEquals(meter.getString(R.string.Normal), text(meter, R.id.suggest));
        // The needle is animated from the first reading.
        assertNotNull(meter.needleView.getAnimation());

        hear(74.2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one second of the two-second period the readings have not changed yet.
        assertReadings(meter, "49", "49", "49");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The maximum follows the loud reading and the minimum keeps 49.
        assertReadings(meter, "74", "74", "49");
        assertEquals(meter.getString(R.string.DB_80), text(meter, R.id.Advise_textView));
        assertEquals(meter.getString(R.string.Sustainable), text(meter, R.id.suggest));
    }

    @Test
    public void aReadingAveragesThePositiveLevelsHeard() {
        SoundMeterActivity meter = meter(49.2).get();
        // 0 and 1 give no positive level; 2981 and 8103 give 80 and 90
        hear(0, 1, 2981, 8103);
        meter.sampleTask.run();
        assertEquals("65", text(meter, R.id.Now_textView));
    }

    @Test
    public void levelsAbove82AreShown16Higher() {
        SoundMeterActivity meter = meter(49.2).get();
        // 81.8 rounds to 82 and is shown as is; 82.2 is past 82, so 16 is added and 98.2 shows as
        // 98, which also switches the advice to the DB_100 text.
        reading(meter, 81.8);
        assertReadings(meter, "82", "82", "49");
        reading(meter, 82.2);
        assertReadings(meter, "98", "98", "49");
        assertEquals(meter.getString(R.string.DB_100), text(meter, R.id.Advise_textView));
    }

    @Test
    public void aNegativeOffsetLowersAndDampsLoudReadings() {
        // Offset sign "-" and size "10" take 10 off every reading, so 69.2 shows 59.
        settings().edit().putString("choose_plus_minus", "-").putString("myListPreference", "10").commit();
        SoundMeterActivity meter = meter(69.2).get();
        assertEquals("59", text(meter, R.id.Now_textView));
        // above 100 + offset the noise branch takes 20 more off, gives back 5 and up to 4 at random
        reading(meter, 83.2);
        int now = Integer.parseInt(text(meter, R.id.Now_textView));
        // The bounds 58 and 62 accept any of the random amounts.
        assertTrue(String.valueOf(now), now >= 58 && now <= 62);
    }

    @Test
    public void alertTurnsTheAdviceRedAndVibrates() {
        settings().edit().putBoolean("SetVibrate", true).commit();
        SoundMeterActivity meter = meter(49.2).get();
        // Under the alert level the advice is white; 80.2 is already over the level used when no
        // threshold is stored.
        assertEquals(Color.WHITE, adviceColour(meter));
        reading(meter, 80.2);
        assertEquals(Color.RED, adviceColour(meter));
        assertTrue(vibrating(meter));
    }

    @Test
    public void alertVibratesOncePerCrossing() {
        settings().edit().putBoolean("SetVibrate", true).commit();
        SoundMeterActivity meter = meter(81.2).get();
        // The first reading at 81.2 already alerted and vibrated; the reset clears that, so later
        // checks see only new vibrations.
        ShadowVibrator.reset();
        reading(meter, 83.2);
        assertEquals(Color.RED, adviceColour(meter));
        // Staying above the level keeps the red colour but does not vibrate again.
        assertFalse(vibrating(meter));

        reading(meter, 79.2);
        assertEquals(Color.WHITE, adviceColour(meter));
        assertFalse(vibrating(meter));
        reading(meter, 80.2);
        assertEquals(Color.RED, adviceColour(meter));
        // Only a new crossing from below, 79.2 then 80.2, vibrates again.
        assertTrue(vibrating(meter));
    }

    @Test
    public void tapOnTheDialFreezesAndResumes() {
        SoundMeterActivity meter = meter(49.2).get();
        View dial = meter.findViewById(R.id.clockon);
        dial.performClick();
        hear(74.2);
        // While the dial is frozen, three seconds of readings change nothing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("49", text(meter, R.id.Now_textView));
        dial.performClick();
        // After the second tap one second of the default period is enough for a new reading.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("74", text(meter, R.id.Now_textView));
    }

    @Test
    public void longPressResetsSoTheNextReadingIsMaxAndMin() {
        SoundMeterActivity meter = meter(60.2).get();
        reading(meter, 50.2);
        reading(meter, 70.2);
        assertReadings(meter, "70", "70", "50");
        reading(meter, -3.9);
        // A negative reading is shown, but the minimum keeps 50, so negative readings do not lower
        // it.
        assertReadings(meter, "-4", "70", "50");

        meter.findViewById(R.id.clockon).performLongClick();
        // The long press shows zeros, yet the next reading, 40, becomes the minimum though it is
        // above 0, so after a reset the extremes restart from the first reading.
        assertReadings(meter, "0", "0", "0");
        reading(meter, 40.2);
        assertReadings(meter, "40", "40", "40");
    }

    @Test
    public void noMicrophoneShowsItsDialogOnce() {
        // With no sound file the microphone gives nothing; stopping the sampler makes the meter
        // open it afresh.
        ShadowMicrophone.play(null);
        SoundSampler.stopRecording();
        SoundMeterActivity meter = Robolectric.buildActivity(SoundMeterActivity.class).setup().get();
        // Three seconds give several readings, and the dialog must still appear only once.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoSensorDialog && dialog.isShowing());

        dialog.findViewById(R.id.lookBtn).performClick();
        Intent look = shadowOf(meter).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, look.getAction());
        assertEquals(meter.getString(R.string.no_Thermo), look.getDataString());
        // The look button opens the no_Thermo link and closes the dialog.
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        // The cancel button only closes the dialog; nothing is started.
        assertEquals(null, shadowOf(meter).getNextStartedActivity());
    }

    /** A microphone that hears nothing at all. */
    @Implements(MediaRecorder.class)
    public static class DeafMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            // Every peak is 0, so no sample ever yields a positive level.
            return 0;
        }
    }

    @Test
    @Config(shadows = DeafMicrophone.class)
    public void aMicrophoneThatHearsNothingReadsZero() throws InterruptedException {
        SoundSampler.stopRecording();
        // read on another thread, so that a wait that never ends fails the test and does not hang it
        double[] level = {-1};
        Thread reading = new Thread(() -> level[0] = SoundSampler.getDecibels(2));
        // A daemon thread that is still stuck does not keep the test JVM alive after the run.
        reading.setDaemon(true);
        reading.start();
        reading.join(10000);
        // getDecibels(2) must return 0 for a silent microphone rather than keep waiting.
        assertEquals(0, level[0], 0);
    }

    @Test
    public void aMicrophoneBusyAtOneReadingServesTheNext() {
        File sound = hear(49.2);
        // The first readings at startup hear nothing; the sound file is restored after that.
        ShadowMicrophone.play(null);
        SoundMeterActivity meter = Robolectric.buildActivity(SoundMeterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMicrophone.play(sound);
        // The next reading opens the microphone again and hears 49.2, so an earlier failure does
        // not stop later readings.
        meter.sampleTask.run();
        assertEquals("49", text(meter, R.id.Now_textView));
    }

    @Test
    public void settingsOutsideTheListsFallBackOnResume() {
        // An empty offset and out-of-list timeout and colours: the meter shows 49 with no offset,
        // sets a 180000 ms screen timeout and uses its fallback text and background colours.
        settings().edit().putString("choose_plus_minus", "-").putString("myListPreference", "")
                .putString("screenTimeout", "3").putString("setcolor", "9")
                .putString("set_backgroundcolor", "9").commit();
        ActivityController<SoundMeterActivity> controller = meter(49.2);
        SoundMeterActivity meter = controller.get();
        assertEquals("49", text(meter, R.id.Now_textView));
        assertEquals(180000, Settings.System.getInt(meter.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(0xff00b1ff, meter.nowView.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) meter.findViewById(R.id.relativeLayout1).getBackground()).getColor());

        controller.pause();
        settings().edit().putString("screenTimeout", "x").commit();
        // Settings are read again on resume; the non-numeric timeout "x" gives a timeout of 0.
        controller.resume();
        assertEquals(0, Settings.System.getInt(meter.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
    }

    @Test
    public void backAsksBeforeExitOrHiding() {
        SoundMeterActivity meter = meter(49.2).get();
        // The buttons go in this order because the positive one finishes the activity: the
        // negative one only closes the dialog, the neutral one moves the task to the back, and the
        // positive one also finishes.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE}) {
            meter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(button == AlertDialog.BUTTON_NEUTRAL || button == AlertDialog.BUTTON_POSITIVE,
                    shadowOf(meter).isTaskMovedToBack());
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, meter.isFinishing());
        }
    }

    @Test
    public void offersShowTheGiftAndOwnButtons() {
        SoundMeterActivity meter = meter(49.2).get();
        ViewGroup gift = meter.findViewById(R.id.gift);
        View own = meter.findViewById(R.id.own);
        assertEquals(View.GONE, gift.getVisibility());
        // The gift and own buttons stay hidden until offers arrive, and the gift badge then shows
        // a count from 1 to 3.
        meter.onAdInfo(new AdInfo(Arrays.asList("a gift"), Arrays.asList("an app")));
        assertEquals(View.VISIBLE, gift.getVisibility());
        assertEquals(View.VISIBLE, own.getVisibility());
        assertTrue(((TextView) gift.getChildAt(1)).getText().toString().matches("[123]"));

        gift.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog);
        // Opening the gift dialog removes the badge view, leaving one child.
        assertEquals(1, gift.getChildCount());
        own.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OwnDialog);
    }

    @Test
    public void goingToTheBackgroundIsBroadcast() {
        // With no running processes reported, stopping the meter broadcasts nothing.
        meter(49.2).pause().stop();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        // The importance is set to cached, so the app counts as in the background and the next
        // stop must broadcast.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        meter(49.2).pause().stop();
        assertEquals("mobi.evnevik.android.fw.CURR_APP_2_BACKGROUND",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
