/*
 * Shows the end-of-level overlay, either level completed or level failed, fading in over the game
 * screen and handling its buttons. Two static flags choose the result: setNextLevel and
 * setGameOver set them, and they also hide the top and bottom ad views or call the interstitial.
 * Each draw raises the paint alpha by 20 until it reaches 220. After that it pauses the music, and
 * only then do touches on the buttons act. Reset clears the fade and the load counter so the next
 * result shows fresh. The shared Random is created in the constructor, so a Game_Over must exist
 * before either setter is passed true.
 */
package ci.toy_train_tycoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.Random;

import utility.Screen_Manager;

public class Game_Over extends Screen_Manager {
	Bitmap level_completed,level_failed;
	static Random random;
	static boolean addflag;
	int count;
	public float[] button_x,button_y;
	float x,y;
	Paint p=new Paint();
	int alpha=0,level;
	static boolean gameOver, nextLevel;
	public static boolean click = false;
	public Game_Over(int level) {
		this.level=level;
		button_x=new float[]{getScrW()*.52f};
		button_y=new float[]{getScrH()*.58f};
		p.setColor(Color.BLACK);
		p.setAlpha(alpha);
		random = new Random();
	}	
	/**
	 * Loads the two backgrounds only when count is 0, so repeated draws reuse them until Reset
	 * sets count back to 0.
	 */
	public void bitmap_load() {
		if(count==0){
			level_completed = BmpLoader.getAssetBmp("lvlcompbg.png");
			level_failed=BmpLoader.getAssetBmp("lvlfailbg.png");
			count++;
		}
	}
	public void bitmap_recycle(){
		level_completed.recycle();
		level_completed=null;
		level_failed.recycle();
		level_failed=null;
	}
	public static boolean isNextLevel() {
		return nextLevel;
	}
	public static boolean isGameOver() {
		return gameOver;
	}
	public static void setGameOver(boolean gameOver) {
		if(gameOver){
			// nextInt(2)+1 yields 1 or 2, so the interstitial is requested on about half of the
			// calls that pass true.
			int i= random.nextInt(2) + 1;
			if(i==1){
				MainActivity.adService.isInterstitial();
			}
		}
		Game_Over.gameOver = gameOver;
	}
	public static void setNextLevel(boolean nextLevel) {
		MainActivity.adService.isBottomAdVisible(false);
		MainActivity.adService.isTopAdVisible(false);
		if(nextLevel){
		int i= random.nextInt(2) + 1;
		if(i==1){
			MainActivity.adService.isInterstitial();
		}
		addflag=true;
		}
		Game_Over.nextLevel = nextLevel;
	}
	@Override
	public void draw(Canvas canvas) {
		MainActivity.adService.isBottomAdVisible(false);
		MainActivity.adService.isTopAdVisible(false);
			bitmap_load();
			// Alpha goes 0, 20, …, 220, so the fade takes 11 draws. Every draw after that pauses
			// the music and sound.
			if(alpha<220){
				alpha+=20;
			}
			else{
				if(GameCanvas.mp.isPlaying()){
					try{
					GameCanvas.mp.pause();
					}catch(Exception e){}
				}
			
            SoundManager.pause();
			}
			p.setAlpha(alpha);
			if(isNextLevel())
			Draw_Bitmap(0,0,getScrW(),getScrH(), canvas, level_completed, p);
			else if(isGameOver()){
				if(!click)
				Draw_Bitmap(0,0,getScrW(),getScrH(), canvas, level_failed, p);
			}
			
	}
    public void nextlevel() {
			
		}
	public void touched(float x, float y) {
		if (isNextLevel()) {
			// On a 1280x720 screen, retry covers x 524.8 to 627.2 and y 417.6 to 489.6, and next
			// covers x 665.6 to 793.6 over the same rows.
			RectF retry_cmplt_btn = new RectF(getScrW()*.41f,getScrH()*.58f, getScrW()*.49f, getScrH()*.68f);
			RectF nextLevel_btn = new RectF(getScrW()*.52f,getScrH()*.58f,getScrW()*.62f, getScrH()*.68f);
			if (retry_cmplt_btn.contains(x, y)&&alpha>=220) {
				Reset();
				setNextLevel(false);
			    setGameOver(false);
			    GameCanvas.gameScreen.Restart();
				MainActivity.adService.isBottomAdVisible( Level_Matrix1.bottam );
				MainActivity.adService.isTopAdVisible( Level_Matrix1.top);
			}
			else if (nextLevel_btn.contains(x, y)&&alpha>=220) {
				Reset();
				GameCanvas.gameScreen.Reset();
				// Every tenth level below 115 (for example 20) moves the level page's selection to
				// Level_page.next; if this overlay's own level is 115, the selection goes back to
				// 0.
				if ((Level_page.level%10)==0 && Level_page.level<115)
				{
					Level_page.clickedValue = Level_page.next;
					Level_page.count = Level_page.next ;
				}
				else if (level == 115)
				{					
					Level_page.clickedValue = 0;
					Level_page.count = 0;
				}
				setNextLevel(false);
			    setGameOver(false);
			    GameCanvas.gameScreenflag = false;
				GameCanvas.levelPageFlag = true;
				GameCanvas.levelPage.pathDraw();
			if(MainActivity.googleAd){
				MainActivity.refreshAdLayout(1);
			}
			addflag = false;
			}
		} else if (isGameOver()) {
			// The failed overlay has a single retry button, centred between 45% and 53% of the
			// width.
			RectF retry_cmplt_btn = new RectF(getScrW()*.45f,getScrH()*.58f, getScrW()*.53f, getScrH()*.68f);
			if (retry_cmplt_btn.contains(x, y)&&alpha>=220) {
				click = true;
				Reset();
				setNextLevel(false);
			    setGameOver(false);
			    GameCanvas.gameScreen.Restart();
			}
		}
	}
	public void Reset(){
		count=0;
		alpha=0;
		click = false;
	}
	@Override
	public void touch(MotionEvent ev) {
		// Only ACTION_DOWN acts on the buttons; up and move events are ignored.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = ev.getX();
			y = ev.getY();
			touched(x, y);
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
	}
}
