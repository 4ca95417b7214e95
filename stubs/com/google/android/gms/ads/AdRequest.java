// Stand-in for the ad SDK's AdRequest: a request with nothing in it, built by Builder.a().
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest a() {
			return new AdRequest();
		}
	}
}
