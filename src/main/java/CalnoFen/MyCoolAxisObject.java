package CalnoFen;

/**
 * A subclass of GameObject which displays a red line to represent the x-axis and
 * a green line which represents the y-axis, both children of this object, which is
 * attached to the parent in a hierarchy.
 */

public class MyCoolAxisObject extends GameObject {

	public MyCoolAxisObject(GameObject parent, double transparency) {
		super(parent);

		// Draw a horizontal red line and a vertical green line to represent x and y
		// axes respectively
		double[] green = { 0.1, 1.0, 0.1, transparency };
		// One-unit segments from the origin, green along y and red along x, at the given
		// transparency.
		new LineGameObject(this, 0, 0, 0, 1, green);
		double[] red = { 1.0, 0.1, 0.1, transparency };
		new LineGameObject(this, 0, 0, 1, 0, red);
	}
}
