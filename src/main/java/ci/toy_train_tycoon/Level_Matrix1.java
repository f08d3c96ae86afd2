/*
 * Keeps one puzzle board at a time as a 6-by-8 integer grid, plus parallel lists for arrow cells,
 * trains, their source and destination cells, how each train moves, and where self-moving trains
 * start. Level(int) picks a board by number from a fixed switch and appends that board's entries
 * to the lists. It also passes selected cells to Track_Node, then copies its grid into
 * Level_Array1. Every field is static and the lists are only ever appended to, so entries from
 * successive loads pile up unless Reset runs in between.
 */
package ci.toy_train_tycoon;

import java.util.ArrayList;

import screen.Track_Node;

/**
 * Level data lives in static fields shared by every caller. Level(int) fills them for one board,
 * and Reset() empties the lists before another board is loaded.
 */
public class Level_Matrix1 {
public static int Level=1;
/**
 * Level_Array1 is sized once from row and col when the class loads, and every grid in Level is
 * written as 6 by 8. The copy loops stay in bounds only while these keep the values 6 and 8.
 */
public static int row=6;
public static int col=8;
/**
 * The live board, indexed [row 0..5][column 0..7]. Level writes every cell in place instead of
 * swapping in a new array, so code holding this reference sees each new board.
 */
public static int Level_Array1[][]=new int[row][col];
/**
 * Entry k of al_i, al_j and al_angle together describe one cell and its angle. In these levels the
 * angle is always 0, 90, 180 or 270, and the three lists must stay the same length and order.
 */
public static ArrayList<Integer> al_i=new ArrayList<Integer>();//Arrow box indices
public static ArrayList<Integer> al_j=new ArrayList<Integer>();
public static ArrayList<Integer> al_angle=new ArrayList<Integer>();
/**
 * One entry per train in tr_i, tr_j and tr_no, in the order the trains are added. The same index
 * selects that train's src, dst, mv_type and dirctn entries.
 */
public static ArrayList<Integer> tr_i=new ArrayList<Integer>();//Train box indices
public static ArrayList<Integer> tr_j=new ArrayList<Integer>();
public static ArrayList<Integer> tr_no=new ArrayList<Integer>();
public static ArrayList<Integer> dst_i=new ArrayList<Integer>();//Destination box indices
public static ArrayList<Integer> dst_j=new ArrayList<Integer>();
public static ArrayList<Integer> src_i=new ArrayList<Integer>();//Source box indices
public static ArrayList<Integer> src_j=new ArrayList<Integer>();
/**
 * Holds "user" or "auto" for each train, at the train's index.
 */
public static ArrayList<String> mv_type=new ArrayList<String>();
/**
 * Holds one of "x_inc", "x_dec", "y_inc" or "y_dec" for each train, at the train's index.
 */
public static ArrayList<String> dirctn=new ArrayList<String>();
/**
 * Gets one pair only for each "auto" train, in the same order those trains are added. A level with
 * only "user" trains leaves mStart_i and mStart_j empty.
 */
public static ArrayList<Integer> mStart_i=new ArrayList<Integer>();
public static ArrayList<Integer> mStart_j=new ArrayList<Integer>();
public static boolean x_inc,y_inc,x_dec,y_dec;
/**
 * Which banner the current ad layout shows (MainActivity.refreshAdLayout); the screens hand them
 * to the ad service.
 */
public static boolean top,bottam;

/**
 * The level page and Game_Screen.Restart pick one of these by the level's range; each loads that
 * level's board.
 */
public static void Level1(int lev){
	// Level1, Level2 and Level3 pass lev through unchanged. Whichever one a caller picks, the same
	// case of Level runs.
	Level(lev);
}
public static void Level2(int lev){
	Level(lev);
}
public static void Level3(int lev){
	Level(lev);
}

/**
 * Empties every list that Level(int) appends to, so the next board starts clean.
 */
public static void Reset(){
	// Only the lists are cleared. Level_Array1 and the boolean flags keep their values, and
	// nothing in Track_Node is touched here; the next Level call overwrites every board cell
	// anyway.
	al_i.clear();
	al_j.clear();
	al_angle.clear();
	tr_i.clear();
	tr_j.clear();
	tr_no.clear();
	dst_i.clear();
	dst_j.clear();
	src_i.clear();
	src_j.clear();
	mv_type.clear();
	dirctn.clear();
	mStart_i.clear();
	mStart_j.clear();
}
/**
 * Nothing is cleared first, so a second call without Reset appends a second board's entries after
 * the first one's. A lev with no matching case, such as 9, 10 or 12, changes no field at all, and
 * Level_Array1 keeps the previous board.
 */
public static final void Level(int lev){
	switch(lev){
	case 1:{
	int    LevelArr[][]  ={	{0,0,0,0,0,0,0,0},
							{0,0,0,0,0,90,90,0},
							{6,2,2,3,0,1,1,0},
							{0,0,0,1,0,5,1,0},
							{0,0,0,90,2,2,90,0},
							{0,0,0,0,0,0,0,0}	};
	// In this case the positions are added first and their angles after them, so pairing goes
	// purely by list order.
	al_i.add(2);//for mStart
	al_j.add(0);
	al_angle.add(90);
	
	
	al_i.add(3);	//For Des
	al_j.add(5);
	al_angle.add(0);
	/*Other Arrow*/
	al_i.add(2);
	al_j.add(3);
	al_i.add(4);
	al_j.add(3);
	Track_Node.Add_Node(4,3);
	al_i.add(4);
	al_j.add(6);
	Track_Node.Add_Node(4,6);
	al_i.add(1);
	al_j.add(5);
	Track_Node.Add_Node(1,5);
	al_i.add(1);
	al_j.add(6);
	Track_Node.Add_Node(1,6);
	
	al_i.add(2);//Train 1
	al_j.add(0);
	// The six angles below belong, in order, to the six positions added after the second angle:
	// (2,3)=0, (4,3)=180, (4,6)=90, (1,5)=270, (1,6)=0, (2,0)=90. Reordering the position adds
	// above would shift every one of these pairings.
	al_angle.add(0);
	al_angle.add(180);
	al_angle.add(90);
	al_angle.add(270);
	al_angle.add(0);
	al_angle.add(90);
	
	// This is the board's only train, so index 0 of each per-train list describes it.
	tr_i.add(2);//for train box
	tr_j.add(0);
	tr_no.add(3);
	
	src_i.add(2);	//Source Box
	src_j.add(0);
	
	
	
	dst_i.add(3);	//Destination Box
	dst_j.add(5);
	
	mv_type.add("user");
	dirctn.add("x_inc");
	
	// Runs after all list entries are in place, replacing every cell of the shared board with this
	// level's grid.
	for (int i=0;i<row;i++)
		for(int j=0;j<col;j++)
			{Level_Array1[i][j]=LevelArr[i][j];}
	break;}
	case 2:{
		int LevelArr[][]  ={	{0,0,0,0,0,0,0,0},
								{5,2,2,2,2,2,90,0},
								{0,0,1,0,0,0,1,0},
								{0,0,1,0,0,0,1,0},
								{0,0,90,6,2,2,90,0},
								{0,0,0,0,0,0,0,0}	};
		

		// Track_Node.add_value is called before any arrow is listed. This case makes no Add_Node
		// calls.
		Track_Node.add_value(1,2,270,2);
		
		al_i.add(1);
		al_j.add(6);
		
		al_i.add(4);
		al_j.add(2);

		/*Other Arrow*/
		
		al_i.add(4);
		al_j.add(6);
		al_i.add(4);//4,3 node in a track
		al_j.add(3);
		
		al_i.add(4);
		al_j.add(3);
		al_i.add(1);
		al_j.add(0);
		// These six angles are again paired by position order: (1,6)=0, (4,2)=180, (4,6)=90,
		// (4,3)=0, (4,3)=90, and (1,0)=90 for the destination cell.
		al_angle.add(0);
		al_angle.add(180);
		al_angle.add(90);
		al_angle.add(0);
		al_angle.add(90);
		al_angle.add(90);
		
		tr_i.add(4);//for train box
		tr_j.add(3);
		tr_no.add(3);
		
		src_i.add(4);	//Source Box
		src_j.add(3);
		
		
		
		dst_i.add(1);	//Destination Box
		dst_j.add(0);
		
		mv_type.add("user");
		dirctn.add("x_inc");
		
		for (int i=0;i<row;i++)
			for(int j=0;j<col;j++)
				{Level_Array1[i][j]=LevelArr[i][j];}
		break;}
	case 3:{
		int LevelArr[][]  ={	{6,0,0,0,5,0,0,0},
								{54,2,2,2,54,0,0,0},
								{1,0,45,11,45,0,0,0},
								{54,2,2,2,1,0,0,0},
								{1,0,1,0,1,0,0,0},
								{3,2,2,2,55,0,0,0}	};
		
		
		// Six cells go through add_value in this case, and (2,3) additionally goes through
		// Add_Node further down.
		Track_Node.add_value(1,0,270,1);
		Track_Node.add_value(3,0,270,1);
		Track_Node.add_value(2,4,90,1);
		Track_Node.add_value(1,4,90,1);
		Track_Node.add_value(5,4,180,2);
		Track_Node.add_value(2,2,270,1);
		al_i.add(5);
		al_j.add(0);
		
		al_i.add(1);
		al_j.add(0);

		/*Other Arrow*/
		
		al_i.add(3);
		al_j.add(0);
		al_i.add(2);
		al_j.add(3);
		Track_Node.Add_Node(2,3);
		al_i.add(0);
		al_j.add(0);
		al_i.add(0);
		al_j.add(4);
		// Traced by order, the train's source cell (0,0) gets 0, while every other listed cell,
		// including the destination (0,4), gets 180.
		al_angle.add(180);
		al_angle.add(180);
		al_angle.add(180);
		al_angle.add(0);
		al_angle.add(180);
		al_angle.add(180);
		
		tr_i.add(0);//for train box
		tr_j.add(0);
		tr_no.add(1);
		
		src_i.add(0);	//Source Box
		src_j.add(0);
		
		
		
		dst_i.add(0);	//Destination Box
		dst_j.add(4);
		
		mv_type.add("user");
		dirctn.add("y_inc");
		
		for (int i=0;i<row;i++)
			for(int j=0;j<col;j++)
				{Level_Array1[i][j]=LevelArr[i][j];}
		break;}
	case 4:{
		// This grid fills all 48 cells. Unlike the grid in case 1, it has no zero border.
		int LevelArr[][]  ={	{6,0,3,2,3,0,3,5},
								{3,2,11,2,11,2,11,3},
								{1,0,1,0,1,0,1,1},
								{1,2,2,2,11,2,4,3},
								{1,0,11,0,1,0,1,0},
								{3,2,2,2,2,2,2,2}	};
		
		
		Track_Node.add_value(1,0,180,1);
		Track_Node.add_value(3,0,270,1);
		Track_Node.add_value(5,2,90,2);
		Track_Node.add_value(5,4,180,2);
		Track_Node.add_value(5,6,90,2);
		Track_Node.add_value(3,2,90,2);
		// From this case on, each position is followed at once by its own angle, so the pairing is
		// local and an entry can be moved as a block.
		al_i.add(1);
		al_j.add(0);
		al_angle.add(180);
		
		al_i.add(0);
		al_j.add(2);
		al_angle.add(270);
		
		al_i.add(0);
		al_j.add(4);
		al_angle.add(0);
		
		al_i.add(0);
		al_j.add(6);
		al_angle.add(270);

		al_i.add(1);
		al_j.add(7);
		al_angle.add(0);
		
		al_i.add(3);
		al_j.add(7);
		al_angle.add(90);
		
		al_i.add(5);
		al_j.add(0);
		al_angle.add(180);
		/*Other Arrow*/
		
		al_i.add(0);
		al_j.add(0);
		al_angle.add(90);
		
		al_i.add(3);
		al_j.add(2);
		al_angle.add(90);
		
		al_i.add(0);
		al_j.add(0);
		al_angle.add(0);
		
		al_i.add(0);
		al_j.add(7);
		al_angle.add(180);
		
		al_i.add(1);
		al_j.add(2);
		al_angle.add(0);
		Track_Node.Add_Node(1,2);
		
		al_i.add(1);
		al_j.add(4);
		al_angle.add(90);
		Track_Node.Add_Node(1,4);
		
		al_i.add(1);
		al_j.add(6);
		al_angle.add(0);
		Track_Node.Add_Node(1,6);
		
		al_i.add(3);
		al_j.add(4);
		al_angle.add(0);
		Track_Node.Add_Node(3,4);
		
		al_i.add(4);
		al_j.add(2);
		al_angle.add(0);
		Track_Node.Add_Node(4,2);
		
		al_i.add(4);
		al_j.add(6);
		al_angle.add(0);
		Track_Node.Add_Node(4,6);
		
		tr_i.add(0);//for train box
		tr_j.add(0);
		tr_no.add(1);
		
		src_i.add(0);	//Source Box
		src_j.add(0);
		
		
		
		dst_i.add(0);	//Destination Box
		dst_j.add(7);
		
		mv_type.add("user");
		dirctn.add("y_inc");
		
		for (int i=0;i<row;i++)
			for(int j=0;j<col;j++)
				{Level_Array1[i][j]=LevelArr[i][j];}
		break;}
	// This case makes no Track_Node calls and adds twelve arrow cells.
	case 5:{
		int LevelArr[][]  ={	{0,0,6,0,0,0,0,0},
								{0,3,4,2,2,2,3,0},
								{0,1,1,3,2,3,1,0},
								{0,3,4,4,2,4,3,0},
								{0,0,3,3,0,3,2,5},
								{0,0,0,0,0,0,0,0}	};
		
		
		
		al_i.add(1);
		al_j.add(1);
		al_angle.add(270);
		
		
		al_i.add(1);
		al_j.add(6);
		al_angle.add(0);
		
		al_i.add(2);
		al_j.add(3);
		al_angle.add(270);
		
		al_i.add(2);
		al_j.add(5);
		al_angle.add(0);
		
		al_i.add(3);
		al_j.add(1);
		al_angle.add(180);
		
		al_i.add(3);
		al_j.add(6);
		al_angle.add(90);
		
		al_i.add(4);
		al_j.add(2);
		al_angle.add(180);
		
		al_i.add(4);
		al_j.add(3);
		al_angle.add(90);
		
		al_i.add(4);
		al_j.add(5);
		al_angle.add(180);
		
		
		al_i.add(0);
		al_j.add(2);
		al_angle.add(180);
		
		al_i.add(4);	//For Des
		al_j.add(7);
		al_angle.add(270);
		
		al_i.add(1);
		al_j.add(4);
		al_angle.add(270);
		
		tr_i.add(0);//for train box
		tr_j.add(2);
		tr_no.add(4);
		
		src_i.add(0);	//Source Box
		src_j.add(2);
		
		
		
		dst_i.add(4);	//Destination Box
		dst_j.add(7);
		
		// The first train is "user" and starts at (0,2). The second, added below, is "auto" and
		// starts at (1,4), and both list (4,7) as their destination.
		mv_type.add("user");
		dirctn.add("y_inc");
		
		tr_i.add(1);//for train box
		tr_j.add(4);
		tr_no.add(4);
		
		src_i.add(1);	//Source Box
		src_j.add(4);
		
		
		
		dst_i.add(4);	//Destination Box
		dst_j.add(7);
		
		mv_type.add("auto");
		dirctn.add("x_dec");
		
		// This is the only "auto" train in the level, so its start (1,4) sits at mStart index 0.
		// That is the same cell as its source.
		mStart_i.add(1);//indices for Auto moving trains
		mStart_j.add(4);
		for (int i=0;i<row;i++)
			for(int j=0;j<col;j++)
				{Level_Array1[i][j]=LevelArr[i][j];}
		break;}
	case 6:{
		int LevelArr[][]  ={	{0,0,0,3,2,3,0,0},
								{0,0,0,1,0,1,5,0},
								{6,2,2,90,0,0,1,0},
								{0,0,0,1,0,0,1,0},
								{0,0,2,33,2,2,90,0},
								{0,0,0,0,0,0,0,0}	};
		
		
		
		// Positions and angles alternate again. The cells (2,3), (4,3) and (4,6) are also passed
		// to Track_Node.Add_Node.
		al_i.add(0);
		al_j.add(3);
		al_angle.add(270);
		
		al_i.add(0);
		al_j.add(5);
		al_angle.add(0);
		
		al_i.add(1);	//For Des
		al_j.add(6);
		al_angle.add(180);

		/*Other Arrow*/
		
		al_i.add(2);
		al_j.add(0);
		al_angle.add(90);
		
		al_i.add(2);
		al_j.add(3);
		al_angle.add(90);
		Track_Node.Add_Node(2,3);
		
		al_i.add(4);//4,3 node in a track
		al_j.add(3);
		al_angle.add(90);
		Track_Node.Add_Node(4,3);
		
		al_i.add(4);
		al_j.add(6);
		al_angle.add(180);
		Track_Node.Add_Node(4,6);
		
		tr_i.add(2);//for train box
		tr_j.add(0);
		tr_no.add(3);
		
		src_i.add(2);	//Source Box
		src_j.add(0);
		
		
		
		dst_i.add(1);	//Destination Box
		dst_j.add(6);
		
		mv_type.add("user");
		dirctn.add("x_inc");
		
		// This case has one "user" train, so no mStart entries are added.
		for (int i=0;i<row;i++)
			for(int j=0;j<col;j++)
				{Level_Array1[i][j]=LevelArr[i][j];}
		break;}
		
	case 7:{
		int LevelArr[][]  ={	{3,2,45,2,45,2,2,3},
								{1,0,1,0,3,3,0,1},
								{6,0,1,0,3,3,0,6},
								{3,45,3,0,3,2,2,3},
								{0,1,0,0,0,0,1,0},
								{0,3,5,0,0,5,3,0}	};
		
	
		
		// This case has two trains, and the first two arrow entries are their source cells (2,0)
		// and (2,7), with angles 0 and 180.
		al_i.add(2);//for mStart
		al_j.add(0);
		al_angle.add(0);
		
		al_i.add(2);//for mStart
		al_j.add(7);
		al_angle.add(180);
		
		al_i.add(5);	//For Des
		al_j.add(2);
		al_angle.add(270);
		
		al_i.add(5);
		al_j.add(5);
		al_angle.add(90);

		/*Other Arrow*/
		
		al_i.add(0);
		al_j.add(0);
		al_angle.add(270);
		
		al_i.add(0);
		al_j.add(2);
		al_angle.add(0);
		
		al_i.add(0);
		al_j.add(4);
		al_angle.add(0);
		
		al_i.add(0);
		al_j.add(7);	
		al_angle.add(0);
		

		al_i.add(1);
		al_j.add(5);
		al_angle.add(0);
		

		al_i.add(2);
		al_j.add(4);
		al_angle.add(270);
		
		al_i.add(2);
		al_j.add(5);
		al_angle.add(90);
		

		al_i.add(3);
		al_j.add(0);
		al_angle.add(180);
		

		al_i.add(3);
		al_j.add(2);
		al_angle.add(90);
		

		al_i.add(3);
		al_j.add(4);
		al_angle.add(180);
		

		al_i.add(3);
		al_j.add(7);
		al_angle.add(90);
		

		al_i.add(5);
		al_j.add(1);
		al_angle.add(180);
		

		al_i.add(5);
		al_j.add(6);
		al_angle.add(90);
		

		al_i.add(1);
		al_j.add(4);
		al_angle.add(180);
		Track_Node.Add_Node(1,4);
		
		// These three cells are passed to add_value with 0 and 45. The same cells hold 45 in the
		// grid above.
		Track_Node.add_value(0,2,0,45);
		Track_Node.add_value(0,4,0,45);
		Track_Node.add_value(3,1,0,45);

		
		// Train index 0 goes from (2,0) to (5,5) with direction "y_dec". Train index 1, added
		// next, goes from (2,7) to (5,2) with "y_inc".
		tr_i.add(2);//for train box
		tr_j.add(0);
		tr_no.add(3);
		
		src_i.add(2);	//Source Box
		src_j.add(0);
		
		
		
		dst_i.add(5);	//Destination Box
		dst_j.add(5);
		
		mv_type.add("user");
		dirctn.add("y_dec");
		
		// Both trains are "user", so mStart stays empty for this board.
		tr_i.add(2);//for train box
		tr_j.add(7);
		tr_no.add(1);
		
		src_i.add(2);	//Source Box
		src_j.add(7);
		
		
		
		dst_i.add(5);	//Destination Box
		dst_j.add(2);
		
		mv_type.add("user");
		dirctn.add("y_inc");
		for (int i=0;i<row;i++)
			for(int j=0;j<col;j++)
				{Level_Array1[i][j]=LevelArr[i][j];}
		break;}
	case 8:{
		int LevelArr[][]  ={	{63,0,3,2,2,2,3,0},
								{6,2,4,2,2,2,4,3},
								{0,0,1,0,0,0,1,1},
								{0,0,1,0,51,0,1,5},
								{61,0,1,0,0,0,1,0},
								{0,0,3,2,2,2,3,63}	};
		
	
		
		al_i.add(0);
		al_j.add(2);
		al_angle.add(270);
		
		al_i.add(0);
		al_j.add(6);
		al_angle.add(0);
		
		al_i.add(1);
		al_j.add(7);
		al_angle.add(0);

	
		al_i.add(5);
		al_j.add(2);
		al_angle.add(180);

		al_i.add(5);
		al_j.add(6);
		al_angle.add(90);
		

		al_i.add(1);
		al_j.add(0);
		al_angle.add(90);
		
		al_i.add(3);	//For Des
		al_j.add(7);
		al_angle.add(0);
		
		al_i.add(3);	//For Des
		al_j.add(2);	
		al_angle.add(0);
		
		// Here the "auto" train is added first, so it is train index 0, and its destination is its
		// own source cell (3,2).
		tr_i.add(3);//for train box
		tr_j.add(2);
		tr_no.add(10);
		
		src_i.add(3);	//Source Box
		src_j.add(2);
		
		
		
		dst_i.add(3);	//Destination Box
		dst_j.add(2);
		
		// This is the level's only "auto" train, which lines up with the single mStart pair below.
		mv_type.add("auto");
		dirctn.add("y_dec");
		
		// Train index 1 is the "user" train from (1,0) to (3,7).
		tr_i.add(1);//for train box
		tr_j.add(0);
		tr_no.add(6);
		
		src_i.add(1);	//Source Box
		src_j.add(0);

		dst_i.add(3);	//Destination Box		
		dst_j.add(7);
		
		mv_type.add("user");
		dirctn.add("x_inc");
		
		// Matches train index 0, because mStart counts only "auto" trains, in the order they were
		// added.
		mStart_i.add(3);//indices for Auto moving trains
		mStart_j.add(2);
		
		for (int i=0;i<row;i++)
			for(int j=0;j<col;j++)
				{Level_Array1[i][j]=LevelArr[i][j];}
		break;}	
		
		// No case exists for 9 or 10, so a lev of 9 or 10 reaches the end of the switch untouched.
		case 11:{
			
			int LevelArr[][]  ={	{0,0,0,0,0,0,6,0},
									{0,3,2,3,2,2,54,0},
									{0,1,0,3,5,0,1,0},
									{0,1,0,0,0,0,4,0},
									{0,33,33,11,33,11,33,0},
									{0,3,33,11,33,11,3,0}	};
			

			// This level has a single "user" train starting at (0,6), listed here with angle 180.
			al_i.add(0);//for mStart
			al_j.add(6);
			al_angle.add(180);
			
			al_i.add(2);	//For Des
			al_j.add(4);

			al_angle.add(270);
			
			al_i.add(1);
			al_j.add(1);
			al_angle.add(270);
			
			al_i.add(2);
			al_j.add(3);
			al_angle.add(180);
			
			al_i.add(5);
			al_j.add(1);
			al_angle.add(180);
			
			al_i.add(5);
			al_j.add(6);
			al_angle.add(90);

			al_i.add(1);
			al_j.add(3);
			al_angle.add(0);
			
			al_i.add(1);
			al_j.add(6);
			al_angle.add(90);
			
			// From here to the end of the case, each listed cell in rows 4 and 5 is also passed to
			// Track_Node.Add_Node.
			al_i.add(4);
			al_j.add(1);
			al_angle.add(0);
			Track_Node.Add_Node(4,1);
			
			al_i.add(4);
			al_j.add(2);
			al_angle.add(0);
			Track_Node.Add_Node(4,2);
			
			al_i.add(4);//4,3 node in a track
			al_j.add(3);
			al_angle.add(0);
			Track_Node.Add_Node(4,3);
			
			al_i.add(4);
			al_j.add(4);
			al_angle.add(270);
			Track_Node.Add_Node(4,4);
			
			al_i.add(4);
			al_j.add(5);
			al_angle.add(0);
			Track_Node.Add_Node(4,5);
			
			al_i.add(4);
			al_j.add(6);
			al_angle.add(90);
			Track_Node.Add_Node(4,6);
			
			al_i.add(5);
			al_j.add(2);
			al_angle.add(0);
			Track_Node.Add_Node(5,2);
			
			al_i.add(5);
			al_j.add(3);
			al_angle.add(0);
			Track_Node.Add_Node(5,3);
			
			al_i.add(5);
			al_j.add(4);
			al_angle.add(90);
			Track_Node.Add_Node(5,4);
			
			al_i.add(5);
			al_j.add(5);
			al_angle.add(0);
			Track_Node.Add_Node(5,5);
			
			// Both add_value cells, (1,3) and (1,6), are already listed as arrow cells above with
			// angles 0 and 90.
			Track_Node.add_value(1,3,0,2);
			Track_Node.add_value(1,6,90,1);
			
			
			tr_i.add(0);//for train box
			tr_j.add(6);
			tr_no.add(1);
			
			src_i.add(0);	//Source Box
			src_j.add(6);
			
			
			
			dst_i.add(2);	//Destination Box
			dst_j.add(4);
			
			mv_type.add("user");
			dirctn.add("y_inc");
			
			for (int i=0;i<row;i++)
				for(int j=0;j<col;j++)
					{Level_Array1[i][j]=LevelArr[i][j];}
			break;}	
		
			// This level has the most entries. It lists 28 arrow cells and five trains, and its
			// grid fills all 48 cells.
			case 32:{
				
				int    LevelArr[][]  ={{3,2,3,61,0,3,2,3},
										{1,3,4,45,54,4,3,1},
										{3,4,3,3,3,3,4,3},
										{3,4,3,51,52,3,4,3},
										{1,3,4,5,6,4,3,1},
										{3,2,3,63,63,3,2,3}};
				
				al_i.add(4);//for mStart
				al_j.add(4);
				al_angle.add(90);
		
		
				al_i.add(4);	//For Des
				al_j.add(3);
				al_angle.add(270);

		
				al_i.add(0);
				al_j.add(1);
				al_angle.add(90);
		
				al_i.add(0);
				al_j.add(6);
				al_angle.add(90);
		
				al_i.add(4);
				al_j.add(0);
				al_angle.add(0);
		
				al_i.add(5);
				al_j.add(6);
				al_angle.add(90);
		
				al_i.add(0);
				al_j.add(0);
				al_angle.add(270);
		
				al_i.add(0);
				al_j.add(2);
				al_angle.add(0);
		
				al_i.add(0);
				al_j.add(5);
				al_angle.add(270);
		
				al_i.add(0);
				al_j.add(7);
				al_angle.add(0);
		
				al_i.add(1);
				al_j.add(1);
				al_angle.add(270);
		
				al_i.add(1);
				al_j.add(4);
				al_angle.add(270);
		
				al_i.add(1);
				al_j.add(6);
				al_angle.add(0);
		
				al_i.add(2);
				al_j.add(0);
				al_angle.add(180);
		
				al_i.add(2);
				al_j.add(2);
				al_angle.add(90);
		
				al_i.add(2);
				al_j.add(3);
				al_angle.add(180);
		
				al_i.add(2);
				al_j.add(4);
				al_angle.add(90);
		
				al_i.add(2);
				al_j.add(5);
				al_angle.add(180);
			
				al_i.add(2);
				al_j.add(7);
				al_angle.add(90);
			
				al_i.add(3);
				al_j.add(0);
				al_angle.add(270);
			
				al_i.add(3);
				al_j.add(2);
				al_angle.add(0);
			
				al_i.add(3);
				al_j.add(5);
				al_angle.add(270);
			
				al_i.add(3);
				al_j.add(7);
				al_angle.add(0);
			
				al_i.add(4);
				al_j.add(1);
				al_angle.add(180);
			
				al_i.add(4);
				al_j.add(6);
				al_angle.add(90);
			
				al_i.add(5);
				al_j.add(0);
				al_angle.add(180);
			
				al_i.add(5);
				al_j.add(2);
				al_angle.add(90);
			
				al_i.add(5);
				al_j.add(5);
				al_angle.add(180);
			
				al_i.add(5);
				al_j.add(7);
				al_angle.add(90);
			
				// Unlike case 7, the fourth argument here is 54 for (1,4) and 45 for (1,3), which
				// are the values those cells hold in the grid.
				Track_Node.add_value(1,4,0,54);
				Track_Node.add_value(1,3,0,45);
				
				// Train index 0 is the only "user" train, going from (4,4) to (4,3).
				tr_i.add(4);//for train box
				tr_j.add(4);
				tr_no.add(1);
			
				src_i.add(4);	//Source Box
				src_j.add(4);
			
				dst_i.add(4);	//Destination Box
				dst_j.add(3);
			
				mv_type.add("user");
				dirctn.add("x_inc");
				
				// Trains at indices 1 to 4 are all "auto", and each lists its own source cell as
				// its destination.
				tr_i.add(0);//for train box
				tr_j.add(1);
				tr_no.add(1);
			
				src_i.add(0);	//Source Box
				src_j.add(1);
			
				dst_i.add(0);	//Destination Box
				dst_j.add(1);
			
				mv_type.add("auto");
				dirctn.add("x_inc");
				
				tr_i.add(0);//for train box
				tr_j.add(6);
				tr_no.add(1);
			
				src_i.add(0);	//Source Box
				src_j.add(6);
			
				dst_i.add(0);	//Destination Box
				dst_j.add(6);
			
				mv_type.add("auto");
				dirctn.add("x_inc");
				
				tr_i.add(4);//for train box
				tr_j.add(0);
				tr_no.add(1);
			
				src_i.add(4);	//Source Box
				src_j.add(0);
			
				dst_i.add(4);	//Destination Box
				dst_j.add(0);
			
				mv_type.add("auto");
				dirctn.add("y_dec");
				
				tr_i.add(5);//for train box
				tr_j.add(6);
				tr_no.add(1);
			
				src_i.add(5);	//Source Box
				src_j.add(6);
			
				dst_i.add(5);	//Destination Box
				dst_j.add(6);
			
				mv_type.add("auto");
				dirctn.add("x_inc");
				
				//For mStart for auto
				mStart_i.add(0);
				mStart_j.add(1);
				
				// The four mStart pairs follow the order of the "auto" trains: (0,1), (0,6),
				// (4,0), (5,6). So mStart index k matches train index k+1 here.
				mStart_i.add(0);
				mStart_j.add(6);
				
				mStart_i.add(4);
				mStart_j.add(0);
				
				mStart_i.add(5);
				mStart_j.add(6);
				
				// As in every case, the grid is copied last. A reader of Level_Array1 therefore
				// sees the new board only after the lists for this level are complete.
				for (int i=0;i<row;i++)
					for(int j=0;j<col;j++)
						{Level_Array1[i][j]=LevelArr[i][j];}
			break;}	
		
	}
	
}
}
