package screen;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.GameHost;
import ci.toy_train_tycoon.Game_Over;
import ci.toy_train_tycoon.R;
import ci.toy_train_tycoon.SoundManager;

/** What the game tests share: frames until something happens, and what they look at in a level. */
public final class Board {
	/** Draws frames until done holds, at most max; gives the frames drawn. */
	public static int framesUntil(GameHost host, BooleanSupplier done, int max) {
		int n = 0;
		for (; n < max && !done.getAsBoolean(); n++) {
			host.frames(1);
		}
		return n;
	}

	/** Level complete or level failed is up. */
	public static boolean overlay() {
		return Game_Over.isNextLevel() || Game_Over.isGameOver();
	}

	public static Train_Move engine(int train) {
		return GameCanvas.trnObj[train].trnMoveObj[0];
	}

	/** "row,column" of the board cell under the engine of a train. */
	public static String cell(int train) {
		float[] p = engine(train).pos;
		return (int) (p[1] / 70) + "," + (int) ((p[0] - 240) / 70);
	}

	/** How often SoundManager's pool has played the break sound (sound 2). */
	public static int breakSounds() throws Exception {
		Field f = SoundManager.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(null)).getResourcePlaybacks(R.raw.train_break).size();
	}
}
