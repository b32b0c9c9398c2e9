/*
 * Holds layout resource numbers as int constants for inflation calls; a lookup inflates whatever
 * layout has that number in the packaged app. The 17 values fill 2130903042 to 2130903058 without
 * gaps, in alphabetical order of name. That differs from the declared order of the dialog_ex
 * variants: dialog_ex_with_hide is 2130903048, after dialog_ex_simple_with_hide at 2130903047.
 */
package mobi.evnevik.android.soundmeter;

public final class R$layout
{
	public static final int dialog_cku = 2130903042;
	public static final int dialog_common_oneline_intro = 2130903043;
	
	public static final int dialog_ex = 2130903044;
	
	public static final int dialog_ex_grid_item = 2130903045;
	
	public static final int dialog_ex_with_hide = 2130903048;
	
	public static final int dialog_ex_simple = 2130903046;
	
	public static final int dialog_ex_simple_with_hide = 2130903047;
	
	public static final int dialog_gift = 2130903049;
	public static final int dialog_gift_more_item = 2130903050;
	
	public static final int dialog_list = 2130903051;
	public static final int dialog_list_more_item = 2130903052;
	
	public static final int dialog_notifycku = 2130903053;
	public static final int dialog_notifycku_more_item = 2130903054;
	
	public static final int dialog_own = 2130903055;
	public static final int dialog_own_more_item = 2130903056;
	
	public static final int dialog_update = 2130903057;
	
	public static final int dialog_wx = 2130903058;
}
