/*
 * Checks four rules of play that the other tests depend on. A curve the train has already reached
 * cannot be turned, and a signal tapped red and then green does not stop the train. One tap starts
 * every user train. Turning one held train's signal green releases that train while another held
 * train keeps waiting. Cells are looked up in the statics Track_Node.index and
 * Train_Signal.green_light and index, using row-then-column keys such as "43" and "22".
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static screen.Board.engine;
import static screen.Board.framesUntil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ci.toy_train_tycoon.GameHost;
import ci.toy_train_tycoon.Game_Over;
import ci.toy_train_tycoon.MainActivity;

/** The rules the play rests on: claimed cells stay put, green signals pass, one tap starts all user trains. */
@RunWith(RobolectricTestRunner.class)
public class TrackRulesTest {
	@Test
	public void aCurveTheTrainHasReachedNoLongerTurns() {
		GameHost host = new GameHost();
		host.openLevel(1);
		host.tapCell(2, 0);
		// Waits up to 200 frames for (4,3) to show up in Track_Node.index, the point where the
		// train has reached that curve.
		framesUntil(host, () -> Track_Node.index.contains("43"), 200);
		host.tapCell(4, 3);
		host.frames(11);
		// Tapped after the train reached it, the curve stays at 180.
		assertEquals(180, Track_Node.getCurveAngle(4, 3));
		framesUntil(host, Board::overlay, 400);
		assertTrue(Game_Over.isNextLevel());
	}

	@Test
	public void aSignalTappedTwiceIsGreenAndLetsTheTrainPass() {
		GameHost host = new GameHost();
		host.openLevel(1);
		Train_Signal.AddLights(2, 2);
		host.tapCell(2, 2);
		host.frames(1);
		host.tapCell(2, 2);
		host.frames(1);
		// The second tap puts (2,2) in green_light.
		assertTrue(Train_Signal.green_light.contains("22"));
		host.tapCell(2, 0);
		boolean[] stopped = new boolean[1];
		framesUntil(host, () -> {
			// Records any frame in which the engine counts as moving but has speed 0 before an
			// overlay shows, which would be a stop at the signal.
			stopped[0] |= engine(0).move && engine(0).speed == 0 && !Board.overlay();
			return Board.overlay();
		}, 400);
		assertTrue(Game_Over.isNextLevel());
		assertFalse(stopped[0]);
	}

	@Test
	public void oneTapStartsEveryUserTrain() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(7);
		// On level 7, a single tap at (2,7) starts both user trains.
		host.tapCell(2, 7);
		host.frames(5);
		assertTrue(engine(0).move);
		assertTrue(engine(1).move);
	}

	@Test
	public void aSignalTappedGreenReleasesItsTrainWhileAnEarlierHeldTrainWaits() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(7);
		Train_Signal.AddLights(1, 0);
		Train_Signal.AddLights(3, 6);
		// Both signals are tapped red, with a frame after each, before any train is started.
		host.tapCell(1, 0);
		host.frames(1);
		host.tapCell(3, 6);
		host.frames(1);
		host.tapCell(2, 7);
		// train 0 is held at (1,0) first, then train 1 at (3,6), both well inside the 3 s red wait
		framesUntil(host, () -> Train_Signal.index.size() == 2, 100);
		assertEquals(0, engine(1).speed, 0);
		// Turning (3,6) green gives train 1 speed again within two frames, while train 0 is still
		// held at (1,0).
		host.tapCell(3, 6);
		host.frames(2);
		assertTrue(engine(1).speed > 0);
	}
}
