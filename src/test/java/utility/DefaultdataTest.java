package utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import ci.toy_train_tycoon.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Defaultdata.store sets the rating and store links for the store cid 101 to 104. */
@RunWith(RobolectricTestRunner.class)
public class DefaultdataTest {
	@After
	public void restoreCid() {
		// 101 is the cid that startSetsStoreLinks expects, whatever order the tests run in.
		Defaultdata.cid = 101; // statics outlive a test
	}

	@Test
	public void startSetsStoreLinks() {
		// Both links are blanked first, so the assertions can only pass if starting the host sets
		// them again.
		Defaultdata.RateUrl = Defaultdata.defaultUrl = "";
		// Building the host starts the activity, which sets the links from the current cid.
		new GameHost();
		assertEquals("https://play.google.com/store/apps/details?id=ci.toy_train_tycoon", Defaultdata.RateUrl);
		assertTrue(Defaultdata.defaultUrl.startsWith("https://play.google.com/store/apps/developer?id="));
	}

	@Test
	public void eachStoreHasItsLinks() {
		Context ctx = RuntimeEnvironment.getApplication();
		Defaultdata.cid = 102;
		Defaultdata.store(ctx);
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=ci.toy_train_tycoon", Defaultdata.RateUrl);
		assertTrue(Defaultdata.defaultUrl.startsWith("http://www.amazon.com/s/"));
		Defaultdata.cid = 103;
		Defaultdata.store(ctx);
		assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=ci.toy_train_tycoon", Defaultdata.RateUrl);
		assertTrue(Defaultdata.defaultUrl.startsWith("http://apps.samsung.com/appquery/sellerProductList.as"));
		Defaultdata.cid = 104; // store app not installed: web links
		Defaultdata.store(ctx);
		assertEquals("http://slideme.org/app/ci.toy_train_tycoon", Defaultdata.RateUrl);
		assertTrue(Defaultdata.defaultUrl.startsWith("http://slideme.org/user/"));
		PackageInfo storeApp = new PackageInfo();
		storeApp.packageName = "com.slideme.sam.manager";
		shadowOf(ctx.getPackageManager()).installPackage(storeApp);
		Defaultdata.store(ctx);
		assertEquals("sam://details?id=ci.toy_train_tycoon", Defaultdata.RateUrl);
		assertTrue(Defaultdata.defaultUrl.startsWith("sam://search?q="));
		Defaultdata.cid = 105; // any other cid leaves the links
		Defaultdata.store(ctx);
		assertEquals("sam://details?id=ci.toy_train_tycoon", Defaultdata.RateUrl);
		assertTrue(Defaultdata.defaultUrl.startsWith("sam://search?q="));
	}
}
