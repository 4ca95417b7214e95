/*
 * Loads four sound effects into a SoundPool and plays them on request. init must run before any
 * play method, and release ends use of the pool. The static soundEnabled flag is shared by the
 * whole app and is checked both by callers and inside each play method.
 */
package com.raldevex.gvjuz30quiz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {
	
	public static boolean soundEnabled = true;
	Context context;
	int soundRight = -1;
	int soundWrong = -1;
	int soundOver = -1;
	int soundFinish = -1;
	float volume = 1.0f;
	SoundPool soundPool;

	public void init(Context ctx) {
		context = ctx;
		// At most 3 sounds play together on the music stream. Each load returns the id that the
		// play methods pass back.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 100);
		soundRight = soundPool.load(context, R.raw.soundright, 1);
		soundWrong = soundPool.load(context, R.raw.soundwrong, 1);
		soundOver = soundPool.load(context, R.raw.soundover, 1);
		soundFinish = soundPool.load(context, R.raw.soundtamat, 1);
	}

	public void playRight() {
		if (soundEnabled) {
			volume = 1.0f;
			// Each play starts a new thread that reads the shared volume field, set to 1.0 just
			// before. A loop value of 0 plays the sound once at normal rate.
			new Thread(new Runnable() {
				public void run() {
					soundPool.play(soundRight, volume, volume, 1, 0, 1.0f);
				}			
			}).start();
		}
	}
	
	public void playWrong() {
		if (soundEnabled) {
			volume = 1.0f;
			new Thread(new Runnable() {
				public void run() {
					soundPool.play(soundWrong, volume, volume, 1, 0, 1.0f);
				}			
			}).start();
		}
	}
	
	public void playOver() {
		if (soundEnabled) {
			volume = 1.0f;
			new Thread(new Runnable() {
				public void run() {
					soundPool.play(soundOver, volume, volume, 1, 0, 1.0f);
				}			
			}).start();
		}
	}
	
	public void playFinish() {
		if (soundEnabled) {
			volume = 1.0f;
			new Thread(new Runnable() {
				public void run() {
					soundPool.play(soundFinish, volume, volume, 1, 0, 1.0f);
				}			
			}).start();
		}
	}

	public void release() {
		// After this call the pool cannot play, so the play methods must not be used again.
		soundPool.release();
	}
}
