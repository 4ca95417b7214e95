/*
 * Runs the picture quiz. Each level shows a picture and three option buttons, and a tap is right
 * when the button's tag equals the answers.txt entry for that picture. Progress is kept in a
 * private file as "level|coins|lives|sound". Every result dialog rewrites that file, and the next
 * loadLevel reads it back, so the file rather than the fields carries state between levels. Levels
 * map to pictures through a list shuffled per activity or per restart. Each answer also feeds the
 * shared AdManager counter. SplashScreen.adMode picks the ad path: 1 for the Google banner and
 * interstitial, 2 for StartApp.
 */
package com.raldevex.gvjuz30quiz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class MyGame extends Activity {
	/**
	 * loadLevel tags each button with its picture number plus "a", "b" or "c", e.g. "7b".
	 */
	private ImageButton char1Button, char2Button, char3Button;
	/**
	 * These hold the text exactly as split from the progress file, and every arithmetic use parses
	 * them with Integer.parseInt.
	 */
	private String answer, coins, lives, level;
	/**
	 * Holds picture numbers 1 to levelCount in random order; level n shows the picture at index
	 * n-1.
	 */
	private ArrayList<Integer> shuffledNumbers;
	/**
	 * Has one entry per non-empty line of answers.txt, indexed by picture number minus one, not by
	 * level.
	 */
	private String[] answers;
	private SoundManager soundManager;
	private AdView bannerAd;
	private StartAppAd startAppAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// STRICT MODE
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			} catch (Exception e) {
			}
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);

		// These are placeholders until loadLevel replaces them from the progress file.
		level = "0";
		coins = "0";
		lives = "3";
		answer = "";

		soundManager = new SoundManager();
		soundManager.init(this);

		// Mode 1 adds a Google banner to LinearLayout2 using the ad_banner unit id and requests
		// its first ad.
		if (SplashScreen.adMode == 1) {
			bannerAd = new AdView(this);
			bannerAd.setAdSize(AdSize.a);
			bannerAd.setAdUnitId(getResources().getString(R.string.ad_banner));
			LinearLayout layout = findViewById(R.id.LinearLayout2);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(bannerAd, params);
			AdRequest adRequest = new AdRequest.Builder()
					.a();
			bannerAd.loadAd(adRequest);
		}
		// Mode 2 preloads the StartApp interstitial that countAndShowAd shows and adds a centred
		// StartApp banner.
		if (SplashScreen.adMode == 2) {
			startAppAd = new StartAppAd(this);
			startAppAd.loadAd();
			LinearLayout layout = findViewById(R.id.LinearLayout2);
			Banner startAppBanner = new Banner(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			layout.addView(startAppBanner, params);
		}

		// readAsset ends every line with ";", so this split gives one answer per non-empty line.
		answers = readAsset("answers.txt").split(";");
		// The button height is a seventh of the screen's short side, e.g. 1080 / 7 = 154 px. All
		// three buttons share this one params object.
		int buttonSize = SplashScreen.shortSide / 7;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, buttonSize);
		char1Button = findViewById(R.id.char1);
		char1Button.setLayoutParams(params);
		char2Button = findViewById(R.id.char2);
		char2Button.setLayoutParams(params);
		char3Button = findViewById(R.id.char3);
		char3Button.setLayoutParams(params);

		// The order is reshuffled each time the activity is created, so a resumed saved level may
		// show a different picture than before.
		shuffledNumbers = shuffledList(SplashScreen.levelCount);
		loadLevel();
	}

	/**
	 * Rebuilds the whole screen from the saved file: level label, coins, hearts, listeners and
	 * pictures. It reads the file and not the fields, so a dialog must save before it calls this.
	 */
	private void loadLevel() {
		// Needs at least three "|" fields, which loadProgress also gives for an empty or missing
		// progress file.
		String[] prefs = loadProgress().split("\\|");
		level = prefs[0];
		coins = prefs[1];
		lives = prefs[2];
		TextView currentLevel = findViewById(R.id.level);
		currentLevel.setText(" " + level + " ");
		TextView coinsView = findViewById(R.id.coins);
		// A negative coin count is shown as 0, but only the field changes; the file keeps the
		// negative value.
		if (Integer.parseInt(coins) < 0)
			coins = "0";
		coinsView.setText(coins);
		// All three listeners behave alike: countAndShowAd runs on both outcomes, before the sound
		// and the result dialog.
		char1Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A match needs the picture's answers.txt entry to equal this tag, e.g. "7b" for
				// picture 7's second button.
				if (answer.equals(char1Button.getTag())) {
					countAndShowAd();
					if (SoundManager.soundEnabled)
						soundManager.playRight();
					showRightDialog();
				} else {
					countAndShowAd();
					if (SoundManager.soundEnabled)
						soundManager.playWrong();
					showWrongDialog();
				}
			}
		});
		char2Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (answer.equals(char2Button.getTag())) {
					countAndShowAd();
					if (SoundManager.soundEnabled)
						soundManager.playRight();
					showRightDialog();
				} else {
					countAndShowAd();
					if (SoundManager.soundEnabled)
						soundManager.playWrong();
					showWrongDialog();
				}
			}
		});
		char3Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (answer.equals(char3Button.getTag())) {
					countAndShowAd();
					if (SoundManager.soundEnabled)
						soundManager.playRight();
					showRightDialog();
				} else {
					countAndShowAd();
					if (SoundManager.soundEnabled)
						soundManager.playWrong();
					showWrongDialog();
				}
			}
		});

		ImageView lifeImage1 = findViewById(R.id.live1);
		ImageView lifeImage2 = findViewById(R.id.live2);
		ImageView lifeImage3 = findViewById(R.id.live3);
		// With "3" all hearts show, and lower counts hide hearts from the third down. Any other
		// value leaves visibility as it was.
		if (lives.equals("3")) {
			lifeImage1.setVisibility(View.VISIBLE);
			lifeImage2.setVisibility(View.VISIBLE);
			lifeImage3.setVisibility(View.VISIBLE);
		}

		if (lives.equals("2"))
			lifeImage3.setVisibility(View.INVISIBLE);
		if (lives.equals("1")) {
			lifeImage3.setVisibility(View.INVISIBLE);
			lifeImage2.setVisibility(View.INVISIBLE);
		}
		if (lives.equals("0")) {
			lifeImage3.setVisibility(View.INVISIBLE);
			lifeImage2.setVisibility(View.INVISIBLE);
			lifeImage1.setVisibility(View.INVISIBLE);
		}

		ImageView mainImage = findViewById(R.id.imageGame);

		// A saved level one past the last means the run is finished, e.g. 31 with 30 levels. The
		// label is clamped to 30, picture 1 is shown, and the end dialog opens.
		if (level.equals(Integer.toString(SplashScreen.levelCount + 1))) {
			try {
				currentLevel.setText(" " + Integer.toString(SplashScreen.levelCount)
						+ " ");
				InputStream ims = getAssets().open("1.jpg");
				Drawable d = Drawable.createFromStream(ims, null);
				ims.close();
				mainImage.setImageDrawable(d);
				scaleImage(mainImage, 1);
				ImageView mainImage2 = findViewById(R.id.imageGame2);
				scaleImage(mainImage2, 2);
			} catch (IOException ex) {
			}
			if (SoundManager.soundEnabled)
				soundManager.playFinish();
			showEndDialog();
		} else {
			// Zero lives ends the run before any picture for this level is loaded.
			if (lives.equals("0")) {
				if (SoundManager.soundEnabled)
					soundManager.playOver();
				showLoseDialog();
			} else {
				try {
					// Level is 1-based, so level 1 takes shuffledNumbers.get(0), and image numbers
					// run from 1 to SplashScreen.levelCount.
					int number = shuffledNumbers.get(Integer.parseInt(level) - 1);
					String imageNumber = Integer.toString(number);
					InputStream ims2 = getAssets().open(imageNumber + ".jpg");
					Drawable d2 = Drawable.createFromStream(ims2, null);
					ims2.close();
					mainImage.setImageDrawable(d2);
					scaleImage(mainImage, 1);
					ImageView mainImage2 = findViewById(R.id.imageGame2);
					scaleImage(mainImage2, 2);
					if (Integer.parseInt(coins) < 0)
						coins = "0";
					// The answer is indexed by picture number, e.g. level 3 showing picture 12
					// uses answers[11].
					answer = answers[number - 1];

					// Option images are named "<picture><letter>.png" and are squeezed into a
					// strip buttonSize high and six times as wide.
					int buttonSize = SplashScreen.shortSide / 7;
					char1Button.setTag(imageNumber + "a");
					InputStream input1 = getAssets().open(
							imageNumber + "a.png");
					Drawable dr1 = scaleDrawable(
							Drawable.createFromStream(input1, null), buttonSize);
					input1.close();
					char1Button.setImageDrawable(dr1);
					char2Button.setTag(imageNumber + "b");
					InputStream input2 = getAssets().open(
							imageNumber + "b.png");
					Drawable dr2 = scaleDrawable(
							Drawable.createFromStream(input2, null), buttonSize);
					input2.close();
					char2Button.setImageDrawable(dr2);
					char3Button.setTag(imageNumber + "c");
					InputStream input3 = getAssets().open(
							imageNumber + "c.png");
					Drawable dr3 = scaleDrawable(
							Drawable.createFromStream(input3, null), buttonSize);
					char3Button.setImageDrawable(dr3);
					input3.close();
				} catch (IOException ex) {
				}
			}
		}
	}

	/**
	 * Stretches to exactly size*6 by size pixels, ignoring the source's aspect ratio, e.g. size
	 * 154 gives 924x154. The cast expects the stream to have decoded to a BitmapDrawable.
	 */
	private Drawable scaleDrawable(Drawable d, int size) {
		Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
		Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, size * 6,
				size, false);
		return new BitmapDrawable(getResources(), bitmapResized);
	}

	/**
	 * Returns each non-empty line followed by ";", e.g. "x", "", "y" gives "x;y;". A missing or
	 * unreadable file returns "".
	 */
	private String readAsset(String file) {
		String result = "";
		InputStream input = null;
		try {
			input = getAssets().open(file);
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(input));
			String line = null;
			try {
				while (((line = reader.readLine()) != null)) {
					if (line.length() == 0)
						continue;
					result += line + ";";
				}
				input.close();
				reader.close();
			} catch (IOException e) {
				input.close();
				reader.close();
				e.printStackTrace();
			}

		} catch (FileNotFoundException e) {
		} catch (IOException e1) {
		}
		return result;
	}

	/**
	 * Builds 1..number before shuffling, so each picture appears exactly once; a count of 0 gives
	 * an empty list.
	 */
	private static ArrayList<Integer> shuffledList(int number) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < number; i++)
			list.add(i + 1);
		Collections.shuffle(list);
		 return list;
	}

	@Override
	public void onResume() {
		super.onResume();
		// In mode 1 the banner gets a() here, b() on pause and c() on destroy, each guarded
		// against a banner that was never created.
		if (SplashScreen.adMode == 1) {
			if (bannerAd != null)
				bannerAd.a();
		}
		if (SplashScreen.adMode == 2) {
			startAppAd.onResume();
		}
	}

	@Override
	public void onPause() {
		if (SplashScreen.adMode == 1) {
			if (bannerAd != null)
				bannerAd.b();
		}
		// The banner's b() runs before super.onPause(), while StartApp's pause runs after it.
		super.onPause();
		if (SplashScreen.adMode == 2) {
			startAppAd.onPause();
		}
	}

	@Override
	public void onDestroy() {
		if (SplashScreen.adMode == 1) {
			if (bannerAd != null)
				bannerAd.c();
		}
		super.onDestroy();
		// The sound pool is released after super.onDestroy() and the reference cleared, so no play
		// call may follow.
		soundManager.release();
		soundManager = null;
	}

	/**
	 * Fits the picture in a 512 dp square without changing its aspect ratio, scaling up as well as
	 * down. The smaller of the two scales is used: at density 2 the box is 1024 px, and an 800x600
	 * picture gets min(1.28, 1.71) = 1.28, giving 1024x768. The view is then sized to the bitmap
	 * and centred in its parent. A view with no drawable is left untouched.
	 */
	private void scaleImage(ImageView view, int part) {
		Drawable drawing = view.getDrawable();
		if (drawing == null) {
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawing).getBitmap();
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int padding = 1;
		int sizePx = dpToPx(512);
		float xScale = ((float) sizePx) / width;
		float yScale = ((float) sizePx) / height;
		float scale = (xScale <= yScale) ? xScale : yScale;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		width = scaledBitmap.getWidth();
		height = scaledBitmap.getHeight();
		BitmapDrawable result = new BitmapDrawable(getResources(),
				scaledBitmap);
		view.setImageDrawable(result);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				view.getLayoutParams());
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		params.width = width;
		params.height = height;
		view.setLayoutParams(params);
		if (part == 1) {
			final float density = getResources().getDisplayMetrics().density;
			// One dp rounded to pixels plus 2, e.g. density 3 gives 3 + 2 = 5 px on each side, is
			// applied to the main picture only.
			padding = (int) ((padding * density) + 0.5f) + 2;
			view.setPadding(padding, padding, padding, padding);
		}
	}

	private int dpToPx(int dp) {
		float density = getApplicationContext().getResources()
				.getDisplayMetrics().density;
		// Rounds to the nearest pixel, e.g. 512 dp at density 2.75 gives 1408 px.
		return Math.round(dp * density);
	}

	/**
	 * Saves as soon as the dialog opens, not on a button press: the level rises by one, coins by
	 * 15 and lives stay, e.g. "4|30|2|true" becomes "5|45|2|true".
	 */
	private void showRightDialog() {
		final Dialog dialogRight = new Dialog(MyGame.this,
				R.style.DialogFullScreen);
		dialogRight.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogRight.getWindow().setLayout(SplashScreen.shortSide,
				SplashScreen.longSide);
		dialogRight.setContentView(R.layout.dialog_right);
		dialogRight.setCancelable(false);
		dialogRight.show();
		TextView pointsRight = dialogRight.findViewById(R.id.points);
		pointsRight.setText("+15");
		saveProgress(Integer.parseInt(level) + 1 + "|"
				+ (Integer.parseInt(coins) + 15) + "|" + lives + "|"
				+ Boolean.toString(SoundManager.soundEnabled));
		Button playMore = dialogRight.findViewById(R.id.play_more);
		playMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The store search uses the publisher name in gd_pub, and this dialog stays open
				// behind it.
				intent.setData(Uri.parse(
						"market://search?q=pub:"
								+ getResources().getString(R.string.gd_pub))
						);
				startActivity(intent);
			}
		});
		Button nextLevel = dialogRight.findViewById(R.id.next_lv);
		nextLevel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// loadLevel reads the file saved above, so the new level is on screen before the
				// dialog closes.
				loadLevel();
				dialogRight.dismiss();
			}
		});
	}

	/**
	 * A wrong answer still moves to the next level. Lives fall by one but never below 0, and the
	 * lives field is updated before saving while the coins field is not.
	 */
	private void showWrongDialog() {
		final Dialog dialogWrong = new Dialog(MyGame.this, R.style.NewDialog);
		dialogWrong.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogWrong.setContentView(R.layout.dialog_wrong);
		dialogWrong.setCancelable(false);
		dialogWrong.show();
		int livesLeft = Integer.parseInt(lives) - 1;
		if (livesLeft <= 0)
			livesLeft = 0;
		lives = Integer.toString(livesLeft);
		TextView pointsWrong = dialogWrong.findViewById(R.id.points);
		pointsWrong.setText("-5");
		// Coins from 0 to 5 save as 0, and any other value drops by 5, e.g. 20 becomes 15 and 3
		// becomes 0.
		if (!(Integer.parseInt(coins) >= 0 && Integer.parseInt(coins) <= 5))
			saveProgress(Integer.parseInt(level) + 1 + "|"
					+ (Integer.parseInt(coins) - 5) + "|" + lives + "|"
					+ Boolean.toString(SoundManager.soundEnabled));
		else
			saveProgress(Integer.parseInt(level) + 1 + "|0|" + lives + "|"
					+ Boolean.toString(SoundManager.soundEnabled));
		Button tryAgain = dialogWrong.findViewById(R.id.try_again);
		tryAgain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadLevel();
				dialogWrong.dismiss();
			}
		});
	}

	private void showLoseDialog() {
		final Dialog dialogLose = new Dialog(MyGame.this, R.style.NewDialog);
		dialogLose.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogLose.setContentView(R.layout.dialog_lose);
		dialogLose.setCancelable(false);
		dialogLose.show();
		TextView pointsLose = dialogLose.findViewById(R.id.points);
		// The coin total comes from the file written by the last result dialog, not from the
		// field.
		String[] prefs = loadProgress().split("\\|");
		coins = prefs[1];
		pointsLose.setText(coins);
		Button tryAgainL = dialogLose.findViewById(R.id.try_again);
		tryAgainL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This writes a new run (level 1, 10 coins, 3 lives), and a fresh shuffle gives a
				// new picture order before loadLevel reads the file back.
				saveProgress("1|10|3|"
						+ Boolean.toString(SoundManager.soundEnabled));
				shuffledNumbers = shuffledList(SplashScreen.levelCount);
				dialogLose.dismiss();
				loadLevel();
			}
		});
	}

	private void showEndDialog() {
		final Dialog dialogEnd = new Dialog(MyGame.this, R.style.NewDialog);
		dialogEnd.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogEnd.setContentView(R.layout.dialog_end);
		dialogEnd.setCancelable(false);
		dialogEnd.show();
		TextView pointsEnd = dialogEnd.findViewById(R.id.points);
		String[] prefs = loadProgress().split("\\|");
		coins = prefs[1];
		pointsEnd.setText(coins);
		// The end image takes half the screen's long side in height.
		int sizeEndImage = SplashScreen.longSide / 2;
		LinearLayout.LayoutParams paramIm = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, sizeEndImage);
		ImageView imageEndDialog = dialogEnd.findViewById(R.id.imageEnd);
		imageEndDialog.setLayoutParams(paramIm);
		Button ok = dialogEnd.findViewById(R.id.ok);
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This leaves the file at the finished level, so opening the game again shows this
				// dialog again.
				dialogEnd.dismiss();
				finish();
			}
		});
		Button playAgain = dialogEnd.findViewById(R.id.play_again);
		playAgain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This resets the file to a new run before closing, so the next game starts at
				// level 1.
				saveProgress("1|10|3|"
						+ Boolean.toString(SoundManager.soundEnabled));
				dialogEnd.dismiss();
				finish();
			}
		});
	}

	/**
	 * Overwrites the whole file in MODE_PRIVATE, since it does not append. A write failure is
	 * dropped and the old progress stays.
	 */
	private void saveProgress(String prefs) {
		try {
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					openFileOutput("thewords.dat", Context.MODE_PRIVATE));
			try {
				outputStreamWriter.write(prefs);
			} finally {
				outputStreamWriter.close();
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Lines are joined without separators, and a missing, unreadable or empty file gives the
	 * progress of a new run.
	 */
	private String loadProgress() {
		String ret = "";
		try {
			InputStream inputStream = openFileInput("thewords.dat");
			if (inputStream != null) {
				try {
					InputStreamReader inputStreamReader = new InputStreamReader(
							inputStream);
					BufferedReader bufferedReader = new BufferedReader(
							inputStreamReader);
					String receiveString = "";
					StringBuilder stringBuilder = new StringBuilder();
					while ((receiveString = bufferedReader.readLine()) != null) {
						stringBuilder.append(receiveString);
					}
					ret = stringBuilder.toString();
				} finally {
					inputStream.close();
				}
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		// The new-run default is level 1, 10 coins, 3 lives and the current sound flag.
		return ret.length() > 0 ? ret : "1|10|3|"
				+ Boolean.toString(SoundManager.soundEnabled);
	}

	/**
	 * The counter lives in AdManager and survives between games. Because SplashScreen starts it at
	 * 1, the first ad comes on the fourth answer and then on every fifth.
	 */
	private void countAndShowAd() {
		AdManager.adCounter = AdManager.adCounter + 1;
		if (AdManager.adCounter >= 5) {
			AdManager.adCounter = 0;
			if (SplashScreen.adMode == 1) {
				AdManager.showAd();
			}
			if (SplashScreen.adMode == 2) {
				startAppAd.showAd();
				// After StartApp shows an ad, the next one is preloaded so the following fifth
				// answer has one ready.
				startAppAd.loadAd();
			}
		}
	}
}
