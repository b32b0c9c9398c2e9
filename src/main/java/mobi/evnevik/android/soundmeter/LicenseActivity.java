/*
 * Entry gate that, when the default language is Chinese, shows a user agreement with an accept
 * button until the user has agreed once, and otherwise goes straight to the main meter screen.
 * Agreement is kept as a flag in the default shared preferences, which onCreate checks on every
 * start.
 */
package mobi.evnevik.android.soundmeter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Locale;

import mobi.evnevik.adroid.soundmeter.R;

public class LicenseActivity extends Activity {
    private ImageButton agreeButton;
    private TextView agreementText;
    /**
     * Static, so it is reassigned each time onCreate runs and is shared by every instance.
     */
    public static SharedPreferences prefs;
    public boolean showHelp;

    /**
     * Either value of showHelp starts the main screen and finishes this activity, so it does not
     * stay on the back stack.
     */
    final void openMainActivity() {
        if (showHelp) {
            Intent newIntent = new Intent(getApplicationContext(),
                        SoundMeterActivity.class);
            startActivity(newIntent);
            finish();
        } else {
            Intent newIntent = new Intent(getApplicationContext(),
                        SoundMeterActivity.class);
            startActivity(newIntent);
            finish();
        }
    }

    /** Stores that the user agreed to the license, then opens the main screen. */
    static void agreeAndContinue(LicenseActivity activity) {
        // commit writes synchronously, so the flag is saved before the main screen opens and later
        // starts skip the agreement.
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                .putBoolean("userAgreementAgree", true).commit();
        activity.openMainActivity();
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

        // Matches any Chinese locale by language alone, so zh_CN, zh_TW and bare zh all count.
        Boolean isChinese = Locale.getDefault().getLanguage().equals("zh");
        prefs = getSharedPreferences("mobi.evnevik.android.solarcharge_preferences", MODE_PRIVATE);
        // Defaults to true when the flag has never been written.
        showHelp = prefs.getBoolean("SetHelp", true);

        if (isChinese) {
            boolean agreed = PreferenceManager.getDefaultSharedPreferences(
                    getApplicationContext()).getBoolean("userAgreementAgree", false);
            if (!agreed) {
        	setContentView(R.layout.license);
        	agreeButton = (ImageButton)findViewById(R.id.imageButton1);
        	agreementText = (TextView)findViewById(R.id.Agreement);
        	agreementText.setText(Html.fromHtml("<a href=\"http://license.example/eula\">"+
        		getString(R.string.UserAgreement) + "</a>"));
        	// The movement method makes the anchor in the HTML text respond to taps.
        	agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        	agreeButton.setOnClickListener(new LicenseClickListener(this));

            } else {
        	openMainActivity();
            }
	}else {
	    openMainActivity();
	}
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
    }
}
