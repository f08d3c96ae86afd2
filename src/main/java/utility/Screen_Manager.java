/*
 * Abstract base for game screens. Its constructor reads the display size through
 * GameCanvas.newContext and fills shared static layout values. Subclasses supply draw and touch.
 * Every new instance overwrites the static grid values, so all screens share the most recently
 * computed layout. The helpers stretch a bitmap into a rectangle, either by rotating it into a new
 * bitmap first or by rotating the canvas about the cell centre using angles from Track_Node.
 */
package utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.Level_Matrix1;

import screen.Track_Node;

/**
 * super class for all screens
 *
 */
public abstract class Screen_Manager {
    /**
     * Shared layout values: the screen size in pixels, the grid's left and bottom margins, and the
     * square cell size (objectW equals objectH). The other fields are not assigned in this class.
     */
    public static float scrW, scrH, Ht, left_gap, bottam_gap, top_gap, top_gap1, objectH, objectW, sc;

    public static float getScrW() {
        return scrW;
    }

    public static void setScrW(float scrW) {
        Screen_Manager.scrW = scrW;
    }

    public static float getScrH() {
        return scrH;
    }

    /**
     * Replaced in the constructor by the app's display metrics.
     */
    DisplayMetrics displayMetrics = new DisplayMetrics();
    protected float touchx, touchy;
    protected Paint paint = new Paint();
    protected Paint text_paint = new Paint();
    protected Paint text_stroke = new Paint();

    public Screen_Manager() {
        // GameCanvas.newContext must be set before any screen is created.
        displayMetrics = GameCanvas.newContext.getResources().getDisplayMetrics();
        scrW = displayMetrics.widthPixels;
        scrH = displayMetrics.heightPixels;
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        text_paint.setAntiAlias(true);
        text_paint.setColor(Color.MAGENTA);
        paint.setColor(Color.WHITE);
        text_stroke.setAntiAlias(true);
        text_stroke.setStyle(Paint.Style.STROKE);
        // Outline paint with a stroke width of 2.
        text_stroke.setStrokeWidth(2);

        //Grid dimensions
        left_gap = scrW * .30f;
        bottam_gap = scrH * .20f;
        // Cells are square and sized so Level_Matrix1.col columns fill the width to the right of
        // the left gap. For example, scrW 1280 gives left_gap 384, and with 8 columns each cell is
        // 896 / 8 = 112 px.
        objectW = objectH = (scrW - left_gap) / Level_Matrix1.col;
    }

    /**
     * @param x1     Starting X point
     * @param y1     Starting Y point
     * @param x2     Ending X point
     * @param y2     Ending Y point
     * @param canvas Canvas
     * @param image  Bitmap to be draw
     * @param p      Paint
     */
    public void Draw_Bitmap(float x1, float y1, float x2, float y2, Canvas canvas, Bitmap image, Paint p) {
        // The whole source image is scaled into the destination, so its aspect ratio is lost when
        // the rectangle has a different shape.
        Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
        RectF dst = new RectF(x1, y1, x2, y2);

        canvas.drawBitmap(image, src, dst, p);
    }

    public void Draw_BitmapAngle(float x1, float y1, float x2, float y2, Canvas canvas, Bitmap image, int angle, Paint p) {
        // A new rotated bitmap is made on every call. At angles other than multiples of 90 the
        // rotated bounds grow, and that larger image is squeezed into the same rectangle.
        image = RotateBitmap(image, angle);
        Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
        RectF dst = new RectF(x1, y1, x2, y2);
        canvas.drawBitmap(image, src, dst, p);
    }

    public void drawAngle(int row_num, int col_num, float x1, float y1, float x2, float y2, Canvas canvas, Bitmap image, Paint p) {
        // save and restore keep the rotation limited to this one draw.
        canvas.save();
        int angle = Track_Node.getCurveAngle(row_num, col_num);
        // Rotates about the centre of one objectW by objectH cell whose top-left corner is x1, y1.
        canvas.rotate(angle, x1 + objectW * 0.5f, y1 + objectH * 0.5f);
        // Writes into the shared src and dst fields rather than local variables.
        src = new Rect(0, 0, image.getWidth(), image.getHeight());
        dst = new RectF(x1, y1, x2, y2);
        canvas.drawBitmap(image, src, dst, p);
        canvas.restore();
    }

    public void drawMultiTrack(int row_num, int col_num, float x1, float y1, float x2, float y2, Canvas canvas, Bitmap image, Paint p)
    {
        canvas.save();
        // Uses Track_Node's multi-track angle for this cell instead of the curve angle.
        int angle = Track_Node.getMulti_track_angle(row_num,col_num);
        canvas.rotate(angle,x1+objectW*0.5f,y1+objectH*0.5f);
        src = new Rect(0, 0, image.getWidth(), image.getHeight());
        dst = new RectF(x1, y1, x2, y2);
        canvas.drawBitmap(image, src, dst, p);
        canvas.restore();
    }

    /**
     * Rotation is in degrees; filtering is on, which smooths the resampled pixels.
     */
    public Bitmap RotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Called with the frame's canvas; touch receives the input events.
     */
    public abstract void draw(Canvas canvas);

    public abstract void touch(MotionEvent e);

    int count, temp;
    Rect src;
    RectF dst;
}
