/*
 * Robolectric tests of the game screen. Each test saves a progress string level|coins|lives|sound,
 * reaches the game through App's splash and menu chain, answers with App.choice and clicks the
 * dialog buttons. It then checks the file, the screen, the logged ad calls and the sounds.
 * RecordingSoundPool replaces Robolectric's SoundPool shadow, so a test can take the pool the game
 * loaded its sounds into and see whether that pool was released.
 */
package com.raldevex.gvjuz30quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyGameTest.RecordingSoundPool.class)
public class MyGameTest {
	/** Robolectric's SoundPool, which also keeps the last pool and whether it was released. */
	@Implements(SoundPool.class)
	public static class RecordingSoundPool extends ShadowSoundPool {
		/**
		 * Set on each load, so after setup it holds the current game's pool; a later game in the
		 * same test replaces it.
		 */
		static RecordingSoundPool last;
		boolean released;

		@Override
		@Implementation
		protected int load(Context context, int resId, int priority) {
			last = this;
			return super.load(context, resId, priority);
		}

		@Implementation
		protected void release() {
			// Only records the call, so the played sounds can still be checked after the game
			// closes.
			released = true;
		}

		/** Whether the sound plays within a second (SoundManager plays it on a thread). */
		boolean plays(int resId) throws InterruptedException {
			// Up to 100 checks, 10 ms apart, add up to about one second.
			for (int i = 0; i < 100 && !wasResourcePlayed(resId); i++)
				Thread.sleep(10);
			return wasResourcePlayed(resId);
		}
	}

	private static String text(View root, int id) {
		return App.text(root.findViewById(id));
	}

	private static View view(Dialog dialog, int id) {
		return dialog.findViewById(id);
	}

	@Test
	public void levelShowsProgressImagesAndBanner() throws Exception {
		App.saveProgress("2|30|2|true");
		ActivityController<MyGame> controller = App.game();
		MyGame game = controller.get();
		View root = game.getWindow().getDecorView();
		// Two saved lives show live2 and hide live3, and the level is shown padded with spaces.
		assertEquals(" 2 ", text(root, R.id.level));
		assertEquals("30", text(root, R.id.coins));
		assertEquals(View.VISIBLE, game.findViewById(R.id.live2).getVisibility());
		assertEquals(View.INVISIBLE, game.findViewById(R.id.live3).getVisibility());
		// The three choices share the image number, with the letters a, b and c.
		String image = ((String) game.findViewById(R.id.char1).getTag()).replace("a", "");
		assertEquals(image + "b", game.findViewById(R.id.char2).getTag());
		assertEquals(image + "c", game.findViewById(R.id.char3).getTag());
		LinearLayout bannerRow = game.findViewById(R.id.LinearLayout2);
		assertTrue(bannerRow.getChildAt(0) instanceof AdView);
		// The banner is measured at 320x50 dp, yet the image still gets a height above zero.
		assertTrue("the banner leaves room for the image",
				game.findViewById(R.id.imageGame).getHeight() > 0);
		controller.pause().stop().destroy();
		// Closing the game pauses and destroys the banner, after its unit, load and resume calls.
		assertEquals(Arrays.asList("unit banner", "load", "resume", "pause", "destroy"),
				App.logs("AdView"));
	}

	@Test
	public void rightAnswerAddsCoinsAndMovesOn() throws Exception {
		MyGame game = App.game().get();
		App.click(App.choice(game, true));
		// A right answer from 1|10|3 gives level 2 and 15 more coins, for 25, and keeps all lives.
		assertEquals("2|25|3|true", App.progress());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("+15", App.text(view(dialog, R.id.points)));
		// More games opens the market search and leaves the dialog open. Next level closes it, and
		// the screen then shows the new level and coins.
		App.click(view(dialog, R.id.play_more));
		Intent market = shadowOf(game).getNextStartedActivity();
		assertEquals("market://search?q=pub:Raldevex", market.getDataString());
		App.click(view(dialog, R.id.next_lv));
		assertFalse(dialog.isShowing());
		assertEquals(" 2 ", text(game.getWindow().getDecorView(), R.id.level));
		assertEquals("25", text(game.getWindow().getDecorView(), R.id.coins));
	}

	@Test
	public void wrongAnswerCostsALifeAndCoinsNeverBelowZero() throws Exception {
		App.saveProgress("1|7|3|true");
		MyGame game = App.game().get();
		App.click(App.choice(game, false));
		// A wrong answer from 1|7|3 takes 5 coins and a life and still moves on, to 2|2|2. The
		// next wrong answer gives 2 - 5 = -3 coins, which is held at 0.
		assertEquals("2|2|2|true", App.progress());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("-5", App.text(view(dialog, R.id.points)));
		App.click(view(dialog, R.id.try_again));
		assertEquals(" 2 ", text(game.getWindow().getDecorView(), R.id.level));
		assertEquals(View.INVISIBLE, game.findViewById(R.id.live3).getVisibility());
		App.click(App.choice(game, false));
		assertEquals("3|0|1|true", App.progress());
	}

	@Test
	public void losingAllLivesShowsCoinsAndRestarts() throws Exception {
		App.saveProgress("2|20|1|true");
		MyGame game = App.game().get();
		// With one life left, the wrong answer's dialog leads to a lose dialog showing the 15
		// coins. Its button restarts at 1|10|3 with all lives shown.
		App.click(App.choice(game, false));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.try_again));
		Dialog lose = ShadowDialog.getLatestDialog();
		assertEquals("15", App.text(view(lose, R.id.points)));
		App.click(view(lose, R.id.try_again));
		assertEquals("1|10|3|true", App.progress());
		assertEquals(" 1 ", text(game.getWindow().getDecorView(), R.id.level));
		assertEquals(View.VISIBLE, game.findViewById(R.id.live1).getVisibility());
		assertEquals(View.VISIBLE, game.findViewById(R.id.live3).getVisibility());
	}

	@Test
	public void pastTheLastLevelTheEndDialogClosesOrResets() throws Exception {
		// A right answer at level 3 gives 55 coins and level 4, and SplashScreenTest expects 3
		// levels, so Next level opens the end dialog. ok finishes the game and keeps 4|55|3. A
		// game opened at level 4 shows the end dialog at once, and play_again resets the progress.
		App.saveProgress("3|40|3|true");
		MyGame game = App.game().get();
		App.click(App.choice(game, true));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.next_lv));
		Dialog end = ShadowDialog.getLatestDialog();
		assertEquals("55", App.text(view(end, R.id.points)));
		App.click(view(end, R.id.ok));
		assertTrue(game.isFinishing());
		assertEquals("4|55|3|true", App.progress());

		MyGame again = App.game().get();
		App.click(view(ShadowDialog.getLatestDialog(), R.id.play_again));
		assertEquals("1|10|3|true", App.progress());
		assertTrue(again.isFinishing());
	}

	@Test
	public void interstitialComesOnEveryFifthAnswer() throws Exception {
		// After Play, two wrong answers, the lose restart and one right answer, only Play's
		// interstitial has shown. The next right answer shows the second one and leaves the
		// counter at 0.
		App.saveProgress("1|10|2|true");
		MyGame game = App.game().get();
		App.click(App.choice(game, false));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.try_again));
		App.click(App.choice(game, false));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.try_again));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.try_again));
		App.click(App.choice(game, true));
		assertEquals("only Play's", 1, Collections.frequency(App.logs("InterstitialAd"), "show"));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.next_lv));
		App.click(App.choice(game, true));
		assertEquals(2, Collections.frequency(App.logs("InterstitialAd"), "show"));
		assertEquals(0, AdManager.adCounter);
	}

	@Test
	public void startAppModeShowsBannerAndEveryFifthAnswerAd() throws Exception {
		Intent intent = App.afterSplash();
		SplashScreen.adMode = 2;
		MainMenu menu = Robolectric.buildActivity(MainMenu.class, intent).setup().get();
		ActivityController<MyGame> controller = App.game(menu);
		MyGame game = controller.get();
		LinearLayout bannerRow = game.findViewById(R.id.LinearLayout2);
		assertTrue(bannerRow.getChildAt(0) instanceof Banner);
		assertTrue(game.findViewById(R.id.imageGame).getHeight() > 0);
		// From a counter of 3, the two right answers bring one StartApp show, followed by a load
		// for the next ad.
		AdManager.adCounter = 3;
		App.click(App.choice(game, true));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.next_lv));
		App.click(App.choice(game, true));
		controller.pause();
		// The menu's load, resume, Play's show and load, then the game's.
		assertEquals(Arrays.asList("load", "resume", "show", "load", "load", "resume", "show",
				"load", "pause"), App.logs("StartAppAd"));
	}

	@Test
	public void soundsPlayWhileOnAndAreReleasedOnClose() throws Exception {
		// A right answer at the last level plays soundright, and the end dialog plays soundtamat;
		// destroying the game releases the pool. With one life left, a wrong answer plays
		// soundwrong, and try_again then plays soundover.
		App.saveProgress("3|40|1|true");
		ActivityController<MyGame> controller = App.game();
		RecordingSoundPool pool = RecordingSoundPool.last;
		App.click(App.choice(controller.get(), true));
		assertTrue(pool.plays(R.raw.soundright));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.next_lv));
		assertTrue(pool.plays(R.raw.soundtamat));
		controller.pause().stop().destroy();
		assertTrue(pool.released);

		App.saveProgress("2|40|1|true");
		MyGame game = App.game().get();
		pool = RecordingSoundPool.last;
		App.click(App.choice(game, false));
		assertTrue(pool.plays(R.raw.soundwrong));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.try_again));
		assertTrue(pool.plays(R.raw.soundover));
	}

	@Test
	public void noSoundWhileOff() throws Exception {
		App.saveProgress("1|10|3|false");
		MyGame game = App.game().get();
		App.click(App.choice(game, true));
		App.click(view(ShadowDialog.getLatestDialog(), R.id.next_lv));
		App.click(App.choice(game, false));
		// Waits 300 ms to give a sound thread time to run, so false means nothing played within
		// that window.
		Thread.sleep(300);
		assertFalse(RecordingSoundPool.last.wasResourcePlayed(R.raw.soundright));
		assertFalse(RecordingSoundPool.last.wasResourcePlayed(R.raw.soundwrong));
	}
}
