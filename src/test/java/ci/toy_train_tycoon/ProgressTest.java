package ci.toy_train_tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reached level is saved on pause, never goes down, and is read at the next start. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
	static String saved(GameHost host) {
		return host.activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null);
	}

	@Test
	public void reachedLevelSavedOnPauseAndReadAtNextStart() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 15;
		host.controller.pause();
		assertEquals("15", saved(host));
		host.controller.resume();
		MainActivity.currentLevel = 3;
		host.controller.pause();
		assertEquals("15", saved(host));
		host.controller.resume();
		assertEquals(15, MainActivity.currentLevel);

		GameHost next = new GameHost(); // statics back at level 1; the saved preferences stay
		assertEquals(15, MainActivity.currentLevel);
		next.openLevel(11);
		assertTrue(GameCanvas.gameScreenflag);
		assertEquals(11, Level_page.level);
		// The level page last drawn opened on the page of 11 to 20.
		assertEquals(10, Level_page.prev);
		assertSame(GameCanvas.unlockBtn, next.button(0));
		assertSame(GameCanvas.currentLvelBtn, next.button(4));
		assertSame(GameCanvas.lockBtn, next.button(5));
	}
}
