/*
 * Covers the main play on the board, reading positions through Board.cell, where row = y / 70 and
 * column = (x - 240) / 70. The tests tap cells and then draw frames. They record the cells the
 * engine passes, the curve angles, the switch values in Level_Matrix1.Level_Array1 and the signal
 * lamp's pixel. Most tests end by running the train until an overlay shows and checking that the
 * level was completed. Setting currentLevel to 10 first keeps the higher levels from being locked.
 */
package screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static screen.Board.cell;
import static screen.Board.engine;
import static screen.Board.framesUntil;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.GameHost;
import ci.toy_train_tycoon.Game_Over;
import ci.toy_train_tycoon.Level_Matrix1;
import ci.toy_train_tycoon.MainActivity;
import ci.toy_train_tycoon.Tunnel;

/** Trains start, follow the track cell by cell, obey curves, switches, signals and tunnels. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void tappedTrainRunsTheTrackCellByCellToTheFinish() throws Exception {
		GameHost host = new GameHost();
		host.openLevel(1);
		// 30 frames without a tap: a user train does not start by itself.
		host.frames(30);
		assertFalse(engine(0).move);
		host.tapCell(2, 0);
		List<String> cells = new ArrayList<>();
		framesUntil(host, () -> {
			// A cell is recorded only while the engine moves and only when it differs from the
			// last recorded one, so the list holds each run of cells once.
			if (engine(0).move && (cells.isEmpty() || !cells.get(cells.size() - 1).equals(cell(0)))) {
				cells.add(cell(0));
			}
			return Board.overlay();
		}, 400);
		// Fifteen cells from the source (2,0) through the curve at (4,3) to the finish at (3,5).
		assertEquals(Arrays.asList("2,0", "2,1", "2,2", "2,3", "3,3", "4,3", "4,4", "4,5", "4,6", "3,6", "2,6",
				"1,6", "1,5", "2,5", "3,5"), cells);
		assertTrue(Game_Over.isNextLevel());
		host.frames(11);
		host.save("play-level1-complete");
	}

	@Test
	public void tappedCurvesTurnAQuarterInTenFramesAndSteerTheTrain() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(6);
		host.frames(1);
		host.tapCell(2, 3);
		int[] seen = new int[11];
		for (int f = 0; f < seen.length; f++) {
			host.frames(1);
			seen[f] = Track_Node.getCurveAngle(2, 3);
		}
		// The tap adds 10 degrees a frame, from 90 to 180 over ten frames, and the angle then
		// stays at 180.
		assertArrayEquals(new int[] { 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 180 }, seen);
		// (2,3) gets two more quarter turns (180 to 270 to 0), (4,3) one and (4,6) three, each
		// followed by 11 frames so each turn ends before the next tap.
		for (int[] c : new int[][] { { 2, 3 }, { 2, 3 }, { 4, 3 }, { 4, 6 }, { 4, 6 }, { 4, 6 } }) {
			host.tapCell(c[0], c[1]);
			host.frames(11);
		}
		// 270 + 90 wraps to 0
		assertEquals(0, Track_Node.getCurveAngle(2, 3));
		assertEquals(180, Track_Node.getCurveAngle(4, 3));
		// (4,6) turned three quarters ends at 90, so it began at 180: 180 + 270 = 450, and 450 -
		// 360 = 90.
		assertEquals(90, Track_Node.getCurveAngle(4, 6));
		host.tapCell(2, 0);
		framesUntil(host, Board::overlay, 400);
		assertTrue(Game_Over.isNextLevel());
	}

	@Test
	public void aCurveTappedWhileAnotherTurnsTurnsFromItsOwnAngle() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(6);
		host.frames(1);
		host.tapCell(2, 3);
		host.frames(3);
		// The second tap comes 3 frames into the first curve's turn.
		host.tapCell(4, 6);
		host.frames(11);
		// Each curve ends one quarter past its own starting angle (90 to 180, 180 to 270), so the
		// two turns do not mix.
		assertEquals(180, Track_Node.getCurveAngle(2, 3));
		assertEquals(270, Track_Node.getCurveAngle(4, 6));
	}

	@Test
	public void tappedSwitchesToggleAndSteerTheTrain() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(3);
		host.frames(1);
		int[] seen = new int[3];
		for (int k = 0; k < 3; k++) {
			host.tapCell(1, 0);
			host.frames(1);
			seen[k] = Level_Matrix1.Level_Array1[1][0];
		}
		// Each tap flips the switch value in Level_Array1 between 55 and 54 within one frame.
		assertArrayEquals(new int[] { 55, 54, 55 }, seen);
		// Three more switches get one tap each, setting the route that the train from (0,0) needs
		// to finish.
		for (int[] c : new int[][] { { 3, 0 }, { 5, 4 }, { 1, 4 } }) {
			host.tapCell(c[0], c[1]);
			host.frames(1);
		}
		assertEquals(55, Level_Matrix1.Level_Array1[3][0]);
		assertEquals(54, Level_Matrix1.Level_Array1[5][4]);
		assertEquals(55, Level_Matrix1.Level_Array1[1][4]);
		host.tapCell(0, 0);
		framesUntil(host, Board::overlay, 400);
		assertTrue(Game_Over.isNextLevel());
	}

	/** The lamp of a signal on a value-2 cell (2,2): red or green at its middle. */
	static boolean red(GameHost host) {
		// (427, 141) lies inside cell (2,2), which spans x 380 to 450 and y 140 to 210.
		int p = host.pixel(427, 141);
		// A lamp counts as red when its red channel is above 200 and its green channel below 100.
		return Color.red(p) > 200 && Color.green(p) < 100;
	}

	@Test
	public void tappedSignalTurnsRedAndHoldsTheTrainThreeSeconds() throws Exception {
		GameHost host = new GameHost();
		host.openLevel(1);
		// (2,2) is on level 1's route, so the train has to pass this signal.
		Train_Signal.AddLights(2, 2);
		host.frames(1);
		assertFalse(red(host));
		host.tapCell(2, 2);
		host.frames(2);
		assertTrue(red(host));
		host.tapCell(2, 0);
		// The engine's speed drops to 0 once it reaches the red signal.
		framesUntil(host, () -> engine(0).speed == 0, 200);
		float[] held = engine(0).pos.clone();
		assertEquals("2,2", cell(0));
		// Train_Signal reads System.currentTimeMillis, which Robolectric's clock does not move: wait,
		// drawing frames as the game thread would.
		long start = System.currentTimeMillis(), heldFor;
		// The loop is bounded at 4 seconds and ends as soon as the engine's position changes,
		// which marks its release.
		while ((heldFor = System.currentTimeMillis() - start) < 4000 && Arrays.equals(held, engine(0).pos)) {
			host.frames(1);
			Thread.sleep(20);
		}
		// The hold must last between 2.9 and 3.5 seconds of wall time, which brackets the
		// three-second wait.
		assertTrue(heldFor > 2900 && heldFor < 3500);
		// The lamp is back to green once the train has been released.
		assertFalse(red(host));
		// and it can be set red again, and green
		host.tapCell(2, 2);
		host.frames(5);
		assertTrue(red(host));
		host.tapCell(2, 2);
		host.frames(2);
		assertFalse(red(host));
		framesUntil(host, Board::overlay, 400);
		assertTrue(Game_Over.isNextLevel());
	}

	@Test
	public void tunnelCarriesTheTrainToItsExit() {
		GameHost host = new GameHost();
		host.openLevel(1);
		// The tunnel runs both ways, from (2,1) to (4,4) and back, and cell (2,1) is then set to
		// 7.
		Tunnel.addTunnel(2, 1, 4, 4, 0, "x_inc", 1);
		Tunnel.addTunnel(4, 4, 2, 1, 0, "x_inc", 2);
		Level_Matrix1.Level_Array1[2][1] = 7;
		host.tapCell(2, 0);
		Set<String> cells = new HashSet<>();
		framesUntil(host, () -> {
			cells.add(cell(0));
			return Board.overlay();
		}, 400);
		assertTrue(cells.contains("2,1"));
		// The train is carried from (2,1) to (4,4) without passing (2,2), the cell it would reach
		// next on the plain track.
		assertFalse(cells.contains("2,2"));
		assertTrue(cells.contains("4,4"));
		assertTrue(Game_Over.isNextLevel());
	}

	@Test
	public void autoTrainStartsByItselfUserTrainWaits() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(5);
		assertEquals(2, GameCanvas.trnObj.length);
		assertEquals("user", GameCanvas.trnObj[0].getTrnType());
		assertEquals("auto", GameCanvas.trnObj[1].getTrnType());
		host.frames(30);
		assertFalse(engine(0).move);
		assertTrue(engine(1).move);
		// from its source (1,4) along row 1 to the left
		assertEquals(105, engine(1).pos[1], 0.5);
		// 240 + 4 × 70 = 520 is the left edge of column 4, so the train has already left its
		// source going left.
		assertTrue(engine(1).pos[0] < 240 + 4 * 70);
	}

	@Test
	public void autoTrainGoingLeftPassesAnotherFinishCell() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(5);
		// a finish cell on the auto train's way left along row 1 from (1,4)
		Level_Matrix1.Level_Array1[1][3] = 5;
		// Up to 300 frames until the auto train (train 1) reaches (2,1) or the level fails.
		framesUntil(host, () -> cell(1).equals("2,1") || Game_Over.isGameOver(), 300);
		assertEquals("2,1", cell(1));
		// Passing the extra finish cell neither stops the auto train nor fails the level.
		assertFalse(Game_Over.isGameOver());
	}
}
