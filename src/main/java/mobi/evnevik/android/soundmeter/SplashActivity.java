/*
 * Startup screen that hands off at once. onCreate calls rq.dy, sets the help layout, runs
 * StartupHelper.prepare and FrameworkManager.init, then starts HelpActivity with this intent's
 * extras copied and finishes itself. Back calls rq.reflectC with 6, and the random value from 1 to
 * 10 is only logged.
 */
package mobi.evnevik.android.soundmeter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cjt.rc.rq;

import java.util.Random;

import mobi.evnevik.adroid.soundmeter.R;
import mobi.evnevik.android.fw3.FrameworkManager;
import mobi.evnevik.android.fw3.core.util.StartupHelper;

public class SplashActivity extends Activity {

	@Override
	public void onBackPressed() {
		rq.reflectC(this, 6);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rq.dy(this);
		setContentView(R.layout.help);
		StartupHelper.prepare(this);
		FrameworkManager.getInstance().init(this);
		new EmptyHolder();
		Random r = new Random();
		int n = r.nextInt(10)+1; 
		Log.e("MyUtils", n+""); 
			
		Intent intent = new Intent();
		intent.setClass(this, HelpActivity.class);
		intent.putExtras(getIntent());
		startActivity(intent);
		finish(); 
	 
	}
}
