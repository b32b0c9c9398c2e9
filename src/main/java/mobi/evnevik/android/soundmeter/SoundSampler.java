package mobi.evnevik.android.soundmeter;

import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Reads data from mic and computes sound level in db.
 * 
 */
public final class SoundSampler extends Thread {
    private static MediaRecorder recorder;
    private static AudioRecord audioRecord = null;
    private static int sampleRate = 8000;
    private static double sumDb = 0;

    /**
     * Each reading is 10 * ln(max amplitude), so an amplitude of 1000 gives about 69.1. The
     * recorder is created once, writes to /dev/null, and keeps running between calls until
     * stopRecording or a failure.
     */
    public static double getDecibels(int sensitivity) {
        double finalDecibel = 0;
    
        try {                // MediaRecorder troubles?

        	// default source(mic), and output file /dev/null     
            if (recorder == null) {
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);  // Sets source as mic
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile("/dev/null");        // Points output to virtual sink
                recorder.prepare();
                recorder.start();

            }
            
            sumDb = 0;
            int i = 0;
            long giveUp = System.currentTimeMillis() + 1000;
            
            // Only positive values count toward sensitivity. An amplitude of 0 gives -Infinity and
            // 1 gives 0, so neither is counted. After a second the wait ends with what was read so
            // far, so a microphone that hears nothing gives 0.
            while (i < sensitivity && System.currentTimeMillis() < giveUp) {
	        	double amplitude = recorder.getMaxAmplitude();
	        			double dbtemp = 10 * Math.log(amplitude);
	        			// only positive readings count toward the average
	        			
	        			if (dbtemp > 0 ){
	        				sumDb += dbtemp;
	        				i++;
	        			}
	        			
            }
                 
            // A sensitivity of 0 gives NaN. Any exception, during setup or mid-loop, returns 0,
            // which callers treat as no microphone.
            finalDecibel = sumDb / sensitivity;

        } catch (Exception e) {
            // Don't output anything here. The failed recorder is released, and the next call
            // sets up a new one.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
        return finalDecibel;
    }


    /**
     * Close recorder instance.
     */
    public static void stopRecording() {
        // Releasing and nulling the recorder makes the next getDecibels create and start a new
        // one.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }

        if (audioRecord != null){
        	audioRecord.stop();
        }

    }

}
