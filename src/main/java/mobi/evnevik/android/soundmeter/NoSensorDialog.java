/*
 * Dialog that the meter shows when a raw reading is exactly 0, styled with DialogEx. onCreate
 * loads the layout, attaches a listener to each of the two buttons, and then sizes and centres its
 * window.
 */
package mobi.evnevik.android.soundmeter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import mobi.evnevik.adroid.soundmeter.R;

public final class NoSensorDialog extends Dialog {
	/**
	 * Kept for the look listener, which reads resources and starts an activity through it. It must
	 * be an Activity, because onCreate casts it to one.
	 */
	Context context;
	private ImageButton lookButton;
	private ImageButton cancelButton;
	public NoSensorDialog(final Context context) {
		super(context, R.style.DialogEx);

		this.context = context;

	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nosensor_dialog);

		// The buttons are looked up only after setContentView, since findViewById finds nothing
		// before the layout is set.
		lookButton = (ImageButton) findViewById(R.id.lookBtn);
		lookButton.setOnClickListener(new NoSensorLookListener(this));
		
		cancelButton = (ImageButton) findViewById(R.id.cancelBtn);
		cancelButton.setOnClickListener(new NoSensorCancelListener(this));

		// Dialog width is 95% of the screen width

		Activity activity = (Activity) context;
		Display display = activity.getWindowManager().getDefaultDisplay();
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// The width is 95% of the display width, truncated: a 720-pixel display gives 684.
		params.width = (int) (display.getWidth() * 0.95);
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);

	}

}
