/*
 * Shows an about screen whose buttons share the app's text, open the more and feedback pages, or
 * close the screen. onCreate inflates the layout, makes this activity the click listener of seven
 * views and runs a version task; onStart repaints the background from a decoded bitmap. onClick
 * picks the action by view id and, for the three follow buttons, by whether the default locale is
 * exactly simplified Chinese. Each follow button first sends a plain-text share to one fixed app
 * package and, when that app cannot be started, falls back to a web share page through openLink or
 * to a short toast.
 */
package mobi.evnevik.android.soundmeter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import mobi.evnevik.adroid.soundmeter.R;

public class About extends Activity implements View.OnClickListener {

    /**
     * Built with this activity when the activity is constructed, and run once from onCreate after
     * the layout exists.
     */
    private Runnable uiTask = new AboutVersionTask(this);

    /**
     * Opens url in whichever app handles a view intent; a null context or an empty url returns
     * without doing anything.
     */
    private static void openLink(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a context that is not an Activity needs the new task flag,
            // so application or service contexts still work here.
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app can open the link, the ActivityNotFoundException is caught and the click
            // has no visible effect.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }

	@Override
	public void onClick(View v) {

		// Exact match on language and country: zh_CN gives true, while zh_TW or a bare zh locale
		// take the non-Chinese branches.
		boolean isChinese = Locale.getDefault().equals(
				Locale.SIMPLIFIED_CHINESE);

		Intent intent;
		switch (v.getId()) {
		case R.id.about_btn_share:
			intent = new Intent(Intent.ACTION_SEND);
			// The generic text type lets any app that accepts text offer itself; no chooser is
			// wrapped around it, so the system resolver decides how a target is picked.
			intent.setType("text/*");
			intent.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.share_intent_subject));
			intent.putExtra(Intent.EXTRA_TEXT,
					getString(R.string.share_intent_text));

			startActivity(intent);
			break;
		case R.id.follow_01:
			if (isChinese) {
				String subject = getString(R.string.share_intent_subject);
				String text = getString(R.string.share_intent_text);
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, subject);
					i.putExtra(Intent.EXTRA_TEXT, text);
					// Restricting the intent to one package makes startActivity throw when that
					// app is not installed, which sends control to the catch block's web fallback.
					i.setPackage("com.sina.weibo");
					startActivity(i);
				} catch (Exception e) {
					StringBuilder url = new StringBuilder();
					url.append("http://v.t.sina.com.cn/share/share.php?title=");
					if (!TextUtils.isEmpty(text)) {
						try {
							// The text is URL-encoded so spaces and non-ASCII characters survive
							// as a query value; an empty text leaves only the parameter name in
							// the address.
							url.append(URLEncoder.encode(text, "UTF-8"));
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}
					}
					openLink(this, url.toString());
				}
			} else {
				String subject = getString(R.string.share_intent_subject);
				String text = getString(R.string.share_intent_text);
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, subject);
					i.putExtra(Intent.EXTRA_TEXT, text);
					i.setPackage("com.twitter.android");
					startActivity(i);
				} catch (Exception e) {
					StringBuilder url = new StringBuilder();
					url.append("https://twitter.com/intent/tweet?text=");
					try {
						if (!TextUtils.isEmpty(text)) {
							url.append(URLEncoder.encode(text, "UTF-8"));
						}
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					openLink(this, url.toString());
				}
			}
			break;
		case R.id.follow_02:
			if (isChinese) {
				String subject = getString(R.string.share_intent_subject);
				String text = getString(R.string.share_intent_text);
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, subject);
					i.putExtra(Intent.EXTRA_TEXT, text);
					i.setPackage("com.tencent.mm");
					startActivity(i);
				} catch (Exception e) {
					// This target has no web fallback, so a missing app only produces a short
					// message.
					Toast.makeText(this, "您没有安装微信", Toast.LENGTH_SHORT).show();
				}
			} else {
				String subject = getString(R.string.share_intent_subject);
				String text = getString(R.string.share_intent_text);
				String url = getString(R.string.share_url);
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, subject);
					i.putExtra(Intent.EXTRA_TEXT, text);
					i.setPackage("com.google.android.apps.plus");
					startActivity(i);
				} catch (Exception e) {
					// The share URL string is appended to the web share address as it stands,
					// without URL encoding.
					openLink(this, "https://plus.google.com/share?url=" + url);
				}
			}
			break;
		case R.id.follow_03:
			if (isChinese) {
				String subject = getString(R.string.share_intent_subject);
				String text = getString(R.string.share_intent_text);
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, subject);
					i.putExtra(Intent.EXTRA_TEXT, text);
					i.setPackage("com.tencent.WBlog");
					startActivity(i);
				} catch (Exception e) {
					StringBuilder url = new StringBuilder();
					url.append("http://share.v.t.qq.com/index.php?c=share&a=index&title=");
					if (!TextUtils.isEmpty(text)) {
						try {
							url.append(URLEncoder.encode(text, "UTF-8"));
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}
					}
					openLink(this, url.toString());
				}
			} else {
				String subject = getString(R.string.share_intent_subject);
				String url = getString(R.string.share_url);
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, subject);
					// This target receives the share URL, not the share text, as its message body.
					i.putExtra(Intent.EXTRA_TEXT, url);
					i.setPackage("com.facebook.katana");
					startActivity(i);
				} catch (Exception e) {
					StringBuilder u = new StringBuilder();
					u.append("http://www.facebook.com/sharer/sharer.php?u=");
					if (!TextUtils.isEmpty(url)) {
						try {
							// Here it is the link rather than the text that is encoded into the
							// query value.
							u.append(URLEncoder.encode(url, "UTF-8"));
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}
					}
					openLink(this, u.toString());
				}
			}
			break;
		case R.id.about_btn_more:
			// These two view intents are started directly, not through openLink, so they carry no
			// new task flag or exception handling.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_link))));
			break;
		case R.id.about_btn_feedback:
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(getString(R.string.feedback_link))));
			break;
		case R.id.about_btn_back:
			finish();
			break;
		default:
			break;

		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		findViewById(R.id.follow_01).setOnClickListener(this);
		findViewById(R.id.follow_02).setOnClickListener(this);
		findViewById(R.id.follow_03).setOnClickListener(this);
		findViewById(R.id.about_btn_more).setOnClickListener(this);
		findViewById(R.id.about_btn_feedback).setOnClickListener(this);
		findViewById(R.id.about_btn_share).setOnClickListener(this);
		findViewById(R.id.about_btn_back).setOnClickListener(this);
		// onCreate runs on the UI thread, so runOnUiThread executes uiTask at once instead of
		// queueing it.
		runOnUiThread(uiTask);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back finishes the activity and returns true, so the default key handling does not
			// also run.
			this.finish();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Resources res = getResources();
		// A new bitmap is decoded on every start, including returns from other screens, and
		// wrapped in a drawable built with the app resources so their display density is applied.
		Bitmap background = BitmapFactory.decodeResource(res, R.drawable.about_bg);
		BitmapDrawable backgroundDrawable = new BitmapDrawable(res, background);
		
		View v = findViewById(R.id.about_bg);
		v.setBackgroundDrawable(backgroundDrawable);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
