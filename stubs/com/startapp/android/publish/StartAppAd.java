// Stand-in for the StartApp interstitial: shows no ad, logs its calls under the tag "StartAppAd".
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd() {
		Log.i("StartAppAd", "load");
	}

	/**
	 * Only logs; the StartApp SDK displays an ad here.
	 */
	public void showAd() {
		Log.i("StartAppAd", "show");
	}

	public void onResume() {
		Log.i("StartAppAd", "resume");
	}

	public void onPause() {
		Log.i("StartAppAd", "pause");
	}
}
