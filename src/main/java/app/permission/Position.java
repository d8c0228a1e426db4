/*
 * Three placement values, each carrying a fixed int code from 0 to 2.
 */
package app.permission;

public enum  Position {

	TOP(0), BOTTOM(1), BOTH(2);
	public int mValue;

	Position(int value) {
		mValue = value;
	}

}
