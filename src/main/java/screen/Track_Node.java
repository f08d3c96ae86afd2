/*
 * Holds the static state for taps on the track grid. checkTrack maps a touch point to a grid cell
 * and, by that cell's code in Level_Matrix1.Level_Array1, arms one of three pending actions:
 * switching a track piece, turning a curve, or flipping a signal. It records the cell in pos_i,
 * pos_j and clickIndex. drawRotate runs each frame and carries out the pending action, so a curve
 * turns over several frames. Angles live in Level_Matrix1's parallel lists and in this class's
 * track lists, which are searched by row and column.
 */
package screen;

import android.graphics.Canvas;
import android.view.MotionEvent;

import ci.toy_train_tycoon.Level_Matrix1;

import java.util.ArrayList;
import java.util.HashSet;

import utility.Screen_Manager;

public class Track_Node extends Screen_Manager {
	
	/**
	 * Row and column joined as text, e.g. row 3, column 7 gives "37"; it is matched against index
	 * and the signal light sets.
	 */
	static String clickIndex;
	private static boolean rotateFlag;
	private static boolean signalFlag;
	private static int count;
	private static int angle;
	private static int pos_i,pos_j;
	private static int temp;
	static Object[] ar_i,ar_j,ar_angle,trk_i,trk_j,ang,val;
	public static boolean pathFlag; 
	private static boolean trkChangeFlag;
	
	public static ArrayList<Integer> al_i=new ArrayList<Integer>();
	public static ArrayList<Integer> al_j=new ArrayList<Integer>();
	public static HashSet<String> index=new HashSet<String>();
	public static HashSet<String> rectIndex=new HashSet<String>();
	public static ArrayList<Integer> track_i=new ArrayList<Integer>();
	public static ArrayList<Integer> track_j=new ArrayList<Integer>();
	public static ArrayList<Integer> al_angle=new ArrayList<Integer>();
	public static ArrayList<Integer> trk_value=new ArrayList<Integer>();
	
	public Track_Node() {
		
	}
	
	
	/**
	 * The signal toggle runs first and clears clickIndex. A rotate or switch then goes ahead only
	 * if clickIndex is not in index, and rotate takes precedence when both flags are set.
	 */
	public static void drawRotate(Canvas canvas) {
		if (signalFlag) {
			signalChange();
		}
		
		if (index.contains(clickIndex)) {
			rotateFlag=false;
			trkChangeFlag=false;
		}
		if (rotateFlag) {
			TrackRotate(pos_i,pos_j);			
		}else if (trkChangeFlag) {
			TrackChange(pos_i,pos_j);
		}
	}
	

	@Override
	public void touch(MotionEvent ev) {
		
	}
	
	
	@Override
	public
	void draw(Canvas canvas) {
		
	}
	
	
	/**
	 * List positions match, so al_i.get(n) and al_j.get(n) name one cell.
	 */
	public static void Add_Node(int i,int j) {
		al_i.add(i);
		al_j.add(j);
		rectIndex.add(String.valueOf(i)+String.valueOf(j));
	}
	
	
	/**
	 * The four track lists are parallel and are searched by row and column, so each call must grow
	 * them together.
	 */
	public static void add_value(int i, int j,int ang,int value) {
		
		track_i.add(i);
		track_j.add(j);
		al_angle.add(ang);
		trk_value.add(value);
		rectIndex.add(String.valueOf(i)+String.valueOf(j));
	}
	
	
	/**
	 * Linear search that returns the matched angle and jumps j past the end to stop. With no match
	 * the last pass leaves 360, and an empty list returns 0. Any exception, such as a failed cast,
	 * is swallowed and the angle reached so far is returned.
	 */
	public static int getCurveAngle(int start_i,int start_j){
		
		ar_i=Level_Matrix1.al_i.toArray();
		ar_j=Level_Matrix1.al_j.toArray();
		ar_angle=Level_Matrix1.al_angle.toArray();
		int angle=0;
		try {
			for (int j = 0; j < ar_j.length; j++) {

				int mat_i=(Integer)ar_i[j];
				int mat_j=(Integer)ar_j[j];
				if(mat_i==start_i && mat_j==start_j){
					angle=(Integer)ar_angle[j];
					j+=ar_j.length;
				}else {
					angle=360;
				}
			}
		} catch (Exception e) {
			
		}
		return angle;
	}
	
	
	/**
	 * Only the first matching cell is updated, and angle is not read here. A value of 360 or more
	 * is stored as 0, e.g. 270 plus 90 stores 0.
	 */
	public static void setAngle(int i, int j, int angle, int newAng) {
		
		ar_i=Level_Matrix1.al_i.toArray();
		ar_j=Level_Matrix1.al_j.toArray();
		
		newAng=(newAng>=360) ? 0:newAng;
		
		for (int j2 = 0; j2 < ar_i.length; j2++) {

			int mat_i=(Integer)ar_i[j2];
			int mat_j=(Integer)ar_j[j2];
			if(mat_i==i && mat_j==j){					
				Level_Matrix1.al_angle.set(j2, newAng);
				j2+=ar_i.length;
			}

		}
	}
		
	
	/**
	 * Same search as getCurveAngle over this class's track lists, but without the exception guard:
	 * it returns 360 when no cell matches and 0 when the list is empty.
	 */
	public static int getMulti_track_angle(int start_i,int start_j){
		
		trk_i=track_i.toArray();
		trk_j=track_j.toArray();
		ang=al_angle.toArray();
		int angle=0;
		
		for (int j = 0; j < trk_i.length; j++) {

			int mat_i=(Integer)trk_i[j];
			int mat_j=(Integer)trk_j[j];
			if(mat_i==start_i && mat_j==start_j){
				angle=(Integer)ang[j];
				j+=trk_i.length;
			}else {
				angle=360;
			}
		}
		
		return angle;
	}
	
	
	public static void TrackChange(int i, int j) {
		
		trk_i=track_i.toArray();
		trk_j=track_j.toArray();
		ang=al_angle.toArray();
		
		for (int j2 = 0; j2 < trk_i.length; j2++) {
			
			int mat_i=(Integer)trk_i[j2];
			int mat_j=(Integer)trk_j[j2];
			// The code is read from the grid, where checkTrack and the walk read it; levels 3 and 11
			// hand add_value 1 or 2 instead of the cell's code.
			int value=Level_Matrix1.Level_Array1[mat_i][mat_j];
			
			if(mat_i==i && mat_j==j){
				
				// Toggles the last digit between 4 and 5: 44 becomes 45, 45 becomes 44, 54 becomes
				// 55 and 55 becomes 54.
				if (value%10==4) {
					value++;
				}else if (value%10==5) {
					value--;
				}
				Level_Matrix1.Level_Array1[i][j]=value;
				// The shared index j2 keeps trk_value in step with the grid.
				trk_value.set(j2, value);
				j2+=trk_i.length;
				
				trkChangeFlag=false;
			}
		}
	}
	
	
	/**
	 * Each call is one frame. The first call reads the starting angle; each call then sets start
	 * plus temp for temp 0, 10, up to 90, ten frames in all. The eleventh call ends the turn and
	 * clears the counters.
	 */
	public static void TrackRotate(int i,int j){
		if (count==0) {
			angle=getCurveAngle(i, j);
			count++;
		}

		if (temp<=90) {			
				setAngle(i, j,angle,angle+temp);
				temp+=10;
		}
		else{
			rotateFlag=false;
			count=0;
			temp=0;
		}
	}
	

	/**
	 * The light is added to the other set only if the remove succeeded.
	 */
	public static void signalChange() {
		
		
		if (Train_Signal.green_light.contains(clickIndex)) {
			if (Train_Signal.green_light.remove(clickIndex)) {
				Train_Signal.red_light.add(clickIndex);
			}
		}else if (Train_Signal.red_light.contains(clickIndex)) {
			if (Train_Signal.red_light.remove(clickIndex)) {
				Train_Signal.green_light.add(clickIndex);
			}
		}
		
		signalFlag=false;
		clickIndex=null;
		
	}

	public static void checkTrack(float x, float y) {
		
		for (int i2 = 0; i2 < Level_Matrix1.row; i2++) {
			for (int j = 0; j < Level_Matrix1.col; j++) {
			
				// Cells are objectW by objectH, shifted right by left_gap. The right and bottom
				// edges belong to a cell, so a point on a shared border picks the upper or left
				// cell.
				if (x>left_gap+j*objectW && x<=left_gap+(j+1)*objectW && y>i2*objectH 
					&& y<=(i2+1)*objectH) {
					if (Level_Matrix1.Level_Array1[i2][j]==44 || 
							Level_Matrix1.Level_Array1[i2][j]==45 ||
							Level_Matrix1.Level_Array1[i2][j]==54 ||
							Level_Matrix1.Level_Array1[i2][j]==55) {
							pos_i=i2;
							pos_j=j;
							clickIndex=String.valueOf(i2)+String.valueOf(j);
							trkChangeFlag=true;
							// Pushing both counters past their bounds leaves both loops, so only
							// the first matching cell is acted on.
							j+=Level_Matrix1.col;i2+=Level_Matrix1.row;							
				}else if (Level_Matrix1.Level_Array1[i2][j]==90 
							|| Level_Matrix1.Level_Array1[i2][j]==11 ||
							Level_Matrix1.Level_Array1[i2][j]==33) {
							// A curve still turning ends its quarter first, and the counters
							// clear, so this curve turns from its own angle.
							while (rotateFlag && !index.contains(clickIndex)) {
								TrackRotate(pos_i,pos_j);
							}
							count=0;
							temp=0;
							pos_i=i2;
							pos_j=j;
							clickIndex=String.valueOf(i2)+String.valueOf(j);
							rotateFlag=true;
							j+=Level_Matrix1.col;i2+=Level_Matrix1.row;
				}else if (Level_Matrix1.Level_Array1[i2][j]==1||
						Level_Matrix1.Level_Array1[i2][j]==2 ||
						Level_Matrix1.Level_Array1[i2][j]==4) {
							pos_i=i2;
							pos_j=j;
							clickIndex=String.valueOf(i2)+String.valueOf(j);
							signalFlag=true;
							j+=Level_Matrix1.col;i2+=Level_Matrix1.row;
				}
			 }
			}
		}
	}
	
	/**
	 * Leaves no cell armed and no turn half done for the next level.
	 */
	public static void Reset() {
	
		index.clear();
		rectIndex.clear();
		
		pathFlag=false;
		trkChangeFlag=false;
		rotateFlag=false;
		signalFlag=false;
		
		pos_i=pos_j=0;
		
		al_i.clear();
		al_j.clear();
		track_i.clear();
		track_j.clear();
		al_angle.clear();
		trk_value.clear();
		count=0;
		temp=0;
		
		clickIndex=null;
	}

}
