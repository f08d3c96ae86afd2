package screen;

import android.graphics.Bitmap;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.Level_Matrix1;

import java.util.ArrayList;

/** 
 * 
 * class to assign the path to the train,set length, and position for the train
 * create a object of each train
 *
 */
public class Train_Object {
	
	//Variable declaration
	private ArrayList<Integer> src,dst;
	private String directn;
	private String tr_type;
	Bitmap engineImg;
	public Train_Move trnMoveObj[];
	public int trnLen,index;
	public Train_Break trn_brk[];
	public Train_Path train_path[];
	
	/**
	 * Train_Object constructor
	 *@param  trainLen - length of the train
	 *@param  index    - Index of the train
	 *@param  trnImg  - image of the train
	 */
	
	public Train_Object(int trainLen,int index,Bitmap trnImg)
	{
		engineImg=trnImg;
		trnLen=trainLen;
		this.index=index;
		src= new ArrayList<Integer>();
		dst= new ArrayList<Integer>();
		// setValues reads this train's entry at index, so index must be valid in every
		// Level_Matrix1 list.
		setValues();
	
		// Cars must exist before setPosition assigns their distances.
		trainLength();
		setPosition();
	}

	
	/**
	 * function to set length for the train
	 */
	public void trainLength(){
		
		trnMoveObj=new Train_Move[trnLen];//creating object of Train_Move class
		trn_brk=new Train_Break[trnLen];//creating Train_Break object of class
		train_path=new Train_Path[trnLen];
		for (int i = 0; i < trnMoveObj.length; i++) {
			trnMoveObj[i] = new Train_Move( GameCanvas.constSpd, this);//initializing the objects with the constructor
			// The car's place in the train: 0 is the engine, and the last is trnLen - 1.
			trnMoveObj[i].objCount = i;
			trn_brk[i] = new Train_Break();
			train_path[i] = new Train_Path(this,trnMoveObj[i]);
			train_path[i].train_pos();
		}
}
	
	/**
	 * function to set values   src_i,src_j ,dst_i,dst_j
	 */
	public void setValues()
	{
		src.add(Level_Matrix1.src_i.get(index));
		src.add(Level_Matrix1.src_j.get(index));
		dst.add(Level_Matrix1.dst_i.get(index));
		dst.add(Level_Matrix1.dst_j.get(index));
		directn=Level_Matrix1.dirctn.get(index);
		tr_type=Level_Matrix1.mv_type.get(index);
	}

	public String getDirection()
	{
		return directn;
	}
	public String getTrnType()
	{
		return tr_type;
	}
	
	public ArrayList<Integer> getSrc(){
		return src;
	}
	
	public ArrayList<Integer> getDst(){
		return dst;
	}
	
	public int getLength(){
		return trnLen;
	}
	/**
	 * function to set the positions of  the Trains
	 */
	public void setPosition(){
		trnMoveObj[0].setDistance(0);
		 for (int i = 1; i < trnMoveObj.length; i++) {
		   // Each car starts one engine-image width behind the one before it. With width 64 the
		   // distances are 0, -64, -128.
		   trnMoveObj[i].setDistance(trnMoveObj[i-1].distance-GameCanvas.engineImg.getWidth());
		  }
}
	/**
	 * Compared with Train_Move.finishCount to decide when the level is complete.
	 */
	public static int getNumberOfUserTrains(){
		
		int count=0;
		for (Train_Object trnObj: GameCanvas.trnObj) {
			if(trnObj.getTrnType().equals("user"))
				count++;
		}
		return count;
	}
}
