/*
 * Plays level 1 and checks GameCanvas.mp at each step: silent before the train starts, playing
 * while it runs, paused after level complete, playing again after Retry and a new start, and
 * paused after the back key opens the level page.
 */
package screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.GameHost;
import ci.toy_train_tycoon.Game_Over;

/** The music plays while trains run and pauses under the overlays and on the level page. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Test
	public void musicPlaysOnlyWhileTrainsRun() {
		GameHost host = new GameHost();
		host.openLevel(1);
		// Ten frames after the level opens, with no train started, no music is playing yet.
		host.frames(10);
		assertFalse(GameCanvas.mp.isPlaying());
		host.tapCell(2, 0);
		host.frames(5);
		assertTrue(GameCanvas.mp.isPlaying());
		Board.framesUntil(host, Game_Over::isNextLevel, 400);
		// The 11 frames let the level-complete overlay's fade finish before the check; after that
		// it also takes the Retry tap.
		host.frames(11);
		assertFalse(GameCanvas.mp.isPlaying());
		// Retry at (360, 302.4), tapped after the 11 frames so it takes effect, then the train is
		// started again.
		host.tap(800 * 0.45f, 480 * 0.63f);
		host.tapCell(2, 0);
		host.frames(5);
		assertTrue(GameCanvas.mp.isPlaying());
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The back key switches to the level page at once; the music stops only once a frame has
		// been drawn.
		assertTrue(GameCanvas.levelPageFlag);
		host.frames(1);
		assertFalse(GameCanvas.mp.isPlaying());
	}
}
