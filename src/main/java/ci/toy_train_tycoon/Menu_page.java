/*
 * Draws the menu background with only the bottom ad showing, and turns a tap inside the play area
 * into a switch to the level page. Hit areas are fractions of the screen size passed to the
 * constructor.
 */
package ci.toy_train_tycoon;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import utility.Screen_Manager;

public class Menu_page extends Screen_Manager {

	RectF play_button_rect = new RectF();
	RectF more_games_button_rect = new RectF();

	float sw, sh;
	int count = 0;

	public Menu_page(float SW, float SH) {
		this.sw = SW;
		this.sh = SH;
		
		// With a 1000 by 600 screen, the play area spans x 320 to 510 and y 252 to 444.
		play_button_rect.set(sw * 0.32f, sh * 0.42f, sw * 0.51f,
				sh * 0.74f);
		more_games_button_rect.set(sw * 0.003f, sh * 0.003f,
				sw * 0.12f, sh * 0.22f);
	}

	@Override
	public void draw(Canvas c) {
		
		MainActivity.adService.isBottomAdVisible(true);
		MainActivity.adService.isTopAdVisible(false);

		Draw_Bitmap(0, 0, sw, sh, c, GameCanvas.menuPageImg, null);
		
		MainActivity.adService.showAds();
	}

	@Override
	public void touch(MotionEvent e) {

	}

	/**
	 * Only ACTION_DOWN is acted on, so a tap registers on touch rather than release.
	 */
	public void ontouch(MotionEvent event) {

		int element = event.getAction();

		switch (element) {
		case MotionEvent.ACTION_DOWN:
			touchx = event.getX();
			touchy = event.getY();

			if (play_button_rect.contains(touchx, touchy)) {

				GameCanvas.menuPageFlag = false;
				GameCanvas.levelPageFlag = true;
				count = 0;
				
				// Layout 4 places the bottom ad at position 2 for the level page.
				MainActivity.refreshAdLayout(4);

			} else if (more_games_button_rect.contains(touchx, touchy)) {

			}

			break;

		default:
			break;
		}
	}

}
