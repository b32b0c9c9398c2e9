/*
 * Holds string resource numbers as int constants, usable with getString or getText to fetch the
 * text stored under that number in the packaged app; the text itself is not held here. app_name
 * stands alone at 2131165197. The other 20 values fill 2131165254 to 2131165273 without gaps or
 * repeats, and the three configuration entries and the two TC_DOMAIN entries take the lowest five.
 */
package mobi.evnevik.android.soundmeter;

public final class R$string
{
	public static final int app_name = 2131165197;
	
	//dialog_cku.xml
	public static final int dialog_cku_btn_download_text = 2131165263;
	public static final int dialog_cku_btn_bottom_left_text = 2131165264;
	public static final int dialog_cku_btn_bottom_right_text = 2131165265;
	
	//dialog_own.xml
	public static final int dialog_own_title_text = 2131165271;
	
	//dialog_wx.xml
	public static final int dialog_wx_btn_follow_text = 2131165272;
	public static final int dialog_wx_btn_cancel_text = 2131165273;
	
	//dialog_update.xml
	public static final int dialog_update_btn_update_text = 2131165259;
	public static final int dialog_update_btn_bottom_left_text = 2131165260;
	public static final int dialog_update_btn_bottom_right_text = 2131165261;
	public static final int dialog_update_exitupdate_toast = 2131165262;
	
	//dialog_gift.xml
	public static final int dialog_gift_title_text = 2131165266;
	public static final int dialog_gift_btn_download_text = 2131165267;
	
	//dialog_list.xml
	public static final int dialog_list_title_text = 2131165270;
	
	//dialog_notifycku.xml
	public static final int dialog_notifycku_more_title_text = 2131165268;
	public static final int dialog_notifycku_btn_update_text = 2131165269;
	
	//channel, ad sdk id, language
	public static final int EVNEVIK_CHANNEL = 2131165254;
	public static final int EVNEVIK_AD_SDK_ID = 2131165255;
	public static final int EVNEVIK_APP_LANG_DEF = 2131165256;
	
	public static final int TC_DOMAIN = 2131165257;
	public static final int TC_DOMAIN_BAK = 2131165258;
}
