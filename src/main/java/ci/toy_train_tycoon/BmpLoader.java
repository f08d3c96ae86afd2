package ci.toy_train_tycoon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the game's art from assets/ through GameCanvas.newContext, which GameCanvas sets before its
 * first load.
 */
public class BmpLoader {

	/**
	 * Returns null when the file cannot be read, as BitmapFactory does for data it cannot decode.
	 */
	public static Bitmap getAssetBmp(String name) {
		try {
			InputStream in = GameCanvas.newContext.getAssets().open(name);
			Bitmap bmp = BitmapFactory.decodeStream(in);
			in.close();
			return bmp;
		} catch (IOException e) {
			return null;
		}
	}

	public static Bitmap getAssetBmp(String name, int w, int h) {
		return Bitmap.createScaledBitmap(getAssetBmp(name), w, h, true);
	}
}
