/*
 * Picks the store links for the app's rating page and the publisher's app list, based on the
 * static store code cid. store(context) must run before RateUrl or defaultUrl are read, because
 * both start empty. The 104 branch checks whether a store client package is installed and uses
 * either its own link scheme or a plain web link.
 */
package utility;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Iterator;
import java.util.List;

public class Defaultdata {

	/**
	 * Store code read by store(); values 101 to 104 each select one branch, and any other value
	 * leaves both URLs as they were.
	 */
	public static int cid=101;
	public static String score_row="10";
	public static int pid_game=180;

	/**
	 * Stays empty until store() assigns it for a known cid.
	 */
	public static String RateUrl="";
	public static String defaultUrl="";
	public static void store (Context context){


		switch (cid) {
		case 101:
			//Google play
			defaultUrl="https://play.google.com/store/apps/developer?id=EXAMPLE+STUDIO";
			// The rating link is built from this app's own package name, so it follows whichever
			// build is running.
			RateUrl="https://play.google.com/store/apps/details?id="+context.getPackageName();
			break;
		case 102:
			//Amazon
			defaultUrl="http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Studio&node=2350149011";
			RateUrl="http://www.amazon.com/gp/mas/dl/android?p="+context.getPackageName();
			break;
		case 103:
			//Samsung
			RateUrl="http://apps.samsung.com/appquery/appDetail.as?appId="+context.getPackageName();
			defaultUrl="http://apps.samsung.com/appquery/sellerProductList.as?SellerID=EXAMPLE_SELLER_ID";
			break;
		case 104:
			//Slideme
            if(isApplicationIstalledByPackageName("com.slideme.sam.manager", context))
            {
                RateUrl = "sam://details?id=" + context.getPackageName();
                defaultUrl = "sam://search?q=pub:ExampleStudio";
            }
            else {
                RateUrl = "http://slideme.org/app/" + context.getPackageName();
                defaultUrl = "http://slideme.org/user/ExampleStudio";
            }
			break;
		default:
			break;
		}
	}
	/**
	 * Walks every installed package looking for an exact name match. Returns false when the
	 * package list or the name is null.
	 */
	public static boolean isApplicationIstalledByPackageName(String packageName, Context context)
    {

        boolean found = false;
        // Flag 0 asks for no extra package details, which is enough for a name check.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if ( packages != null && packageName != null )
        {
            for( PackageInfo packageInfo : packages )
            {
                if( packageName.equals( packageInfo.packageName ) )
                {
                    found = true;
                    break;
                }
            }
        }
        return found;

    }
}
