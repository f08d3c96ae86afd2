/*
 * Drives GameThread's frame loop on a real background thread instead of stepping frames by hand.
 * The first test gives the thread a dynamic-proxy SurfaceHolder whose lockCanvas wraps the host's
 * screen bitmap, then polls the static splash flag until the loop has drawn past the splash. The
 * second test goes through the view's surfaceCreated and surfaceDestroyed callbacks and reads the
 * thread the view stored. Both tests clear the running flag at the end so no loop outlives its
 * test.
 */
package ci.toy_train_tycoon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame loop: GameThread draws GameCanvas frames on the canvas its holder lends. */
@RunWith(RobolectricTestRunner.class)
public class GameThreadTest {
	@Test
	public void drawsFramesUntilStopped() throws Exception {
		GameHost host = new GameHost();
		// Robolectric's own holder lends no canvas, so this one lends the host's bitmap.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(host.screen) : null);
		GameThread thread = new GameThread(holder, host.view);
		thread.setRunning(true);
		thread.start();
		// Polls at most 200 times with 50 ms sleeps, so about 10 seconds, and stops early once the
		// splash flag drops.
		for (int i = 0; i < 200 && GameCanvas.splashFlag; i++) {
			Thread.sleep(50);
		}
		// The loop only leaves when it sees the running flag cleared; the join is bounded at 5
		// seconds so a stuck loop fails the test instead of hanging it.
		thread.setRunning(false);
		thread.join(5000);
		assertFalse(thread.isAlive());
		assertTrue("120 splash frames drawn, then the menu", GameCanvas.menuPageFlag);
	}

	@Test
	public void aDestroyedSurfaceStopsItsFrameLoop() throws Exception {
		GameHost host = new GameHost();
		SurfaceHolder holder = host.view.getHolder();
		host.view.surfaceCreated(holder);
		GameThread thread = host.view.thread;
		host.view.surfaceDestroyed(holder);
		try {
			// Checked right after surfaceDestroyed returns, so destroying the surface must already
			// have ended the thread.
			assertFalse(thread.isAlive());
		} finally {
			// Runs even when the assertion fails, so a thread that is still alive stops instead of
			// drawing into later tests.
			thread.setRunning(false);
		}
	}
}
