// Stand-in for the ad SDK's AdListener (no registry here serves the SDK): the callbacks the app
// overrides, called by InterstitialAd. d() tells that a shown ad was closed.
package com.google.android.gms.ads;

public class AdListener {
	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
