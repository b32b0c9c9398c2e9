/*
 * Stand-in for the phone's microphone (a device): a Robolectric shadow of MediaRecorder that
 * plays back a 16-bit PCM mono WAV file, named by the system property "mic" or by play(). Each
 * getMaxAmplitude() is the largest absolute sample of the file's next tenth of a second. With no
 * file, or once it is used up, the phone has no microphone: start() or getMaxAmplitude() throws.
 * The rest is Robolectric's own MediaRecorder shadow.
 */
package stubs;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
    private static File wav;
    private ByteBuffer samples;
    private int tenth;

    static {
        replay();
    }

    /** The file that recorders started from now on play; null: no microphone. */
    public static void play(File file) {
        wav = file;
    }

    @Resetter
    public static void replay() {
        String name = System.getProperty("mic");
        wav = name == null || name.isEmpty() ? null : new File(name);
    }

    @Implementation
    @Override
    protected void start() {
        if (wav == null) {
            throw new IllegalStateException("no microphone");
        }
        try {
            ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            file.position(12);
            while (samples == null) {
                int id = file.getInt();
                int size = file.getInt();
                if (id == 0x61746164) { // "data"
                    samples = file.slice().limit(size).order(ByteOrder.LITTLE_ENDIAN);
                } else {
                    if (id == 0x20746d66) { // "fmt ": the sample rate is at offset 4
                        tenth = file.getInt(file.position() + 4) / 10;
                    }
                    file.position(file.position() + size + (size & 1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.start();
    }

    /**
     * Unlike Android's MediaRecorder, whose value covers what was sampled since the previous call,
     * each call here uses up a fixed tenth of a second of the file, however much time has passed.
     */
    @Implementation
    protected int getMaxAmplitude() {
        if (samples == null || samples.remaining() < 2) {
            wav = null;
            throw new IllegalStateException("no microphone");
        }
        int max = 0;
        for (int i = 0; i < tenth && samples.remaining() >= 2; i++) {
            max = Math.max(max, Math.abs(samples.getShort()));
        }
        return max;
    }
}
