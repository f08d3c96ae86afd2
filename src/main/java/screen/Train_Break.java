/*
 * Animates one crashed train piece and then ends the game. trn_break takes the piece's position
 * and heading from its Train_Move once, and angle picks a target 25 degrees to one side. On each
 * frame, draw turns the piece half a degree toward that target while check nudges it one pixel
 * along its old heading. The crash state is a static flag, so every instance reads the same
 * switch; reaching the target sets game over and clears it.
 */
package screen;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.SystemClock;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.Game_Over;
import ci.toy_train_tycoon.SpriteManager;

public class Train_Break {
	SpriteManager smokeObj1,smokeObj2;
	PathMeasure pathMeasure;
	float[] values=new float[9];
	Matrix matrix;
	Path path;
	Canvas canvas;
	/**
	 * count guards the one-time capture in trn_break; objCount is the piece's place in the train,
	 * where 0 draws as the engine.
	 */
	int count,objCount;
	/**
	 * temp is the angle drawn this frame and angle is the target.
	 */
	float temp,angle,y,x,pathLength,distance;
	float pos_x,pos_y,pos;
	float tan,ang;
	static boolean crashFlag;
	Train_Object trnObj;Train_Move trnMoveObj;
	
	public Train_Break() {
		
		path=new Path();
		canvas=GameCanvas.canvas;
		
		if (smokeObj1==null) {
			smokeObj1=new SpriteManager(GameCanvas.burnSprite, 0, 0, GameCanvas.burnSprite.getWidth(), 
					GameCanvas.burnSprite.getHeight(), 20,19);
		
		}
	}
	
	
	public void draw(Canvas canvas) {
		
		if (isCrashFlag()) {
			this.canvas=canvas;
			if (trnObj!=null) {
				trn_Rotate();
				rotation();
			}	
		}
		
	}
	
	
	/**
	 * Later calls only replace objCount and the references; position and angles keep their first
	 * values until Reset clears count. Subtracting half the engine size turns the centre into the
	 * bitmap's top-left corner.
	 */
	public void trn_break(int count, Train_Move trnMoveObj, Train_Object trnObj) {
		
			objCount=count;this.trnObj=trnObj;this.trnMoveObj=trnMoveObj;
			
			if (this.count==0) {
				ang=(int) trnMoveObj.degrees;
				pos_x=trnMoveObj.pos[0]-(GameCanvas.engineImg.getWidth()*0.5f);
				pos_y=trnMoveObj.pos[1]-(GameCanvas.engineImg.getHeight()*0.5f);
				this.count++;
				angle();
				setCrashFlag(true);
			}		
	}
	
	
	/**
	 * Even pieces swing one way and odd pieces the other, e.g. a heading of 30 gives a target of 5
	 * when even and 55 when odd.
	 */
	public void angle() {
		
	if (objCount%2==0) {
				angle=ang-25;
				temp=ang;
			}else {
				angle=ang+25;
				temp=ang;
			}
	}
	
	
	/**
	 * ang is cast to int, so the target is a whole number and 50 half-degree steps reach it
	 * exactly, which lets the equality branch end the game. Both sign branches step toward the
	 * target in the same way.
	 */
	public void rotation() {
	
		if (angle>0) {
			
			if (temp<angle) {
				temp+=0.5f;
				check();
			}
			else if (temp>angle) {
				temp-=0.5f;
				check();
			}
			else {
				Game_Over.setGameOver(true);
				setCrashFlag(false);
			}
		}else {
			if (temp>angle) {
				temp-=0.5f;
				check();
			}
			else if (temp<angle) {
				temp+=0.5f;
				check();
			}
			else {
				Game_Over.setGameOver(true);
				setCrashFlag(false);
			}
		}
	}
	
	
	/**
	 * Moves one pixel per step by heading band: from -10 to 50 goes right, 50 to 120 down, 120 to
	 * 180 left, -30 to -130 up and -130 to -180 left. Headings from -30 to -10 do not move.
	 */
	public void check() {
		
		if (ang>-10 && ang<=0) {
			pos_x+=1;
		}else if (ang>0 && ang<50) {
			pos_x+=1;
		}else if (ang>=50 && ang<=120) {
			pos_y+=1;
		}else if (ang>120 && ang<=180) {
			pos_x-=1;
		}else if (ang<-30 && ang>=-130) {
			pos_y-=1;
		}else if (ang<-130 && ang>-180) {
			pos_x-=1;
		}
	}

	
	/**
	 * save and restore keep the rotation about the piece's centre from reaching later drawing.
	 * When no collision is recorded, only piece 0 shows plain smoke.
	 */
	public void trn_Rotate() {
		canvas.save();
		if (objCount==0) {
			canvas.rotate(temp, pos_x+(GameCanvas.engineImg.getWidth()*0.5f), 
					pos_y+(GameCanvas.engineImg.getHeight()*0.5f));	
			if (trnObj.getTrnType().equals("user")) {
				canvas.drawBitmap(trnObj.engineImg, pos_x, pos_y, null);
			}
			if(trnObj.getTrnType().equals("auto")){
				canvas.drawBitmap(GameCanvas.engineImg, pos_x, pos_y, null);
			}
			
			if (GameCanvas.gameScreen.colisnObj.collision) {
				smokeDraw(pos_x, pos_y,temp);
			}else {
				GameCanvas.gameScreen.smokeObj.update(SystemClock.uptimeMillis());
				GameCanvas.gameScreen.smokeObj.draw(canvas, (int)pos_x, (int)pos_y,
					GameCanvas.engineImg.getWidth(),GameCanvas.engineImg.getHeight(),temp);
			}
		}else {
			canvas.rotate(temp, pos_x+(GameCanvas.coachImg1.getWidth()*0.5f), 
					pos_y+(GameCanvas.coachImg1.getHeight()*0.5f));
			
			if (objCount%2==0) {			
				if (trnObj.getTrnType().equals("user")) {
					canvas.drawBitmap(GameCanvas.coachImg2, pos_x, pos_y, null);
				}
				if(trnObj.getTrnType().equals("auto")){
					canvas.drawBitmap(GameCanvas.boogie2Img, pos_x, pos_y, null);
				}
				if (GameCanvas.gameScreen.colisnObj.collision) {
					smokeDraw(pos_x, pos_y,temp);
				}
			}else {			
				if (trnObj.getTrnType().equals("user")) {
					canvas.drawBitmap(GameCanvas.coachImg1, pos_x, pos_y, null);
				}
				if(trnObj.getTrnType().equals("auto")){
					canvas.drawBitmap(GameCanvas.boogie1Img, pos_x, pos_y, null);
				}
				if (GameCanvas.gameScreen.colisnObj.collision) {
					smokeDraw(pos_x, pos_y,temp);
				}
			}
			
		}
		
		canvas.restore();
	}
	
	
	/**
	 * Draws only for a piece stored as one of the two collided parts, five engine sizes large and
	 * offset up and left by twice a coach's size.
	 */
	public void smokeDraw(float pos_i,float pos_j,float angle){
		
		if (GameCanvas.gameScreen.colisnObj.trnMoveObj[0]==trnMoveObj) {
			smokeObj1.update(SystemClock.uptimeMillis());
			smokeObj1.draw(canvas, pos_i-(GameCanvas.coachImg1.getWidth()*2), 
					pos_j-(GameCanvas.coachImg1.getHeight()*2), 
					GameCanvas.engineImg.getWidth()*5,GameCanvas.engineImg.getHeight()*5,angle);
		}
		if (GameCanvas.gameScreen.colisnObj.trnMoveObj[1]==trnMoveObj) {
			smokeObj1.update(SystemClock.uptimeMillis());
			smokeObj1.draw(canvas, pos_i-(GameCanvas.coachImg1.getWidth()*2), 
					pos_j-(GameCanvas.coachImg1.getHeight()*2), 
					GameCanvas.engineImg.getWidth()*5,GameCanvas.engineImg.getHeight()*5,angle);
		}		
	}
	
	
	public static boolean isCrashFlag() {
		return crashFlag;
	}

	public static void setCrashFlag(boolean crashFlag) {
		Train_Break.crashFlag = crashFlag;
	}
	
	/**
	 * crashFlag is static, so this also stops the animation for every other instance.
	 */
	public void Reset() {
		
		count=0;
		objCount=0;
		temp=0;
		angle=0;
		y=0;x=0;
		pos_y=0;
		pos_x=0;
		pos=0;
		tan=0;
		ang=0;
		crashFlag=false;
		
	}
	
	
}
