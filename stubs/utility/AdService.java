package utility;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad service, which is not rebuilt here. It shows no ad; it only keeps what the
 * game asks of it in plain fields: which banner is on, the banner position and whether the
 * service runs.
 */
public class AdService {
	public boolean topAdVisible, bottomAdVisible, started;
	public int topPosition, bottomPosition;

	public void addView(Activity activity, RelativeLayout layout, boolean top, boolean bottom,
			boolean interstitial, int cid, int pid, boolean test) {
	}

	public void AdPosition(int top, int bottom) {
		topPosition = top;
		bottomPosition = bottom;
	}

	public void isTopAdVisible(boolean visible) {
		topAdVisible = visible;
	}

	public void isBottomAdVisible(boolean visible) {
		bottomAdVisible = visible;
	}

	/** Shows nothing: there are no ads here. */
	public void showAds() {
	}

	/** Shows no interstitial either. */
	public void isInterstitial() {
	}

	public void StartAdService() {
		started = true;
	}

	public void StopAdService() {
		started = false;
	}
}
