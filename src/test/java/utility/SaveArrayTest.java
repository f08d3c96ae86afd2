/*
 * Checks that SaveArray writes int, float, double and Number arrays and string lists as
 * comma-joined text and parses the numeric and string forms back, and that numeric parsing rejects
 * empty or non-number text.
 */
package utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

/** Arrays to comma-separated strings and back. */
public class SaveArrayTest {
	final SaveArray save = new SaveArray();

	@Test
	public void arraysToStringsAndBack() {
		assertEquals("3,7,1", save.saveStateArray(new int[] { 3, 7, 1 }));
		assertArrayEquals(new int[] { 3, 7, 1 }, save.getIntArray("3,7,1"));
		assertEquals("1.5,-2.0", save.saveStateArray(new float[] { 1.5f, -2f }));
		// A delta of 0 demands exact float equality, which holds because 1.5 and -2 are exact in
		// binary.
		assertArrayEquals(new float[] { 1.5f, -2f }, save.getFloatArray("1.5,-2.0"), 0f);
		// Java prints doubles of magnitude 10^7 or more in E notation, so 1e10 becomes "1.0E10".
		assertEquals("0.25,1.0E10", save.saveStateArray(new double[] { 0.25, 1e10 }));
		assertArrayEquals(new double[] { 0.25, 1e10 }, save.getDoubleArray("0.25,1.0E10"), 0);
		assertEquals("4,2.5", save.saveStateArray(new Number[] { 4, 2.5 }));
		assertEquals("a,b", save.saveStateArray(Arrays.asList("a", "b")));
		assertArrayEquals(new String[] { "a", "b" }, save.getStringArray("a,b"));
		assertEquals("", save.saveStateArray(new int[0]));
	}

	@Test
	public void emptyOrNonNumberThrows() {
		// Parsing "" throws rather than giving an empty array.
		for (String bad : new String[] { "", "1,x" }) {
			assertThrows(NumberFormatException.class, () -> save.getIntArray(bad));
			assertThrows(NumberFormatException.class, () -> save.getFloatArray(bad));
			assertThrows(NumberFormatException.class, () -> save.getDoubleArray(bad));
		}
	}
}
