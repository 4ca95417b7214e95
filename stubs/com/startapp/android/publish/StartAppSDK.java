// Stand-in for the StartApp ad SDK's entry point: logs its init under the tag "StartAppSDK".
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String accountId, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init " + accountId + " " + appId);
	}
}
