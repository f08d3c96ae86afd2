/*
 * Draws a paged level-select map with ten level buttons per page, numbered up to 115, and turns
 * taps into level launches or page flips. The constructor picks the page that holds
 * MainActivity.currentLevel. draw renders that page from count, which starts each frame at
 * clickedValue, and records prev (this page's start) and next (the following page's start).
 * ontouch and pathDraw depend on those values, so draw must run before either of them.
 * select_level builds the game screen and its trains for the chosen level and hands control over
 * through GameCanvas flags, while pathDraw sets up a short train run between two buttons and
 * advances level.
 */
package ci.toy_train_tycoon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import screen.Game_Screen;
import screen.Train_Move;
import screen.Train_Object;

import utility.Screen_Manager;

public class Level_page extends Screen_Manager {
	public static int LockValue=1;
	/**
	 * Last level chosen or reached; pathDraw advances it by one after building the train path.
	 */
	static int level = 1;
	private Path path;
	float x, y;
	DisplayMetrics displayMetrics = new DisplayMetrics();
	/**
	 * Ten button slots per page. pos_x holds the columns in pairs, pos_y1 goes top, bottom,
	 * bottom, top and so on so that consecutive slots form a snake, and pos_y2 is its vertical
	 * mirror, used on odd pages.
	 */
	public float pos_x[],pos_y1[],pos_y2[];
	public float path_x[],path_y[];
	float sw, sh;
	PointF p1 = new PointF();
	PointF p2 = new PointF();
	/**
	 * count walks the level numbers while drawing and is reset to clickedValue, the page start (a
	 * multiple of 10), after every frame; prev and next are the current and following page starts
	 * set by draw.
	 */
	static int count, next, prev,clickedValue;
	static int selectedLevel; // For selecting proper Level
	private Paint pt;
	/**
	 * True while the train run set by pathDraw is active; draw clears it once the train reaches
	 * the end of its path.
	 */
	private boolean moveFlag;
	static int currentLevel;
	
	Train_Move trnMovObj;  //For train Movement
	
	SpriteManager smokeObj ; //For engine Smoke
	SpriteManager unlckSpriteObj ; // for level unlock icon
	
	/**
	 * All positions are fractions of maxW and maxH, so the layout scales with the given size.
	 */
	public Level_page(float maxW, float maxH) {
		displayMetrics = GameCanvas.newContext.getResources()
				.getDisplayMetrics();

		sw = maxW;
		sh = maxH;
		LockValue= MainActivity.currentLevel;
		pos_x = new float[] { sw * 0.09f, sw * 0.09f, sw * 0.27f, sw * 0.27f,
				sw * 0.45f, sw * 0.45f, sw * 0.62f, sw * 0.62f,
				sw * 0.79f, sw * 0.79f };

		pos_y1 = new float[] { (sh * 0.25f), sh * 0.75f, sh * 0.75f, sh * 0.25f,
				 (sh * 0.25f),sh * 0.75f, sh * 0.75f, sh * 0.25f, sh * 0.25f, sh * 0.75f,		};
		
		pos_y2 = new float[] { (sh * 0.75f), sh * 0.25f, sh * 0.25f, sh * 0.75f,
				 (sh * 0.75f),sh * 0.25f, sh * 0.25f, sh * 0.75f, sh * 0.75f, sh * 0.25f,		};
		

		path = new Path();
		
		pt = new Paint();
		pt.setStrokeWidth((GameCanvas.scrW * 0.010f));
		pt.setColor(Color.BLUE);
		pt.setStyle(Paint.Style.STROKE);
		pt.setDither(true);
		
		
	
		// Picks the page start: 23 gives 20, 30 gives 20 so that level 30 stays on the page
		// showing 21 to 30, and 21 gives 20 through the first branch.
		if (MainActivity.currentLevel == 11 || MainActivity.currentLevel == 21 || MainActivity.currentLevel == 31
				|| MainActivity.currentLevel == 41 || MainActivity.currentLevel == 51
				|| MainActivity.currentLevel == 61|| MainActivity.currentLevel == 71
				|| MainActivity.currentLevel == 81|| MainActivity.currentLevel == 91
				|| MainActivity.currentLevel == 101 || MainActivity.currentLevel == 111) 
			{
			count = MainActivity.currentLevel - 1;
			clickedValue  = MainActivity.currentLevel - 1;
			} 
		else {
			int qut = MainActivity.currentLevel / 10;
			int rem = MainActivity.currentLevel % 10;
			if (rem != 0) {
				count = qut * 10;
				clickedValue  = qut * 10;
			}else{
				count = MainActivity.currentLevel -10;
				clickedValue  = MainActivity.currentLevel -10;
			}
			
		}

		trnMovObj = new  Train_Move(GameCanvas.constSpd ,null);
		
		smokeObj = new SpriteManager(GameCanvas.smokeImg, 0, 0, GameCanvas.smokeImg.getWidth(), GameCanvas.smokeImg.getHeight(), 20, 15);
		unlckSpriteObj = new SpriteManager(GameCanvas.unlckSprite, 0, 0, GameCanvas.unlckSprite.getWidth(), GameCanvas.unlckSprite.getHeight(), 10, 3);
		
		}
		@Override
	public void draw(Canvas canvas) {
		paint.setColor(Color.BLACK);
		paint.setTypeface(GameCanvas.typeface);
		
		paint.setTextSize(sw * 0.03f);

		// prev keeps the page start because count is advanced inside the slot loop below.
		prev = count;

		// Even page indices (starts 0, 20, 40 up to 100) use stage1, the others stage2.
		if (prev / 10 == 0 || prev / 10 == 2 || prev / 10 == 4
				|| prev / 10 == 6 || prev / 10 == 8 || prev / 10 == 10) {
			Draw_Bitmap(0, 0, sw, sh, canvas, GameCanvas.stage1, null);
		} else {
			Draw_Bitmap(0, 0, sw, sh, canvas, GameCanvas.stage2, null);
		}
		
		// Train and smoke are drawn only while the path is unfinished; the smoke is centred on the
		// engine position and turned by the same angle.
		if (trnMovObj.distance < trnMovObj.pathLength) {
			trnMovObj.draw(canvas);
			
			smokeObj.update(SystemClock.uptimeMillis() );			
			smokeObj.draw(canvas, (int)(trnMovObj.pos[0] - (GameCanvas.engineImg.getWidth() * 0.5f)),(int)( trnMovObj.pos[1] - (GameCanvas.engineImg.getHeight() * 0.5f)),
					GameCanvas.engineImg.getWidth(),GameCanvas.engineImg.getHeight(),trnMovObj.degrees);
			
		} else {
			moveFlag = false;
		}

		for (int i = 0; i < pos_x.length; i++) {
				// Numbers stop at 115, so the page starting at 110 shows only slots 111 to 115 and
				// draws nothing in the other five.
				if (count < 115) {
					count++;
					// Three states: the current level gets the highlighted button plus the
					// animated unlock sprite, lower levels the unlocked button, higher levels the
					// lock button.
					if (count == MainActivity.currentLevel) {
						
						if (prev / 10 % 2 != 0) {
							// Bottom-row buttons are turned 180 degrees about the button centre
							// (0.11sw by 0.14sh), and their number is drawn at 0.12sh instead of
							// 0.06sh after restore so the text stays upright.
							if (pos_y2[i] == (sh * 0.75f)) 
								{
									canvas.save();
				            	    canvas.rotate(180, pos_x[i] + sw * 0.11f / 2.0f,
				            	    		pos_y2[i] + sh * 0.14f / 2.0f);
				            	   canvas.drawBitmap(GameCanvas.currentLvelBtn, pos_x[i], pos_y2[i], paint);
				            	   
				            	   unlckSpriteObj.update(SystemClock.uptimeMillis());
				            	   unlckSpriteObj.draw1(canvas, (int) (pos_x[i] +( sw * 0.03f)),(int) pos_y2[i] +(sh * 0.05f), 
				            			   0.5f * GameCanvas.unlckSprite.getWidth(),0.5f * GameCanvas.unlckSprite.getWidth());
				            	   canvas.restore();
								
				            	    canvas.drawText(String.valueOf(count),
				            	    		pos_x[i] + (sw * 0.055f) - paint.measureText(String.valueOf(count))
													/ 2.0f, pos_y2[i] + sh * 0.12f, paint);
				            	    							
								} else
								{
									canvas.drawBitmap(GameCanvas.currentLvelBtn,pos_x[i], pos_y2[i], paint);
									
									unlckSpriteObj.update(SystemClock.uptimeMillis());
					            	unlckSpriteObj.draw1(canvas, (int) (pos_x[i] +( sw * 0.03f)),(int) pos_y2[i] +(sh * 0.05f), 
					            			0.5f * GameCanvas.unlckSprite.getWidth(),0.5f * GameCanvas.unlckSprite.getWidth());
						
									canvas.drawText(String.valueOf(count),
												pos_x[i] + sw * 0.055f
														- paint.measureText(String
																.valueOf(count)) / 2.0f,
												pos_y2[i] + sh * 0.06f, paint);
									
								}
						}else if (pos_y1[i] == (sh * 0.75)) 
							{
							canvas.save();
								canvas.rotate(180, pos_x[i] + sw * 0.11f / 2.0f,
					            	    		pos_y1[i] + sh * 0.14f / 2.0f);
									canvas.drawBitmap(GameCanvas.currentLvelBtn,pos_x[i], pos_y1[i], paint);
								
								unlckSpriteObj.update(SystemClock.uptimeMillis());
			            	   unlckSpriteObj.draw1(canvas, (int) (pos_x[i] +( sw * 0.03f)),(int) pos_y1[i] +(sh * 0.05f), 
			            			   0.5f * GameCanvas.unlckSprite.getWidth(),0.5f * GameCanvas.unlckSprite.getWidth());
			            	   canvas.restore();
								
								canvas.drawText(String.valueOf(count),
											pos_x[i] + sw * 0.055f
													- paint.measureText(String
															.valueOf(count)) / 2.0f,
											pos_y1[i] + sh * 0.12f, paint);
									
								
							} else
							{
								canvas.drawBitmap(GameCanvas.currentLvelBtn,pos_x[i], pos_y1[i], paint);
								
								unlckSpriteObj.update(SystemClock.uptimeMillis());
				            	unlckSpriteObj.draw1(canvas, (int) (pos_x[i] +( sw * 0.03f)),(int) pos_y1[i] +(sh * 0.05f), 
				            			0.5f * GameCanvas.unlckSprite.getWidth(),0.5f * GameCanvas.unlckSprite.getWidth());
					
								canvas.drawText(String.valueOf(count),
											pos_x[i] + sw * 0.055f
													- paint.measureText(String
															.valueOf(count)) / 2.0f,
											pos_y1[i] + sh * 0.06f, paint);
							}
						} 
					else if (count < MainActivity.currentLevel) {
							
						if (prev / 10 % 2 != 0) {
							if (pos_y2[i] == (sh * 0.75f)) {
								canvas.save();
			            	    canvas.rotate(180, pos_x[i] + sw * 0.11f / 2.0f,
			            	    		pos_y2[i] + sh * 0.14f / 2.0f);
			            	   canvas.drawBitmap(GameCanvas.unlockBtn, pos_x[i], pos_y2[i], paint);
			            	   canvas.restore();
			            	    canvas.drawText(String.valueOf(count),
			            	    		pos_x[i] + (sw * 0.055f) - paint.measureText(String.valueOf(count))
			            	    								/ 2.0f, pos_y2[i] + sh * 0.12f, paint);
											
							} else {
								canvas.drawBitmap(GameCanvas.unlockBtn,pos_x[i], pos_y2[i], paint);
								canvas.drawText(String.valueOf(count),
													pos_x[i] + sw * 0.055f
															- paint.measureText(String
																	.valueOf(count)) / 2.0f,
													pos_y2[i] + sh * 0.06f, paint);
								}
						}else if (pos_y1[i] == (sh * 0.75)) {
								canvas.save();
								canvas.rotate(180, pos_x[i] + sw * 0.11f / 2.0f,
				            	    		pos_y1[i] + sh * 0.14f / 2.0f);
								canvas.drawBitmap(GameCanvas.unlockBtn,pos_x[i],	pos_y1[i], paint);
							canvas.restore();
									canvas.drawText(String.valueOf(count),
											pos_x[i] + sw * 0.055f
													- paint.measureText(String
															.valueOf(count)) / 2.0f,
											pos_y1[i] + sh * 0.12f, paint);
								
							} 
						else {
									canvas.drawBitmap(GameCanvas.unlockBtn,	pos_x[i], pos_y1[i], paint);
									canvas.drawText(String.valueOf(count),
													pos_x[i] + sw * 0.055f
															- paint.measureText(String
																	.valueOf(count)) / 2.0f,
													pos_y1[i] + sh * 0.06f, paint);
								}
						}
					else 
					{
						if (prev / 10 % 2 != 0) {
							if (pos_y2[i] == (sh * 0.75f)) {
								canvas.save();
			            	    canvas.rotate(180, pos_x[i] + sw * 0.11f / 2.0f,
			            	    		pos_y2[i] + sh * 0.14f / 2.0f);
			            	   canvas.drawBitmap(GameCanvas.lockBtn, pos_x[i], pos_y2[i], paint);
			            	   canvas.restore();
			            	    canvas.drawText(String.valueOf(count),
			            	    		pos_x[i] + (sw * 0.055f) - paint.measureText(String.valueOf(count))
			            	    								/ 2.0f, pos_y2[i] + sh * 0.12f, paint);
									
							} else {
									canvas.drawBitmap(GameCanvas.lockBtn,pos_x[i], pos_y2[i], paint);
									canvas.drawText(String.valueOf(count),
										pos_x[i] + sw * 0.055f- paint.measureText(String.valueOf(count)) / 2.0f,
										pos_y2[i] + sh * 0.06f, paint);
								}
						}else if (pos_y1[i] == (sh * 0.75)) {
								canvas.save();
								canvas.rotate(180, pos_x[i] + sw * 0.11f / 2.0f,
				            	    		pos_y1[i] + sh * 0.14f / 2.0f);
								canvas.drawBitmap(GameCanvas.lockBtn,	pos_x[i],	pos_y1[i], paint);
								canvas.restore();
							
								canvas.drawText(String.valueOf(count),
											pos_x[i] + sw * 0.055f
													- paint.measureText(String
															.valueOf(count)) / 2.0f,
											pos_y1[i] + sh * 0.12f, paint);
								
							} 
						else {
							
								canvas.drawBitmap(GameCanvas.lockBtn,	pos_x[i], pos_y1[i], paint);
								canvas.drawText(String.valueOf(count),
													pos_x[i] + sw * 0.055f
															- paint.measureText(String
																	.valueOf(count)) / 2.0f,
													pos_y1[i] + sh * 0.06f, paint);
								}
						}
					}
		}

		// After ten slots count is the next page start, 10 on the first page; restoring it from
		// clickedValue lets the next frame redraw the same page.
		next = count;
		count = clickedValue;
	    // Runs on every drawn frame.
	    MainActivity.adService.showAds();	
	}

	/**
	 * Ignores levels above MainActivity.currentLevel, so only reached levels start. Level data
	 * comes from one of three tables chosen by range (up to 50, 51 to 109, 110 and above). One
	 * Train_Object is then built per entry of tr_i, with its number taken from tr_no at the same
	 * index and its engine from engine_arr, so both need at least as many entries.
	 */
	public static void select_level(int l) {

		if (l <= MainActivity.currentLevel) {
			level = l;
			if (l <= 50) {
				Level_Matrix1.Level1(l);
			} else if (l <= 109) {
				Level_Matrix1.Level2(l);
			} else {
				Level_Matrix1.Level3(l);
			}
			GameCanvas.gameScreen = new Game_Screen(GameCanvas.constSpd, l);
			Object tr_no[] = Level_Matrix1.tr_no.toArray();
			GameCanvas.trnObj = new Train_Object[Level_Matrix1.tr_i.size()];

			for (int i = 0; i < Level_Matrix1.tr_i.size(); i++) {
				int trnNo = (int) tr_no[i];
				GameCanvas.trnObj[i] = new Train_Object(trnNo, i,	GameCanvas.engine_arr[i]);
			}
			// Switching these flags hands drawing and input to the new game screen.
			GameCanvas.gameScreenflag = true;
			GameCanvas.levelPageFlag = false;
			
		}
	}
	
   /**
    * Uses prev from the last draw to pick the row layout, except that levels below 10 always use
    * pos_y1. Example: level 3 joins slot 2 to slot 3, from (0.27sw, 0.75sh) to (0.27sw, 0.25sh).
    * The bottom-to-top rule then shifts both x values by 0.05sw and the end y by 0.07sh.
    */
   public void pathDraw()
   {
	   path_x = pos_x;
	   if(prev / 10%2 == 0)
	   {
		   path_y = pos_y1;
	   }else
	   {
		   path_y = pos_y2;
	   }
	   if(level/10 == 0)
	   {
		   path_x = pos_x;
		   path_y = pos_y1;
	   }

		for(int i = 0;i<path_x.length ;i++)
		{
			// For a level ending in 0 the index is -1, so nothing matches and the fixed horizontal
			// segments below supply the points.
			if (i == (level % 10) - 1){
				p1.set(path_x[i],	path_y[i]);
				p2.set(path_x[i + 1], path_y[i + 1]);
			}
		}
	   
		// Levels 10, 30 up to 110 run along 0.72sh and 20, 40 up to 100 along 0.43sh, from the
		// left edge to 0.15sw; other segments get x and y offsets chosen by whether each end is on
		// the top or bottom row.
		if (level == 10 || level == 30 || level == 50 || level == 70|| level == 90 || level == 110)
		{
			p1.set(0, sh * 0.72f);
			p2.set(sw * 0.09f + sw * 0.06f, sh * 0.72f);
		}else if (level == 20 || level == 40 || level == 60 || level == 80|| level == 100)
		{ 
			p1.set(0, sh * 0.43f);
			p2.set(sw * 0.09f + sw * 0.06f, sh * 0.43f);
		} else if(p1.y  == sh*0.25f && p2.y  == sh*0.75f){
			p1.set(p1.x + sw*0.06f, p1.y + sh*0.07f);
			p2.set(p2.x + sw*0.06f, p2.y + sh*0.07f);
			
			}else if(p1.y  == sh*0.75f && p2.y  == sh*0.75f){
				p1.set(p1.x + sw*0.06f, p1.y - sh*0.03f);
				p2.set(p2.x + sw*0.06f, p2.y - sh*0.03f);
						
			}else if(p1.y  == sh*0.75f && p2.y  == sh*0.25f){
				p1.set(p1.x + sw*0.05f, p1.y);
				p2.set(p2.x + sw*0.05f, p2.y + sh*0.07f);
			
			}else if(p1.y  == sh*0.25f && p2.y  == sh*0.25f){
				p1.set(p1.x + sw*0.06f, p1.y + sh*0.17f);
				p2.set(p2.x + sw*0.06f, p2.y + sh*0.17f);
			}
			path.reset();
			path.moveTo(p1.x, p1.y);
			path.lineTo(p2.x, p2.y);

			// Restarting distance at 0 makes draw show the train again until it covers the new
			// path length.
			trnMovObj.setPath(path);
			trnMovObj.distance = 0;
			trnMovObj.move = true;
			moveFlag = true;

			// Moves on to the next level and raises MainActivity.currentLevel if this is further
			// than reached before.
			level++;
			if (MainActivity.currentLevel < level)
			{
				MainActivity.currentLevel = level;
			}
   }
   
	/**
	 * Only records where the finger went down; level and page selection happen in ontouch.
	 */
	@Override
	public void touch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		     x = event.getX();
		     y = event.getY();
		}
	}
	
	public void ontouch(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			x = event.getX();
			y = event.getY();
			
			// Numbering starts from the page start, so slot i maps to level prev + i + 1, the same
			// as in draw.
			selectedLevel = prev;
			
			for(int i = 0;i<pos_x.length ;i++)
				{
					selectedLevel++;
				// The hit box matches the drawn button, 0.11sw wide and 0.14sh tall, on the row
				// layout of the current page; select_level itself refuses levels not yet reached.
				if(x >= pos_x[i] && x <= pos_x[i] + sw *0.11f)
				{
					if (prev / 10 % 2 == 0)
						{
							if(y >= pos_y1[i] && y <= pos_y1[i] + sh*0.14f)
							{
								x = y = 0;
								 
								 if(selectedLevel <= 115)
								   {
								   select_level(selectedLevel);
								   }
									break;
							}
						} else 
						{
							if(y >= pos_y2[i] && y <= pos_y2[i] + sh*0.14f)
							{
								if(selectedLevel <= 115)
								   {
								select_level(selectedLevel);
								   }
								break;
							}
						}
				}
				}
			
			// The right arrow moves to the following page start computed by draw, wrapping from
			// 110 back to 0; the left arrow below goes back ten, wrapping from 0 to 110.
			if(x >= sw*0.91f && x <= sw && y >=  sh*0.83f && y <= sh*0.95f)
   			{
				if (clickedValue < 110)
				{
					count = next;
					clickedValue = next;
				}else
				{
					count = 0;
					clickedValue = 0;
				}
					x = y = 0;
   			}else if (x >= 0 && x <= sw*0.08f && y >=  sh*0.83f && y <= sh*0.95f)
			{
				if (clickedValue > 0)
		       {
			       count = (prev - 10);
			       clickedValue = (prev - 10);
		       }else
		       {
			       count = 110;
			       clickedValue = 110;
		       }
				x = y = 0;
    		}
		}
	}

}
