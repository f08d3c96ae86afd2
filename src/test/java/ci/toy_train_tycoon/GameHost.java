package ci.toy_train_tycoon;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import screen.Game_Screen;
import screen.Track_Node;
import screen.Train_Break;
import screen.Train_Move;
import screen.Train_Signal;

/**
 * The host's part of a run: starts MainActivity under Robolectric, draws frames through
 * GameCanvas.onDraw into an 800x480 bitmap and sends touches to the GameCanvas view.
 */
public class GameHost {
	public final MainActivity activity;
	/** The activity's lifecycle, for tests that pause and resume it. */
	public final ActivityController<MainActivity> controller;
	public final GameCanvas view;
	public final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

	/** Board cells are 70 px square, right of the 240 px side panel. */
	public static final float LEFT = 240, CELL = 70;

	public GameHost() {
		resetStatics();
		// The host tells Robolectric about the music, or MediaPlayer.create gives null.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://ci.toy_train_tycoon/" + R.raw.start),
				new ShadowMediaPlayer.MediaInfo(500, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = (GameCanvas) ((RelativeLayout) activity.findViewById(R.id.rl)).getChildAt(0);
	}

	/** Static game state outlives one test in Robolectric's class loader: start each run clean. */
	static void resetStatics() {
		GameCanvas.splashFlag = true;
		GameCanvas.menuPageFlag = GameCanvas.levelPageFlag = GameCanvas.gameScreenflag = false;
		MainActivity.currentLevel = 1;
		Level_page.level = 1;
		Level_Matrix1.Reset();
		Track_Node.Reset();
		Tunnel.Reset();
		Train_Signal.Reset();
		Train_Break.setCrashFlag(false);
		Train_Move.finishCount = 0;
		Game_Over.gameOver = Game_Over.nextLevel = Game_Over.click = false;
		Game_Screen.pause = false;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.onDraw(new Canvas(screen));
		}
	}

	public void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps board cell (i, j): row i, column j. */
	public void tapCell(int i, int j) {
		tap(LEFT + (j + 0.5f) * CELL, (i + 0.5f) * CELL);
	}

	/** Splash, then Play on the menu, then the level's button on the level page (levels 1-10). */
	public void openLevel(int level) {
		frames(121);
		tap(800 * 0.4f, 480 * 0.6f);
		frames(1);
		Level_page page = GameCanvas.levelPage;
		int slot = (level - 1) % 10;
		float y = (level - 1) / 10 % 2 == 0 ? page.pos_y1[slot] : page.pos_y2[slot];
		tap(page.pos_x[slot] + 10, y + 10);
	}

	/** The button the level page drew in slot 0-9 at the last frame (currentLvelBtn, unlockBtn or lockBtn), else null. */
	public Bitmap button(int slot) {
		Level_page page = GameCanvas.levelPage;
		float y = Level_page.prev / 10 % 2 == 0 ? page.pos_y1[slot] : page.pos_y2[slot];
		int c = pixel(page.pos_x[slot] + 8, y + 40);
		for (Bitmap b : new Bitmap[] { GameCanvas.currentLvelBtn, GameCanvas.unlockBtn, GameCanvas.lockBtn }) {
			if (b.getPixel(8, 40) == c) {
				return b;
			}
		}
		return null;
	}

	public int pixel(float x, float y) {
		return screen.getPixel((int) x, (int) y);
	}

	public void save(String name) throws Exception {
		new File("target").mkdirs();
		FileOutputStream out = new FileOutputStream("target/" + name + ".png");
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
