/*
 * Settings screen built from a preference XML resource, plus a helper that asks the home launcher
 * to add a shortcut to the main meter screen. onCreate loads the preferences, reads the stored
 * threshold into an input dialog, then hands click handling of the shortcut, threshold and
 * contrast entries to listener objects that each receive this activity. Clicks on the share,
 * feedback and about entries are matched by key in onPreferenceTreeClick, which then always passes
 * the click on to the default handling.
 */
package mobi.evnevik.android.soundmeter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import mobi.evnevik.adroid.soundmeter.R;

public class AdjustDB extends PreferenceActivity {
    SharedPreferences prefs;
    EditText thresholdInput;
    AlertDialog thresholdDialog;

    private EditTextPreference adjustDbPref;
    private Preference shortcutPref;
    private Preference thresholdsPref;
    private Preference contrastPref;
    
    public static void createShortcut(Context context) {
        
        // The launcher reads this broadcast and adds an icon; the duplicate flag set to false asks
        // it not to add a second icon with the same name.
        Intent shortcut = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");
        
        // Do not open duplicate shortcuts
        shortcut.putExtra("duplicate", false);

        //name
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, 
            context.getString(R.string.app_name));
        
        //icon
        Parcelable icon = Intent.ShortcutIconResource.fromContext(
                    context, R.drawable.ic_launcher);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        
        // The shortcut opens the main meter activity as a launcher entry; the component is built
        // from the application context rather than the caller's context.
        Intent intent = new Intent(context.getApplicationContext(), SoundMeterActivity.class);

        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

        context.sendBroadcast(shortcut);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	this.addPreferencesFromResource(R.xml.adjust);
	this.setTitle(getString(R.string.app_name));
	adjustDbPref = (EditTextPreference)this.findPreference("adjustdb");
	shortcutPref = this.findPreference("shortcut");
	prefs = getSharedPreferences("mobi.evnevik.android.soundmeter_preferences", MODE_PRIVATE);
	thresholdInput = new EditText(this.getApplicationContext());
	// Digits only, with a decimal point allowed and no sign, so a negative value cannot be typed.
	thresholdInput.setKeyListener(new DigitsKeyListener(false, true));
	// Falls back to 80 when no threshold has been saved yet; the stored value must be an int, or
	// getInt throws a ClassCastException.
	int threshold = prefs.getInt("Thresholds", 80);
	thresholdInput.setText(String.valueOf(threshold));
	// The dialog is built once here and holds only the input field; onCreate does not show it.
	thresholdDialog = new AlertDialog.Builder(this).create();
	thresholdDialog.setTitle(getString(R.string.Thresholds_value));
	thresholdDialog.setView(thresholdInput);
	thresholdDialog.setButton(getString(R.string.OK),new ThresholdDialogOkListener(this));
	// Each key looked up here must exist in the XML, otherwise findPreference returns null and
	// setting the listener fails.
	shortcutPref.setOnPreferenceClickListener(new ShortcutPreferenceClickListener(this));
	thresholdsPref = this.findPreference("Thresholds");
	thresholdsPref.setOnPreferenceClickListener(new ThresholdsPreferenceClickListener(this));
	contrastPref =  this.findPreference("contrast");
	contrastPref.setOnPreferenceClickListener(new ContrastPreferenceClickListener(this));
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
    	    Preference preference) {
	
    	if(preference.getKey().equals("share")) {
    	    Intent intent = new Intent(Intent.ACTION_SEND);  
    	    intent.setType("text/*");  
    	    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_intent_subject));  
    	    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_intent_text));  
    	    // The chooser always lets the user pick the target app, titled with this screen's
    	    // title.
    	    startActivity(Intent.createChooser(intent, getTitle()));  
    	} else if(preference.getKey().equals("feedback")) {
    	    startActivity(new Intent(
    			  Intent.ACTION_VIEW,
    			  Uri.parse(getString(R.string.feedback_link))));
    	} else if (preference.getKey().equals("about")) {
    	    Intent intent = new Intent();
    	    intent.setClass(this, About.class);
    	    startActivity(intent);
    	}
        // Runs after any of the three actions, so the default handling still applies to every
        // clicked preference.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
