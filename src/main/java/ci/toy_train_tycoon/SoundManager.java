/*
 * Plays short game sounds from one static SoundPool: initSounds must run first to create the pool
 * and the index map, then loadSounds registers the one sample under index 2, and playSound and
 * pause act on that pool.
 */
package ci.toy_train_tycoon;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * One SoundPool for the game's short sounds, kept by index. Sound 2 is the track-break sound.
 */
public class SoundManager {
	private static SoundManager instance;
	private static SoundPool soundPool;
	private static HashMap<Integer, Integer> soundPoolMap;
	private static Context context;

	public static synchronized SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public static void initSounds(Context theContext) {
		context = theContext;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap = new HashMap<Integer, Integer>();
	}

	public static void loadSounds() {
		soundPoolMap.put(2, soundPool.load(context, R.raw.train_break, 1));
	}

	public static void playSound(int index, float speed) {
		// An index that loadSounds never stored gives null from the map, and unboxing it throws
		// NullPointerException.
		soundPool.play(soundPoolMap.get(index), 1f, 1f, 1, 0, speed);
	}

	public static void pause() {
		soundPool.autoPause();
	}
}
