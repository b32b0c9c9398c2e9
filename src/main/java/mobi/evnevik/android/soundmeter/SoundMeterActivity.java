/*
 * Drives the main meter screen. onCreate reads the preferences, binds the needle, readout and
 * button views, posts sampleTask (a MeterUpdater built with this activity) to a Handler and asks
 * FrameworkManager for ad info. onResume re-reads preferences, applies the screen-off timeout,
 * offset, threshold and colors, and posts sampleTask again, while onPause removes it and stops
 * SoundSampler recording. Clicks route through onClick to freezing, the About and AdjustDB
 * screens, or gift and own dialogs built from the adInfo that onAdInfo stores. The Back key opens
 * an ExitDialog, and the public static fields are assigned in onCreate.
 */
package mobi.evnevik.android.soundmeter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import mobi.evnevik.adroid.soundmeter.R;
import mobi.evnevik.android.fw3.AdInfo;
import mobi.evnevik.android.fw3.AdInfoListener;
import mobi.evnevik.android.fw3.FrameworkManager;
import mobi.evnevik.android.fw3.control.ExitDialog;
import mobi.evnevik.android.fw3.control.GiftDialog;
import mobi.evnevik.android.fw3.control.OwnDialog;
import mobi.evnevik.android.fw3.core.util.AppState;
import mobi.evnevik.android.fw3.event.params.EventParams;

public class SoundMeterActivity extends Activity implements OnClickListener, AdInfoListener
{
    /**
     * frequency and sensitivity are parsed with Integer.parseInt from string preferences,
     * defaulting to "1000" and "2", in onCreate and again in every onResume; a stored value that
     * is not a whole number throws NumberFormatException there.
     */
    int frequency;
    int sensitivity;
    /**
     * Signed offset built in onResume by joining the sign preference and the magnitude string, so
     * "-" and "5" give -5; it is 0 whenever the magnitude preference is empty.
     */
    int plusMinusOffset;
    double soundLevel;
    boolean vibrateEnabled;
    TextView maxView;
    TextView minView;
    TextView nowView;
    TextView adviseView;
    ImageView needleView;
    Handler handler = null;
    double maxDecibel = 0;
    double minDecibel = 0;
    float needleAngle = 0;
    Boolean alertArmed = true;
    private SharedPreferences prefs;
    
    /**
     * Flipped only by plain clicks on the clock view; long clicks go to ResetLongClickListener
     * instead.
     */
    private boolean frozen = false;
    
    private ImageView clockOnView;
    private ImageButton infoButton;
    private ImageButton aboutButton;
    /**
     * Read in onResume from the int preference "Thresholds", 80 when unset.
     */
    int threshold;
    /**
     * These statics are assigned in onCreate: instance and suggestView point at the most recently
     * created activity and its view, and screenWidth is the default display's width in pixels as a
     * double.
     */
    public static SoundMeterActivity instance;
    public static DisplayMetrics displayMetrics ;
	public static double screenWidth;
	public static TextView suggestView;
	private RelativeLayout rootLayout;
	
	private SharedPreferences.Editor prefsEditor;
	
	/**
	 * One shared runnable: handler.removeCallbacks matches pending posts by this exact object, so
	 * replacing it would leave earlier posts running after a freeze or pause.
	 */
	Runnable sampleTask = new MeterUpdater(this);
    
    /**
     * Vibrates for 100 ms through the system Vibrator service, which needs the VIBRATE permission.
     */
    public static void vibrate(Activity activity){
		Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(100);
	}
    
    /**
     * Dispatches on the clicked view's id; an id with no case does nothing.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId() )
        {
            // frozen means the reading is stopped: the pending sample callback is
            // removed. Tapping again reposts it.
            case R.id.clockon:
                frozen = !frozen;
                if (frozen){
                    handler.removeCallbacks(sampleTask); 
                }
                else
                {
                    handler.post(sampleTask); 
                }
                break;
                
            case R.id.About_Button:
                Intent intent = new Intent(this, About.class );
                startActivity(intent);            
                break;
                
            case R.id.Info_Button:
                Intent settingsIntent = new Intent();
                settingsIntent.setClass(this, AdjustDB.class);
                startActivity(settingsIntent);
               
                break;
                
            // adInfo must already be set here: the gift view starts GONE in onCreate, and onAdInfo
            // assigns adInfo before it posts GiftShower.
            case R.id.gift:
            	GiftDialog giftDialog = new GiftDialog(this, R.style.DialogGIFT,adInfo.getGiftInfo().getItems(),adInfo.getTrackInfo());
            	giftDialog.setCanceledOnTouchOutside(false);
            	giftDialog.show();
            	
            	Map giftEvent = EventParams.create("1", adInfo.getTrackInfo());
            	giftEvent.put("e1", "2");
            	FrameworkManager.getInstance().reportGiftEvent(giftEvent);
            	
            	// When the gift view is a group with at least two children, its last child is
            	// removed, so three children leave two; with a single child nothing is removed.
            	if(v instanceof ViewGroup)
            	{
            		ViewGroup giftGroup = (ViewGroup)v;
            		int count = giftGroup.getChildCount();
            		if(count >= 2)
            			giftGroup.removeViewAt(count-1);
            	}
            	
            	break;
            // Same flow as the gift case, with OwnDialog and event type "2", but with no extra e1
            // entry and no change to the view's children.
            case R.id.own:
            	OwnDialog ownDialog = new OwnDialog(this, adInfo.getOwnInfo().getItems(),adInfo.getTrackInfo());
            	ownDialog.setCanceledOnTouchOutside(false);
            	ownDialog.show();
            	
            	Map ownEvent = EventParams.create("2", adInfo.getTrackInfo());
            	FrameworkManager.getInstance().reportOwnEvent(ownEvent);
            	
            	break;
            
                        
        }
    }
    
        @Override
    public void onConfigurationChanged(Configuration newConfig)
    {

        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.clockdb);
        
        // settingPrefs and prefs open the same private preference file; the editor kept here is
        // the one onDestroy and writePref use to commit isFirstUse.
        SharedPreferences settingPrefs = this.getSharedPreferences(
				"mobi.evnevik.android.soundmeter_preferences",
				Context.MODE_PRIVATE);
        prefsEditor = settingPrefs.edit();
        
        instance = this;
        rootLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
        prefs = getSharedPreferences("mobi.evnevik.android.soundmeter_preferences",
				Context.MODE_PRIVATE);
        sensitivity = Integer.parseInt(prefs.getString("sensitivity", "2"));
        frequency = Integer.parseInt(prefs.getString("frequency", "1000"));
        handler = new Handler();
        Typeface digFont = Typeface.createFromAsset(this.getAssets(),"fonts/DS-DIGIB.TTF");
        displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
        needleView = (ImageView)findViewById(R.id.imageView3);
        adviseView = (TextView)findViewById(R.id.Advise_textView);
        
        nowView = (TextView)findViewById(R.id.Now_textView);
        nowView.setTypeface(digFont);
        maxView = (TextView)findViewById(R.id.Max_textView);
        maxView.setTypeface(digFont);
        minView = (TextView)findViewById(R.id.Min_textView);
        minView.setTypeface(digFont);
        
        infoButton = (ImageButton)findViewById(R.id.Info_Button);
        aboutButton = (ImageButton)findViewById(R.id.About_Button);

        clockOnView = (ImageView) findViewById(R.id.clockon);
        suggestView = (TextView)findViewById(R.id.suggest);
        // First post of sampleTask; onResume, which runs after onCreate, posts it again, and
        // removeCallbacks in onPause or on freeze drops every pending copy.
        handler.post(sampleTask);
        
        aboutButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        clockOnView.setOnLongClickListener(new ResetLongClickListener(this));
        clockOnView.setOnClickListener(this);
        // Both ad buttons start hidden, but their click listeners are attached now so they respond
        // once shown.
        findViewById(R.id.gift).setVisibility(View.GONE);
        findViewById(R.id.own).setVisibility(View.GONE);
        findViewById(R.id.gift).setOnClickListener(this);
        findViewById(R.id.own).setOnClickListener(this);
        
        // The "from" extra picks the isnotifycku value: "tcu3.notifycku" gives "1",
        // "tcu3.notifyopen" gives "2", and any other or missing value leaves the map empty.
        String from = getIntent().getStringExtra("from");
        Map<String, String> extraInfo = new HashMap<String, String>();
        if ("tcu3.notifycku".equals(from)) {
			extraInfo.put("isnotifycku", "1") ;
		}else if ("tcu3.notifyopen".equals(from)) {
			extraInfo.put("isnotifycku", "2") ; 
		}
		
		// Cleared so the first non-null onAdInfo that arrives while the activity is not finishing
		// is accepted.
		adLoaded = false;
        
		// init runs before requestAdInfo, which gets this activity as the AdInfoListener whose
		// onAdInfo receives the result.
		FrameworkManager.getInstance().init(getApplicationContext());
		FrameworkManager.getInstance().requestAdInfo(this, extraInfo);
        
    }

    String lastValue = "0";
    /**
     * commit stores isFirstUse synchronously before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
		prefsEditor.putBoolean("isFirstUse", false);
		prefsEditor.commit();
		super.onDestroy();
	}
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
	    	// Back is consumed by returning true, so the activity does not finish here; the
	    	// ExitDialog and its ExitDialogListener take over. If no ad info has arrived yet, null
	    	// is passed for both exit and track info.
	    	if(keyCode == KeyEvent.KEYCODE_BACK)
	    	{
	    		ExitDialog exitDialog = new ExitDialog(this, adInfo != null ? adInfo.getExitInfo() : null, adInfo != null ? adInfo.getTrackInfo(): null);
	    		exitDialog.setCanceledOnTouchOutside(false);
	    		exitDialog.setExitListener(new ExitDialogListener(this));
	    		exitDialog.show();
	    		return true;
	    	}
	    	else
	    		return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause()
    {
        // Pausing stops both the queued sampler runs and SoundSampler recording; onResume posts
        // sampleTask again.
        handler.removeCallbacks(sampleTask);
        SoundSampler.stopRecording();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
    	Context context = this.getApplicationContext();
		SharedPreferences prefs = context.getSharedPreferences(
				"mobi.evnevik.android.soundmeter_preferences",
				Context.MODE_PRIVATE);
		// Maps the screenTimeout choice to milliseconds: "0" gives 10000, "1" 30000, "2" (the
		// default) 60000, "3" 180000 and "4" 300000; any other string leaves value at 0, which is
		// written unchanged.
		String timeoutValue = prefs.getString("screenTimeout", "2");
		// 默认为1分钟
		int millisInMinute = 1000 * 60;
		int value = 0;
		if (timeoutValue.equals("0")) { // 10 seconds
			value = millisInMinute / 6;
		} else if (timeoutValue.equals("1")) { // 30 seconds
			value = millisInMinute / 2;
		} else if (timeoutValue.equals("2")) { 
			value = millisInMinute * 1;
		} else if (timeoutValue.equals("3")) {//3 minutes
			value = millisInMinute * 3;
		}
		else if (timeoutValue.equals("4")) {//5 minutes
			value = millisInMinute * 5;
		}
		
		// SCREEN_OFF_TIMEOUT is a device-wide system setting, so this changes the timeout for
		// every app, not only this window, and writing it needs the WRITE_SETTINGS permission.
		android.provider.Settings.System.putInt(context.getContentResolver(),
				android.provider.Settings.System.SCREEN_OFF_TIMEOUT, value);
	    
        // Re-read on each resume so values changed while another screen was in front take effect.
        sensitivity = Integer.parseInt(prefs.getString("sensitivity", "2"));
        frequency = Integer.parseInt(prefs.getString("frequency", "1000"));
        handler.post(sampleTask);
        String offsetSize = prefs.getString("myListPreference", "");
        if (offsetSize.equals("") )
        {
            plusMinusOffset = 0;
        }
        else
        {
            // Joins the sign preference and the magnitude before parsing, so "-" + "3" gives -3
            // and "" + "3" gives 3; a sign string parseInt cannot read throws
            // NumberFormatException.
            plusMinusOffset = Integer.parseInt(prefs.getString("choose_plus_minus", "") + prefs.getString("myListPreference", ""));
        }

        vibrateEnabled = prefs.getBoolean("SetVibrate", false);
        threshold = prefs.getInt("Thresholds", 80 );
        
        
        //获取预先设置的显示颜色
        int colorPos = Integer.valueOf(prefs.getString("setcolor", "1"));
        
      //获取预先设置的背景颜色
        int backgroundPos=Integer.valueOf(prefs.getString("set_backgroundcolor", "1"));
        // setcolor and set_backgroundcolor are string preferences parsed with Integer.valueOf,
        // both defaulting to choice 1; an unknown background number falls back to black, like
        // choice 1.
        switch (backgroundPos) {
		case 1:
			rootLayout.setBackgroundColor(Color.BLACK);
			break;
		case 2:
			rootLayout.setBackgroundColor(Color.GREEN);
			break;
		case 3:
			rootLayout.setBackgroundColor(Color.YELLOW);
			break;	
		case 4:
			rootLayout.setBackgroundColor(Color.RED);
			break;	
		default:	
			rootLayout.setBackgroundColor(Color.BLACK);
			break;
		}
        
        // Choice 1 and any unknown number give opaque 0xff00b1ff on all three readouts; 2, 3 and 4
        // give white, yellow and red.
        switch(colorPos){
	        case 1: 
	        	maxView.setTextColor(0xff00b1ff); 
	        	minView.setTextColor(0xff00b1ff);
	        	nowView.setTextColor(0xff00b1ff);	   
	        	break;    	  
	      	case 2: 
	      		maxView.setTextColor(Color.WHITE); 
	       		minView.setTextColor(Color.WHITE);  
	      		nowView.setTextColor(Color.WHITE);
	      		break;     		    		    
	      	case 3:  
	      		maxView.setTextColor(Color.YELLOW);   		 
	      		minView.setTextColor(Color.YELLOW);  
	      		nowView.setTextColor(Color.YELLOW);
	      		break;      		    		    
	      	case 4: 
	      		maxView.setTextColor(Color.RED);    	
	      		minView.setTextColor(Color.RED);
	      		nowView.setTextColor(Color.RED);
	      		break;
    		default:
    			maxView.setTextColor(0xff00b1ff); 
	        	minView.setTextColor(0xff00b1ff);
	        	nowView.setTextColor(0xff00b1ff);	   
	        	break; 
        }

        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // tell the framework that the app has gone to the background
        if (!AppState.isForeground(getApplicationContext()))
        {
            Intent intent = new Intent();
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(getApplicationContext().getPackageName());
            intent.setAction("mobi.evnevik.android.fw.CURR_APP_2_BACKGROUND");
            getApplicationContext().sendBroadcast(intent);
        }
    }

    /**
     * firstUse starts true for each activity object, and only endFirstUse, called from writePref,
     * sets it false; it is not loaded from the stored isFirstUse preference.
     */
    boolean firstUse = true;
    void endFirstUse() {
    	firstUse = false;
	}

    /** Records that the first use is over, so the no-microphone dialog shows once. */
    static void writePref(SoundMeterActivity activity) {
		activity.prefsEditor.putBoolean("isFirstUse", false);
		activity.prefsEditor.commit();
		activity.endFirstUse();
	}
    
    /**
     * adInfo stays null until onAdInfo accepts a result; onClick's gift and own cases dereference
     * it, while onKeyDown checks for null.
     */
    AdInfo adInfo;
    private boolean adLoaded = false;
    //每次插屏成功返回回调
	@Override
	public final void onAdInfo(AdInfo info) {
		if(this.isFinishing()) //首先判断宿主activity是否处于活动状态，如果宿主activity销毁了就不要做任何操作
		{
			return;
		}
		
		if(info == null)
			return;
		
		// Once an ad is loaded, a new info replaces it only after adInfo.isFinished() returns
		// true. The first call, with adLoaded false, is accepted; a second call while the first ad
		// is unfinished is ignored.
		if (adLoaded && (adInfo == null || !adInfo.isFinished()))
		{
			return;
		}
		// Reached only for accepted infos, so ignored callbacks are never reported as handled.
		FrameworkManager.getInstance().onAdInfoHandled();
		//展示插屏
		adInfo = info;
        adLoaded = true;
        // The gift and own checks run independently; runOnUiThread runs each shower on the UI
        // thread, at once if the callback is already on it.
        if(adInfo.getGiftInfo().isAvailable())
        {
        	runOnUiThread(new GiftShower(this));
          
        }
        
        if(adInfo.getOwnInfo().isAvailable())
        {
        	runOnUiThread(new OwnShower(this)); 
        }
	}

}
