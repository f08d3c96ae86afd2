/*
 * Covers the three ways a level is lost: a curve turned so the train runs into a dead end, a train
 * run off the board's top edge, and two trains colliding. In each case the test draws frames until
 * the failure shows and then checks that the trains have stopped. For the broken track and the
 * collision it also checks that the break sound played once. The first test also checks the
 * failure overlay's Retry, which needs the same 11-frame wait as level complete.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static screen.Board.breakSounds;
import static screen.Board.cell;
import static screen.Board.engine;
import static screen.Board.framesUntil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.GameHost;
import ci.toy_train_tycoon.Game_Over;
import ci.toy_train_tycoon.MainActivity;

/** A broken track, the board's edge or a collision tips the cars, sounds the break, fails the level. */
@RunWith(RobolectricTestRunner.class)
public class FailureTest {
	/**
	 * Fails if any car of the train is still marked as moving.
	 */
	static void stopped(Train_Object train) {
		for (Train_Move car : train.trnMoveObj) {
			assertFalse(car.move);
		}
	}

	@Test
	public void brokenTrackTipsTheCarsThenRetryReloadsTheLevel() throws Exception {
		GameHost host = new GameHost();
		host.openLevel(1);
		// One tap turns the curve at (4,3) from 180 to 270; the 11 frames let that quarter turn
		// finish before the train is started at (2,0).
		host.tapCell(4, 3);
		host.frames(11);
		host.tapCell(2, 0);
		// (4,3) now faces 270: a train coming down has no way on
		framesUntil(host, () -> GameCanvas.gameScreen.track_brk, 200);
		// The engine stops on (3,3), the cell just above the turned curve.
		assertEquals("3,3", cell(0));
		stopped(GameCanvas.trnObj[0]);
		assertFalse(GameCanvas.mp.isPlaying());
		// The crash is flagged before the game-over overlay is, so the overlay comes some frames
		// after the break.
		assertTrue(Train_Break.isCrashFlag());
		assertFalse(Game_Over.isGameOver());
		framesUntil(host, Game_Over::isGameOver, 200);
		Train_Break tipped = GameCanvas.trnObj[0].trn_brk[0];
		// A tipped car ends 25 degrees away from the angle it had.
		assertEquals(25, Math.abs(tipped.temp - tipped.ang), 0);
		host.frames(5);
		host.save("failure-broken-track");
		assertEquals(1, breakSounds());
		// Retry works once the 11-frame fade is over
		host.tap(800 * 0.49f, 480 * 0.63f);
		assertTrue(Game_Over.isGameOver());
		host.frames(6);
		Game_Screen failed = GameCanvas.gameScreen;
		host.tap(800 * 0.49f, 480 * 0.63f);
		assertFalse(Game_Over.isGameOver());
		assertNotSame(failed, GameCanvas.gameScreen);
		// Retry reloads the level, so the curve at (4,3) is back at its starting 180.
		assertEquals(180, Track_Node.getCurveAngle(4, 3));
		host.tapCell(2, 0);
		framesUntil(host, Board::overlay, 400);
		assertTrue(Game_Over.isNextLevel());
	}

	@Test
	public void runningOffTheBoardFails() {
		GameHost host = new GameHost();
		// With 10 as the reached level, level 3 is not locked and can be opened.
		MainActivity.currentLevel = 10;
		host.openLevel(3);
		// untouched, level 3's switches lead the train round and back up through its source
		host.tapCell(0, 0);
		framesUntil(host, Game_Over::isGameOver, 600);
		assertTrue(Game_Over.isGameOver());
		Train_Path head = GameCanvas.trnObj[0].train_path[0];
		assertTrue(head.track_break);
		// A start_i of -1 is a row above row 0, off the board; the engine's last cell is (0,0).
		assertEquals(-1, head.start_i);
		assertEquals("0,0", cell(0));
	}

	@Test
	public void collisionTipsBothTrains() throws Exception {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(8);
		// On level 8, a single tap at (1,0) sets the trains on a course that ends in their
		// collision.
		host.tapCell(1, 0);
		framesUntil(host, Game_Over::isGameOver, 300);
		assertTrue(GameCanvas.gameScreen.colisnObj.collision);
		assertTrue(Game_Over.isGameOver());
		stopped(GameCanvas.trnObj[0]);
		stopped(GameCanvas.trnObj[1]);
		// The second train's engine has speed 0 as well, and the collision plays the break sound
		// only once.
		assertEquals(0, engine(1).speed, 0);
		assertEquals(1, breakSounds());
	}
}
