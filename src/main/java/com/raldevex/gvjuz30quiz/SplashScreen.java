/*
 * Starts the app by reading the screen size and config resources into static fields that MyGame,
 * AppRater and AdManager's callers read. It then sets up ads for the chosen mode, and after two
 * seconds opens MainMenu and closes itself. Until this onCreate runs, those statics stay 0 or
 * empty.
 */
package com.raldevex.gvjuz30quiz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class SplashScreen extends Activity {

	int splashDelay = 2000;
	boolean destroyed = false;
	/**
	 * adMode 1 selects Google ads, 2 selects StartApp, and any other value shows no ads. The
	 * screen sides are in pixels and do not depend on orientation.
	 */
	public static int shortSide, longSide, adMode, levelCount, analyticsMode;
	public static String raterPackage = "", startAppId = "", startAppAccId = "";

	// ON CREATE
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// STRICT MODE
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			} catch (Exception e) {
			}
		}
		super.onCreate(savedInstanceState);
		enterFullScreen(this);
		setContentView(R.layout.splashscreen);

		// DEFINE SCREEN SIZE = SHORTSIDE, LONGSIDE
		DisplayMetrics dm = new DisplayMetrics();
		// A 1080x1920 portrait screen and a 1920x1080 landscape one both give shortSide 1080 and
		// longSide 1920.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		if (screenWidth < screenHeight) {
			shortSide = screenWidth;
			longSide = screenHeight;
		} else {
			shortSide = screenHeight;
			longSide = screenWidth;
		}

		// Variables
		raterPackage = getResources().getString(R.string.rater);
		levelCount = getResources().getInteger(R.integer.level);
		adMode = getResources().getInteger(R.integer.adm);
		analyticsMode = getResources().getInteger(R.integer.analytic);
		// Starting at 1 means MyGame shows its first interstitial on the fourth answer.
		AdManager.adCounter = 1;

		if (adMode == 1) {
			// The interstitial must exist before loadInterstitial and requestAd, since both
			// dereference it.
			AdManager.interstitialAd = new InterstitialAd(this);
			AdManager.loadInterstitial(getResources().getString(
					R.string.ad_inter));
			AdManager.requestAd();
		}
		if (adMode == 2) {
			// The StartApp ids are only stored here; no shown code reads them.
			startAppId = getResources().getString(R.string.ad_startapp_id);
			startAppAccId = getResources().getString(R.string.ad_startapp_accid);
		}
		// OPEN AFTER SPLASH DELAY
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// If the activity was destroyed before the delay ran out, e.g. by pressing back,
				// the menu is not opened.
				if (!destroyed) {
					openMainMenu();
				}
			}
		}, splashDelay);
	}

	// OPEN MAIN MENU ACTIVITY
	public void openMainMenu() {
		Intent intent = new Intent(SplashScreen.this, MainMenu.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	// Enter fullscreen mode
	public static void enterFullScreen(Activity act) {
		// requestWindowFeature only works before setContentView, which is why onCreate calls this
		// method first.
		act.requestWindowFeature(Window.FEATURE_NO_TITLE);
		act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

}
