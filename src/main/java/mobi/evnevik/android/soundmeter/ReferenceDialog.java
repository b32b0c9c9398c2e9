/*
 * Alert dialog that shows a decibel reference table. It picks the layout, title and button text by
 * the default locale's language.
 */
package mobi.evnevik.android.soundmeter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Locale;

import mobi.evnevik.adroid.soundmeter.R;

/**
 * AlertDialog showing db reference table.
 *  
 */
public final class ReferenceDialog extends AlertDialog {
	public ReferenceDialog(final Context context) {
		super(context);
		
		String language = Locale.getDefault().getLanguage();
		// Chinese uses the info layout, with the contrast string as both title and button text.
		// Every other language gets info_en with fixed English text. The button has no listener,
		// so a tap only closes the dialog.
		if (language.equals("zh")){
			View child = getLayoutInflater().inflate(R.layout.info, null);
			setButton(context.getString(R.string.contrast),
					(DialogInterface.OnClickListener) null);
			setTitle(R.string.contrast);
			setView(child);
		} else {
			View child = getLayoutInflater().inflate(R.layout.info_en, null);
			
			setButton("Exit",
					(DialogInterface.OnClickListener) null);
			setTitle("DB Reference");
			setView(child);
		}


	}
}
