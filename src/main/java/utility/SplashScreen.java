/*
 * Draws the splash frame: a black background, a logo scaled to 60% of screen height, and a
 * "Loading" caption that grows one letter at a time as frames are counted. Each SplashCanvas call
 * is one frame. Once the count reaches 120, it switches the GameCanvas flags from splash to menu
 * and calls MainActivity.refreshAdLayout.
 */
package utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.MainActivity;
import ci.toy_train_tycoon.R;

import java.util.ArrayList;

public class SplashScreen {

	private Bitmap comp_logo;
	private Context ctx;
	/**
	 * Replaced in the constructor by an anti-aliased paint.
	 */
	private Paint mTextPaint=new Paint();
	/**
	 * Frame counter, advanced once per SplashCanvas call. It sets both the caption stage and the
	 * moment the menu takes over.
	 */
	private int count=0;
	private ArrayList<String> text=new ArrayList<String>();
	private ArrayList<Float> x=new ArrayList<Float>();
	/**
	 * textOffset starts at 0, so factor is 0 and each per-frame offset update keeps it at 0.
	 */
	float textOffset, factor;

	public SplashScreen(Context context, float W, float H) {
		this.ctx = context;

		comp_logo = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.ci);
		// Square logo with side 0.6 × H. For example, H 720 gives a 432 px logo.
		comp_logo=Bitmap.createScaledBitmap(comp_logo, (int)(H*.6), (int)(H*.6), true);
		
		mTextPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setTypeface(GameCanvas.typeface);
		mTextPaint.setAntiAlias(true);
		// Text size is based on GameCanvas.scrW, not on the W passed in.
		mTextPaint.setTextSize(GameCanvas.scrW*0.05f);
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setStyle(Paint.Style.FILL);
		textOffset=0;
		factor=(textOffset)/120f;
		text.add(0, "L");
		text.add(1, "o");
		text.add(2, "a");
		text.add(3, "d");
		text.add(4, "i");
		text.add(5, "n");
		text.add(6, "g");
		float tempx=(W/2)+textOffset-mTextPaint.measureText("LOADING")/2;
		x.add(0,tempx);
		x.add(0,tempx+W*0.01f);
		x.add(0,tempx+W*0.02f);
		x.add(0,tempx+W*0.03f);
		x.add(0,tempx+W*0.04f);
		x.add(0,tempx+W*0.05f);
		x.add(0,tempx+W*0.01f);
	}

	public void SplashCanvas(Canvas canvas, float W, float H) {
		
		canvas.drawColor(Color.BLACK);
		
		// Draw logo bitmap
		canvas.drawBitmap(comp_logo,W / 2 - comp_logo.getWidth() / 2, H*0.15f,null);
		
		// Draw loading display on canvas
		count++;
		// Each 15-frame band adds one letter: frames 1–15 show "L", 16–30 "Lo", and so on up to
		// 76–90 "Loadin".
		if(count<=15){
			canvas.drawText(text.get(0),(W / 2) + textOffset-mTextPaint.measureText("LOADING")/2, H * 0.88f, mTextPaint);
			textOffset = (int) (textOffset - factor);
		}
		else if(count<=30){
			canvas.drawText("Lo",(W / 2) + textOffset-mTextPaint.measureText("LOADING")/2, H * 0.88f, mTextPaint);
			textOffset = (int) (textOffset - factor);
		}
		else if(count<=45){
			canvas.drawText("Loa",(W / 2) + textOffset-mTextPaint.measureText("LOADING")/2, H * 0.88f, mTextPaint);
			textOffset = (int) (textOffset - factor);
		}
		else if(count<=60){
			canvas.drawText("Load",(W / 2) + textOffset-mTextPaint.measureText("LOADING")/2, H * 0.88f, mTextPaint);
			textOffset = (int) (textOffset - factor);
		}
		else if(count<=75){
			canvas.drawText("Loadi",(W / 2) + textOffset-mTextPaint.measureText("LOADING")/2, H * 0.88f, mTextPaint);
			textOffset = (int) (textOffset - factor);
		}
		else if(count<=90){
			canvas.drawText("Loadin",(W / 2) + textOffset-mTextPaint.measureText("LOADING")/2, H * 0.88f, mTextPaint);
			textOffset = (int) (textOffset - factor);
		}
		else if(count>105&&count<=120){
			canvas.drawText("Loading",(W / 2) + textOffset-mTextPaint.measureText("LOADING")/2, H * 0.88f, mTextPaint);
			textOffset = (int) (textOffset - factor);
		}
		else {
			// Also reached for counts above 120 if the method is called again.
			canvas.drawText("Loading",(W / 2)-mTextPaint.measureText("LOADING")/2, H * 0.88f, mTextPaint);
		}
		
		// Checked every frame, so any call after frame 120 sets the same flags and calls
		// refreshAdLayout again.
		if(count>=120){
			GameCanvas.splashFlag = false;
			GameCanvas.menuPageFlag=true;
			MainActivity.refreshAdLayout(3);
		}
	}
}
