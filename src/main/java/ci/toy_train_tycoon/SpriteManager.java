package ci.toy_train_tycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * An animated sprite sheet: frameCount frames side by side in one bitmap, starting at x, y and
 * spanning width by height.
 */
public class SpriteManager {
	private Bitmap bitmap;
	private int x, y, frameW, frameH, frameCount, currentFrame;
	private long framePeriod, frameTicker;
	private Rect src = new Rect();
	private RectF dst = new RectF();

	public SpriteManager(Bitmap bitmap, int x, int y, int width, int height, int fps, int frameCount) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.frameW = width / frameCount;
		this.frameH = height;
		this.frameCount = frameCount;
		framePeriod = 1000 / fps;
	}

	/**
	 * Steps to the next frame, back to the first after the last, once framePeriod ms have passed
	 * since the last step.
	 */
	public void update(long time) {
		if (time > frameTicker + framePeriod) {
			frameTicker = time;
			currentFrame = (currentFrame + 1) % frameCount;
		}
	}

	/**
	 * Draws the current frame into (x, y, x+w, y+h), turned by angle about its centre.
	 */
	public void draw(Canvas canvas, float x, float y, float w, float h, float angle) {
		canvas.save();
		canvas.rotate(angle, x + w * 0.5f, y + h * 0.5f);
		draw1(canvas, x, y, w, h);
		canvas.restore();
	}

	public void draw1(Canvas canvas, float x, float y, float w, float h) {
		src.set(this.x + currentFrame * frameW, this.y, this.x + (currentFrame + 1) * frameW, this.y + frameH);
		dst.set(x, y, x + w, y + h);
		canvas.drawBitmap(bitmap, src, dst, null);
	}
}
