/*
 * Waits out the splash and then taps the menu in three places, expecting only the Play area to
 * open the level page and show the bottom ad.
 */
package ci.toy_train_tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the menu, Play (and only Play) opens the level page, with ad layout 4. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void playOpensLevelPage() throws Exception {
		GameHost host = new GameHost();
		// 121 frames pass the 120-frame splash and put the menu up.
		host.frames(121);
		host.tap(50, 50); // "More" does nothing
		// A tap at (600, 400) leaves the menu in place too.
		host.tap(600, 400);
		assertTrue(GameCanvas.menuPageFlag);
		assertFalse(GameCanvas.levelPageFlag);

		host.tap(330, 280);
		assertFalse(GameCanvas.menuPageFlag);
		assertTrue(GameCanvas.levelPageFlag);
		assertTrue(MainActivity.adService.bottomAdVisible);
		// The bottom ad sits at position 2 while the level page is up.
		assertEquals(2, MainActivity.adService.bottomPosition);
		host.frames(1);
		host.save("menu-play");
		// A fresh host starts at level 1, so slot 0 holds the current-level button.
		assertSame(GameCanvas.currentLvelBtn, host.button(0));
	}
}
