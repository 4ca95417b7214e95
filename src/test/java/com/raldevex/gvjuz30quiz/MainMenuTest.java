/*
 * Robolectric tests of the main menu, reached through the splash as in App.menu. They check the
 * progress file, kept as level|coins|lives|sound in thewords.dat, and what the Play, setting and
 * sound buttons do. They also check the back-key exit dialog, the market links, the rating prompt
 * and what the ad and analytics classes log under their tags. Some tests set static fields such as
 * AdManager.adCounter, SplashScreen.adMode or SoundManager.soundEnabled directly, and each new
 * menu reads the file again.
 */
package com.raldevex.gvjuz30quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void firstRunWritesDefaultsSizesButtonsAndReportsStart() throws Exception {
		MainMenu menu = App.menu().get();
		// A first run writes level 1, 10 coins, 3 lives and sound on.
		assertEquals("1|10|3|true", App.progress());
		View play = menu.findViewById(R.id.dialogBtn);
		// Play is sized from the screen's short side, half of it wide and a sixth of it high, so a
		// short side of 480 gives 240 by 80.
		assertEquals(SplashScreen.shortSide / 2, play.getLayoutParams().width);
		assertEquals(SplashScreen.shortSide / 6, play.getLayoutParams().height);
		// The menu's start report comes after a tracker made from the app_tracker config resource.
		assertEquals(Arrays.asList("tracker app_tracker", "start MainMenu"),
				App.logs("GoogleAnalytics"));
	}

	@Test
	public void applicationKeepsOneTrackerPerType() throws Exception {
		MyApplication app = (MyApplication) App.menu().get().getApplication();
		assertSame(app.getTracker(MyApplication.TrackerType.APP_TRACKER),
				app.getTracker(MyApplication.TrackerType.APP_TRACKER));
		assertNotSame(app.getTracker(MyApplication.TrackerType.APP_TRACKER),
				app.getTracker(MyApplication.TrackerType.GLOBAL_TRACKER));
		// The menu's own tracker request plus the two calls here log a single creation, so
		// APP_TRACKER is made only once.
		assertEquals(1, Collections.frequency(App.logs("GoogleAnalytics"), "tracker app_tracker"));
	}

	@Test
	public void playOpensGameAndShowsInterstitial() throws Exception {
		MainMenu menu = App.menu().get();
		// From a counter of 3, Play shows one interstitial and leaves the counter at 1. a() turns
		// true again only after a new loadAd, because showing an ad clears it.
		AdManager.adCounter = 3;
		menu.findViewById(R.id.dialogBtn).performClick();
		assertEquals(MyGame.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, AdManager.adCounter);
		assertEquals(1, Collections.frequency(App.logs("InterstitialAd"), "show"));
		assertTrue("the next ad is requested", AdManager.interstitialAd.a());
	}

	@Test
	public void startAppModeInitsLoadsAndShowsOnPlay() throws Exception {
		Intent intent = App.afterSplash();
		// adMode is set after the splash and before the menu is built, so only the menu takes the
		// StartApp path.
		SplashScreen.adMode = 2;
		MainMenu menu = Robolectric.buildActivity(MainMenu.class, intent).setup().get();
		assertEquals(1, App.logs("StartAppSDK").size());
		assertEquals(Arrays.asList("load", "resume"), App.logs("StartAppAd"));
		menu.findViewById(R.id.dialogBtn).performClick();
		// Play shows the StartApp ad and then loads the next one, while the other interstitial
		// stays unshown.
		assertEquals(Arrays.asList("load", "resume", "show", "load"), App.logs("StartAppAd"));
		assertFalse(App.logs("InterstitialAd").contains("show"));
	}

	@Test
	public void resetAsksAndKeepsSoundFlag() throws Exception {
		App.saveProgress("3|40|2|false");
		MainMenu menu = App.menu().get();
		menu.findViewById(R.id.settingBtn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Reset", shadowOf(dialog).getTitle());
		// Cancel leaves the file untouched. Confirm resets level, coins and lives to 1, 10 and 3
		// but keeps the saved sound flag.
		App.click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("3|40|2|false", App.progress());
		menu.findViewById(R.id.settingBtn).performClick();
		App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("1|10|3|false", App.progress());
	}

	@Test
	public void moreGamesOpensPublisherSearch() throws Exception {
		MainMenu menu = App.menu().get();
		menu.findViewById(R.id.likeBtn).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Raldevex", intent.getDataString());
	}

	@Test
	public void soundToggleSavesFlagAndIsReadBack() throws Exception {
		App.saveProgress("2|25|1|true");
		View sound = App.menu().get().findViewById(R.id.sound);
		assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());
		sound.performClick();
		assertEquals("2|25|1|false", App.progress());
		assertFalse(SoundManager.soundEnabled);
		assertEquals(R.drawable.sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());
		// The flag is set back to true so that the check below shows a new menu reading false from
		// the file, not from the static field.
		SoundManager.soundEnabled = true;
		View later = App.menu().get().findViewById(R.id.sound);
		assertFalse(SoundManager.soundEnabled);
		assertEquals(R.drawable.sound_off, shadowOf(later.getBackground()).getCreatedFromResId());
	}

	@Test
	public void emptySettingsFileOpensMenuAndGameWithDefaults() throws Exception {
		// An empty file acts like no progress: sound is turned on, and the game shows level " 1 "
		// and 10 coins.
		App.saveProgress("");
		SoundManager.soundEnabled = false;
		MainMenu menu = App.menu().get();
		assertTrue(SoundManager.soundEnabled);
		MyGame game = App.game(menu).get();
		assertEquals(" 1 ", App.text(game.findViewById(R.id.level)));
		assertEquals("10", App.text(game.findViewById(R.id.coins)));
	}

	@Test
	public void backKeyAsksBeforeLeaving() throws Exception {
		MainMenu menu = App.menu().get();
		// Back is acted on at key up, after a key down, so both events are sent.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave application?", shadowOf(dialog).getTitle());
		App.click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(menu.isFinishing());
		// onBackPressed opens the same dialog. Confirming it finishes the menu, and the stop
		// report is the third analytics log, after the tracker and the start.
		menu.onBackPressed();
		App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(menu.isFinishing());
		assertEquals("stop MainMenu", App.logs("GoogleAnalytics").get(2));
	}

	/** Moves the first launch that AppRater keeps a day back. */
	private static void aDayPasses() {
		// Takes one day, 86,400,000 ms, off the stored first launch, so the next launch looks a
		// day later.
		SharedPreferences preferences = RuntimeEnvironment.getApplication()
				.getSharedPreferences("apprater", 0);
		preferences.edit().putLong("date_firstlaunch",
				preferences.getLong("date_firstlaunch", 0) - 24 * 60 * 60 * 1000).commit();
	}

	@Test
	public void rateMeComesFromSecondLaunchADayAfterFirst() throws Exception {
		// Two launches within the first day show no prompt. The third, after aDayPasses, shows
		// Rate Me, and Rate Now opens the app's market page and closes the prompt.
		App.menu();
		App.menu();
		assertNull("not before a day has passed", ShadowDialog.getLatestDialog());
		aDayPasses();
		MainMenu menu = App.menu().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Rate Me", shadowOf(dialog).getTitle());
		App.click(App.withText(dialog.getWindow().getDecorView(), "Rate Now"));
		assertEquals("market://details?id=com.raldevex.gvjuz30quiz",
				shadowOf(menu).getNextStartedActivity().getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void laterKeepsPromptingAndThanksStopsIt() throws Exception {
		App.menu();
		aDayPasses();
		App.menu();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Later closes the prompt, and the next launch shows a new one. After Thanks, a further
		// launch shows none, so the latest dialog stays the same.
		App.click(App.withText(dialog.getWindow().getDecorView(), "Later"));
		assertFalse(dialog.isShowing());
		App.menu();
		Dialog again = ShadowDialog.getLatestDialog();
		assertNotSame(dialog, again);
		App.click(App.withText(again.getWindow().getDecorView(), "Thanks"));
		App.menu();
		assertSame(again, ShadowDialog.getLatestDialog());
	}
}
