// Stand-in for the ad SDK's banner view: shows no ad, takes its ad size on screen and logs its
// load, resume (a), pause (b) and destroy (c) calls under the tag "AdView".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdSize adSize = AdSize.a;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Unlike the SDK, this only logs and never fetches or shows an ad.
	 */
	public void setAdSize(AdSize size) {
		adSize = size;
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("AdView", "unit " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "load");
	}

	public void a() {
		Log.i("AdView", "resume");
	}

	public void b() {
		Log.i("AdView", "pause");
	}

	public void c() {
		Log.i("AdView", "destroy");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.widthDp * density), widthMeasureSpec),
				resolveSize((int) (adSize.heightDp * density), heightMeasureSpec));
	}
}
