package ci.toy_train_tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utility.AdService;

/** MainActivity's lifecycle and ad layouts, the menu and the game screen drive the ad service. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void lifecycleAndScreensDriveAdService() {
		GameHost host = new GameHost();
		AdService ads = MainActivity.adService;
		assertTrue(ads.started);
		host.controller.pause();
		assertFalse(ads.started);
		host.controller.resume();
		assertTrue(ads.started);

		host.frames(121);
		MainActivity.refreshAdLayout(0);
		host.frames(1); // the menu forces the bottom banner
		assertTrue(ads.bottomAdVisible);
		assertFalse(ads.topAdVisible);

		host.openLevel(1);
		Level_Matrix1.top = true;
		Level_Matrix1.bottam = false;
		host.frames(1); // the game screen hands on Level_Matrix1's banner
		assertTrue(ads.topAdVisible);
		assertFalse(ads.bottomAdVisible);
	}

	@Test
	public void refreshAdLayoutSetsBannerAndPosition() {
		new GameHost();
		AdService ads = MainActivity.adService;
		for (int type = 0; type <= 5; type++) {
			MainActivity.refreshAdLayout(type);
			boolean top = type < 3;
			assertEquals(top, ads.topAdVisible);
			assertEquals(!top, ads.bottomAdVisible);
			assertEquals(top, Level_Matrix1.top);
			assertEquals(!top, Level_Matrix1.bottam);
			assertEquals(type % 3 + 1, ads.topPosition);
			assertEquals(type % 3 + 1, ads.bottomPosition);
		}
		MainActivity.refreshAdLayout(6); // any other type changes nothing
		assertTrue(ads.bottomAdVisible);
		assertTrue(Level_Matrix1.bottam);
		assertEquals(3, ads.bottomPosition);
	}
}
