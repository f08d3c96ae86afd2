/*
 * Steps the game frame by frame from start: for the first 120 frames the splash is up, with a
 * black pixel at (5,5), and after that the menu replaces it and the bottom ad is shown.
 */
package ci.toy_train_tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start run: MainActivity opens, the splash shows for 120 frames, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashFor120FramesThenMenu() throws Exception {
		GameHost host = new GameHost();
		// After 60 frames, halfway through the splash, the flag is still set and the screen corner
		// is black.
		host.frames(60);
		host.save("start-splash");
		assertTrue(GameCanvas.splashFlag);
		assertEquals(Color.BLACK, host.pixel(5, 5));
		// 60 + 60 = 120 frames end the splash and raise the menu flag.
		host.frames(60);
		assertFalse(GameCanvas.splashFlag);
		assertTrue(GameCanvas.menuPageFlag);
		// The flag changes before the menu is drawn, so one more frame is needed before the pixel
		// is checked.
		host.frames(1);
		host.save("start-menu");
		assertNotEquals(Color.BLACK, host.pixel(5, 5));
		assertTrue(MainActivity.adService.bottomAdVisible);
	}
}
