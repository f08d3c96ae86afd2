package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ci.toy_train_tycoon.GameHost;
import ci.toy_train_tycoon.MainActivity;

/** The hints of levels 1, 2 and 7 fade out when their cell is tapped. */
@RunWith(RobolectricTestRunner.class)
public class HintTest {
	/** Opens a level and taps a cell; gives the pixel (x, y) before the tap, 10 frames on and 21 frames on. */
	static int[] fade(int level, int i, int j, float x, float y) {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(level);
		host.frames(1);
		int shown = host.pixel(x, y);
		host.tapCell(i, j);
		host.frames(10);
		int fading = host.pixel(x, y);
		host.frames(11);
		return new int[] { shown, fading, host.pixel(x, y) };
	}

	static void fades(int[] p) {
		assertNotEquals(p[0], p[1]);
		assertNotEquals(p[1], p[2]);
		assertNotEquals(p[0], p[2]);
	}

	@Test
	public void hintsFadeWhenTheirCellIsTapped() {
		// level 1: the first hint goes at (4,3), then the second shows until (1,0) is tapped
		GameHost host = new GameHost();
		host.openLevel(1);
		host.frames(1);
		int first = host.pixel(560, 230), second = host.pixel(320, 30);
		host.tapCell(4, 3);
		host.frames(21);
		assertNotEquals(first, host.pixel(560, 230));
		assertNotEquals(second, host.pixel(320, 30));
		host.tapCell(1, 0);
		host.frames(21);
		assertEquals(second, host.pixel(320, 30));
		fades(fade(2, 1, 2, 460, 20));
		fades(fade(7, 1, 0, 530, 160));
	}
}
