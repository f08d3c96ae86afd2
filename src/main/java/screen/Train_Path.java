/*
 * Builds a train's route across the level grid one cell at a time and hands each piece to the
 * train's Train_Move as an android.graphics.Path. train_pos, which Reset calls, puts the pen at
 * the source cell's center and steps one cell in the train's direction. Once the train is armed by
 * touchFlag, each draw_path call runs pathCheck, which dispatches on the four direction flags to
 * x_Inc, x_Dec, y_Inc or y_Dec. Those read the cell code from Level_Matrix1.Level_Array1 and an
 * angle from Track_Node, set dst_i/dst_j and mode flags, call getXY, then move start_i/start_j on
 * to the next cell. getXY adds a line or Bezier curve through pathCreate, which also switches the
 * direction flags on a turn, then passes the Path on and empties it. trkEndFlag is set on every
 * step and stops further steps until it is cleared, as nextTunnel and Reset do.
 */
package screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.MotionEvent;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.Level_Matrix1;
import ci.toy_train_tycoon.Tunnel;

import utility.Screen_Manager;

public class Train_Path extends Screen_Manager{
	
	//Every Train Has Its Own Path. This Path Is Built With android.graphics.Path. After Path Creation Train Uses This Path To Move On
	
	private Train_Object trnObj;
	/**
	 * Receives each finished piece through setPath and this object through setPathObj. Its
	 * start_i/start_j are overwritten with the cell of straights (2 or 4 along j, 1 or 4 along i)
	 * and of cells coded 11, 33, 44, 45, 54, 55 and 90 as the walk passes them.
	 */
	private Train_Move trnMoveObj;
	/**
	 * Last touch position from setXY, tested against the source cell rectangle in TrnclickCheck.
	 */
	private float x, y;
	Paint pt;
	float [] tan ,pos;
	/**
	 * tx, ty are the pixel top-left of the source cell. tmpX, tmpY are the point a new piece
	 * starts from with moveTo. bm_offsetX, bm_offsetY are half the engine image size, used so
	 * straight pieces stop short of the cell edge.
	 */
	float tx, ty, tmpX, tmpY, bm_offsetX, bm_offsetY;
	Object [] ar_i, ar_j, ar_angle;
	Object [] pth_i, pth_j, pth_dir, trk_j, trk_i, ang, val;
	/**
	 * check() or TunnelDirection with one of the four known strings leaves exactly one direction
	 * flag true. x moves change column j and y moves change row i. track_break marks a cell the
	 * train cannot enter, and startFlag asks pathCreate to begin with moveTo.
	 */
	public boolean x_inc, x_dec, y_inc, y_dec, track_break, startFlag;
	PathMeasure pathMeasure1;
	Matrix matrix1;
	/**
	 * Arms the walk: draw_path takes no step until this is true. Auto trains get it from check(),
	 * user trains from a tap in TrnclickCheck.
	 */
	private boolean touchFlag;
	/**
	 * Source cell as read by train_pos; draw_path overwrites both once the walk has left the
	 * source row and column.
	 */
	int initial_i, initial_j;
	boolean pathCheck;
	/**
	 * start_i/start_j are the next cell to examine (row, column). tmp_i/tmp_j hold the first cell
	 * past the source or exit tunnel, which getXY uses to spot a break right at the start.
	 * dst_i/dst_j are the cell the current piece is drawn into.
	 */
	public int start_i, start_j, tmp_i, tmp_j, dst_i, dst_j;
	/**
	 * angle holds the Track_Node angle of the current cell and is read later by pathCreate to pick
	 * a curve. moveCount limits setMove_bln to one call per Reset.
	 */
	int angle, moveCount;
	int objCount;
	/**
	 * trkEndFlag is set by every step and blocks draw_path from stepping again. lineFlag is raised
	 * only around a getXY call to ask for a straight piece. finishFlag asks for the last piece
	 * into the destination center and stays set until Reset. tunnelFlag marks a stop at a tunnel
	 * cell until nextTunnel runs.
	 */
	boolean trkEndFlag=false, tunnelFlag, lineFlag, finishFlag, checkFlag, redSignal, nextTunnel;
	/**
	 * The piece being built; emptied after every handoff in getXY and in Reset.
	 */
	Path p;

	public Train_Path(Train_Object trnObj, Train_Move trnMoveObj)
	{
		this.trnObj = trnObj;
		this.trnMoveObj=trnMoveObj;
		// init reads GameCanvas.engineImg, so the engine image must be loaded before any
		// Train_Path is built.
		init();
		pos= new float[2];
	}
	
	public void init()
	{
		pt = new Paint();
		// Stroke width scales with screen width: on a 1000-pixel-wide screen it is 5 pixels.
		pt.setStrokeWidth(0.005f*scrW);
		pt.setColor(Color.BLUE);
		p = new Path();
		startFlag = true;
		// Half the engine bitmap size; pathCreate adds or subtracts it so a straight piece ends
		// with the engine's center half its length away from the cell edge.
		bm_offsetX = GameCanvas.engineImg.getWidth()*.5f;
		bm_offsetY = GameCanvas.engineImg.getHeight()*.5f;
	}
	
	@Override
	public void draw(Canvas c)
	{

	}
	
	@Override
	public void touch(MotionEvent ev)
	{
		
	}
	
	public void check()
	{
		// Auto trains are armed right away, while user trains wait for a tap. A direction string
		// other than the four known ones leaves the flags as they were.
		if(trnObj.getTrnType().equals("auto"))
		{
			touchFlag=true;
		}
		if(trnObj.getDirection().equals("x_inc"))
		{
			x_inc=true;
			x_dec=false;
			y_inc=false;
			y_dec=false;
		}
		
		else if(trnObj.getDirection().equals("x_dec"))
		{
			x_inc=false;
			x_dec=true;
			y_inc=false;
			y_dec=false;
		}
		
		else if(trnObj.getDirection().equals("y_inc"))
		{
			x_inc=false;
			x_dec=false;
			y_inc=true;
			y_dec=false;
		}
		
		else if(trnObj.getDirection().equals("y_dec"))
		{
			x_inc=false;
			x_dec=false;
			y_inc=false;
			y_dec=true;
		}
		
	}
	public void setXY(float x,float y)
	{
		this.x = x;
		this.y = y;
		// Only user trains run the tap hit test, because auto trains are already armed by check().
		if(trnObj.getTrnType().equals("user"))
		{
			TrnclickCheck();
		}
	}
	
	public void draw_path(Canvas c, int count)
	{
		// Steps one cell per call while armed, not at a track end and not stopped by redSignal.
		// Nothing is drawn on the Canvas here.
		if(trkEndFlag==false && touchFlag==true && redSignal==false)
		{
			// Once start has left both the source row and the source column, initial_i and
			// initial_j are overwritten with count+10; for example, count 3 makes both 13, and
			// later calls compare start against those values.
			if(start_i==initial_i || start_j==initial_j)
			{
				
			}
			else
			{
				initial_i=count+10;
				initial_j=count+10;
			}
			pathCheck(count);
			
		}
		else if(touchFlag==true && moveCount==0) 
		{
			// When stepping is blocked but the train is armed, Train_Move is told to move.
			// moveCount keeps this to one call until Reset sets it back to 0.
			trnMoveObj.setMove_bln(touchFlag);
			moveCount++;
		}
	}
	public void train_pos()
	{
		// check() must run first, because the step below depends on the direction flags it sets.
		check();
		start_i=trnObj.getSrc().get(0);
		initial_i= start_i;
		start_j=trnObj.getSrc().get(1);
		initial_j=start_j;
		// Worked example with left_gap 20, objectW and objectH 50 and source row 2, column 3:
		// tx=170, ty=100, and below tmpX=195, tmpY=125.
		tx = left_gap+(start_j*objectW);
		ty= start_i * objectH;
		// Both branches compute the same cell center, so the pen starts at the source center in
		// every direction.
		if(x_inc==true || x_dec==true)
		{
			tmpX=left_gap+(start_j*objectW)+(objectW*.5f);
			tmpY=(start_i*objectH)+(objectH*.5f);
		}
		else
		{
			tmpX=left_gap+(start_j*objectW)+(objectW*.5f);
			tmpY=(start_i*objectH)+(objectH*.5f);
		}
		// Steps one cell ahead so the first pathCheck reads the cell in front of the source; for
		// example, x_inc from column 3 gives start_j 4. tmp_i/tmp_j keep this cell for getXY's
		// start-of-route test.
		if(x_inc==true)
		{
			start_j=start_j+1;
		}
		else if(x_dec==true)
		{
			start_j=start_j-1;
		}
		if(y_inc==true)
		{
			start_i=start_i+1;
		}
		else if(y_dec==true)
		{
			start_i=start_i-1;
		}
		tmp_i=start_i;
		tmp_j=start_j;
	}
	
	public void pathCheck(int count)
	{
		// Snapshots of the Level_Matrix1 and Track_Node lists are taken on every step.
		ar_i= Level_Matrix1.al_i.toArray();
		ar_j= Level_Matrix1.al_j.toArray();
		ar_angle= Level_Matrix1.al_angle.toArray();
		
		trk_i=Track_Node.track_i.toArray();
		trk_j=Track_Node.track_j.toArray();
		ang=Track_Node.al_angle.toArray();
		val= Track_Node.trk_value.toArray();
		
		// Only the bound in the moving direction is checked, since each step moves one coordinate
		// that way. Leaving the grid ends the route with checkFlag, which keeps getXY from calling
		// pathCreate for this step; with 8 columns, x_inc stops once start_j reaches 8.
		if(x_inc==true)
		{
			if(start_j<=Level_Matrix1.col-1)
			{
					x_Inc();
			}
			else
			{
				trkEndFlag=true;
				track_break=true;
				checkFlag=true;
				getXY();
			}
		}
		
		else if(x_dec==true)
		{
			if(start_j>=0)
				{
						x_Dec();
				}
			else
			{
				trkEndFlag=true;
				track_break=true;
				checkFlag=true;
				getXY();
			}
		}
		
		else if(y_inc==true)
		{
			if(start_i<=Level_Matrix1.row-1)
			{
					y_Inc();
			}
		else
			{
				trkEndFlag=true;
				track_break=true;
				checkFlag=true;
				getXY();
			}
		}
			
		else if(y_dec==true)
		{
			if(start_i>=0)
			{
					y_Dec();
			}
			else
				{
					trkEndFlag=true;
					track_break=true;
					checkFlag=true;
					getXY();
				}
			}
	}
		
		
// ================================================ x_Inc(); ================================================ //
	public void x_Inc()
	{
		// Handles a step into cell (start_i, start_j) while moving toward higher j. Each branch
		// sets dst to this cell and sets trkEndFlag, then calls getXY. Branches that let the train
		// through then move start on to the cell it leaves toward, while break branches set
		// track_break and leave start in place.
		if(Level_Matrix1.Level_Array1[start_i][start_j]==6)
		{	
			if(trnObj.getSrc().get(0)==start_i && trnObj.getSrc().get(1)==start_j)
				{
					// directionCheck returns false only when no direction flag is set. The
					// destination must also differ from the source in both row and column for this
					// branch.
					if(directionCheck()==false && (trnObj.getDst().get(0)!=trnObj.getSrc().get(0) && trnObj.getDst().get(1)!=trnObj.getSrc().get(1)))
					{
						dst_i=start_i;
						dst_j=start_j;
						if(trnObj.getTrnType().equals("user"))
						{
							// Only user trains mark a break here; auto trains just end the piece.
							track_break=true;
						}
						trkEndFlag=true;
						getXY();
					}
					else
					{
						// lineFlag is raised only for the length of getXY so pathCreate draws a
						// straight piece, then cleared so later calls reach the curve or finish
						// cases.
						lineFlag=true;
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						getXY();
						lineFlag=false;
						start_j=start_j+1;
					}
				}
				else
				{
					lineFlag=true;
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					getXY();
					lineFlag=false;
					start_j=start_j+1;
				}


		}

		else if(Level_Matrix1.Level_Array1[start_i][start_j]==5)
		{
			// At this train's own code 5 destination, the train finishes only if the cell's curve
			// angle matches the approach (270 for x_inc, per FinishDirectionChk); finishFlag makes
			// pathCreate end at the cell center.
			if(trnObj.getDst().get(0)==start_i && trnObj.getDst().get(1)==start_j)
				{
					if(FinishDirectionChk(start_i , start_j))
					{
						finishFlag=true;
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						getXY();
						start_j=start_j+1;
						
					}
					else
					{
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						track_break=true;
						getXY();
					}
				
				}
			
			else if(trnObj.getTrnType().equals("user"))
			{
   				// At another code 5 cell, a user train passes straight through when start_j is
   				// above 0 and OtherFinishDirectionChk agrees, which it does for any angle while
   				// x_inc is set. Otherwise the route breaks.
   				if(start_j>0 && OtherFinishDirectionChk(start_i, start_j))
				{
					lineFlag=true;
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					getXY();
					lineFlag=false;
					start_j=start_j+1;
				}
   				else
   				{
   					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					track_break=true;
					getXY();
   				}
									
				
			}
			else if(trnObj.getTrnType().equals("auto"))
			{
				// Auto trains pass another code 5 cell without any check.
				lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j+1;
			}
		}
		
		else if(Level_Matrix1.Level_Array1[start_i][start_j]==0 || Level_Matrix1.Level_Array1[start_i][start_j]==1) 
		{
			// When moving along j, codes 0 and 1 cannot be entered.
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			track_break=true;
			getXY();
		}
		
		else if(Level_Matrix1.Level_Array1[start_i][start_j]== 2 || Level_Matrix1.Level_Array1[start_i][start_j]== 4) 
		{
			
			// Codes 2 and 4 are straight in this direction, and Train_Move's start cell follows
			// the train onto them.
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
			lineFlag=true;
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			getXY();
			lineFlag=false;
			start_j=start_j+1;
		}
		
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 3 || Level_Matrix1.Level_Array1[start_i][start_j]== 90) 
        {
        	// Codes 3 and 90 are curves. From this side only angle 0 (turn toward higher i) or 90
        	// (turn toward lower i) fits, and pathCreate switches the direction flags from the
        	// same angle, so the two must agree.
        	angle=Track_Node.getCurveAngle(start_i, start_j);
        	if(angle==0 || angle==90)
        	{
        		if(Level_Matrix1.Level_Array1[start_i][start_j]== 90)
        		{
        			// Only code 90 records the cell key in Track_Node.index. The key joins the row
        			// and column digits, so row 3, column 5 gives "35".
        			Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
        			trnMoveObj.start_i=start_i;
        			trnMoveObj.start_j=start_j;
        			
        		}
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		// Moving the row after getXY matches the switch pathCreate made: angle 0 set
        		// y_inc, so start_i+1 is the next cell.
        		if(angle==0)
        			{
        				start_i=start_i+1;
        			}
        		else if(angle==90)
        			{
        				start_i=start_i-1;
        			}
        	}
        	else
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
	
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 11) 
        {
        	// Code 11 lets the train straight through when its curve angle is 0 or 180; any other
        	// angle breaks.
        	angle=Track_Node.getCurveAngle(start_i, start_j);
        	if(angle==0 || angle==180)
        	{
        		Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
				trnMoveObj.start_i=start_i;
    			trnMoveObj.start_j=start_j;
 	        	lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j+1;
        	}
        	else
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 45) 
        {
        	// Codes 45, 44, 54 and 55 record the cell key and Train_Move's start before reading
        	// the multi-track angle, so these are recorded even when the angle then breaks the
        	// route.
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	// For 45 from this side, 0 or 180 goes straight, 90 turns toward lower i and 270
        	// breaks. An angle matching no branch changes nothing and leaves trkEndFlag clear, so
        	// draw_path reads the same cell again on its next call.
        	if(angle==0 || angle==180)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j+1;
        	}
        	else if(angle==90)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		start_i=start_i-1;
        	}
        	else if(angle==270)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 44) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	// For 44, 0 turns toward higher i, 90 toward lower i, 180 goes straight and 270
        	// breaks.
        	if(angle==0 || angle==90)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==0)
    			{
    				start_i=start_i+1;
    			}
    		else if(angle==90)
    			{
    				start_i=start_i-1;
    			}
        	}
        	else if(angle==180)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j+1;
        	}
        	else if(angle==270)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 54) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	// For 54, the turn angles are 90 (toward higher i) and 180 (toward lower i), which is
        	// why pathCreate gives 54 and 55 their own angle table.
        	if(angle==90 || angle==180)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==90)
    			{
    				start_i=start_i+1;
    			}
    		else if(angle==180)
    			{
    				start_i=start_i-1;
    			}
        	}
        	else if(angle==0)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j+1;
        	}
        	else if(angle==270)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 55) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	// For 55, 0 or 180 goes straight, 90 turns toward higher i, and anything else breaks.
        	if(angle==0 || angle==180)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j+1;
        	}
        	else if(angle==90)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		start_i=start_i+1;
        	}
        	else
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
	        
		  else if((Level_Matrix1.Level_Array1[start_i][start_j]==22 || Level_Matrix1.Level_Array1[start_i][start_j]==33))
	         {
	        	 if(Level_Matrix1.Level_Array1[start_i][start_j]==33)
	        	 {
	        		 Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
	 				trnMoveObj.start_i=start_i;
	 	    		trnMoveObj.start_j=start_j;
	        	 }
       			// Codes 22 and 33 accept all four angles. 180 is folded onto 0 and 270 onto 90 in
       			// the angle field itself, which pathCreate reads, so angle 180 here draws the same
       			// downward curve as 0.
       			angle=Track_Node.getCurveAngle(start_i,start_j);
				if(angle==180)
				{
					angle=0;
				}
				else if(angle==270)
				{
					angle=90;
				}
					if(angle==0 || angle==90)
					{
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						getXY();
						if(angle==0)
							{
								start_i=start_i+1;
							}
						else if(angle==90)
							{
								start_i=start_i-1;
							}
					}
					else
					{
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						track_break=true;
						getXY();
					}
	          }
	 		else if(Level_Matrix1.Level_Array1[start_i][start_j]==7) 
	 		{
				// Code 7 ends the piece with a straight run into the cell and leaves start on it.
				// tunnelFlag stays set until nextTunnel moves the walk to the paired tunnel.
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				lineFlag=true;
				tunnelFlag=true;
				getXY();
				lineFlag=false;
			}
			else
			{
				// Any other code breaks the route at this cell.
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				track_break=true;
				getXY();
			}


	}
		
//================================================ x_Inc(); ================================================
	
//================================================ x_Dec(); ================================================	
	
	public void x_Dec()
	{
		// Mirror of x_Inc for moves toward lower j. Straights step start_j-1, and the curve angles
		// that fit are 180 (turn toward lower i) and 270 (turn toward higher i).
		if(Level_Matrix1.Level_Array1[start_i][start_j]==6)
		{	
			if(trnObj.getSrc().get(0)==start_i && trnObj.getSrc().get(1)==start_j)
				{
					if(directionCheck()==false && (trnObj.getDst().get(0)!=trnObj.getSrc().get(0) && trnObj.getDst().get(1)!=trnObj.getSrc().get(1)))
					{
						dst_i=start_i;
						dst_j=start_j;
						if(trnObj.getTrnType().equals("user"))
						{
						    track_break=true;
						}
						trkEndFlag=true;
						getXY();
					}
					else{
						
	    					lineFlag=true;
							dst_i=start_i;
							dst_j=start_j;
							trkEndFlag=true;
							getXY();
							lineFlag=false;
							start_j=start_j-1;
					}
				}
				else{
    					lineFlag=true;
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
					    // Unlike x_Inc, a code 6 cell that is not the source also marks a break
					    // when Train_Move is not moving. The break keeps pathCreate from drawing,
					    // yet start_j still steps past the cell.
					    if(trnMoveObj.move==false)
					    {
    					    track_break=true;
					    }
						getXY();
						lineFlag=false;
						start_j=start_j-1;
				}


		}

		else if(Level_Matrix1.Level_Array1[start_i][start_j]==5)
		{
			if(trnObj.getDst().get(0)==start_i && trnObj.getDst().get(1)==start_j)
				{
					if(FinishDirectionChk(start_i , start_j))
					{
						finishFlag=true;
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						getXY();
						start_j=start_j-1;
						
					}
					else
					{
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						track_break=true;
						getXY();
					}
				
				}
			
			else if(trnObj.getTrnType().equals("user"))
			{
				// Same test as in x_Inc. With x_dec set, OtherFinishDirectionChk passes for angles
				// 90, 180 and 270 and fails for 0.
				if(start_j>0 && OtherFinishDirectionChk(start_i, start_j))
				{
					lineFlag=true;
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					getXY();
					lineFlag=false;
					start_j=start_j-1;
				}
   				else
   				{
   					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					track_break=true;
					getXY();
   				}
										
			}
			else if(trnObj.getTrnType().equals("auto"))
			{
				lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j-1;
			}
		}
		
		else if(Level_Matrix1.Level_Array1[start_i][start_j]==0 || Level_Matrix1.Level_Array1[start_i][start_j]==1) 
		{
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			track_break=true;
			getXY();
		}
		else if(Level_Matrix1.Level_Array1[start_i][start_j]== 2 || Level_Matrix1.Level_Array1[start_i][start_j]== 4) 
		{
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
			lineFlag=true;
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			getXY();
			lineFlag=false;
			start_j=start_j-1;
		}
		
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 3 || Level_Matrix1.Level_Array1[start_i][start_j]== 90) 
        {
        	angle=Track_Node.getCurveAngle(start_i, start_j);
        	// Approaching from higher j, a curve fits only at 180 or 270.
        	if(angle==180 || angle==270)
        	{
        		if(Level_Matrix1.Level_Array1[start_i][start_j]== 90)
        		{
        			Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
        			trnMoveObj.start_i=start_i;
        			trnMoveObj.start_j=start_j;
        		}
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==180)
        			{
        				start_i=start_i-1;
        			}
        		else if(angle==270)
        			{
        				start_i=start_i+1;
        			}
        		
        	}
        	else
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 11) 
        {
        	angle=Track_Node.getCurveAngle(start_i, start_j);
        	if(angle==0 || angle==180)
        	{
        		Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
    			trnMoveObj.start_i=start_i;
    			trnMoveObj.start_j=start_j;
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j-1;
        	}
        	else
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 45) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	// For 45 from this side, 0 or 180 goes straight, 270 turns toward higher i and 90
        	// breaks.
        	if(angle==0 || angle==180)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j-1;
        	}
        	else if(angle==270)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		start_i=start_i+1;
        	}
        	else if(angle==90)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 44) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	if(angle==180 || angle==270)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==180)
    			{
    				start_i=start_i-1;
    			}
	    		else if(angle==270)
    			{
    				start_i=start_i+1;
    			}
        	}
        	else if(angle==0)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j-1;
        	}
        	else if(angle==90)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 54) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	// For 54 from this side only 180 goes straight; 0 and 270 turn, and 90 breaks.
        	if(angle==180)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j-1;
        	}
        	else if(angle==0 || angle==270)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==0)
    			{
    				start_i=start_i+1;
    			}
    		else if(angle==270)
    			{
    				start_i=start_i-1;
    			}
        	}
        	else if(angle==90)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 55) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	if(angle==0 || angle==180)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_j=start_j-1;
        	}
        	else if(angle==270)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		start_i=start_i-1;
        	}
        	else if(angle==90)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if((Level_Matrix1.Level_Array1[start_i][start_j]==22 || Level_Matrix1.Level_Array1[start_i][start_j]== 33)) 
        {
        	if(Level_Matrix1.Level_Array1[start_i][start_j]==33)
       	 	{
       		 	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
       		 	trnMoveObj.start_i=start_i;
       		 	trnMoveObj.start_j=start_j;
       	 	}
        	// Here 0 is folded onto 180 and 90 onto 270, the reverse of x_Inc, so both fit this
        	// approach.
        	angle=Track_Node.getCurveAngle(start_i,start_j);
			if(angle==0)
			{
				angle=180;
			}
			else if(angle==90)
			{
				angle=270;
			}
			
				if(angle==180 || angle==270)
				{
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					getXY();
					if(angle==180)
					{
						start_i=start_i-1;
					}
					else if(angle==270)
					{
						start_i=start_i+1;
					}
					
				}
				else
				{
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					track_break=true;
					getXY();
				}
		}
        
 		else if(Level_Matrix1.Level_Array1[start_i][start_j]==7) 
 		{
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			lineFlag=true;
			tunnelFlag=true;
			getXY();
			lineFlag=false;
		}
		else
		{
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			track_break=true;
			getXY();
		}


	}
	
//================================================ x_Dec(); ================================================
	
//================================================ y_Inc(); ================================================
	
	public void y_Inc()
	{
		// Mirror for moves toward higher i. Codes 1 and 4 are the straights, 0 and 2 break, and
		// curves fit at 90 (turn toward lower j) and 180 (turn toward higher j).
		if(Level_Matrix1.Level_Array1[start_i][start_j]==6)
		{	
			if(trnObj.getSrc().get(0)==start_i && trnObj.getSrc().get(1)==start_j)
				{
					if(directionCheck()==false && (trnObj.getDst().get(0)!=trnObj.getSrc().get(0) && trnObj.getDst().get(1)!=trnObj.getSrc().get(1)))
					{
						dst_i=start_i;
						dst_j=start_j;
						if(trnObj.getTrnType().equals("user"))
						{
						    track_break=true;
						}
						trkEndFlag=true;
						getXY();
					}
					else{
    					lineFlag=true;
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						getXY();
						lineFlag=false;
						start_i=start_i+1;
					}
				}
				else
				{
				    lineFlag=true;
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					// A user train at a non-source code 6 cell breaks when Train_Move is not
					// moving, while auto trains pass.
					if(trnObj.getTrnType().equals("user") && trnMoveObj.move==false)
						{
						    track_break=true;
					}
					getXY();
					lineFlag=false;
					start_i=start_i+1;
				}

		}

		else if(Level_Matrix1.Level_Array1[start_i][start_j]==5)
		{
			if(trnObj.getDst().get(0)==start_i && trnObj.getDst().get(1)==start_j)
				{
					if(FinishDirectionChk(start_i , start_j))
					{
						finishFlag=true;
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						getXY();
						start_i=start_i+1;
						
					}
					else
					{
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						track_break=true;
						getXY();
					}
				
				}
			
			else if(trnObj.getTrnType().equals("user"))
			{
				// For a user train at another code 5 cell, both its own destination and this cell
				// must match the approach angle (0 for y_inc) before it passes. The x methods use
				// OtherFinishDirectionChk here instead.
				int i_pos= trnObj.getDst().get(0);
				int  j_pos=trnObj.getDst().get(1);
				if(FinishDirectionChk(i_pos,j_pos) && FinishDirectionChk( start_i, start_j))
				{
					lineFlag=true;
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					getXY();
					lineFlag=false;
					start_i=start_i+1;
				}
				else
				{
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					track_break=true;
					getXY();
				}
				
			}
			else if(trnObj.getTrnType().equals("auto"))
			{
				lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i+1;
			}
		}
		
		else if(Level_Matrix1.Level_Array1[start_i][start_j]==0 || Level_Matrix1.Level_Array1[start_i][start_j]==2) 
		{
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			track_break=true;
			getXY();
		}
		else if(Level_Matrix1.Level_Array1[start_i][start_j]== 1 || Level_Matrix1.Level_Array1[start_i][start_j]== 4) 
		{
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
			lineFlag=true;
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			getXY();
			lineFlag=false;
			start_i=start_i+1;
		}
		
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 3 || Level_Matrix1.Level_Array1[start_i][start_j]== 90) 
        {
        	angle=Track_Node.getCurveAngle(start_i, start_j);
        	if(angle==90 || angle==180)
        	{
        		if(Level_Matrix1.Level_Array1[start_i][start_j]== 90)
        		{
        			Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
        			trnMoveObj.start_i=start_i;
        			trnMoveObj.start_j=start_j;
        		}
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==90)
        			{
        				start_j=start_j-1;
        			}
        		else
        			{
        				start_j=start_j+1;
        			}
        	}
        	else
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 11) 
        {
        	angle=Track_Node.getCurveAngle(start_i, start_j);
        	// Code 11 passes straight in this direction at angle 90 or 270.
        	if(angle==90 || angle==270)
        	{
        		Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
        		trnMoveObj.start_i=start_i;
				trnMoveObj.start_j=start_j;
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i+1;
        	}
        	else
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 45) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	if(angle==90 || angle==270)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i+1;
        	}
        	else if(angle==180)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		start_j=start_j+1;
        	}
        	else if(angle==0)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 44) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	if(angle==90 || angle==180)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==90)
    			{
    				start_j=start_j-1;
    			}
    		else if(angle==180)
    			{
    				start_j=start_j+1;
    			}
        	}
        	else if(angle==270)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i+1;
        	}
        	else if(angle==0)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 54) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	if(angle==90)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i+1;
        	}
        	else if(angle==180 || angle==270)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==180)
    			{
    				start_j=start_j-1;
    			}
    		else if(angle==270)
    			{
    				start_j=start_j+1;
    			}
        	}
        	else if(angle==0)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 55) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	if(angle==90 || angle==270)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i+1;
        	}
        	else if(angle==180)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		start_j=start_j-1;
        	}
        	else if(angle==0)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if((Level_Matrix1.Level_Array1[start_i][start_j]==22 || Level_Matrix1.Level_Array1[start_i][start_j]== 33)) 
        {
        	if(Level_Matrix1.Level_Array1[start_i][start_j]==33)
       	 {
       		 Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
       		 trnMoveObj.start_i=start_i;
       		 trnMoveObj.start_j=start_j;
   		 }
        	angle=Track_Node.getCurveAngle(start_i,start_j);
        	if(Level_Matrix1.Level_Array1[start_i][start_j]==33)
       	 {
			 Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
       		 trnMoveObj.start_i=start_i;
       		 trnMoveObj.start_j=start_j;
			 
   		 }
        	// Folding 270 onto 90 and 0 onto 180 lets all four angles through, turning toward
        	// lower or higher j.
        	if(angle==270)
			{
				angle=90;
			}
			else if(angle==0)
			{
				angle=180;
			}
			
				if(angle==90 || angle==180)
				{
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					getXY();
					if(angle==90)
				{
					start_j=start_j-1;
				}
				else
				{start_j=start_j+1;
				}
					
				}
				else
				{
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					track_break=true;
					getXY();
				}
		}
 		else if(Level_Matrix1.Level_Array1[start_i][start_j]==7) 
 		{
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			lineFlag=true;
			tunnelFlag=true;
			getXY();
			lineFlag=false;
		}
		else
		{
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			track_break=true;
			getXY();
		}

	}
	
//================================================ y_Inc(); ================================================	
	
//================================================ y_Dec(); ================================================	

	public void y_Dec()
	{
		// Mirror for moves toward lower i. Straights 1 and 4 step start_i-1, and curves fit at 0
		// (turn toward lower j) and 270 (turn toward higher j).
		if(Level_Matrix1.Level_Array1[start_i][start_j]==6)
		{	
			if(trnObj.getSrc().get(0)==start_i && trnObj.getSrc().get(1)==start_j)
				{
					if(directionCheck()==false && (trnObj.getDst().get(0)!=trnObj.getSrc().get(0) && trnObj.getDst().get(1)!=trnObj.getSrc().get(1)))
					{
						dst_i=start_i;
						dst_j=start_j;
						if(trnObj.getTrnType().equals("user"))
						{
						    track_break=true;
						}
						trkEndFlag=true;
						getXY();
					}
					else{
					
    					lineFlag=true;
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						getXY();
						lineFlag=false;
						start_i=start_i-1;
					}
				}
				else{
    					lineFlag=true;
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						getXY();
						lineFlag=false;
						start_i=start_i-1;
				}


		}

		else if(Level_Matrix1.Level_Array1[start_i][start_j]==5)
		{
			if(trnObj.getDst().get(0)==start_i && trnObj.getDst().get(1)==start_j)
				{
					if(FinishDirectionChk(start_i  , start_j))
					{
						finishFlag=true;
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						getXY();
						start_i=start_i-1;
							
					}
					else
					{
						dst_i=start_i;
						dst_j=start_j;
						trkEndFlag=true;
						track_break=true;
						getXY();
					}
				}
			
			else if(trnObj.getTrnType().equals("user"))
			{
				int i_pos= trnObj.getDst().get(0);
				int  j_pos=trnObj.getDst().get(1);
				if(FinishDirectionChk(i_pos,j_pos) && FinishDirectionChk( start_i, start_j))
				{
					lineFlag=true;
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					getXY();
					lineFlag=false;
					start_i=start_i-1;
				}
				else
				{
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					track_break=true;
					getXY();
				}
				
			}
			else if(trnObj.getTrnType().equals("auto"))
			{
				lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i-1;
			}
		}
		
		else if(Level_Matrix1.Level_Array1[start_i][start_j]==0 || Level_Matrix1.Level_Array1[start_i][start_j]==2) 
		{
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			track_break=true;
			getXY();
		}
		
		else if(Level_Matrix1.Level_Array1[start_i][start_j]== 1 || Level_Matrix1.Level_Array1[start_i][start_j]== 4) 
		{
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
			lineFlag=true;
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			getXY();
			lineFlag=false;
			start_i=start_i-1;
		}
		else if(Level_Matrix1.Level_Array1[start_i][start_j]== 3 || Level_Matrix1.Level_Array1[start_i][start_j]== 90) 
        {
        	angle=Track_Node.getCurveAngle(start_i, start_j);
        	if(angle==0 || angle==270)
        	{
        		if(Level_Matrix1.Level_Array1[start_i][start_j]== 90)
        		{
        			Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
        			trnMoveObj.start_i=start_i;
        			trnMoveObj.start_j=start_j;
        		}
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		// Angle 270 turns toward higher j; the other angle that reaches here, 0, turns
        		// toward lower j.
        		if(angle==270)
        			{
        				start_j=start_j+1;
        			}
        		else
        			{
        				start_j=start_j-1;
        			}
        	}
        	else
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 11) 
        {
        	angle=Track_Node.getCurveAngle(start_i, start_j);
        	if(angle==90 || angle==270)
        	{
        		Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
 	    		trnMoveObj.start_i=start_i;
 	    		trnMoveObj.start_j=start_j;
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i-1;
        	}
        	else
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 45) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	if(angle==90 || angle==270)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i-1;
        	}
        	else if(angle==0)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		start_j=start_j-1;
        	}
        	else if(angle==180)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 44) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	if(angle==0 || angle==270)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==0)
    			{
    				start_j=start_j-1;
    			}
    		else if(angle==270)
    			{
    				start_j=start_j+1;
    			}
        	}
        	else if(angle==90)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i-1;
        	}
        	else if(angle==180)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 54) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	// For 54 moving toward lower i, only 270 goes straight; 0 turns toward higher j and 90
        	// toward lower j.
        	if(angle==270)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i-1;
        	}
        	else if(angle==0 || angle==90)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		if(angle==0)
    			{
    				start_j=start_j+1;
    			}
    		else if(angle==90)
    			{
    				start_j=start_j-1;
    			}
        	}
        	else if(angle==180)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if(Level_Matrix1.Level_Array1[start_i][start_j]== 55) 
        {
        	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
			trnMoveObj.start_i=start_i;
			trnMoveObj.start_j=start_j;
        	angle=Track_Node.getMulti_track_angle(start_i, start_j);
        	if(angle==90 || angle==270)
        	{
        		lineFlag=true;
				dst_i=start_i;
				dst_j=start_j;
				trkEndFlag=true;
				getXY();
				lineFlag=false;
				start_i=start_i-1;
        	}
        	else if(angle==0)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		getXY();
        		start_j=start_j+1;
        	}
        	else if(angle==180)
        	{
        		dst_i=start_i;
        		dst_j=start_j;
        		trkEndFlag=true;
        		track_break=true;
        		getXY();
        	}
        }
        
        else if((Level_Matrix1.Level_Array1[start_i][start_j]==22 || Level_Matrix1.Level_Array1[start_i][start_j]== 33)) 
        {
        	if(Level_Matrix1.Level_Array1[start_i][start_j]==33)
       	 	{
       		 	Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
    			trnMoveObj.start_i=start_i;
    			trnMoveObj.start_j=start_j;
       	 	}
        	angle=Track_Node.getCurveAngle(start_i,start_j);
        	if(Level_Matrix1.Level_Array1[start_i][start_j]==33)
       	 	{
    			Track_Node.index.add(String.valueOf(start_i) + String.valueOf(start_j));
    			trnMoveObj.start_i=start_i;
    			trnMoveObj.start_j=start_j;
       	 	}
        	// 180 is folded onto 0 and 90 onto 270, so all four angles fit this approach.
        	if(angle==180)
			{
				angle=0;
			}
			else if(angle==90)
			{
				angle=270;
			}
			
				if(angle==0 || angle==270)
				{
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					getXY();
					if(angle==270)
				{
					start_j=start_j+1;
				}
				else
				{start_j=start_j-1;
				}
					
				}
				else
				{
					dst_i=start_i;
					dst_j=start_j;
					trkEndFlag=true;
					track_break=true;
					getXY();
				}
		}
		else if(Level_Matrix1.Level_Array1[start_i][start_j]==7) 
		{
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			lineFlag=true;
			tunnelFlag=true;
			getXY();
			lineFlag=false;
		}
		else
		{
			dst_i=start_i;
			dst_j=start_j;
			trkEndFlag=true;
			track_break=true;
			getXY();
		}


	}
	
//================================================ y_Dec(); ================================================

	public void getXY()
	{
		// Normal steps add a piece through pathCreate, while a break or a grid exit skips it. If
		// that happens on the first cell past the source or exit tunnel (tmp equals start), a
		// straight stub 1.5 cells long is drawn from the start point instead; tmpX 195 with
		// objectW 50 gives a line to x 270 for x_inc.
		if(checkFlag==false && track_break==false )
		{
			pathCreate();
		}
		else if(tmp_i==start_i && tmp_j==start_j)
		{
			p.moveTo(tmpX, tmpY);
			if(x_inc==true) 
			{
				p.lineTo(tmpX+objectW*1.5f, tmpY);
			}
			else if(x_dec==true)
			{
				p.lineTo( tmpX-objectW*1.5f, tmpY);
			}
			else if(y_inc==true)
			{
				// The vertical stubs also take their length from objectW.
				p.lineTo(tmpX,tmpY+objectW*1.5f);
			}
			else if(y_dec==true)
			{
				p.lineTo(tmpX,tmpY-objectW*1.5f);
			}
		}

		
		// Every caller sets trkEndFlag first, so each call hands the current Path and this object
		// to Train_Move and then empties p for the next piece.
		if(trkEndFlag==true)
		{
			trnMoveObj.setPath(p);
			trnMoveObj.setPathObj(this);
			p.reset();
		}
		// checkFlag lasts only for the one call made at a grid exit.
		checkFlag=false;
	}
	
	public boolean redSignalCheck()
	{
		boolean res=false;
		
		// True when Train_Signal.red_light holds the key of the cell at start_i, start_j, built
		// the same way as Track_Node.index keys.
		if((Train_Signal.red_light.contains((String.valueOf(start_i) + String.valueOf(start_j)))))
    	{
			res= true; 
    	}
	
		return res;
	}
	
	public boolean directionCheck()
	{
		// Returns true whenever any of the four direction flags is set, whatever getDirection
		// returns. It is false only with all flags false or a null direction.
		boolean res=false;
		String str=trnObj.getDirection();
		if(str!=null)
			{
				if((str.equals("x_inc") && x_dec==true) || x_inc==true)
				{
					res=true ;
				}
					else if((str.equals("x_dec") && x_inc==true) || x_dec==true)
				{
					res=true ;
				}
					else if((str.equals("y_inc") && y_dec==true) || y_inc==true)
				{
					res=true ;
				}
					else if((str.equals("y_dec") && y_inc==true) || y_dec==true)
				{
					res=true ;
				}
			}
		return res;
	}
	public boolean FinishDirectionChk(int i , int j)
	{
		// A station cell counts as entered from the right side when its curve angle matches the
		// approach: 270 for x_inc, 90 for x_dec, 0 for y_inc, 180 for y_dec.
		boolean res=false;
		int ang=Track_Node.getCurveAngle(i, j);
		if(x_inc==true && ang==270)
		{
			res=true;
		}
		else if(x_dec==true && ang==90)
		{
			res=true;
		}
		else if(y_inc==true && ang==0)
		{
			res=true;
		}
		else if(y_dec==true && ang==180)
		{
			res=true;
		}
			
		return res;
	}
	
	public boolean OtherFinishDirectionChk(int i , int j)
	{
		// Looser than FinishDirectionChk. It is true for any angle while x_inc or y_inc is set;
		// otherwise it is true for angle 90 or 180, plus 270 with x_dec or 0 with y_dec. For
		// example, x_dec at angle 0 gives false.
		boolean res=false;
		int ang=Track_Node.getCurveAngle(i, j);
		if(x_inc==true || (x_dec==true && ang==270) || ang==90)
		{
			res=true;
		}
		else if(y_inc==true || (y_dec==true && ang==0) || ang==180)
		{
			res=true;
		}
		return res;
	}
	public void TunnelDirection(String str )
	{
		// Same mapping as check(), taken from the exit tunnel's direction string; null or an
		// unknown string leaves the flags unchanged.
		if(str!=null)
		{
			if(str.equals("x_inc"))
			{
				x_inc=true;
				x_dec=false;
				y_inc=false;
				y_dec=false;
			}
			
			else if(str.equals("x_dec"))
			{
				x_inc=false;
				x_dec=true;
				y_inc=false;
				y_dec=false;
			}
			
			else if(str.equals("y_inc"))
			{
				x_inc=false;
				x_dec=false;
				y_inc=true;
				y_dec=false;
			}
			
			else if(str.equals("y_dec"))
			{
				x_inc=false;
				x_dec=false;
				y_inc=false;
				y_dec=true;
			}
		}
	}
	
	public void nextTunnel()
	{
		// Jumps the walk to the tunnel cell returned by Tunnel.getnextTunnel as [row, column],
		// then takes that tunnel's exit direction.
		int [] arr =Tunnel.getnextTunnel(start_i, start_j);
		tmp_i=start_i=arr[0];
		tmp_j=start_j=arr[1];
		TunnelDirection(Tunnel.getDirection(start_i, start_j));
		if(x_inc==true || x_dec==true)
		{
			// The pen start becomes the exit tunnel's center, and startFlag makes the next
			// pathCreate begin there with moveTo rather than joining on from the entry tunnel.
			tmpX=left_gap+(start_j*objectW)+(objectW*.5f);
			tmpY=(start_i*objectH)+(objectH*.5f);
		}
		else
		{
			tmpX=left_gap+(start_j*objectW)+(objectW*.5f);
			tmpY=(start_i*objectH)+(objectH*.5f);
		}
		// Steps one cell past the exit, as train_pos does, so tmp_i/tmp_j end up holding that cell
		// and not the tunnel.
		if(x_inc==true)
		{
			start_j=start_j+1;
		}
		else if(x_dec==true)
		{
			start_j=start_j-1;
		}
		else if(y_inc==true)
		{
			start_i=start_i+1;
		}
		else if(y_dec==true)
		{
			start_i=start_i-1;
		}
		tmp_i=start_i;
		tmp_j=start_j;
		startFlag=true;
		// Clearing trkEndFlag and tunnelFlag lets draw_path resume stepping, and nextTunnel
		// records that a tunnel jump happened.
		trkEndFlag=false;
		tunnelFlag=false;
		nextTunnel=true;
	}
	
	public void TrnclickCheck()
	{
		// Hit test on the source cell, with the left and top edges excluded and the right and
		// bottom included; tx 170 with objectW 50 accepts x in (170, 220].
		if(x>tx && x<=(tx+objectW) && y> ty && y<=(ty+objectH) )
			{
				// With more than one user train, the first tap arms the paths of every user train
				// at once, re-reading each direction with check(). With one user train, or once
				// this path is armed, only this path is armed.
				if(Train_Object.getNumberOfUserTrains()>1 && touchFlag==false)
				{
					for(Train_Object trnObject : GameCanvas.trnObj)
					{
						if(trnObject.getTrnType().equals("user"))
						{
							for(Train_Path pathObj : trnObject.train_path)
							{
								pathObj.check();
								pathObj.touchFlag=true;
							}
						}
					}
				}
				else
				{
					touchFlag = true;
				}
			// Any hit also sets the game screen's trainMoveFlag.
			GameCanvas.gameScreen.trainMoveFlag=true;
			}
	}

	
	public void pathCreate()
	{
		// Adds one piece into cell (dst_i, dst_j) for the current direction. It draws a line when
		// lineFlag or finishFlag is set, and otherwise a cubic curve chosen by angle, after which
		// the direction flags switch to the exit direction. Curves start at the pen position and
		// end at the midpoint of the cell edge the train leaves through.
		if(x_inc==true)
		{			
			// moveTo runs when startFlag is set: after train_pos, nextTunnel or Reset, and when
			// Train_Move ends a piece, which puts tmpX, tmpY at the engine's end point.
			if(startFlag==true)
			{					
				p.moveTo(tmpX, tmpY);
				startFlag=false;
			}
	
			if(lineFlag==true)
			{		
				// Ends half an engine image before the cell's right edge: with left_gap 20,
				// objectW 50, dst_j 4 and a 30-pixel engine, x = 20+250-15 = 255.
				p.lineTo( left_gap+(objectW*(dst_j+1))-bm_offsetX, tmpY);
			}
			
			else if(finishFlag==true)
			{
				// Ends at the destination cell's center; with the numbers above, x = 20+250-25 =
				// 245.
				p.lineTo(left_gap+(objectW*(dst_j+1))-(objectW*.5f), objectH*dst_i+(objectH*.5f));
			}

			else if((Level_Matrix1.Level_Array1[start_i][start_j]==54 || Level_Matrix1.Level_Array1[start_i][start_j]==55))
			{	
				
				// Cells 54 and 55 use their own angle table, read from the cell still held in
				// start because start moves only after getXY. Here 90 curves down and 180 curves
				// up.
				if(angle==90)
				{
					p.cubicTo(left_gap+(objectW*dst_j), tmpY, left_gap+(objectW*dst_j)+(objectW*.5f), tmpY, left_gap+(objectW*dst_j)+(objectW*.5f), tmpY+(objectH*.5f));
					x_inc=false;
					y_inc=true;

				}	
				if(angle==180)
				{
					p.cubicTo(left_gap+(objectW*dst_j), tmpY, left_gap+(objectW*dst_j)+(objectW*.5f), tmpY, left_gap+(objectW*dst_j)+(objectW*.5f),  tmpY-(objectH*.5f));
					x_inc=false;
					y_dec=true;
				}
			}		

			else if(angle==0)
			{
				// Generic curve: control points sit on the cell's left edge and center on the
				// entry row, and the curve ends half a cell lower. The flags switch to y_inc to
				// match x_Inc's start_i+1.
				p.cubicTo(left_gap+(objectW*dst_j), tmpY, left_gap+(objectW*dst_j)+(objectW*.5f), tmpY, left_gap+(objectW*dst_j)+(objectW*.5f), tmpY+(objectH*.5f));
				x_inc=false;
				y_inc=true;
			}
			else if(angle==90)
			{

				// Angle 90 curves up and ends on the cell's top edge.
				p.cubicTo(left_gap+(objectW*dst_j), objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i);
				x_inc=false;
				y_dec=true;

			}
			
		}
		
		else if(x_dec==true)
		{
			if(startFlag==true)
			{					
				p.moveTo(tmpX, tmpY);
				startFlag=false;
			}
			
			if(lineFlag==true)
			{	
				// Ends half an engine image past the cell's left edge, so the engine stops with
				// its front at that edge.
				p.lineTo(left_gap+(objectW*dst_j)+bm_offsetX, objectH*dst_i+(objectH*.5f));
			}
			
			else if(finishFlag==true)
			{
				p.lineTo(left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+(objectH*.5f));
			}

			else if((Level_Matrix1.Level_Array1[start_i][start_j]==54 || Level_Matrix1.Level_Array1[start_i][start_j]==55))
			{	
				
				// The 54/55 table when moving toward lower j: 0 curves down and 270 curves up.
				if(angle==0)
				{
					p.cubicTo(left_gap+(objectW*dst_j)+objectW, tmpY, left_gap+(objectW*dst_j)+(objectW*.5f), tmpY, left_gap+(objectW*dst_j)+(objectW*.5f), tmpY+(objectH*.5f));
					x_dec=false;
					y_inc=true;

				}	
				if(angle==270)
				{

					p.cubicTo(left_gap+(objectW*dst_j)+objectW, objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i);
					x_dec=false;
					y_dec=true;
				}
			}

				else if(angle==180)
				{
					// Generic: 180 curves up to the top edge and 270 down to the bottom edge, both
					// starting with a control point on the cell's right edge.
					p.cubicTo(left_gap+(objectW*dst_j)+objectW, objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+(objectH*.5f),left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i);
					x_dec=false;
					y_dec=true;
				}
				else if(angle==270)
				{

					p.cubicTo(left_gap+(objectW*dst_j)+objectW, objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+(objectH*.5f),left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+objectH);
					x_dec=false;
					y_inc=true;

				}
		}
		
		else if(y_inc==true)
		{
			if(startFlag==true)
			{
				p.moveTo(tmpX, tmpY);
				startFlag=false;
			}
			
			if(lineFlag==true)
			{
				// Vertical straight: stops bm_offsetX short of the cell's bottom edge and keeps
				// tmpX as the column.
				p.lineTo(tmpX, objectH*(dst_i+1)-bm_offsetX);
			}
			
			else if(finishFlag==true)
			{
				p.lineTo(left_gap+(objectW*dst_j)+(objectW*.5f), objectH*(dst_i+1)-(objectH*.5f));
			}


			else if((Level_Matrix1.Level_Array1[start_i][start_j]==54 || Level_Matrix1.Level_Array1[start_i][start_j]==55))
			{	
				
				// The 54/55 table when moving toward higher i: 180 turns toward lower j and 270
				// toward higher j.
				if(angle==180)
				{
					p.cubicTo(tmpX, objectH*dst_i, tmpX, objectH*dst_i+(objectH*.5f), tmpX-(objectW*.5f), objectH*dst_i+(objectH*.5f));
					y_inc=false;
					x_dec=true;
				}	
				if(angle==270)
				{

					p.cubicTo(left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i, left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j)+objectW, objectH*dst_i+(objectH*.5f));
					y_inc=false;
					x_inc=true;

				}
			}
			else if(angle==90)
			{
				// Generic: 90 turns toward lower j, ending at tmpX minus half a cell; 180 turns
				// toward higher j, ending on the cell's right edge.
				p.cubicTo(tmpX, objectH*dst_i, tmpX, objectH*dst_i+(objectH*.5f), tmpX-(objectW*.5f), objectH*dst_i+(objectH*.5f));
				y_inc=false;
				x_dec=true;
			}
			else if(angle==180)
			{

				p.cubicTo(left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i, left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j)+objectW, objectH*dst_i+(objectH*.5f));
				y_inc=false;
				x_inc=true;

			}
		}
		
		else if(y_dec==true)
		{
			if(startFlag==true)
			{					
				p.moveTo(tmpX, tmpY);
				startFlag=false;
			}

			if(lineFlag==true)
			{
				// Stops bm_offsetX below the cell's top edge.
				p.lineTo(left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+bm_offsetX);
			}
			
			else if(finishFlag==true)
			{
				p.lineTo(left_gap+(objectW*dst_j)+(objectW*.5f), objectH*(dst_i+1)-(objectH*.5f));
			}

			else if((Level_Matrix1.Level_Array1[start_i][start_j]==54 || Level_Matrix1.Level_Array1[start_i][start_j]==55))
			{	
				
				// The 54/55 table when moving toward lower i: 0 turns toward higher j and 90
				// toward lower j.
				if(angle==0)
				{
					p.cubicTo(tmpX, objectH*dst_i+objectH, tmpX, objectH*dst_i+(objectH*.5f), tmpX+(objectW*.5f), objectH*dst_i+(objectH*.5f));
					y_dec=false;
					x_inc=true;
				}	
				if(angle==90)
				{

					p.cubicTo( left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+objectH, left_gap+(objectW*dst_j)+(objectW*.5f),objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j), objectH*dst_i+(objectH*.5f));
					y_dec=false;
					x_dec=true;

				}
			}
			
		else if(angle==0)
		{
			// Generic: 0 turns toward lower j, ending at the left edge; 270 turns toward higher j,
			// ending at tmpX plus half a cell.
			p.cubicTo( left_gap+(objectW*dst_j)+(objectW*.5f), objectH*dst_i+objectH, left_gap+(objectW*dst_j)+(objectW*.5f),objectH*dst_i+(objectH*.5f), left_gap+(objectW*dst_j), objectH*dst_i+(objectH*.5f));
			y_dec=false;
			x_dec=true;
		}
		else if(angle==270)
		{
			p.cubicTo(tmpX, objectH*dst_i+objectH, tmpX, objectH*dst_i+(objectH*.5f), tmpX+(objectW*.5f), objectH*dst_i+(objectH*.5f));
			y_dec=false;
			x_inc=true;
		}
		}
	}
	
	public void Reset()
	{
		// Clears the route state and empties p. touchFlag goes false before train_pos, so check()
		// re-arms only auto trains and user trains wait for a new tap. train_pos then restores the
		// source cell, direction flags and start point before Train_Move is reset.
		moveCount=0;
		angle=0;
		p.reset();
		checkFlag=false;
		pathCheck= false;
		trkEndFlag=false;
		track_break=false;
		lineFlag=false;
		finishFlag=false;
		startFlag=true;
		touchFlag=false;
		train_pos();
		trnMoveObj.Reset();
	}
}
