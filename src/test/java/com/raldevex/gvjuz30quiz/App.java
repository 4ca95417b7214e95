/*
 * Drives the app the way a user does and reads back what it did, for the Robolectric tests. launch
 * starts the activity the manifest marks as launcher, and afterSplash idles the main looper two
 * seconds and takes the intent the splash started. menu and game each build a fresh chain of
 * activities on top of those. choice reads answers.txt to find a right or wrong button, settings,
 * progress and saveProgress share one progress file in the app's files directory, and logs
 * collects ShadowLog messages by tag.
 */
package com.raldevex.gvjuz30quiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as a user does: the manifest's launcher, then the screens it opens. */
class App {
	static ActivityController<? extends Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher comes from the package manager, so the tests follow whichever activity the
		// manifest marks as launcher instead of a fixed class.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	/** The launcher and its 2 s delay: the intent it then starts. */
	static Intent afterSplash() throws Exception {
		Activity splash = launch().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return shadowOf(splash).getNextStartedActivity();
	}

	static ActivityController<MainMenu> menu() throws Exception {
		return Robolectric.buildActivity(MainMenu.class, afterSplash()).setup();
	}

	/** Play on the menu, then the screen it opened. */
	static ActivityController<MyGame> game(MainMenu menu) {
		menu.findViewById(R.id.dialogBtn).performClick();
		// getNextStartedActivity takes the intent off the queue, so the game is built from the
		// very intent that Play sent.
		return Robolectric.buildActivity(MyGame.class, shadowOf(menu).getNextStartedActivity())
				.setup();
	}

	static ActivityController<MyGame> game() throws Exception {
		return game(menu().get());
	}

	/** The choice button that answers the shown image right, or a wrong one. */
	static View choice(MyGame game, boolean right) throws Exception {
		String first = (String) game.findViewById(R.id.char1).getTag();
		int image = Integer.parseInt(first.substring(0, first.length() - 1));
		String answer = new String(game.getAssets().open("answers.txt").readAllBytes())
				.split("\n")[image - 1];
		for (int id : new int[] { R.id.char1, R.id.char2, R.id.char3 }) {
			View button = game.findViewById(id);
			// With right true, this returns the first button whose tag equals the answer; with
			// false, it returns the first button whose tag differs.
			if (answer.equals(button.getTag()) == right)
				return button;
		}
		throw new AssertionError("no such choice");
	}

	static void click(View view) {
		view.performClick();
		// idle runs the work the click left on the main looper before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view under root that shows text. */
	static View withText(View root, String text) {
		// Searches depth-first and returns the first match, or null when no view under root shows
		// the text.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static File settings() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "thewords.dat");
	}

	static String progress() throws Exception {
		return Files.readString(settings().toPath());
	}

	static void saveProgress(String progress) throws Exception {
		Files.writeString(settings().toPath(), progress);
	}

	/** What a stand-in in stubs/ logged under its tag. */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}
}
