/*
 * Counts app launches in the "apprater" preferences and offers a rating dialog once there have
 * been at least two launches and a day has passed since the first. The dialog has three buttons:
 * open the store page, dismiss for now, or stop further prompts. maybeShowRateDialog hands its own
 * editor to showRateDialog, so the counters and the stop flag are written through one editor.
 */
package com.raldevex.gvjuz30quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {

	// SHOW RATE DIALOG WHEN DUE
	public static void maybeShowRateDialog(final Context context) {

		final SharedPreferences preferences = context.getSharedPreferences(
				"apprater", Context.MODE_PRIVATE);

		if (!preferences.getBoolean("dontshowagain", false)) {
			SharedPreferences.Editor editor = preferences.edit();

			// The first call stores 1, so the check below cannot pass until the second call.
			long launchCount = preferences.getLong("launch_count", 0) + 1; // Count up launch
			editor.putLong("launch_count", launchCount);

			// If this is first time launch, set the current date
			long dateFirstLaunch = preferences.getLong("date_firstlaunch", 0);
			if (dateFirstLaunch == 0) {
				dateFirstLaunch = System.currentTimeMillis();
				editor.putLong("date_firstlaunch", dateFirstLaunch);
			}

			// Wait at least 1 day before opening
			if (launchCount >= 2) {
				// The day is 24*60*60*1000 = 86,400,000 ms. This int product fits below
				// 2,147,483,647 and is widened to long when it is added to the date.
				if (System.currentTimeMillis() >= dateFirstLaunch
						+ (24 * 60 * 60 * 1000)) {
					showRateDialog(context, editor);
				}
			}
			// show() returns at once, so the launch count and first-launch date are committed here
			// whatever button the user presses later.
			editor.commit();
		}
	}

	// RATING PRODUCT DIALOG
	public static void showRateDialog(final Context context,
			final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Rate Me");
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(context);
		tv.setText("Do you like the game? Rate it with 5 stars to support us in the development.\nThanks for your support!");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(context);
		b1.setText("Rate Now");
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The store link uses SplashScreen.raterPackage, which is empty until
				// SplashScreen.onCreate reads it from resources.
				context.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id="
								+ SplashScreen.raterPackage)));
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(context);
		b2.setText("Later");
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button b3 = new Button(context);
		b3.setText("Thanks");
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only this button sets dontshowagain. With a null editor the dialog still closes,
				// but nothing is stored and the prompt can return.
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
}
