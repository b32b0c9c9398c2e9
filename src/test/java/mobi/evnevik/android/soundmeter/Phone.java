/*
 * Plays the phone and its user for the tests: it builds synthetic microphone input for
 * ShadowMicrophone, writes the default settings and starts the meter with its first readings
 * taken. A level is turned into an amplitude by loudness, written as a sound file by hear, and
 * read by the meter either on its timer (meter) or on one direct run of sampleTask (reading).
 */
package mobi.evnevik.android.soundmeter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.ShadowMicrophone;

/** What the tests do as the phone and its user: the sounds the microphone hears, the settings. */
final class Phone {
    /** The settings file that AdjustDB writes and the meter reads. */
    static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The amplitude at which the meter, with no offset, reads this level (its reading less 20). */
    static int loudness(double level) {
        // The inverse of reading 10·ln(amplitude) and taking 20 off: level 60 gives e^8, rounded
        // to 2981, which reads 80, less 20, 60; level 49.2 gives 1012, which still shows 49.
        return (int) Math.round(Math.exp((level + 20) / 10));
    }

    /** From the next reading on the microphone hears these peaks, a tenth of a second each. */
    static File hear(int... tenths) {
        // A 44-byte header, then 1600 bytes for each entry: 800 little-endian 16-bit samples.
        ByteBuffer wav = ByteBuffer.allocate(44 + tenths.length * 1600).order(ByteOrder.LITTLE_ENDIAN);
        // Two of the header fields hold byte lengths derived from the number of entries, so they
        // must change with the 1600 bytes per entry.
        wav.putInt(0x46464952).putInt(36 + tenths.length * 1600).putInt(0x45564157)
                .putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .putInt(0x61746164).putInt(tenths.length * 1600);
        for (int peak : tenths) {
            for (int i = 0; i < 800; i++) {
                // Samples alternate +peak and -peak, so the largest amplitude in each tenth is
                // exactly peak.
                wav.putShort((short) (i % 2 == 0 ? peak : -peak));
            }
        }
        File file;
        try {
            file = File.createTempFile("tone", ".wav");
            // Each call makes a new temporary file; deleteOnExit removes it when the test JVM
            // ends.
            file.deleteOnExit();
            Files.write(file.toPath(), wav.array());
            ShadowMicrophone.play(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Stopping the sampler after play makes its next reading open the microphone on the new
        // file.
        SoundSampler.stopRecording();
        return file;
    }

    /** From the next reading on the microphone hears a steady sound at this level, for a minute. */
    static File hear(double level) {
        // 600 tenths make a minute, longer than any test runs, so the sound does not run out
        // during a test.
        int[] tenths = new int[600];
        Arrays.fill(tenths, loudness(level));
        return hear(tenths);
    }

    /** The meter, as HelpActivity starts it, hearing a steady sound; its first readings are taken. */
    static ActivityController<SoundMeterActivity> meter(double level) {
        hear(level);
        // setup runs create, start and resume; idling the main looper then takes the first
        // readings posted during startup.
        ActivityController<SoundMeterActivity> meter = Robolectric.buildActivity(SoundMeterActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return meter;
    }

    /** One reading of the meter, of a steady sound at this level, which goes on after it. */
    static void reading(SoundMeterActivity meter, double level) {
        hear(level);
        // Running the task directly takes exactly one reading without moving the clock, so the
        // reading period plays no part.
        meter.sampleTask.run();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
