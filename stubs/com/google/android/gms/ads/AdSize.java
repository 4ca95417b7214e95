// Stand-in for the ad SDK's AdSize: a is the standard 320x50 dp banner.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize a = new AdSize(320, 50);
	final int widthDp, heightDp;

	AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
