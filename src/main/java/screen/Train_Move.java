/*
 * Moves one car of a train (engine or coach) along an Android Path and draws it each frame. Each
 * frame it samples position and tangent with PathMeasure, builds a rotate-then-translate matrix
 * and draws the matching bitmap. setPath must run before move, since pathMeasure and pathLength
 * come from it, and draw stores the canvas in field c, which move draws on. At the path end it
 * handles tunnel changes, the red-signal hold, and a static finished-train count shared by every
 * instance. When that count matches the number of user trains, it flags the next level and zeroes
 * every car's speed.
 */
package screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.Game_Over;

/**
 *class to move the train on the path assign to it
 */

public class Train_Move  {
	
	//Variable declaration 
	public float[] pos;
	float[] tan;
	float bm_offsetX,bm_offsetY;
	float cnst;
	public float degrees;
	public float speed,distance;
	public boolean move;
	Bitmap engineImg;
	public float pathLength;
	public static int finishCount=0;
	Matrix  m_rect, matrix;
	RectF rect= new RectF();
	public Train_Object trnObj;
	Path p;
	PathMeasure pathMeasure;
	public Train_Break trn_brk;
	int count, objCount;
	Train_Object tempTrnObj;
	private Paint paint;
	int start_i,start_j;
	static boolean nextlevel=false;
	Train_Path trnPathObj;
	boolean redSignal,greenSignal;
	Paint pt;
	Canvas c;
	Train_Signal trnSignalObj;
	
	public Train_Move(float cst,Train_Object train)
	{
		finishCount=0;
		nextlevel=false;
		trnObj=train;	
		m_rect= new Matrix();
		cnst=cst;	
		p=new Path();
		matrix = new Matrix();
		pos= new float[2];
		tan= new float[2];
		bm_offsetX=GameCanvas.engineImg.getWidth()*0.5f;
		bm_offsetY=GameCanvas.engineImg.getHeight()*0.5f;
		distance=0f;
		pt = new Paint ();
		pt.setStrokeWidth(GameCanvas.scrW * .01f);
		pt.setColor(Color.BLUE);
		pt.setStyle(Paint.Style.STROKE);
		pt.setDither(true);
		speed();
		paint = new Paint();
		paint.setStrokeWidth(GameCanvas.scrW * .01f);
		paint.setColor(Color.RED);
		rect.set(pos[0], pos[1], pos[0]+ GameCanvas.engineImg.getWidth(), pos[1]+GameCanvas.engineImg.getHeight());
	}
	
	public void speed()
	{
		// Speed is a per-frame step in pixels, for example scrW 800 gives 8 when cnst is at least
		// 2 and 4 otherwise.
		if (cnst >=2){
			speed =  (GameCanvas.scrW*0.01f);//changable
			}
		else
			speed=(GameCanvas.scrW*0.005f);
			
		
	}
	
	public void setDistance(float dist)
	{
		distance=dist;
	}
	
	public void setMove_bln(boolean m)
	{
		move=m;
	}
	
	
	
	/**
	 * objCount is updated on every call, but the path object and start translation are stored only
	 * while count is 0, which is after construction or Reset.
	 */
	public void setTrainXY(float x, float y, int cnt, Train_Path trn_obj)
	{
		objCount=cnt;
		if(count==0){
			trnPathObj=trn_obj;
			matrix.setTranslate(x, y);
			count++;
		}
	}
	public void setPathObj(Train_Path train_Path){
		this.trnPathObj=train_Path;
	}
	public void setPath(Path p2){
		
		// The path is copied and measured open (forceClosed false), so pathLength excludes any
		// closing segment.
		p.reset();		
		p.set(p2);
		pathMeasure= new PathMeasure(p,false);
		pathLength=pathMeasure.getLength();
	}
	
	
	public void move(Canvas cs){
		if(move==true)
		{
			if(distance<pathLength){
				pathMeasure.getPosTan(distance, pos, tan);
				 // Converts the tangent to degrees, for example a tangent of (0,1) gives 90.
				 degrees = (float) (Math.atan2(tan[1], tan[0]) * 180.0 / Math.PI);
				 matrix.reset();
				 // Rotating about the bitmap centre and then shifting by that centre puts the
				 // image's middle on the path point.
				 matrix.postRotate(degrees, bm_offsetX, bm_offsetY);
				 matrix.postTranslate(pos[0] - bm_offsetX, pos[1] - bm_offsetY);
				 RectPos( matrix, degrees, pos, tan, cs);
				 distance+=speed;
				 if(this.trnObj!=null)
				 bitmap_draw(c, matrix, pt);
				 else
				 c.drawBitmap(GameCanvas.engineImg,matrix,pt); 
			}
			else{
				// Only the last car in a tunnel advances every car's path to the next tunnel and
				// then respaces the cars.
				if(trnPathObj.tunnelFlag&&objCount==trnObj.getLength()-1){
					for (Train_Path pathTmp: trnObj.train_path) 
					{
						pathTmp.nextTunnel();
					}
					trnObj.setPosition();
				}
				
				else if(!trnPathObj.finishFlag)
				{
					
					// Without a red signal, the end point is recorded and distance restarts at one
					// step instead of zero.
					if(!trnPathObj.redSignal){
						trnPathObj.tmpX=pos[0];
						trnPathObj.tmpY=pos[1];
						trnPathObj.startFlag=true;
						trnPathObj.trkEndFlag=false;
						distance=speed;
					}
					
					RectPos( matrix, degrees, pos, tan, cs);
				}
				if(objCount==trnObj.getLength()-1&&trnObj.getTrnType().equals("user")&&trnPathObj.finishFlag)
				{
					// tempTrnObj stops the same train from adding to finishCount again on later
					// frames.
					if(tempTrnObj!=trnObj||tempTrnObj==null){
						
						finishCount++;
						tempTrnObj=this.trnObj;
					}
				}
				
				// finishCount is static, so the total covers all cars, and nextlevel makes this
				// fire only once.
				if(finishCount==Train_Object.getNumberOfUserTrains()&&nextlevel==false)
				{
					Game_Over.setNextLevel(true);
					nextlevel=true;
					for (Train_Object trnObj: GameCanvas.trnObj) {
						for (Train_Move trnMoveobj: trnObj
								.trnMoveObj) {
							trnMoveobj.speed=0;
						}
						finishCount=0;
					}
				}
				
				if(this.trnObj!=null)
				 bitmap_draw(c, matrix, pt);
				 else
				 c.drawBitmap(GameCanvas.engineImg,matrix,pt); 
			}
				
			}
		}
	
	public void draw(Canvas c){
		this.c=c;
		
		if(move==true){
		move(c); //move the train
		}
		
	}
	
	public void bitmap_draw(Canvas cs,Matrix m, Paint pt){
			if(this.trnObj.getTrnType().equals("user"))
			{
				// Index 0 draws the engine and the coaches alternate between two images by even or
				// odd index.
				if(objCount==0)
					cs.drawBitmap(trnObj.engineImg,m, pt);
				else if	(objCount%2==0)
					cs.drawBitmap(GameCanvas.coachImg2,m, pt);
				else 
					cs.drawBitmap(GameCanvas.coachImg1,m, pt);
			}
			else if(this.trnObj.getTrnType().equals("auto"))
			{
				if(objCount==0)
					cs.drawBitmap(GameCanvas.engineImg,m, pt);
				else if	(objCount%2==0)
					cs.drawBitmap(GameCanvas.boogie2Img,m, pt);
				else 
					cs.drawBitmap(GameCanvas.boogie1Img,m, pt);
			}
	}
		
	public void RectPos(Matrix m, float degrees, float [] pos, float [] tan, Canvas cs)
	{
	
			m_rect.reset();	
			m_rect.postRotate(degrees, pos[0], pos[1]);
			// bm_offsetX is half the width, so this box is half the bitmap size and centred on
			// pos, and mapRect turns it into the bounds of the rotated box.
			rect = new RectF( pos[0] - bm_offsetX *1/2f, pos[1] - bm_offsetY *1/2f, pos[0] + bm_offsetX *1/2f, pos[1] + bm_offsetY *1/2f);
			m_rect.postTranslate(pos[0]-rect.centerX(),pos[1]-rect.centerY());
			m_rect.mapRect(rect);
	}
	
	/**
	 * function to reset the values 
	 * 
	*/ 
	public void Reset(){
		
		p.reset();
		start_j=0;
		start_i=0;
		m_rect.reset();
		rect.setEmpty();
		matrix.reset();
		pathLength=0f;
		distance=0f;
		move=false;
		// Restores the speed that a signal hold or the level end may have set to zero.
		speed();
		count=0;
		// These static fields are reset for every instance, not just this one.
		finishCount=0;
		tempTrnObj=null;
		nextlevel=false;
	}
}
