/*
 * Holds view id numbers as int constants for code that passes them to findViewById or compares
 * them with View.getId. A lookup matches only a view carrying that exact number in the inflated
 * layout, so a changed number no longer finds its view. Sorted by value, the 70 constants fill
 * 2131296288 to 2131296357 with no gaps or repeats, but the declared order inside a group does not
 * follow the numbers.
 */
package mobi.evnevik.android.soundmeter;

public final class R$id
{
	//dialog_cku.xml
	public static final int dialog_cku_title_text = 2131296288;
	public static final int dialog_cku_intros = 2131296289;
	public static final int dialog_cku_banner = 2131296290;
	public static final int dialog_cku_btn_download = 2131296291;
	public static final int dialog_cku_btn_cancel = 2131296292;
	public static final int dialog_cku_btn_more = 2131296293;
	
	//dialog_own.xml
	public static final int dialog_own_title_text = 2131296339;
	/**
	 * Declared order differs from numeric order here: btn_close is 2131296341, while btn_help,
	 * declared after it, is 2131296340.
	 */
	public static final int dialog_own_title_btn_close = 2131296341;
	public static final int dialog_own_title_btn_help = 2131296340;
	public static final int dialog_own_more_container = 2131296342;
	public static final int dialog_own_more = 2131296343;
	public static final int dialog_own_more_item_title = 2131296347;
	public static final int dialog_own_more_item_installed_flag = 2131296346;
	public static final int dialog_own_more_item_icon = 2131296345;
	public static final int dialog_own_more_tip = 2131296344;
	
	//dialog_wx.xml
	public static final int dialog_wx_title_text = 2131296353;
	public static final int dialog_wx_intros = 2131296354;
	public static final int dialog_wx_banner = 2131296355;
	public static final int dialog_wx_btn_follow = 2131296356;
	public static final int dialog_wx_btn_cancel = 2131296357;
	
	//dialog_update.xml
	public static final int dialog_update_title_text = 2131296348;
	public static final int dialog_update_intros = 2131296349;
	public static final int dialog_update_btn_download = 2131296350;
	public static final int dialog_update_btn_update_exit = 2131296351;
	public static final int dialog_update_btn_cancel = 2131296352;
	
	//dialog_gift.xml
	public static final int dialog_gift_title = 2131296305;
	public static final int dialog_gift_title_text = 2131296306;
	public static final int dialog_gift_title_btn_close = 2131296307;
	public static final int dialog_gift_more = 2131296308;
	public static final int dialog_gift_body = 2131296309;
	public static final int dialog_gift_app_icon = 2131296310;
	public static final int dialog_gift_app_title_text = 2131296311;
	public static final int dialog_gift_app_rating = 2131296312;
	public static final int dialog_gift_app_size_text = 2131296313;
	public static final int dialog_gift_intros = 2131296314;
	public static final int dialog_gift_btn_download = 2131296315;
	public static final int dialog_gift_more_item_indicator = 2131296316;
	
	//dialog_ex.xml
	public static final int dialog_ex_btn_ok = 2131296297;
	public static final int dialog_ex_btn_cancel = 2131296298;
	public static final int dialog_ex_title = 2131296295;
	public static final int dialog_ex_grid = 2131296300;
	public static final int dialog_ex_grid_item_image = 2131296301;
	public static final int dialog_ex_grid_item_text = 2131296302;
	public static final int dialog_ex_btn_hide = 2131296303;
	public static final int dialog_ex_btn_area = 2131296296;
	public static final int dialog_ex_more_title = 2131296299;
	public static final int dialog_ex_btn_hide_container = 2131296304;
	
	//dialog_list.xml
	public static final int dialog_list_title_text = 2131296320;
	public static final int dialog_list_title_btn_close = 2131296321;
	public static final int dialog_list_more = 2131296322;
	public static final int dialog_list_title = 2131296319;
	
	//dialog_common_oneline_intro.xml
	public static final int dialog_common_oneline_intro_text = 2131296294;
	
	//dialog_list_more_item.xml
	public static final int dialog_list_more_item_icon = 2131296323;
	public static final int dialog_list_more_item_title = 2131296324;
	public static final int dialog_list_more_item_rating = 2131296325;
	public static final int dialog_list_more_item_size = 2131296326;
	public static final int dialog_list_more_item_intro = 2131296327;
	public static final int dialog_list_more_item_download = 2131296328;
	
	//dialog_notifycku.xml
	public static final int dialog_notifycku_title = 2131296329;
	public static final int dialog_notifycku_title_text = 2131296330;
	public static final int dialog_notifycku_title_btn_close = 2131296331;
	public static final int dialog_notifycku_more = 2131296332;
	public static final int dialog_notifycku_more_title = 2131296333;
	public static final int dialog_notifycku_body = 2131296334;
	public static final int dialog_notifycku_icon = 2131296335;
	public static final int dialog_notifycku_version_text = 2131296336;
	public static final int dialog_notifycku_intros = 2131296337;
	public static final int dialog_notifycku_btn_update = 2131296338;
	
	//dialog_notifycku_more_item.xml
	public static final int dialog_notifycku_more_item_image = 2131296317;
	public static final int dialog_notifycku_more_item_text = 2131296318;	
}
