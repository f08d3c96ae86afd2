/*
 * Opens the level page the way a player does and checks which button image each of its ten slots
 * holds. Setting MainActivity.currentLevel decides that choice: levels below it are unlocked, the
 * level itself is current, and the levels above it are locked. Tapping a slot starts its level
 * only if it is not locked. The page arrows move Level_page.prev in steps of 10 and wrap at both
 * ends.
 */
package ci.toy_train_tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level page's buttons, its page arrows and starting a level. */
@RunWith(RobolectricTestRunner.class)
public class LevelPageTest {
	/**
	 * 121 frames take the game past the 120-frame splash; (330, 280) is Play; one more frame draws
	 * the page so its slots hold their buttons.
	 */
	static void openPage(GameHost host) {
		host.frames(121);
		host.tap(330, 280);
		host.frames(1);
	}

	@Test
	public void unlockedLevelStartsGameLockedDoesNothing() throws Exception {
		GameHost host = new GameHost();
		openPage(host);
		MainActivity.currentLevel = 3;
		// The level is changed after the page opened, so a frame is drawn to redraw the slots from
		// the new value.
		host.frames(1);
		host.save("level-page");
		// With currentLevel 3, slots 0 and 1 show the unlocked button, slot 2 the current one, and
		// slots 3 to 9 the locked one.
		assertSame(GameCanvas.unlockBtn, host.button(0));
		assertSame(GameCanvas.unlockBtn, host.button(1));
		assertSame(GameCanvas.currentLvelBtn, host.button(2));
		for (int slot = 3; slot < 10; slot++) {
			assertSame(GameCanvas.lockBtn, host.button(slot));
		}

		Level_page page = GameCanvas.levelPage;
		// Slot 3 holds level 4, which is above currentLevel 3, so the tap is ignored and the page
		// stays open.
		host.tap(page.pos_x[3] + 10, page.pos_y1[3] + 10); // level 4: locked
		assertTrue(GameCanvas.levelPageFlag);
		assertFalse(GameCanvas.gameScreenflag);
		assertEquals(1, Level_page.level);

		host.tap(page.pos_x[1] + 10, page.pos_y1[1] + 10); // level 2
		assertTrue(GameCanvas.gameScreenflag);
		assertFalse(GameCanvas.levelPageFlag);
		assertEquals(2, Level_page.level);
		assertTrue(GameCanvas.trnObj.length > 0);
		// One train object is built for each train row entry in Level_Matrix1.tr_i.
		assertEquals(Level_Matrix1.tr_i.size(), GameCanvas.trnObj.length);
		host.frames(1);
		host.save("level-2");
		// The game screen draws the side panel image at its top left without scaling, so pixel
		// (5,5) of the screen matches the image's own pixel.
		assertEquals(GameCanvas.sidePanelImg.getPixel(5, 5), host.pixel(5, 5));
	}

	@Test
	public void arrowsTurnPagesAndWrap() {
		GameHost host = new GameHost();
		openPage(host);
		// Each tap on the next arrow at (760, 420) moves prev on by one page of ten: 10, 20, and
		// so on up to 110 after 11 taps.
		for (int base = 10; base <= 110; base += 10) {
			host.tap(760, 420); // next
			host.frames(1);
			assertEquals(base, Level_page.prev);
		}
		// The last page holds 111 to 115 only.
		assertSame(GameCanvas.lockBtn, host.button(4));
		assertNull(host.button(5));

		// Next from the last page wraps prev back to 0, where slot 0 (level 1) is the current
		// level of a fresh host.
		host.tap(760, 420);
		host.frames(1);
		assertEquals(0, Level_page.prev);
		assertSame(GameCanvas.currentLvelBtn, host.button(0));

		// Previous from the first page wraps to 110, and a second tap steps back to 100.
		host.tap(30, 420); // previous
		host.frames(1);
		assertEquals(110, Level_page.prev);
		host.tap(30, 420);
		host.frames(1);
		assertEquals(100, Level_page.prev);
	}
}
