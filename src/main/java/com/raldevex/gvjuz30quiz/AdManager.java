/*
 * Keeps one interstitial ad and a tap counter in static fields, so the splash screen and the game
 * share them without passing references. The interstitialAd field must be assigned before
 * loadInterstitial, requestAd or showAd run. requestAd and showAd both branch on
 * interstitialAd.a().
 */
package com.raldevex.gvjuz30quiz;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
	
	public static InterstitialAd interstitialAd;
	/**
	 * MyGame raises this on every answer and resets it at five; SplashScreen sets it to 1.
	 */
	public static int adCounter = 0;
	
	public static void loadInterstitial(String adId) {
		AdManager.interstitialAd.setAdUnitId(adId);
		try {
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void a() {
				}
		
				@Override
				public void b() {
					super.b();
				}
		
				@Override
				public void c() {
					super.c();
				}
		
				@Override
				public void d() {
					// Calling requestAd from d() asks for another ad each time d() fires, provided
					// a() reports false.
					AdManager.requestAd();
					super.d();
				}
		
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});
		} catch (Exception e) {

		}
	}
	
	public static void requestAd() {
		if (!interstitialAd.a()) {
			AdRequest adInterstitialRequest = new AdRequest.Builder().a();
			interstitialAd.loadAd(adInterstitialRequest);
		}
	}

	public static void showAd() {
		if (interstitialAd.a()) {
			interstitialAd.b();
		}
	}
}
