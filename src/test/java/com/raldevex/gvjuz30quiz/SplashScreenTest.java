/*
 * Robolectric tests of the launcher splash. It runs full screen and sets three levels and a ready
 * interstitial. It starts the main menu once two seconds pass and then finishes itself, and it
 * starts nothing if left before then.
 */
package com.raldevex.gvjuz30quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
	@Test
	public void launcherOpensMainMenuAfterTwoSeconds() throws Exception {
		Activity splash = App.launch().get();
		assertTrue(splash instanceof SplashScreen);
		assertTrue((splash.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(3, SplashScreen.levelCount);
		assertTrue(AdManager.interstitialAd.a());
		// At one second nothing has started yet. peek leaves the queue as it is, while get below
		// takes the intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(MainMenu.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingDuringTheDelayOpensNothing() throws Exception {
		ActivityController<? extends Activity> splash = App.launch();
		// The splash is destroyed before the delay ends, so even three seconds of idling start no
		// menu, and the splash is not finishing.
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		assertFalse(splash.get().isFinishing());
	}
}
