/*
 * Drives MainActivity through GameHost with synthetic key-down events. It checks the static screen
 * flags, the cleared level lists, the ad service's bottom banner position and the exit dialog the
 * activity shows, then checks the volume keys against the music stream's volume.
 */
package ci.toy_train_tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The back key steps game, level page, menu, exit dialog; volume keys set the music volume. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	/**
	 * Only an ACTION_DOWN event is sent, with repeat as its repeat count, and no key-up follows.
	 */
	static void press(GameHost host, int key, int repeat) {
		host.activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key, repeat));
	}

	@Test
	public void backStepsToExitDialog() {
		GameHost host = new GameHost();
		host.openLevel(1);
		host.frames(1);
		assertTrue(GameCanvas.gameScreenflag);

		press(host, KeyEvent.KEYCODE_BACK, 0);
		assertFalse(GameCanvas.gameScreenflag);
		assertTrue(GameCanvas.levelPageFlag);
		// Leaving the game screen empties Level_Matrix1's lists, as the empty tr_i shows, and the
		// level page moves the bottom banner to position 2.
		assertTrue(Level_Matrix1.tr_i.isEmpty());
		assertEquals(2, MainActivity.adService.bottomPosition);
		press(host, KeyEvent.KEYCODE_BACK, 1); // a held key's repeat is ignored
		assertTrue(GameCanvas.levelPageFlag);

		press(host, KeyEvent.KEYCODE_BACK, 0);
		assertFalse(GameCanvas.levelPageFlag);
		assertTrue(GameCanvas.menuPageFlag);
		assertEquals(1, MainActivity.adService.bottomPosition);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A back press on the menu opens the dialog instead of leaving, so a dialog is found only
		// after this press.
		press(host, KeyEvent.KEYCODE_BACK, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you want to exit?", shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// Yes and Rate It end the process with System.exit: only their labels are checked.
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Rate It", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The looper is idled so the dismissal queued by No runs before isShowing is checked.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(GameCanvas.menuPageFlag);
	}

	@Test
	public void volumeKeysChangeMusicVolume() {
		GameHost host = new GameHost();
		AudioManager audio = (AudioManager) host.activity.getSystemService(android.content.Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Each key moves STREAM_MUSIC by one step: 5 goes to 6, then two downs bring it to 4.
		press(host, KeyEvent.KEYCODE_VOLUME_UP, 0);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		press(host, KeyEvent.KEYCODE_VOLUME_DOWN, 0);
		press(host, KeyEvent.KEYCODE_VOLUME_DOWN, 0);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
