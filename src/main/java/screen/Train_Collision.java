/*
 * Detects crashes and records the two train parts that met. It first compares parts of different
 * trains; only if none met does it compare each train's part 0 with its other parts. Once
 * collision is set it stays set until Reset. rect and the stored references name the last matching
 * pair found.
 */
package screen;

import android.graphics.RectF;

import ci.toy_train_tycoon.GameCanvas;

public class Train_Collision {

	boolean collision;
	RectF rect;
	Train_Object[] trnObj;
	Train_Move[] trnMoveObj;
	
	Train_Collision() {
		rect=new RectF();
		trnMoveObj=new Train_Move[2];
		trnObj=new Train_Object[2];
	}

	
	public void collison() {
		
		// Each pair of trains is visited once, with j before k2, so fewer than two trains means
		// nothing is compared. RectF.intersect also shrinks the first rect to the overlap when
		// they meet.
		for (int j = 0; j < GameCanvas.trnObj.length-1; j++) {

			for (int j2 = 0; j2 < GameCanvas.trnObj[j].trnMoveObj.length; j2++) {

				for (int k2 = j+1; k2 < GameCanvas.trnObj.length; k2++) {

					for (int j3 = 0; j3 < GameCanvas.trnObj[k2].trnMoveObj.length; j3++) {

						if (GameCanvas.trnObj[j].trnMoveObj[j2].rect!=null && 
								GameCanvas.trnObj[k2].trnMoveObj[j3].rect!=null) {
							if (GameCanvas.trnObj[j].trnMoveObj[j2].rect.intersect(GameCanvas.trnObj[k2].trnMoveObj[j3].rect)) {
								// A hit counts only while train j's part 0 is moving, and a later
								// pair overwrites the stored parts.
								if (GameCanvas.trnObj[j].trnMoveObj[0].move) {
									collision=true;
									rect=GameCanvas.trnObj[j].trnMoveObj[j2].rect;
									trnMoveObj[0]=GameCanvas.trnObj[j].trnMoveObj[j2];
									trnMoveObj[1]=GameCanvas.trnObj[k2].trnMoveObj[j3];
									trnObj[0]=GameCanvas.trnObj[j];
									trnObj[1]=GameCanvas.trnObj[k2];
								}
								
							}
						}

					}
				}
			}
		}
		
		
		if (!collision) {
			for (int m = 0; m < GameCanvas.trnObj.length; m++) {
				for (int k = 1; k < GameCanvas.trnObj[m].trnMoveObj.length; k++) {
					if (GameCanvas.trnObj[m].trnMoveObj[0].rect!=null &&
							GameCanvas.trnObj[m].trnMoveObj[k].rect!=null) {
						if (GameCanvas.trnObj[m].trnMoveObj[0].rect.intersect(GameCanvas.trnObj[m].trnMoveObj[k].rect)) {
							// Contact within one train counts only when the two parts start on
							// cells that differ in both row and column, and neither part has
							// finished or is in or entering a tunnel.
							if (GameCanvas.trnObj[m].trnMoveObj[0].move 
							&&GameCanvas.trnObj[m].train_path[0].initial_i!=GameCanvas.trnObj[m].train_path[k].initial_i &&
							GameCanvas.trnObj[m].train_path[0].initial_j!=GameCanvas.trnObj[m].train_path[k].initial_j &&
							!GameCanvas.trnObj[m].train_path[0].finishFlag &&
							!GameCanvas.trnObj[m].train_path[k].finishFlag &&
							!GameCanvas.trnObj[m].train_path[0].tunnelFlag &&
							!GameCanvas.trnObj[m].train_path[k].tunnelFlag &&
							!GameCanvas.trnObj[m].train_path[0].nextTunnel &&
							!GameCanvas.trnObj[m].train_path[k].nextTunnel) {
								System.out.println("INside  collision");
								collision=true;
								rect=GameCanvas.trnObj[m].trnMoveObj[k].rect;
								trnMoveObj[0]=GameCanvas.trnObj[m].trnMoveObj[k];
								trnMoveObj[1]=GameCanvas.trnObj[m].trnMoveObj[0];
								trnObj[0]=GameCanvas.trnObj[m];
								trnObj[1]=GameCanvas.trnObj[m];
							}						
						}
					}				
				}
			}
		}
		
	}
	
	public void Reset() {
		collision=false;
	}
	
}
