/*
 * Converts number arrays and collections to comma-separated strings and back, so game state can be
 * kept as plain text. Each saveStateArray overload writes elements through string concatenation,
 * so each value's default text form is what the getters parse later. The getters split on commas
 * and parse each piece; a piece that is not a valid number throws NumberFormatException.
 */
package utility;

import java.util.Collection;

public class SaveArray {
	public String saveStateArray(int[] levelArray) {

		/* Serialize to a comma-separated string */

		StringBuilder level = new StringBuilder();
		for (int i = 0; i < levelArray.length; i++) {
			// A comma goes only between elements, so {3, 7, 9} becomes "3,7,9" and an empty array
			// becomes "".
			if (i < levelArray.length - 1)
				level = level.append(levelArray[i] + ",");
			else
				level = level.append(levelArray[i]);
		}
		return level.toString();

	}
	
	public String saveStateArray(float[] levelArray) {

		/* Serialize to a comma-separated string */

		StringBuilder level = new StringBuilder();
		for (int i = 0; i < levelArray.length; i++) {
			if (i < levelArray.length - 1)
				level = level.append(levelArray[i] + ",");
			else
				level = level.append(levelArray[i]);
		}
		return level.toString();

	}
	
	public String saveStateArray(double[] levelArray) {

		/* Serialize to a comma-separated string */

		StringBuilder level = new StringBuilder();
		for (int i = 0; i < levelArray.length; i++) {
			if (i < levelArray.length - 1)
				level = level.append(levelArray[i] + ",");
			else
				level = level.append(levelArray[i]);
		}
		return level.toString();

	}

	/**
	 * Each Number is written through its toString. A null element becomes the text "null", which
	 * the numeric getters cannot parse.
	 */
	public String saveStateArray(Number[] levelArray) {

		/* Serialize to a comma-separated string */
		StringBuilder level = new StringBuilder();
		for (int i = 0; i < levelArray.length; i++) {

			if (i < levelArray.length - 1)
				level = level.append(levelArray[i] + ",");
			else
				level = level.append(levelArray[i]);
		}
		return level.toString();

	}

	public String saveStateArray(Collection<?> _levelArray) {

		/* Serialize to a comma-separated string */

		StringBuilder level = new StringBuilder();
		// Elements are written in the order toArray returns them, which is the collection's
		// iteration order.
		Object[] levelArray = _levelArray.toArray();
		for (int i = 0; i < levelArray.length; i++) {

			if (i < levelArray.length - 1)
				level = level.append(levelArray[i] + ",");
			else
				level = level.append(levelArray[i]);
		}
		return level.toString();

	}

	public int[] getIntArray(String level) {

		/* Deserialize a comma-separated string */

		String[] levelArray = level.split(",");
		int[] tmp = new int[levelArray.length];
		for (int i = 0; i < tmp.length; i++)
			tmp[i] = Integer.valueOf(levelArray[i]);
		return tmp;
	}

	public float[] getFloatArray(String level) {

		/* Deserialize a comma-separated string */

		String[] levelArray = level.split(",");
		float[] tmp = new float[levelArray.length];
		for (int i = 0; i < tmp.length; i++)
			tmp[i] = Float.valueOf(levelArray[i]);
		return tmp;
	}
	
	public double[] getDoubleArray(String level) {

		/* Deserialize a comma-separated string */

		String[] levelArray = level.split(",");
		double[] tmp = new double[levelArray.length];
		for (int i = 0; i < tmp.length; i++)
			tmp[i] = Double.valueOf(levelArray[i]);
		return tmp;
	}

	/**
	 * The pieces are returned as they are, so any spaces around the values are kept.
	 */
	public String[] getStringArray(String level) {

		/* Deserialize a comma-separated string */

		String[] levelArray = level.split(",");
		return levelArray;
	}
}
