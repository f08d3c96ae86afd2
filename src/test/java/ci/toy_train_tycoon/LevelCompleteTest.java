/*
 * Finishes level 1 through completeLevel1 and then checks the two buttons on the level-complete
 * overlay. Retry and Next are tapped at fractions of an 800 by 480 screen: 0.45 and 0.57 of the
 * width at 0.63 of the height. The Next test then follows the level page's little train from
 * button 1 to button 2, opens level 2 there and finishes it as well. Taps made before the
 * overlay's 11 frames have passed are expected to do nothing.
 */
package ci.toy_train_tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screen.Board;
import screen.Game_Screen;
import screen.Train_Move;

/** Level complete offers Retry, and Next back to the level page where the next level unlocks. */
@RunWith(RobolectricTestRunner.class)
public class LevelCompleteTest {
	/**
	 * Tapping (2,0) starts level 1's train; up to 400 frames are drawn until the overlay appears,
	 * and the assert fails right here if it never does.
	 */
	static GameHost completeLevel1() {
		GameHost host = new GameHost();
		host.openLevel(1);
		host.tapCell(2, 0);
		Board.framesUntil(host, Game_Over::isNextLevel, 400);
		assertTrue(Game_Over.isNextLevel());
		return host;
	}

	@Test
	public void retryPlaysTheLevelAgain() {
		GameHost host = completeLevel1();
		host.frames(5);
		// Only 5 frames into the overlay: the tap at (360, 302.4) is ignored and the overlay stays
		// up.
		host.tap(800 * 0.45f, 480 * 0.63f);
		assertTrue(Game_Over.isNextLevel());
		// 5 + 6 = 11 frames, the first point at which the overlay takes taps.
		host.frames(6);
		Game_Screen done = GameCanvas.gameScreen;
		host.tap(800 * 0.45f, 480 * 0.63f);
		assertFalse(Game_Over.isNextLevel());
		assertTrue(GameCanvas.gameScreenflag);
		// Retry builds a new Game_Screen instead of reusing the finished one.
		assertNotSame(done, GameCanvas.gameScreen);
		// Retrying does not raise the reached level.
		assertEquals(1, MainActivity.currentLevel);
		host.tapCell(2, 0);
		Board.framesUntil(host, Game_Over::isNextLevel, 400);
		assertTrue(Game_Over.isNextLevel());
	}

	@Test
	public void nextRunsTheLittleTrainToTheNextLevelAndUnlocksIt() throws Exception {
		GameHost host = completeLevel1();
		host.frames(11);
		// Next at 0.57 × 800 = 456 and 0.63 × 480 = 302.4, tapped after the same 11 frames.
		host.tap(800 * 0.57f, 480 * 0.63f);
		assertTrue(GameCanvas.levelPageFlag);
		assertFalse(GameCanvas.gameScreenflag);
		assertFalse(Game_Over.isNextLevel());
		assertTrue(Level_Matrix1.tr_i.isEmpty());
		assertEquals(2, MainActivity.currentLevel);
		assertEquals(2, Level_page.level);
		// from below button 1 down to button 2
		Level_page page = GameCanvas.levelPage;
		Train_Move little = page.trnMovObj;
		host.frames(20);
		host.save("next-little-train");
		// After 20 frames the train's x is button 1's x plus 48, within 1 px, while it heads down.
		assertEquals(page.pos_x[0] + 48, little.pos[0], 1);
		float y = little.pos[1];
		host.frames(50);
		assertTrue(little.pos[1] > y);
		// After 50 more frames the train has run its whole path and rests within 6 px of button
		// 2's y plus 34.
		assertTrue(little.distance >= little.pathLength);
		assertEquals(page.pos_y1[1] + 34, little.pos[1], 6);
		host.tap(page.pos_x[1] + 10, page.pos_y1[1] + 10);
		assertTrue(GameCanvas.gameScreenflag);
		// Level 2's first train source is cell (4,3), the cell tapped below to start it.
		assertEquals(4, (int) Level_Matrix1.src_i.get(0));
		assertEquals(3, (int) Level_Matrix1.src_j.get(0));
		// and level 2 can be finished: its train ends on the board's finish cell (1,0)
		host.tapCell(4, 3);
		Board.framesUntil(host, Board::overlay, 400);
		assertTrue(Game_Over.isNextLevel());
	}
}
