/*
 * Hosts the game's drawing surface and acts as its shared resource hub. The constructor reads the
 * screen size, loads and scales every bitmap into static fields, starts the sound system and
 * builds the menu, level and splash screens. When the surface appears, a GameThread drives
 * drawing, and the view routes each frame and touch to one screen. The screen is picked by a set
 * of static flags checked in a fixed order, so other classes switch screens by flipping those
 * flags. They also reach shared state such as scrW, scrH, canvas and mp through the static fields.
 */
package ci.toy_train_tycoon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import screen.Game_Screen;
import screen.Train_Object;

import utility.SplashScreen;

public class GameCanvas extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Context captured by the constructor and later passed to SplashScreen; kept static so other
	 * classes can reach it without a view reference.
	 */
	public static Context newContext;
	/**
	 * Screen width and height in physical pixels, taken from the display metrics; every size and
	 * hit area in the game is a fraction of these two values.
	 */
	public static float scrW;
	public static float scrH;
	public static Bitmap rotImg;
	public static Bitmap doubleRotImg;
	public static Bitmap multiRotImg;
	public static Bitmap vRotImg;
	public static Bitmap mutiTrkImg;
	public static Bitmap track1Img;
	public static Bitmap track2Img;
	public static Bitmap track3Img;
	public static Bitmap track6Img;
	public static Bitmap track5Img;
	public static Bitmap track4Img;
	public static Bitmap engineImg;
	public static Bitmap coachImg1;
	public static Bitmap coachImg2;
	public static Bitmap engineImg1;
	public static Bitmap engineImg2;
	public static Bitmap engineImg3;
	public static Bitmap bg1,start1,start2,start3,finish1,finish2,finish3,green_lightImg,red_lightImg;
	public static Bitmap m_start;
	
	public static Bitmap boogie1Img;
	public static Bitmap boogie2Img;
	/**
	 * Set at the start of each onDraw to the canvas being drawn, so static code elsewhere can draw
	 * without a parameter; it only holds a meaningful canvas while a frame is in progress.
	 */
	public static Canvas canvas;
	public static Bitmap rotateBitmap1;
	public static boolean gameOver = false;
	/**
	 * Starts true, so the splash screen is the first thing drawn. Once it is cleared, onDraw falls
	 * through to the first of the remaining screen flags that is set.
	 */
	public static boolean splashFlag=true;
	public static boolean menuPageFlag;
	public static boolean levelPageFlag;
	public static boolean helpPageFlag;
	public static boolean gameScreenflag;
	public static Typeface typeface;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static Bitmap menuPageImg;
	/**
	 * Not created in this class; it must be assigned before gameScreenflag is set, since both
	 * onDraw and onTouchEvent call it when that flag is true.
	 */
	public static Game_Screen gameScreen;
	public static Menu_page menuPage;
	public static Level_page levelPage;
	public static Bitmap playBtn;
	public static Bitmap infoBtn;
	public static Bitmap moreBtn;
	public static Bitmap sidePanelImg;
	public static Bitmap smokeImg;
	public static Bitmap tunnel1,tunnel2,tunnel3,tunnel4,tunnel5,burnSprite;
	public static Bitmap matrixbg1;
	public static Bitmap matrixbg2;
	public static Bitmap matrixbg3;
	DisplayMetrics displayMetrics = new DisplayMetrics();
	public static Bitmap stage1;
	public static Bitmap stage2;
	public static Bitmap stage3;
	public static Bitmap stage4;
	public static Bitmap stage5;
	public static Bitmap nextBtn;
	public static Bitmap prevBtn;
	public static Bitmap lockBtn;
	public static Bitmap unlockBtn;
	public static Bitmap lockSpirte;
	public static Bitmap currentLvelBtn;
	public static Bitmap unlckSprite;
	public static Bitmap popup1,popup2,popup3,popup4,popup5;
	public static Bitmap topadd;
	public static Bitmap splashImg;
	public static Bitmap tree1;
	public static Bitmap tree2;
	public static Bitmap tree3;
	public static Bitmap tree_rock;
	public static Bitmap stone1;
	public static Bitmap stone2;
	public static Bitmap stone3;
	/**
	 * Display density factor, for example 2.0 on a screen at twice the baseline density; read by
	 * other code to scale movement speed per device.
	 */
	public static float constSpd;
	public static Bitmap cracked_horizontal;
	public static Bitmap cracked_vertical;
	public static Bitmap multiTopLeftImg;
	public static Bitmap multiBottamLeftImg;
	public static Bitmap multiTopRightImg;
	public static Bitmap multiBottamRightImg;
	public static Bitmap pauseBtn;
	public static Bitmap resumeBtn;
	public static Bitmap reloadBtn;
	/**
	 * Six entries built from three engine images, so index i and i+3 show the same engine.
	 */
	public static Bitmap[] engine_arr;
	public static Bitmap level_completed,retry;
	public static Bitmap car;
	public static MediaPlayer mp;
	private SplashScreen splashScreenObj; 
	public static Train_Object[] trnObj;
	int i, j, level;
	/**
	 * Every static bitmap is assigned here, so a GameCanvas must be constructed before any other
	 * class reads these fields.
	 */
	public GameCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		setFocusable(true);
		newContext = context;
		// Uses the real display size, not the view's own size, so layout fractions are relative to
		// the whole screen.
		displayMetrics = context.getResources().getDisplayMetrics();
		scrW = displayMetrics.widthPixels;
		scrH = displayMetrics.heightPixels;
		typeface = Typeface.createFromAsset(context.getAssets(),
	              "FRADMCN.TTF");
		menuPageImg = BmpLoader.getAssetBmp("main_page.png");
		sidePanelImg = BmpLoader.getAssetBmp("sidepannel.png");
		matrixbg1 = BmpLoader.getAssetBmp("matrixbg1.png");
		matrixbg2 = BmpLoader.getAssetBmp("matrixbg2.png");
		matrixbg3 = BmpLoader.getAssetBmp("matrixbg3.png");
		engineImg1 = BmpLoader.getAssetBmp("engine1.png");
		engineImg2 = BmpLoader.getAssetBmp("engine2.png");
		engineImg3 = BmpLoader.getAssetBmp("engine3.png");	
		start1= BmpLoader.getAssetBmp("start1.png");
		start2= BmpLoader.getAssetBmp("start2.png");
		start3= BmpLoader.getAssetBmp("start3.png");
		finish1= BmpLoader.getAssetBmp("finish1.png");
		finish2= BmpLoader.getAssetBmp("finish2.png");
		finish3= BmpLoader.getAssetBmp("finish3.png");
		engineImg = BmpLoader.getAssetBmp("passengerEngine.png");
	    coachImg1= BmpLoader.getAssetBmp("coach1.png");
		coachImg2= BmpLoader.getAssetBmp("coach2.png");	
		boogie1Img = BmpLoader.getAssetBmp("boogie1.png");
		boogie2Img = BmpLoader.getAssetBmp("boogie2.png");		
		mutiTrkImg = BmpLoader.getAssetBmp("multi_shadow.png");
		multiRotImg = BmpLoader.getAssetBmp("multiRot.jpg");
		doubleRotImg = BmpLoader.getAssetBmp("double_rot.png");
		vRotImg = BmpLoader.getAssetBmp("v_rot.jpg");
		rotImg = BmpLoader.getAssetBmp("rot_shadow.png");
	    track2Img = BmpLoader.getAssetBmp("vert_shadow.png");
		track3Img = BmpLoader.getAssetBmp("horiz_shadow.png");	  	
		track5Img = BmpLoader.getAssetBmp("turn.jpg");
		cracked_horizontal = BmpLoader.getAssetBmp("cracked_horizontal.png");
		cracked_vertical = BmpLoader.getAssetBmp("cracked_vertical.png");
		// Signal lights are loaded straight at 3% by 8% of the screen; on 1280x720 that is
		// (int)38.4 by (int)57.6, giving 38x57 pixels.
		green_lightImg=BmpLoader.getAssetBmp("greenlight.png",
				(int) (scrW * 0.03f),
				(int) (scrH * 0.08f));
		red_lightImg=BmpLoader.getAssetBmp("redlight.png",
				(int) (scrW * 0.03f),
				(int) (scrH * 0.08f));
		m_start = BmpLoader.getAssetBmp("m_start.jpg");
		tunnel1 =BmpLoader.getAssetBmp("tunnel1.png");
		tunnel2 =BmpLoader.getAssetBmp("tunnel2.png");
		tunnel3 =BmpLoader.getAssetBmp("tunnel3.png");
		tunnel4 =BmpLoader.getAssetBmp("tunnel4.png");
		tunnel5 =BmpLoader.getAssetBmp("tunnel5.png");		
		smokeImg = BmpLoader.getAssetBmp("smoke.png");
		burnSprite = BmpLoader.getAssetBmp("burn_sprite.png");
		playBtn = BmpLoader.getAssetBmp("play.png");
		infoBtn = BmpLoader.getAssetBmp("info.png");
		moreBtn = BmpLoader.getAssetBmp("more_games.png");
		stage1 = BmpLoader.getAssetBmp("lvlbg1.png");
		stage2 = BmpLoader.getAssetBmp("lvlbg2.png");
		nextBtn = BmpLoader.getAssetBmp("nxtbtn.png");
		prevBtn = BmpLoader.getAssetBmp("backbtn.png");
		lockBtn = BmpLoader.getAssetBmp("lock.png");
		unlockBtn = BmpLoader.getAssetBmp("unlock.png");
		currentLvelBtn = BmpLoader.getAssetBmp("nextlvl.png");
		unlckSprite = BmpLoader.getAssetBmp("unlocksprite.png");
		topadd = BmpLoader.getAssetBmp("topadd.png");
		splashImg = BmpLoader.getAssetBmp("ci.png");
		popup1 = BmpLoader.getAssetBmp("popup1.png");
		popup2 = BmpLoader.getAssetBmp("popup2.png");
		popup3 = BmpLoader.getAssetBmp("popup3.png");
		popup4 = BmpLoader.getAssetBmp("popup4.png");
		popup5 = BmpLoader.getAssetBmp("popup5.png");
		tree1=BmpLoader.getAssetBmp("tree1.png");
		tree2=BmpLoader.getAssetBmp("tree2.png");		
		tree3=BmpLoader.getAssetBmp("tree3.png");
		tree_rock=BmpLoader.getAssetBmp("tree_rock.png");
		stone1=BmpLoader.getAssetBmp("stone1.png");
		stone2=BmpLoader.getAssetBmp("stone2.png");		
		stone3=BmpLoader.getAssetBmp("stone3.png");
		reloadBtn = BmpLoader.getAssetBmp("reloadbtn.png");
		pauseBtn = BmpLoader.getAssetBmp("pausebtn.png");
		resumeBtn = BmpLoader.getAssetBmp("resumebtn.png");
		multiTopLeftImg=BmpLoader.getAssetBmp("multiTopLeft.png");
		multiBottamLeftImg=BmpLoader.getAssetBmp("multiBottamLeft.png");
		multiTopRightImg=BmpLoader.getAssetBmp("mulitTopRight.png");
		multiBottamRightImg=BmpLoader.getAssetBmp("multiBottamRight.png");
		// Train parts are rescaled to 8% by 10% of the screen (102x72 on 1280x720), and each field
		// is replaced by its scaled result.
		engineImg = Bitmap.createScaledBitmap(engineImg,
				(int) (scrW * 0.08f),
				(int) (scrH * 0.10f), true);
		coachImg1 = Bitmap.createScaledBitmap(coachImg1,
				(int) (scrW * 0.08f), (int) (scrH * 0.10f), true);
		coachImg2 = Bitmap.createScaledBitmap(coachImg2,
				(int) (scrW * 0.08f), (int) (scrH * 0.10f), true);	
		engineImg1 = Bitmap.createScaledBitmap(engineImg1,
				(int) (scrW * 0.08f), (int) (scrH * 0.10f), true);
		engineImg2 = Bitmap.createScaledBitmap(engineImg2,
				(int) (scrW * 0.08f), (int) (scrH * 0.10f), true);	
		engineImg3 = Bitmap.createScaledBitmap(engineImg3,
				(int) (scrW * 0.08f), (int) (scrH * 0.10f), true);	
		boogie1Img= Bitmap.createScaledBitmap(boogie1Img,
				(int) (scrW * 0.08f), (int) (scrH * 0.10f), true);		
		boogie2Img= Bitmap.createScaledBitmap(boogie2Img,
				(int) (scrW * 0.08f), (int) (scrH * 0.10f), true);		
		// Level buttons become 11% by 14% of the screen; on 1280x720 that is 140x100 after the int
		// cast truncates 140.8 and 100.8.
		lockBtn= Bitmap.createScaledBitmap(lockBtn,
				(int) (scrW * 0.11f), (int) (scrH * 0.14f), true);
		unlockBtn= Bitmap.createScaledBitmap(unlockBtn,
				(int) (scrW * 0.11f), (int) (scrH * 0.14f), true);
		currentLvelBtn= Bitmap.createScaledBitmap(currentLvelBtn,
				(int) (scrW * 0.11f), (int) (scrH * 0.14f), true);
		unlckSprite = Bitmap.createScaledBitmap(unlckSprite,
				(int) (scrW * 0.11f), (int) (scrH * 0.14f), true);
		// Popups become 15% by 18% of the screen, for example 192x129 on 1280x720.
		popup1= Bitmap.createScaledBitmap(popup1,
				(int) (scrW * 0.15f), (int) (scrH * 0.18f), true);		
		popup2= Bitmap.createScaledBitmap(popup2,
				(int) (scrW * 0.15f), (int) (scrH * 0.18f), true);		
		popup3= Bitmap.createScaledBitmap(popup3,
				(int) (scrW * 0.15f), (int) (scrH * 0.18f), true);
		popup4= Bitmap.createScaledBitmap(popup4,
				(int) (scrW * 0.15f), (int) (scrH * 0.18f), true);		
		popup5= Bitmap.createScaledBitmap(popup5,
				(int) (scrW * 0.15f), (int) (scrH * 0.18f), true);	
		// The sound setup runs in this order: the instance is created first, then initSounds gets
		// the context, and only then does loadSounds run.
		SoundManager.getInstance();
	    SoundManager.initSounds(context);
	    SoundManager.loadSounds();
		// Start music player shared by all screens; the level page and Game_Over pause it rather
		// than release it, so it stays available for later playback.
		mp =MediaPlayer.create(context,R.raw.start);	
		// The screens are built after all bitmaps are loaded and scaled, so their constructors can
		// read the static images.
		menuPage = new Menu_page(scrW, scrH);
		levelPage = new Level_page(scrW, scrH);
		splashScreenObj = new SplashScreen(newContext, scrW, scrH);
		constSpd = getResources().getDisplayMetrics().density;	
		engine_arr=new Bitmap[]{engineImg1,engineImg2,engineImg3,engineImg1,engineImg2,engineImg3};		
	}
	
	GameThread thread;
	float x, y;

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A fresh thread is made for each surface creation, because surfaceDestroyed joins the old
		// one and it cannot be restarted.
		thread = new GameThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop ends before the surface goes; surfaceCreated starts a new one.
		thread.setRunning(false);
		try {
			thread.join();
		} catch (InterruptedException e) {}
	}

	@Override
	public void onDraw(Canvas canvas) {
		try {
		super.onDraw(canvas);	
		GameCanvas.canvas = canvas;
		// The splash is checked first and the game screen before the menu, so if more than one
		// flag is set, the earlier one wins and the others are not drawn.
		if (splashFlag) {
			splashScreenObj.SplashCanvas(canvas, scrW, scrH);
		}else if(gameScreenflag){
			gameScreen.draw(canvas);
		}
		else if (menuPageFlag) {
			menuPage.draw(canvas);		
		} else if (levelPageFlag) {
			// Entering the level page pauses the start music if it is playing, so it does not
			// carry on behind level selection.
			if(mp.isPlaying()){
				try{
				mp.pause();
				}catch(Exception e){}
			}
					
			    levelPage.draw(canvas);
		}
	}catch(Exception e){}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	// The splash flag is not checked here, so touches during the splash go to whichever later flag
	// is set, or are ignored if none is set.
	if (gameScreenflag) {
		gameScreen.touch(ev);
	} else if (menuPageFlag) {
		menuPage.ontouch(ev);
	} else if (levelPageFlag) {
		levelPage.ontouch(ev);
	}
// Always consumes the event, so the view keeps getting the move and up events that follow a down.
return true;
}
}
