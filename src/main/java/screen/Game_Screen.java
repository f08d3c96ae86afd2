/*
 * Runs one level of a grid-based train board. Each frame, draw paints the background, the tile
 * grid, signals, tunnels and every train's paths, cars and break effects. It then runs the stop,
 * track-touch, smoke, collision, popup and sound logic before drawing the side panel and buttons
 * on top. Touch handling on ACTION_DOWN goes to track tiles, train paths, level popups and the
 * reload/pause buttons, or to the game-over overlay once a level ends. Much of the state is static
 * and shared with other classes (GameCanvas.trnObj, Track_Node, Level_Matrix1, pause). That is why
 * Restart resets those first, then reloads the level, replaces GameCanvas.gameScreen and rebuilds
 * the trains, in that order.
 */
package screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.Game_Over;
import ci.toy_train_tycoon.Level_Matrix1;
import ci.toy_train_tycoon.MainActivity;
import ci.toy_train_tycoon.SoundManager;
import ci.toy_train_tycoon.SpriteManager;
import ci.toy_train_tycoon.Tunnel;


import utility.Screen_Manager;

/**
 * Fields and helpers used here but not declared here (paint, left_gap, objectW, objectH,
 * Draw_Bitmap, drawAngle, drawMultiTrack, getScrW, getScrH) are inherited from Screen_Manager.
 */
public class Game_Screen extends Screen_Manager {
	Path p1;
	Path p;
	float distance, degrees;
	PathMeasure pathMeasure1;
	/**
	 * Once trainStop sets track_brk, the dark break-area rectangles and rotate markers stop
	 * drawing, track touches are ignored and Sound halts every car. Only Reset or Restart clears
	 * it.
	 */
	boolean trnBreakSoundFlag, track_brk;
	
	static boolean gameOver;
	public static int start_i, start_j;
	/**
	 * These arrays are snapshots copied from Track_Node lists in init, so later list changes are
	 * not seen. ar_i and ar_j are overwritten every frame by startPointAutoTrn.
	 */
	public Object[] trk_i, trk_j, trk_value, trk_angle, ar_i, ar_j;
	boolean trainMoveFlag, startFlag, redSignal;
	Bitmap train;
	Rect src; RectF dst;
	int dst_i, dst_j;	
	RectF reload_btnRect= new RectF();
	RectF pause_btnRect= new RectF();
	private float x, y;
	SpriteManager smokeObj;
	Bitmap[] start_arr, finish_arr;
	/**
	 * alpha starts at 200 and DrawPopUp lowers it by 10 per frame while a popup fades, so a fade
	 * lasts 20 frames.
	 */
	int popCount1, popCount2, alpha=200;
	/**
	 * Static, so the pause state is shared by every Game_Screen instance, including the one
	 * Restart creates.
	 */
	public static boolean pause;
	boolean popupFlag= true, drwFlag= false, start_soundFlag;
	public static RectF oval;
	Paint pop_paint= new Paint();
	/**
	 * Scales with screen width: on a 1280-pixel-wide screen this is 6.4.
	 */
	final float speed= .005f * GameCanvas.scrW;
	public Object rect_al[];
	int level;
	float cnst;
	public Train_Path[] train_path;
	Paint pt;
	Matrix matrix1;
	float[] pos;
	float[] tan;
	Matrix m1;
	float rotAng, pangle, pathLength;
	float bm_offsetX, bm_offsetY;
	Tunnel tnlObj;
	Train_Collision colisnObj;
	Game_Over game_overObj;	
	Train_Signal trnSignalObj; 
	
	/**
	 * Requires GameCanvas bitmaps to be loaded already, since both the engine size and init read
	 * them.
	 */
	public Game_Screen(float constSpd, int level){
		this.level= level;
		cnst= constSpd;
		pt= new Paint();
		pt.setColor(Color.BLACK);
		// Translucent black (alpha 150) used by DrawRect to shade cells.
		pt.setAlpha(150);		
		pt.setStyle(Paint.Style.FILL_AND_STROKE);
		pt.setDither(true);
		matrix1= new Matrix();
		int engineW= GameCanvas.engineImg.getWidth();
		int engineH= GameCanvas.engineImg.getHeight();
		m1= new Matrix();
		pos = new float[2];
		tan = new float[2];
		// Half the engine size, so smoke drawn at a car position is centred on it: for a 64x32
		// engine the offsets are 32 and 16.
		bm_offsetX = engineW * .5f;
		bm_offsetY = engineH * .5f;
		distance= 0;
		p= new Path();
		init();
		tnlObj= new Tunnel();
		colisnObj= new Train_Collision();
		game_overObj= new Game_Over(level);
		trnSignalObj= new Train_Signal();
	}	
	
	/**
	 * Copies the current Track_Node lists into arrays, so it must run after the level data is
	 * loaded. The smoke sprite is built only on the first call.
	 */
	public void init(){
		paint.setTypeface(GameCanvas.typeface);
		paint.setTextSize(getScrW() * .04f);		
		ar_i=  Track_Node.al_i.toArray();
		ar_j= Track_Node.al_j.toArray();
		trk_i= Track_Node.track_i.toArray();
		trk_j= Track_Node.track_j.toArray();
		trk_value= Track_Node.trk_value.toArray();
		trk_angle= Track_Node.al_angle.toArray();
		if(smokeObj== null){
			smokeObj = new SpriteManager(GameCanvas.smokeImg, 0, 0, GameCanvas.smokeImg.getWidth(),
					GameCanvas.smokeImg.getHeight(), 30, 15);
		}	
		start_arr= new Bitmap[] {GameCanvas.start1, GameCanvas.start2, GameCanvas.start3};
		finish_arr= new Bitmap[] {GameCanvas.finish1, GameCanvas.finish2, GameCanvas.finish3};	
	}

	/**
	 * Paint order is the layering order, so anything drawn later covers what came before. Game
	 * logic also runs from here, once per frame.
	 */
	@Override
	public void draw(Canvas canvas) {
		////////////////////////////////////////// Game Background Here
		if (level/10== 0 || level/10== 3 || level/10== 6|| level/10== 9) {
			// The background is picked by level/10, cycling through three images. For example,
			// level 47 gives 4 and uses matrixbg3. When level/10 is above 11 no branch matches and
			// no background is drawn.
			Draw_Bitmap(left_gap + (0 * objectW),  (0 * objectH), left_gap + (Level_Matrix1.col * objectW), getScrH(), canvas, GameCanvas.matrixbg1, null);
		}
		else if (level/10== 1 || level/10== 4 || level/10== 7|| level/10== 10) {
			Draw_Bitmap(left_gap + (0 * objectW),  (0 * objectH), left_gap + (Level_Matrix1.col * objectW), getScrH(), canvas, GameCanvas.matrixbg3, null);
		}
		else if (level/10== 2 || level/10== 5 || level/10== 8|| level/10== 11) {
			Draw_Bitmap(left_gap + (0 * objectW),  (0 * objectH), left_gap + (Level_Matrix1.col * objectW), getScrH(), canvas, GameCanvas.matrixbg2, null);
		}
		// The shaded break-area cells are drawn before the grid tiles, so the tiles paint over
		// them.
		if(!track_brk){
			DrawRect(canvas);	// Track Break Area
		}
		int i;
		for (i = 0; i < Level_Matrix1.row; i++) {
			for (int j = 0; j < Level_Matrix1.col; j++) {
				// Each cell code picks a bitmap. Codes 1, 2 and 4 are drawn plainly, 44/45/54/55
				// go through drawMultiTrack, and the other track codes go through drawAngle, which
				// also receives the cell row and column.
				if(Level_Matrix1.Level_Array1[i][j]== 2){
					Draw_Bitmap(left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.track3Img, paint);
				}else if(Level_Matrix1.Level_Array1[i][j]== 1){
					Draw_Bitmap(left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.track2Img, paint);	
				}else if(Level_Matrix1.Level_Array1[i][j]== 4){
					Draw_Bitmap(left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.mutiTrkImg, paint);
				}else if(Level_Matrix1.Level_Array1[i][j]== 3){
					drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.rotImg, paint);
				}else if(Level_Matrix1.Level_Array1[i][j]== 90){
					drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.track5Img, paint);
				}else if(Level_Matrix1.Level_Array1[i][j]== 11){
					drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.vRotImg, paint);
				}else if(Level_Matrix1.Level_Array1[i][j]== 33){
					drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.multiRotImg, paint);
				}else if(Level_Matrix1.Level_Array1[i][j]== 44){
					drawMultiTrack(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.multiTopLeftImg, paint);
				}else if(Level_Matrix1.Level_Array1[i][j]== 45){
					drawMultiTrack(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.multiBottamLeftImg, paint);
				}else if(Level_Matrix1.Level_Array1[i][j]== 54){
					drawMultiTrack(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.multiTopRightImg, paint);
				}else if(Level_Matrix1.Level_Array1[i][j]== 55){
					drawMultiTrack(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.multiBottamRightImg, paint);	
				}else if(Level_Matrix1.Level_Array1[i][j]== 22){
					drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.doubleRotImg, null);
				}
				else if(Level_Matrix1.Level_Array1[i][j]== 5 || Level_Matrix1.Level_Array1[i][j]== 6 ){
					drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.track2Img, null);
				}
				else if(Level_Matrix1.Level_Array1[i][j]== 21 ){
					drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.cracked_horizontal, null);
				}
				else if(Level_Matrix1.Level_Array1[i][j]== 12){
					drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.cracked_vertical, null);
				}
				// Scenery codes are checked for every cell after its track code, in a separate
				// method.
				treeStoneDraw(canvas, i, j);
			}
		}
		// The signal is drawn and then changeSignal is called, once per frame.
		trnSignalObj.draw(canvas);
		trnSignalObj.changeSignal();
		// The tunnels are drawn here and again after the smoke, so the second pass covers trains
		// and smoke passing through.
		tnlObj.tunnelDraw(left_gap, objectW, objectH, canvas);
		// For each train and each car index, this draws the path, the car and its break effect.
		// train_path and trn_brk must be at least as long as trnMoveObj.
		for(int k= 0; k< GameCanvas.trnObj.length; k++){	
			for (i = 0; i < GameCanvas.trnObj[k].trnMoveObj.length; i++) {	
				GameCanvas.trnObj[k].train_path[i].draw_path(canvas, i);
				GameCanvas.trnObj[k].trnMoveObj[i].draw(canvas);
				GameCanvas.trnObj[k].trn_brk[i].draw(canvas);	
			}
		}
		if(!track_brk){
			Track_Node.drawRotate(canvas);
		}
		// Per-frame logic runs after the trains are drawn: the stop check, track-touch removal,
		// then smoke.
		trainStop();
		trackTouch();
		smokeDraw(canvas);
		tnlObj.tunnelDraw(left_gap, objectW, objectH, canvas);
		startPointAutoTrn(canvas);
		// collison() is polled only until it reports a collision. The flag then stays set until
		// colisnObj.Reset.
		if(!colisnObj.collision){
			colisnObj.collison();	
		}
		// User trains draw their start and finish bitmaps chosen by train index k. start_arr and
		// finish_arr hold three entries, so k must stay below 3. The local start_i and start_j
		// shadow the static fields.
		for(int k= 0; k< GameCanvas.trnObj.length; k++){
			if(GameCanvas.trnObj[k].getTrnType().equals("user")){
				int start_i= GameCanvas.trnObj[k].getSrc().get(0);
				int start_j= GameCanvas.trnObj[k].getSrc().get(1);
				int finish_i= GameCanvas.trnObj[k].getDst().get(0);
				int finish_j= GameCanvas.trnObj[k].getDst().get(1);		
				drawAngle(start_i, start_j, left_gap + (start_j * objectW), start_i * objectH, left_gap + (((start_j+1) * objectW)), (start_i + 1) * objectH, canvas, start_arr[k], paint);
				drawAngle(finish_i, finish_j, left_gap + (finish_j * objectW), finish_i * objectH, left_gap + (((finish_j+1) * objectW)), (finish_i + 1) * objectH, canvas, finish_arr[k], paint);	
			}		
		}
		// For each auto train, the m_start bitmap is drawn at the first auto start cell. Any
		// exception here is swallowed.
		for(Train_Object obj: GameCanvas.trnObj){
			try {
				if(obj.getTrnType().equals("auto")){	
					if(!Level_Matrix1.mStart_i.isEmpty() && !Level_Matrix1.mStart_j.isEmpty()){	
						drawAngle(Level_Matrix1.mStart_i.get(0), Level_Matrix1.mStart_j.get(0),
								left_gap + (Level_Matrix1.mStart_j.get(0) * objectW),
								Level_Matrix1.mStart_i.get(0) * objectH,
								left_gap + (((Level_Matrix1.mStart_j.get(0)+1) * objectW)),
								(Level_Matrix1.mStart_i.get(0)+1) * objectH,
								canvas, GameCanvas.m_start, paint);	
					}
				}
			} 
			catch (Exception e) {}
		}		
		// The side panel, buttons and level text are drawn last so they sit above the board.
		DrawPopUp(canvas);
		Sound();
		Draw_Bitmap(0, 0, left_gap, getScrH(), canvas, GameCanvas.sidePanelImg, null);	/// Side Panel
		Draw_Bitmap(getScrW() * .05f, getScrH() * .2f, getScrW() * .13f, getScrH() * .28f, canvas, GameCanvas.reloadBtn, null);	/// Reload Button
		// The hit rectangles are set from the same screen fractions as the drawn buttons, so
		// touches match the art. On a 1280x720 screen, reload spans x 64–166.4 and y 144–201.6.
		reload_btnRect.set(getScrW() * .05f, getScrH() * .2f, getScrW() * .13f, getScrH() * .28f);
		if(pause){
			Draw_Bitmap(getScrW() * .16f, getScrH() * .2f, getScrW() * .24f, getScrH() * .28f, canvas, GameCanvas.resumeBtn, null);	/// Resume Button
		}else{
			Draw_Bitmap(getScrW() * .16f, getScrH() * .2f, getScrW() * .24f, getScrH() * .28f, canvas, GameCanvas.pauseBtn, null);	/// Pause Button
		}
		pause_btnRect.set(getScrW() * .16f, getScrH() * .2f, getScrW() * .24f, getScrH() * .28f);			
		// Each text is centred at 0.12 or 0.2 of screen width by subtracting half its measured
		// width.
		canvas.drawText("LEVEL", (getScrW() * .12f - paint.measureText("LEVEL")/2), getScrH() * .145f, paint);
		canvas.drawText(String.valueOf(level), (getScrW() * .2f - paint.measureText(String.valueOf(level))/2), getScrH() * .145f, paint);
		if(!MainActivity.googleAd){
			addDraw(canvas);
		}
		// The game-over overlay is drawn only once the level is won or lost, and it is painted on
		// top of everything.
		if(Game_Over.isNextLevel() || Game_Over.isGameOver()){
			game_overObj.draw(canvas);
		}
		// Ad visibility is pushed from the Level_Matrix1 flags every frame.
		MainActivity.adService.isBottomAdVisible(Level_Matrix1.bottam);
		MainActivity.adService.isTopAdVisible(Level_Matrix1.top);	
	}	
	
	/**
	 * A train triggers a stop when its first path is broken and the lead car is within one tile
	 * width of that path's end, or whenever any collision exists. For example, with pathLength 500
	 * and objectW 80, the trigger comes once distance passes 420.
	 */
	public void trainStop(){
		for(Train_Object trnObj: GameCanvas.trnObj){
			if((trnObj.train_path[0].track_break && trnObj.trnMoveObj[0].distance > (trnObj.trnMoveObj[0].pathLength - objectW)) || colisnObj.collision){
				// On a collision, every car of the colliding trains is stopped, gets its break
				// effect and has its speed zeroed. Because this sits inside the outer loop, it
				// repeats for each train every frame while the collision holds.
				if(colisnObj.collision){
					for(Train_Object trObj: colisnObj.trnObj){
						int i= 0;
						for(Train_Move trnMove: trObj.trnMoveObj) {
							trnMove.setMove_bln(false);
							trObj.trn_brk[i].trn_break(i, trnMove, trObj);
							i++;
							trnMove.speed= 0;
						}	
					}
				}
				else if(trnObj.train_path[0].track_break){
					int i=0;
					for(Train_Move trnMoveObj: trnObj.trnMoveObj) {
						trnMoveObj.setMove_bln(false);
						trnObj.trn_brk[i].trn_break(i, trnMoveObj, trnObj);
						i++;
					}
				}
				track_brk= true;
			}
		}
	}
		
	/**
	 * Only the last car of each train is checked: count is incremented before the comparison, so
	 * it matches the car at index getLength()-1.
	 */
	public void trackTouch() {
		for(Train_Object train: GameCanvas.trnObj){
			int count=0;
			for (Train_Move moveObj : train.trnMoveObj) {
				count++;
				if(count== train.getLength()){
					for(String rectindex : Track_Node.rectIndex){
						// Row and column are read as the first two characters, one digit each, so
						// "34" gives cell 3,4 and indices above 9 cannot be encoded.
						int i = Character.getNumericValue(rectindex.charAt(0));
						int j = Character.getNumericValue(rectindex.charAt(1));
						// On levels above 50, once the last car has run past its path and its
						// start cell is this cell, the key is removed from Track_Node.index.
						// DrawRect then shades that cell again.
						if ((moveObj.distance > moveObj.pathLength) && moveObj.start_i == i && moveObj.start_j == j && level>50) {
							Track_Node.index.remove(String.valueOf(i)+ String.valueOf(j));
						}
					}
				}			
			}
		}	
	}
	
	/**
	 * Returns true only for a path moving in increasing y with value 90 whose start cell's curve
	 * angle is neither 90 nor 180. Every other case returns false.
	 */
	public boolean directionCheck(Train_Path pathObj, int value){
		boolean res= false;
		if(pathObj.y_inc && value==90){
			int angle= Track_Node.getCurveAngle(pathObj.start_i, pathObj.start_j);
			if(!(angle==90 || angle== 180)){
				res= true;
			}
		}	
		return res;	
	}
		
	public void startPointAutoTrn(Canvas canvas){
		// The auto start lists are re-read every frame. The casts below unbox, so the lists must
		// hold Integer values.
		ar_i= Level_Matrix1.mStart_i.toArray();
		ar_j= Level_Matrix1.mStart_j.toArray();	
		for (int k = 0; k < ar_i.length; k++) {
			int i= (int) ar_i[k], j= (int) ar_j[k];
			drawAngle(i, j, left_gap + (j * objectW),i * objectH, left_gap + ((j+1) * objectW), (i+1) * objectH, canvas, GameCanvas.m_start, paint);		
		}
	}
	
	/**
	 * Shades every cell in rectIndex that is missing from Track_Node.index. Any exception ends the
	 * shading for that frame.
	 */
	public void DrawRect(Canvas canvas){
		try {
			for(String rectindex : Track_Node.rectIndex){
				if(!Track_Node.index.contains(rectindex)){
					int i = Character.getNumericValue(rectindex.charAt(0));
					int j = Character.getNumericValue(rectindex.charAt(1));
					canvas.drawRect(left_gap + (j * objectW), 
							i * objectH, 
							left_gap + ((j+1) * objectW), 
							(i + 1) * objectH, pt);
				}
			}
		} catch (Exception e) {}		
	}
	
	/**
	 * Smoke is drawn only for car 0 of each train, and only while it moves. The single sprite is
	 * shared, so two moving trains advance its animation twice per frame.
	 */
	public void smokeDraw(Canvas canvas){
		for(Train_Object trnObj: GameCanvas.trnObj){
			int i= 0;
			for (Train_Move movObj : trnObj.trnMoveObj) {
				if(i== 0 && movObj.move){
					smokeObj.update(SystemClock.uptimeMillis());
					smokeObj.draw(canvas, (int)(movObj.pos[0] - bm_offsetX), (int)(movObj.pos[1] - bm_offsetY), GameCanvas.engineImg.getWidth(), GameCanvas.engineImg.getHeight(), movObj.degrees);
				}
				i++;
			}
		}
		
	}	
	
	public void treeStoneDraw(Canvas canvas, int i, int j){
		// Codes 51–53 are stones and 61–64 are trees or rock, drawn over the cell's track tile.
		if(Level_Matrix1.Level_Array1[i][j]== 51){
			drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.stone1, null);
		}	
		else if(Level_Matrix1.Level_Array1[i][j]== 52){
			drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.stone2, null);
		}	
		else if(Level_Matrix1.Level_Array1[i][j]== 53){
			drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.stone3, null);
		}
		else if(Level_Matrix1.Level_Array1[i][j]== 61){
			drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.tree1, null);
		}
		else if(Level_Matrix1.Level_Array1[i][j]== 62){
			drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.tree2, null);
		}
		else if(Level_Matrix1.Level_Array1[i][j]== 63){
			drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.tree3, null);
		}
		else if(Level_Matrix1.Level_Array1[i][j]== 64){
			drawAngle(i, j, left_gap + (j * objectW), i * objectH, left_gap + ((j+1) * objectW), (i + 1) * objectH, canvas, GameCanvas.tree_rock, null);
		}
	}
	
	/**
	 * Popups appear only on levels 1, 2, 7 and 12. On level 1, popup1 shows until popCount1 is
	 * set, then popup2 shows until popCount2 is set.
	 */
	public void DrawPopUp(Canvas canvas){
		if(level== 1){
			if(popCount1== 0){
				canvas.drawBitmap(GameCanvas.popup1, left_gap + (4 * objectW) - (objectW *.25f), 3 * objectH, pop_paint);	
			}else if(popCount2== 0){
				canvas.drawBitmap(GameCanvas.popup2, left_gap + (1 * objectW) - (objectW *.45f), 0 * objectH + (objectH *.05f), pop_paint);	
			}		
		}else if(level== 2){
			if(popCount1== 0){
				canvas.drawBitmap(GameCanvas.popup3, left_gap + (2 * objectW)  + (objectW *.25f), 0 * objectH + (objectH *.05f), pop_paint);	
			}
		}else if(level== 7){
			if(popCount1== 0){
				canvas.drawBitmap(GameCanvas.popup5, left_gap + (3 * objectW)  + (objectW *.3f), 2 * objectH , pop_paint);	
			}
		}else if(level== 12){
			if(popCount1== 0){
				canvas.drawBitmap(GameCanvas.popup4, left_gap + (2 * objectW)  + (objectW *.3f), (3 * objectH) - (objectH *.25f) , pop_paint);	
			}
		}
		// Clearing popupFlag starts a fade. When alpha reaches exactly 0, which works because 200
		// is a multiple of 10, the first unfinished popup is marked done and alpha and the flag
		// are restored for the next one.
		if(!popupFlag){
			alpha-= 10;
			pop_paint.setAlpha(alpha);
			if(alpha== 0){
				if(popCount1==0){
					popCount1= 1;
				}else{
					popCount2= 1;
				}
				alpha= 200;
				pop_paint.setAlpha(alpha);
				popupFlag= true;
			}
		}	
	}
	
	/**
	 * Draws nothing. draw calls it only when MainActivity.googleAd is false.
	 */
	public void addDraw(Canvas canvas){
		
	}
	
	public void Sound(){
		// Sound follows the last car of the last train. GameCanvas.trnObj must be non-empty,
		// because this lookup sits outside the try.
		int index= GameCanvas.trnObj.length-1;
		Train_Object trnObj= GameCanvas.trnObj[index];
		try {
			Train_Move trn_moveObj= trnObj.trnMoveObj[trnObj.getLength()-1];	
			// Looping music starts once per run while that car moves, nothing is broken and the
			// game isn't paused. start_soundFlag blocks restarting it every frame.
			if((trn_moveObj.move && !track_brk && !start_soundFlag) && !pause){
				if(!GameCanvas.mp.isPlaying()){	
					GameCanvas.mp.seekTo(0);
					GameCanvas.mp.start();
					GameCanvas.mp.setLooping(true);
					start_soundFlag= true;
				}
			}else if(pause || track_brk){	
				for(Train_Object tObj: GameCanvas.trnObj){
					for(Train_Move mvObj: tObj.trnMoveObj){
						mvObj.speed= 0;
					}	
				}	
				if(GameCanvas.mp.isPlaying()) {
					try {
						GameCanvas.mp.pause();	
					} catch (Exception e) {}
				}
				if(track_brk && !trnBreakSoundFlag){ 
					SoundManager.playSound(2, 1);
					start_soundFlag=false;
					trnBreakSoundFlag=true;
				}
			}	
		} catch (Exception e) {}
	}
	
	/**
	 * Shared static state is reset first. The level data is then loaded by range: up to 60 uses
	 * Level1, 61–109 uses Level2, higher uses Level3. Only after that is the new screen built, so
	 * its init copies the fresh Track_Node lists.
	 */
	public void Restart(){
		trainMoveFlag=false;
		trnBreakSoundFlag=false;
		start_soundFlag=false;
		alpha= 200;
		pop_paint.setAlpha(alpha);
		popCount1= 0; 	popCount2= 0;
		popupFlag= true;
		pause= false;
		Tunnel.Reset();
		Train_Signal.Reset();
		Track_Node.Reset();
		Level_Matrix1.Reset();
		Train_Break.setCrashFlag(false);
		Game_Over.setNextLevel(false);
		Game_Over.setGameOver(false);
		Train_Move.finishCount= 0;
		colisnObj.Reset();
		track_brk= false;
		game_overObj.Reset();
		if(level<=60){
			Level_Matrix1.Level1(level);
		}else if(level<= 109){
			Level_Matrix1.Level2(level);
		}else{
			Level_Matrix1.Level3(level);
		}	
		// Replaces the global screen, so this instance is no longer GameCanvas.gameScreen
		// afterwards.
		GameCanvas.gameScreen= new Game_Screen(GameCanvas.constSpd, level);
		Object[] tr_no= Level_Matrix1.tr_no.toArray();
		// One train is created per tr_i entry. tr_no and GameCanvas.engine_arr need at least as
		// many entries.
		GameCanvas.trnObj= new Train_Object[Level_Matrix1.tr_i.size()];
		for(int i=0; i< Level_Matrix1.tr_i.size(); i++){
			int trnNo= (int) tr_no[i];
			GameCanvas.trnObj[i]= new Train_Object(trnNo, i, GameCanvas.engine_arr[i]);
		}
		Train_Move.finishCount= 0;
	}
		
	/**
	 * Same resets as Restart, but leaves the level, the screen instance and the trains in place.
	 */
	public void Reset(){
		trainMoveFlag= false;
		trnBreakSoundFlag= false;
		start_soundFlag= false;
		alpha= 200;
		pop_paint.setAlpha(alpha);
		popCount1= 0; 	popCount2= 0;
		popupFlag= true;
		pause= false;
		Tunnel.Reset();
		Train_Signal.Reset();
		Track_Node.Reset();
		Level_Matrix1.Reset();
		Train_Break.setCrashFlag(false);
		Game_Over.setNextLevel(false);
		Game_Over.setGameOver(false);
		Train_Move.finishCount= 0;
		colisnObj.Reset();
		track_brk= false;
		game_overObj.Reset();
	}
	
	/**
	 * Reads the x and y stored by touch. Resuming clears start_soundFlag so Sound restarts the
	 * music, and calls speed() on every car. Pausing zeroes every speed.
	 */
	public void reload_nd_pauseBtnTouch(){
		if(pause_btnRect.contains(x, y)){
			if(pause){
				pause= false;
				start_soundFlag=false;
				for(Train_Object trnObj: GameCanvas.trnObj){
					for(Train_Move moveObj: trnObj.trnMoveObj){
						moveObj.speed();
					}
				}
			}else{
				pause= true;
				for(Train_Object trnObj: GameCanvas.trnObj){
					for(Train_Move moveObj: trnObj.trnMoveObj){
						moveObj.speed= 0;
					}
				}
			}
		}else if(reload_btnRect.contains(x, y)){
			// After a reload the music is paused, and Sound restarts it once a car moves.
			Restart();
			if(GameCanvas.mp.isPlaying()) {
				try {
					GameCanvas.mp.pause();	
				} catch (Exception e) {}
			}
		}	
	}
	
	/**
	 * Hit areas are grid cells, exclusive on the low edge and inclusive on the high edge. On level
	 * 1, the first area is column 3, row 4: with left_gap 230 and objectW 80, x runs from 470 to
	 * 550.
	 */
	public void popUpTouch(){
		if(x > left_gap + (objectW * 3) && x <= left_gap + (objectW * 4) && y> objectH * 4 && y<= objectH * 5 && level==1){
			popupFlag= false;	
		}else if(x> left_gap && x<= left_gap + (objectW * 1) && y> objectH * 1 && y<= objectH * 2 && level==1){
			// This also marks popup1 done, so when the fade finishes it sets popCount2 and neither
			// level-1 popup shows again.
			popCount1= 1;
			popupFlag= false;	
		}else if(((x> left_gap + (objectW * 2) && x<= left_gap + (objectW * 3) && y> objectH * 1 && y<= objectH * 2) || (x> left_gap + (objectW * 3) && x<= left_gap + (objectW * 4) && y> objectH * 4 && y<= objectH * 5)) && level==2){
			popupFlag= false;	
		}else if((x> left_gap + (objectW * 0) && x<= left_gap + (objectW * 1) && y> objectH * 1 && y<= objectH * 2 && level==7)){
			popupFlag= false;	
		}else if((x> left_gap + (objectW * 0) && x<= left_gap + (objectW * 1) && y> objectH * 5 && y<= objectH * 6 && level==12)){
			popupFlag= false;	
		}
		
	}
	
	public void addTouch(){
		
	}
	
	@Override
	public void touch(MotionEvent ev) {
		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			x= ev.getX();
			y= ev.getY();
			// During play the tap goes to tracks (unless broken), every train path, popups and
			// buttons. After a win or loss it goes only to the overlay.
			if(!Game_Over.isNextLevel() && ! Game_Over.isGameOver()){
				if(!track_brk){
					Track_Node.checkTrack(x, y);
				}
				for(Train_Object trObj: GameCanvas.trnObj){
					for(Train_Path pathObj: trObj.train_path){
						pathObj.setXY(x, y);
					}	
				}
				popUpTouch();
				reload_nd_pauseBtnTouch();
			}else{
				game_overObj.touch(ev);
			}			
			break;	
		}
	}
}
