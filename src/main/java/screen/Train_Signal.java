package screen;

import android.graphics.Canvas;
import android.view.MotionEvent;

import ci.toy_train_tycoon.GameCanvas;
import ci.toy_train_tycoon.Level_Matrix1;

import java.util.ArrayList;

import utility.Screen_Manager;

/**
 * class to show the signals in the level and hold trains at red signals
 * @param red_light-array of red lights
 * @param green_light-array of green lights
 * @param index- index of the coordinates
 *
 */
public class Train_Signal extends Screen_Manager {

	//Variable  declaration
	static ArrayList<String>red_light = new ArrayList<String>();
	static ArrayList<String> green_light = new ArrayList<String>();
	static ArrayList<Train_Object> TrainObj= new ArrayList<Train_Object>();
	static ArrayList<Long> currentTime= new ArrayList<Long>();
	static ArrayList<String> index= new ArrayList<String>();
	static boolean removeFlag;
	int remove_index;
	
	
  @Override
  public void touch(MotionEvent e) {
		
	}
    /**
     * function to draw signals and change signals from red to green
     * @value  c -canvas
     * 
     */
  @Override
	public void draw(Canvas c) {
		
		
		if (red_light.size()>0){
		for(String c_index:red_light){
			 // Signal keys are the row digits followed by the column digits, read back one
			 // character each. AddLights(3,12) gives "312", which reads as row 3, column 1.
			 int i=Character.getNumericValue(c_index.charAt(0));
			 int j=Character.getNumericValue(c_index.charAt(1));
			 // The tile value picks where the lamp is drawn inside the cell. Values other than 1,
			 // 2 and 4 draw no lamp.
			 if(Level_Matrix1.Level_Array1[i][j]==1){
			c.drawBitmap(GameCanvas.red_lightImg, (j)*objectW+left_gap+(objectW*.71f), i*objectH+(objectH*.07f), null);}
			 else if(Level_Matrix1.Level_Array1[i][j]==2){
				 c.drawBitmap(GameCanvas.red_lightImg, (j)*objectW+left_gap+(objectW*.5f), i*objectH-(objectH*.13f), null); 
			 }
			 else if(Level_Matrix1.Level_Array1[i][j]==4){
				 c.drawBitmap(GameCanvas.red_lightImg, (j)*objectW+left_gap+(objectW*.6f), i*objectH-(objectH*.13f), null); 
			 }
			}
			
		}
		if (green_light.size()>0){
		for (String coord: green_light){
			 int i=Character.getNumericValue(coord.charAt(0));
			 int j=Character.getNumericValue(coord.charAt(1));
			if(Level_Matrix1.Level_Array1[i][j]==1){
				c.drawBitmap(GameCanvas.green_lightImg, (j)*objectW+left_gap+(objectW*.71f), i*objectH+(objectH*.07f), null);
			}
			else if(Level_Matrix1.Level_Array1[i][j]==2){
			c.drawBitmap(GameCanvas.green_lightImg, j*objectW+left_gap+(objectW*.5f), i*objectH-(objectH*.13f), null);
			}
			else if(Level_Matrix1.Level_Array1[i][j]==4){
			c.drawBitmap(GameCanvas.green_lightImg, j*objectW+left_gap+(objectW*.6f), i*objectH-(objectH*.13f), null);
			}
			}
		}red_to_green();
	}
	  
	  public void changeSignal(){
		  //stop trains that reached the end of their path at a red signal
		  for (Train_Object trnObj: GameCanvas.trnObj) {
		  // An exception for one train is swallowed so the remaining trains are still checked.
		  try{
			  
			  // Holds a train whose engine has passed its path end at a red cell. It is recorded
			  // once, while not yet held, in three parallel lists that share one index.
			  if(!trnObj.train_path[0].redSignal&&trnObj.trnMoveObj[0].distance>trnObj.trnMoveObj[0].pathLength&&
				 red_light.contains((String.valueOf(trnObj.trnMoveObj[0].start_i)+String.valueOf(trnObj.trnMoveObj[0].start_j)))) {
				  
				  
				  for(Train_Path train_path:trnObj.train_path)
					train_path.redSignal=true;
				  
				  for (Train_Move trnMoveObj: trnObj
						.trnMoveObj) {
					  trnMoveObj.speed=0f;
				  }
				  TrainObj.add(trnObj);
				  currentTime.add(System.currentTimeMillis());
				  index.add(String.valueOf(trnObj.trnMoveObj[0].start_i)+String.valueOf(trnObj.trnMoveObj[0].start_j));
				 
			  }		  
		  }catch(Exception e){
		  }
		 }
	  }
		
	  
	  public void red_to_green(){
		  
		  int arrayIndex=0;
		  for (long time: currentTime) {
			  
			 
			
			  String position = index.get(arrayIndex);
			  // After 3000 ms the red key becomes green and the train's speed is restored.
			  if (time+3000<System.currentTimeMillis()){
		
				 
				  if(red_light.remove(position)){
					  green_light.add(position);
					  
					  for(Train_Move trnMoveObj:TrainObj.get(arrayIndex).trnMoveObj){
						  trnMoveObj.speed();
					  }
					  
					  for (Train_Path trainPath:TrainObj.get(arrayIndex).train_path) {
						  trainPath.redSignal=false;
					}
					  
					  remove_index=arrayIndex;
					  removeFlag=true;

				  }
			  }
			
			  else if(green_light.contains(position)){
			
				  for(Train_Move trnMoveObj:TrainObj.get(arrayIndex).trnMoveObj){
					  trnMoveObj.speed();
				  for (Train_Path trainPath:TrainObj.get(arrayIndex).train_path) {
					  trainPath.redSignal=false;

				}
					  
					  remove_index=arrayIndex;
					  removeFlag=true;

				  }
				  }
			  arrayIndex++;
		  }
		// Only one entry is removed per call, after the loop, because removing from currentTime
		// while iterating it would throw ConcurrentModificationException.
		if(removeFlag){
			currentTime.remove(remove_index);
			TrainObj.remove(remove_index);
			index.remove(remove_index);
			
			removeFlag=false;
			
		}
		  
	  }
	  

	  public static void AddLights(int i2, int j2) {
	
		// New signals start green.
		green_light.add(String.valueOf(i2)+String.valueOf(j2));


	
}

	public static void Reset(){
		  
		   // These lists are static, so they keep their contents across instances until cleared
		   // here.
		   green_light.clear(); 
		   red_light.clear();
		   currentTime.clear();
		   TrainObj.clear();
		   index.clear();
		   removeFlag=false;
	   }
}
