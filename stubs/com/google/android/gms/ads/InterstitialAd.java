// Stand-in for the ad SDK's interstitial: loadAd makes an ad ready, b() shows it (logged under the
// tag "InterstitialAd"), uses it up and reports its close through the listener's d().
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private AdListener listener = new AdListener();
	private boolean ready;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("InterstitialAd", "unit " + adUnitId);
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		ready = true;
	}

	public boolean a() {
		return ready;
	}

	public void b() {
		if (ready) {
			ready = false;
			Log.i("InterstitialAd", "show");
			// Reports the close at once on show; the SDK waits for the user to dismiss the ad.
			listener.d();
		}
	}
}
