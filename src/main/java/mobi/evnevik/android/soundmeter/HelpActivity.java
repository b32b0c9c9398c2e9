/*
 * Shows the help layout only briefly: onCreate starts the main meter screen with every extra of
 * the intent that opened this one, then finishes so back does not return here.
 */
package mobi.evnevik.android.soundmeter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import mobi.evnevik.adroid.soundmeter.R;

public class HelpActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.help);
	Intent newIntent = new Intent();
	newIntent.setClass(this, SoundMeterActivity.class);
	newIntent.putExtras(getIntent());
	startActivity(newIntent);
	finish();
    }
}
