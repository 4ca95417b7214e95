// Stand-in for the analytics SDK's Tracker: the app only keeps it.
package com.google.android.gms.analytics;

public class Tracker {
}
