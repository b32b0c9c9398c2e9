/*
 * Maps a sound level in decibels to an advice string resource, and sets a status label's text and
 * colour from the same level. Both methods are static lookups over bands that exclude their lower
 * bound and include their upper one.
 */
package mobi.evnevik.android.soundmeter;

import android.graphics.Color;
import android.widget.TextView;

import java.util.Locale;

import mobi.evnevik.adroid.soundmeter.R;

/**
 * Define the levels of sounds.
 *  
 */
public final class DecibelHelper {

	/**
	 * 20 gives DB_20 and 20.5 gives DB_40. Any level at or below 0, above 100, or NaN fails every
	 * test and falls through to DB_60.
	 */
	public static int getDbStringId(final double soundLevel) {
		return (0 < soundLevel && soundLevel <= 20) ? R.string.DB_20
				: (20 < soundLevel && soundLevel <= 40) ? R.string.DB_40
						: (40 < soundLevel && soundLevel <= 60) ? R.string.DB_60
								: (60 < soundLevel && soundLevel <= 70) ? R.string.DB_70
										: (70 < soundLevel && soundLevel <= 80) ? R.string.DB_80
												: (80 < soundLevel && soundLevel <= 90) ? R.string.DB_90
														: (90 < soundLevel && soundLevel <= 100) ? R.string.DB_100
																:R.string.DB_60;
	}

	/**
	 * Text and colour are set together for the bands (0,40], (40,70], (70,80] and (90,100]. A
	 * level outside them, such as 85 or 0, leaves the view's earlier text and colour unchanged.
	 */
	public static void showDbStatus(final TextView tv, final double soundLevel) {
		String language = Locale.getDefault().getLanguage();
		if (language.equals("zh")){
			if (0 < soundLevel && soundLevel <= 40) {
				tv.setText(R.string.Comfortable);
				tv.setTextColor(Color.GREEN);
			} else if (40 < soundLevel && soundLevel <= 70) {
				tv.setText(R.string.Normal);
				tv.setTextColor(Color.WHITE);
			} else if (70 < soundLevel && soundLevel <= 80) {
				tv.setText(R.string.Sustainable);
				tv.setTextColor(Color.MAGENTA);
			} else if (90 < soundLevel && soundLevel <= 100) {
				tv.setText(R.string.Unbearable);
				tv.setTextColor(Color.RED);
			}		
						
		} else {
			if (0 < soundLevel && soundLevel <= 40) {
				tv.setText(R.string.Comfortable);
				tv.setTextColor(Color.GREEN);
			} else if (40 < soundLevel && soundLevel <= 70) {
				tv.setText(R.string.Normal);
				tv.setTextColor(Color.WHITE);
			} else if (70 < soundLevel && soundLevel <= 80) {
				tv.setText(R.string.Sustainable);
				tv.setTextColor(Color.MAGENTA);
			} else if (90 < soundLevel && soundLevel <= 100) {
				tv.setText(R.string.Unbearable);
				tv.setTextColor(Color.RED);
			}
		}
		

		

	}

}
