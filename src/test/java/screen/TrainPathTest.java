package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static screen.Board.cell;
import static screen.Board.framesUntil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ci.toy_train_tycoon.GameHost;
import ci.toy_train_tycoon.Game_Over;
import ci.toy_train_tycoon.Level_Matrix1;
import ci.toy_train_tycoon.MainActivity;

/** How Train_Path lays each train's way cell by cell. */
@RunWith(RobolectricTestRunner.class)
public class TrainPathTest {
	@Test
	public void autoTrainGoingLeftPassesAnotherFinishCell() {
		GameHost host = new GameHost();
		MainActivity.currentLevel = 10;
		host.openLevel(5);
		// a finish cell on the auto train's way left along row 1 from (1,4)
		Level_Matrix1.Level_Array1[1][3] = 5;
		framesUntil(host, () -> cell(1).equals("2,1") || Game_Over.isGameOver(), 300);
		assertEquals("2,1", cell(1));
		assertFalse(Game_Over.isGameOver());
	}
}
