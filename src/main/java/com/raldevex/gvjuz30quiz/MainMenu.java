/*
 * Main menu screen: sets up ads and analytics according to SplashScreen's modes, sizes and wires
 * the play, reset, publisher-page and sound buttons, and keeps a settings string in the private
 * file "thewords.dat". Settings are read whole by loadSettings, which falls back to defaults, and
 * written whole by saveSettings. hasSettingsFile decides whether onCreate writes the defaults
 * first. The StartApp ad object exists only when adMode is 2, and each use of it checks that mode.
 * A back press goes through an exit confirmation that ends analytics reporting before finishing.
 */
package com.raldevex.gvjuz30quiz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
@SuppressWarnings("deprecation")
public class MainMenu extends Activity {
	private StartAppAd ad;

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// StrictMode exists from API 9; permitAll lifts thread-policy checks on this thread, where
		// the settings file is read and written, and any exception from building the policy is
		// ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			} catch (Exception e) {
			}
		}
		super.onCreate(savedInstanceState);
		// The StartApp SDK is initialised before the layout is set and before the StartAppAd below
		// is created.
		if (SplashScreen.adMode == 2)
			StartAppSDK.init(this, SplashScreen.startAppAccId,
					SplashScreen.startAppId, true);
		setContentView(R.layout.activity_main);

		// Settings are four '|'-separated fields, the last one is the sound flag
		if (SplashScreen.adMode == 2) {
			ad = new StartAppAd(this);
			ad.loadAd();
		}
		
		AppRater.maybeShowRateDialog(this);

		// On first run the defaults are written; the reset dialog later writes the same first
		// three fields.
		if (!hasSettingsFile())
			saveSettings("1|10|3|true");

		// Buttons are half the screen's short side wide and a third of that high, so shortSide 720
		// gives 360 by 120, with 7-pixel top and bottom margins.
		int width = SplashScreen.shortSide / 2;
		int height = width / 3;
		LayoutParams layParams = new LinearLayout.LayoutParams(width, height);
		layParams.setMargins(0, 7, 0, 7);
		// 1 = analytics enabled
		if (SplashScreen.analyticsMode == 1)
			((MyApplication) getApplication())
					.getTracker(MyApplication.TrackerType.APP_TRACKER);

		// utk main menu buttons
		Button btn = findViewById(R.id.dialogBtn);
		btn.setLayoutParams(layParams);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				Intent newIntent = new Intent(MainMenu.this, MyGame.class);
				startActivity(newIntent);
				AdManager.adCounter = 1;
				// 1 = AdMob, 2 = startapp
				if (SplashScreen.adMode == 1)
					AdManager.showAd();
				// With StartApp, the preloaded ad is shown and the next one is loaded straight
				// away.
				if (SplashScreen.adMode == 2) {
					ad.showAd();
					ad.loadAd();
				}
			}
		});

		// Paired with reportActivityStop in stopTracking, which runs only when the user leaves
		// through the exit dialog.
		if (SplashScreen.analyticsMode == 1)
			GoogleAnalytics.getInstance(this).reportActivityStart(MainMenu.this);

		btn = findViewById(R.id.settingBtn);
		btn.setLayoutParams(layParams);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				AlertDialog.Builder alertbox = new AlertDialog.Builder(MainMenu.this);
				alertbox.setTitle("Reset");
				alertbox.setMessage("Are you sure what you want to reset the game?");
				alertbox.setIcon(android.R.drawable.ic_menu_rotate);

				alertbox.setPositiveButton("Yes!",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Restores the first three fields to their defaults but keeps the
								// current sound flag, so a reset leaves sound unchanged.
								saveSettings("1|10|3|"
										+ Boolean.toString(SoundManager.soundEnabled));
								dialog.dismiss();
							}
						});
				alertbox.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				alertbox.create().show();
			}
		});

		btn = findViewById(R.id.likeBtn);
		btn.setLayoutParams(layParams);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://search"
						+ "?q=pub:"
						+ getResources().getString(R.string.gd_pub)));
				startActivity(intent);
			}
		});

		// This needs at least four fields, which loadSettings also gives for an empty file.
		SoundManager.soundEnabled = Boolean.parseBoolean(loadSettings().split(
				"\\|")[3]);
		Button sound = findViewById(R.id.sound);
		if (SoundManager.soundEnabled)
			sound.setBackgroundResource(R.drawable.sound_on);
		else
			sound.setBackgroundResource(R.drawable.sound_off);
		sound.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				toggleSound(sound);
			}
		});
	}

	// sound functionality
	@SuppressWarnings("deprecation")
	private void toggleSound(final Button sound) {
		// Each field comes from a separate read of the file; if the file is missing, the defaults
		// from loadSettings supply all four fields.
		String level = loadSettings().split("\\|")[0];
		String coins = loadSettings().split("\\|")[1];
		String lives = loadSettings().split("\\|")[2];
		
		// Flips the flag, rewrites the first three fields unchanged with the new value, and swaps
		// the icon; "4|25|2|true" becomes "4|25|2|false".
		if (SoundManager.soundEnabled) {
			SoundManager.soundEnabled = false;
			saveSettings(level + "|" + coins + "|" + lives 
					+ "|" + Boolean.toString(SoundManager.soundEnabled));
			sound.setBackgroundResource(R.drawable.sound_off);
		} else {
			SoundManager.soundEnabled = true;
			saveSettings(level + "|" + coins + "|" + lives
					+ "|" + Boolean.toString(SoundManager.soundEnabled));
			sound.setBackgroundResource(R.drawable.sound_on);
		}
	}

	@SuppressWarnings("deprecation")
	private void saveSettings(final String str) {
		try {
			// MODE_PRIVATE replaces the file's contents, so each call stores the whole settings
			// string; IOExceptions are swallowed, so a failed save goes unnoticed.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(
					"thewords.dat", MODE_PRIVATE));
			try {
				outputStreamWriter.write(str);
			} finally {
				outputStreamWriter.close();
			}
		} catch (IOException e) {
		}
	}

	@SuppressWarnings("deprecation")
	private String loadSettings() {
		String ret = "";
		try {
			InputStream inputStream = openFileInput("thewords.dat");
			if (inputStream != null) {
				try {
					InputStreamReader inputStreamReader = new InputStreamReader(
							inputStream);
					BufferedReader bufferedReader = new BufferedReader(
							inputStreamReader);
					String receiveString = "";
					StringBuilder stringBuilder = new StringBuilder();
					// Lines are joined with no separator, so content spread over several lines is
					// read back as one string.
					while ((receiveString = bufferedReader.readLine()) != null) {
						stringBuilder.append(receiveString);
					}
					ret = stringBuilder.toString();
				} finally {
					inputStream.close();
				}
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		// An unreadable or empty file reads as the first-run defaults, so every field is found.
		return ret.length() > 0 ? ret : "1|10|3|true";
	}

	public boolean hasSettingsFile() {
		// Checks the same app files directory that openFileOutput and openFileInput use.
		if (new File(getFilesDir() + File.separator + "thewords.dat").exists())
			return true;

		return false;
	}

	@Override
	public void onBackPressed() {
		// Back does not finish directly; the activity ends only through the dialog's YES.
		showExitDialog();
	}

	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Leave application?");
		builder.setMessage("Are you sure you want to leave the application?");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						stopTracking();
						MainMenu.this.finish();
					}
				});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();
	}

	// 1 = analytics enabled
	// stop tracking if exit
	private void stopTracking() {
		if (SplashScreen.analyticsMode == 1)
			GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// ad is assigned in onCreate only when adMode is 2, so the same check guards its lifecycle
		// calls here and in onPause.
		if (SplashScreen.adMode == 2)
			ad.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (SplashScreen.adMode == 2)
			ad.onPause();
	}
}
