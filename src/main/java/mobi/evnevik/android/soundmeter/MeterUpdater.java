package mobi.evnevik.android.soundmeter;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import java.text.DecimalFormat;

/**
 * Takes one reading, updates the labels and the gauge, then schedules itself again on the activity
 * handler after frequency ms.
 */
final  class MeterUpdater implements Runnable {
            final SoundMeterActivity activity;
            MeterUpdater(final SoundMeterActivity activity) {
                    this.activity = activity;
            }

            public final void run() {
            	DecimalFormat df = new DecimalFormat("#0"); //$NON-NLS-1$

                // Averages sensitivity positive readings, and returns 0 when recording fails.
                double amp = SoundSampler.getDecibels(activity.sensitivity);      // Get soundLevel

                // The displayed level is the raw reading plus the user offset, minus 20. For
                // example, raw 70 with offset 0 gives 50.
                activity.soundLevel = amp + activity.plusMinusOffset - 20.0D;
                
                // check noise
                
                if (activity.plusMinusOffset < 0 
                		&& amp > 100 + activity.plusMinusOffset){
                	// This applies only with a negative offset and a raw reading above 100 +
                	// offset. Half the offset is added back, random jitter up to half its size is
                	// added, and another 20 is subtracted. For example, offset -10 and raw 95 give
                	// 65 + 5 + 0..4 - 20 = 50 to 54.
                	activity.soundLevel = activity.soundLevel 
                	-(activity.plusMinusOffset / 2)
                    + (int)(Math.random() * (-activity.plusMinusOffset/2)) - 20D;
                }
                
                // if phone above 82, just don't touch it
                if(activity.soundLevel > 82.0D){
                	// Levels above 82 are shown and classified 16 higher, so 85 displays as 101.
                	// The gauge angle and the max label use the same shift.
                	activity.nowView.setText(df.format(activity.soundLevel + 16.0D));
                	activity.adviseView.setText(DecibelHelper.getDbStringId(activity.soundLevel + 16.0D));
                	DecibelHelper.showDbStatus(activity.suggestView, activity.soundLevel + 16.0D);
                }      else {
                	activity.nowView.setText(df.format(activity.soundLevel));
                	activity.adviseView.setText(DecibelHelper.getDbStringId(activity.soundLevel));
                	DecibelHelper.showDbStatus(activity.suggestView, activity.soundLevel);
                }
                	                                                                

                //Update display
                activity.nowView.postInvalidate();

                
                
                //Threshold exceeded.
                if (activity.soundLevel >= activity.threshold) {
                        // alertArmed lets the alert fire once per crossing. It is cleared on the
                        // first reading at or above threshold and set again only when a reading
                        // drops below it.
                        if (activity.alertArmed) {
                        
                                activity.adviseView.setTextColor(Color.RED);

                                //Run vibrate() only if vibrate enabled.
                                if (activity.vibrateEnabled) {
                                		SoundMeterActivity.vibrate(activity);
                                }
                                activity.alertArmed = false;
                        }
                } else {     //Back to normal level.
                
                        activity.adviseView.setTextColor(Color.WHITE);
                        activity.alertArmed = true;
                }

                activity.adviseView.postInvalidate();
 
                if (activity.soundLevel > 100) {
                		activity.maxDecibel = 100; 
                }
                
                double scaleFactor = 1.8;
                
                float newAngle = 0; 
                
                if(activity.soundLevel > 82.0D){
                    // The gauge uses 1.8 degrees per dB, so 50 dB gives 90 degrees and 100 dB
                    // gives 180 degrees.
                    newAngle = (float) ((activity.soundLevel + 16.0D) * scaleFactor);
                }      else {
                	newAngle = (float) ((activity.soundLevel) * scaleFactor);
                }
                
                // The rotation pivots at the view's top-right corner and runs from the previous
                // angle. A repeat count of 1 makes it play twice.
                Animation anim = new RotateAnimation(activity.needleAngle, newAngle, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
                anim.setDuration(900);
                anim.setRepeatCount(1);
                anim.setInterpolator(new LinearInterpolator());
                anim.setFillAfter(true);

                activity.needleView.setAnimation(anim);

                // needleAngle holds the last angle, and the next animation
                // starts from it.
                activity.needleAngle = newAngle;
                
                
                //Monitor max soundLevel.
                if (activity.soundLevel > activity.maxDecibel) {
                	
                    if(activity.soundLevel > 100.0D){
                    	activity.maxDecibel = 100.0D;
                    } else {
                    	// maxDecibel keeps the unshifted level, up to 100; the +16 shift is added
                    	// only to the label.
                    	activity.maxDecibel = activity.soundLevel;
                    }
                    
                    if (activity.soundLevel > 82.0D){
                    	activity.maxView.setText(df.format(activity.maxDecibel + 16.0D));
                    } else {
                        activity.maxView.setText(df.format(activity.maxDecibel));
                    }
                    
                    activity.maxView.postInvalidate();
                }

                //Monitor min soundLevel.
                if ((activity.soundLevel > 0) 
                		&& ( (activity.soundLevel < activity.minDecibel)
                		|| (activity.minDecibel == 0))) {
                		
                			// A minDecibel of 0 means no minimum yet, so the next positive reading
                			// sets it. Readings at or below 0 never count.
                			activity.minDecibel = activity.soundLevel ;
                		
                        activity.minView.setText(df.format(activity.minDecibel));
                        activity.minView.postInvalidate();
                        
                }
                
                // if 0 means no microphone, so show no mic dialog
                if (amp == 0){
                	// A raw reading of exactly 0 is taken to mean no microphone. The dialog is shown
                	// only while firstUse is set, and writePref runs right after.
                	if (activity.firstUse){
                    	NoSensorDialog dialog = new NoSensorDialog(activity);
                    	dialog.show();
                    	SoundMeterActivity.writePref(activity);
                	}
                
                }
                

                //Schedules next update.
                activity.handler.postDelayed(activity.sampleTask, activity.frequency);
            }
    }
