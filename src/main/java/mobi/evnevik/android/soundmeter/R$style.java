/*
 * Holds style resource numbers as int constants, for use as dialog and rating-bar themes.
 */
package mobi.evnevik.android.soundmeter;

public final class R$style
{
	public static final int DialogEx = 2131230720;
	
	public static final int DialogCKU = 2131230723;
	public static final int DialogGIFT = 2131230724;
	public static final int TCURatingBar = 2131230725;
}
