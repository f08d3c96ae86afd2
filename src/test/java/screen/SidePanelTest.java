/*
 * Taps the two side panel buttons during play: the pause button at (160, 115.2) and reload at (72,
 * 115.2). Pausing is checked through the engine's exact position, the music player and the
 * button's colour at (160, 101). Reload is checked by taking a copy of the level's board and lists
 * before play and comparing them after the tap.
 */
package screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static screen.Board.engine;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.GameHost;
import ci.toy_train_tycoon.Level_Matrix1;
import ci.toy_train_tycoon.MainActivity;

/** Pause/Resume and Reload on the side panel. */
@RunWith(RobolectricTestRunner.class)
public class SidePanelTest {
	/** The pause button is orange, the resume button green. */
	static boolean resumeShown(GameHost host) {
		int p = host.pixel(160, 101);
		// The pixel is taken as the resume button when its green channel is above its red channel.
		return Color.green(p) > Color.red(p);
	}

	@Test
	public void pauseStopsTrainsAndMusicResumeSetsThemGoing() {
		GameHost host = new GameHost();
		host.openLevel(1);
		host.tapCell(2, 0);
		host.frames(30);
		assertFalse(resumeShown(host));
		// 0.2 × 800 = 160 and 0.24 × 480 = 115.2, the same button whose colour resumeShown reads.
		host.tap(800 * 0.2f, 480 * 0.24f);
		// One frame lets the pause take hold before the position is taken.
		host.frames(1);
		float[] at = engine(0).pos.clone();
		host.frames(20);
		// Compared with a tolerance of 0: the engine does not move at all over 20 paused frames.
		assertArrayEquals(at, engine(0).pos, 0);
		assertFalse(GameCanvas.mp.isPlaying());
		assertTrue(resumeShown(host));
		// A second tap on the same button resumes, so the trains move on and the music plays
		// again.
		host.tap(800 * 0.2f, 480 * 0.24f);
		host.frames(20);
		assertFalse(Arrays.equals(at, engine(0).pos));
		assertTrue(GameCanvas.mp.isPlaying());
		assertFalse(resumeShown(host));
	}

	@Test
	public void reloadRestartsTheSameBoard() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(5);
		// Each row is cloned and each list copied into a new ArrayList, so later play cannot
		// change the snapshot.
		int[][] board = new int[6][];
		for (int i = 0; i < 6; i++) {
			board[i] = Level_Matrix1.Level_Array1[i].clone();
		}
		List<Object> lists = Arrays.asList(new ArrayList<>(Level_Matrix1.al_angle), new ArrayList<>(Level_Matrix1.tr_i),
				new ArrayList<>(Level_Matrix1.mStart_j), new ArrayList<>(Level_Matrix1.mv_type));
		host.frames(40);
		Game_Screen before = GameCanvas.gameScreen;
		// Reload sits at 0.09 × 800 = 72 and the same height as pause.
		host.tap(800 * 0.09f, 480 * 0.24f);
		assertNotSame(before, GameCanvas.gameScreen);
		// The new Game_Screen is loaded with the same board values and list contents as before
		// play.
		assertTrue(Arrays.deepEquals(board, Level_Matrix1.Level_Array1));
		assertEquals(lists, Arrays.asList(Level_Matrix1.al_angle, Level_Matrix1.tr_i, Level_Matrix1.mStart_j,
				Level_Matrix1.mv_type));
		assertEquals(2, GameCanvas.trnObj.length);
		// Right after reload the auto train has not started and the music is off, just as at level
		// start.
		assertFalse(engine(1).move);
		assertFalse(GameCanvas.mp.isPlaying());
		// 30 frames later the auto train runs by itself again while the user train still waits for
		// a tap.
		host.frames(30);
		assertTrue(engine(1).move);
		assertFalse(engine(0).move);
	}
}
