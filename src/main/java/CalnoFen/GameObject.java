package CalnoFen;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A game object with parent, children and transformations.
 * 
 *         This class has a private no-arg constructor for creating the root of
 *         the scene graph (automatically done on startup), and other
 *         constructors should specify a parent object when constructing.
 * 
 *         This class also maintains a flat list of all objects.
 */
public class GameObject {

	/**
	 * Every constructed object is added here and only destroy() removes it, so objects dropped
	 * from the scene graph any other way stay listed.
	 */
	public static final List<GameObject> ALL_OBJECTS = new ArrayList<GameObject>();

	/**
	 * Must stay below ALL_OBJECTS: static fields initialise in textual order, and this constructor
	 * adds to ALL_OBJECTS, so reordering would throw a NullPointerException.
	 */
	public static final GameObject ROOT = new GameObject();

	private GameObject myParent;
	private List<GameObject> myChildren;
	private double myRotation;
	private double myScale;
	private double[] myTranslation;
	private boolean amShowing;

	/**
	 * Only used for ROOT, the one object with a null parent, where every upward walk stops.
	 */
	private GameObject() {
		myParent = null;
		myChildren = new ArrayList<GameObject>();
		// Initial state is unrotated and unscaled, at the origin and showing.
		myRotation = 0;
		myScale = 1;
		myTranslation = new double[2];
		myTranslation[0] = 0;
		myTranslation[1] = 0;
		amShowing = true;
		ALL_OBJECTS.add(this);
	}

	/**
	 * parent must be non-null; a null parent throws before the object reaches ALL_OBJECTS.
	 */
	public GameObject(GameObject parent) {
		myParent = parent;
		myChildren = new ArrayList<GameObject>();
		// Appended last, so it is drawn after, and over, its earlier siblings.
		parent.myChildren.add(this);
		// Initial state is unrotated and unscaled, at the origin and showing.
		myRotation = 0;
		myScale = 1;
		myTranslation = new double[2];
		myTranslation[0] = 0;
		myTranslation[1] = 0;
		amShowing = true;
		ALL_OBJECTS.add(this);
	}

	/**
	 * Removes this object and all descendants from the flat list of objects, and
	 * removes this object and all descendants from the scene graph.
	 */
	public void destroy() {
		// Destroy each child 
		List<GameObject> childrenList = new ArrayList<GameObject>(myChildren);
		// Iterates a copy because each child's destroy() removes it from myChildren, which would
		// break an iterator over the live list.
		for (GameObject child : childrenList) {
			child.destroy();
		}
		// Remove from parent's list of children
		if (myParent != null) {
			myParent.myChildren.remove(this);
		}
		// Remove from flat list
		ALL_OBJECTS.remove(this);
	}

	public GameObject getParent() {
		return myParent;
	}

	/**
	 * Returns the live list, so changes to it change the scene graph.
	 */
	public List<GameObject> getChildren() {
		return myChildren;
	}

	public double getRotation() {
		return myRotation;
	}

	public void setRotation(double rotation) {
		myRotation = MathUtil.normaliseAngle(rotation);
	}

	public void rotate(double angle) {
		myRotation += angle;
		myRotation = MathUtil.normaliseAngle(myRotation);
	}

	public double getScale() {
		return myScale;
	}

	public void setScale(double scale) {
		myScale = scale;
	}

	public void scale(double factor) {
		myScale *= factor;
	}

	/**
	 * Returns a copy; writing to it does not move the object.
	 */
	public double[] getPosition() {
		double[] t = new double[2];
		t[0] = myTranslation[0];
		t[1] = myTranslation[1];
		return t;
	}

	public void setPosition(double x, double y) {
		myTranslation[0] = x;
		myTranslation[1] = y;
	}

	public void translate(double dx, double dy) {
		myTranslation[0] += dx;
		myTranslation[1] += dy;
	}

	public boolean isShowing() {
		return amShowing;
	}

	public void show(boolean showing) {
		amShowing = showing;
	}

	/**
	 * Subclasses may override this method to include an application specific
	 * update method. This default does nothing, for static objects.
	 * 
	 * @param dt
	 *            The time interval in seconds since the last update.
	 */
	public void update(double dt) {
	}

	/**
	 * Subclasses may override this method to include an application specific
	 * draw method. This default draws nothing.
	 * 
	 * @param gl
	 *            The OpenGL context is passed as a parameter.
	 */
	public void drawSelf(GL2 gl) {
	}

	/**
	 * This is generally a standard method for all GameObjects (apart from the root
	 * node) that should not be overridden in subclasses. It sets up the
	 * transformation matrix for this object and calls the current drawSelf method.
	 * The children of the object are then drawn (recursively) within this object's
	 * translated, rotated and scaled coordinate frame.
	 * 
	 * @param gl
	 *            The OpenGL context is passed as a parameter.
	 */
	public void draw(GL2 gl) {
		// Children are drawn inside this call, so hiding an object hides its whole subtree.
		if (!amShowing) {
			return;
		}
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		// Paired with the pop below so this object's transform does not leak into siblings.
		gl.glPushMatrix();
		// Translation, rotation and scaling are done using OpenGL commands.
		gl.glTranslated(myTranslation[0], myTranslation[1], 0);
		// OpenGL applies the last call first, so vertices are scaled, then rotated (degrees about
		// z), then translated. E.g. scale 2, rotation 0, position (3, 0) maps vertex (1, 0) to (5,
		// 0).
		gl.glRotated(myRotation, 0, 0, 1);
		gl.glScaled(myScale, myScale, 1);
		// Since the coordinate system has been set up so the origin is where we want
		// the middle of the object to be
		// we can call the drawSelf method.
		drawSelf(gl);
		for (Iterator<GameObject> i = myChildren.iterator(); i.hasNext();) {
			GameObject object = i.next();
			object.draw(gl);
		}
		// Every return after the push must pass through here or the matrix stack becomes
		// unbalanced.
		gl.glPopMatrix();
	}

	/**
	 * Finds global position of this object on the canvas.
	 * 
	 * @return position as double[2]
	 */
	public double[] getGlobalPosition() {
		// The root's own rotation and scale never affect its position, matching draw(), which
		// translates first.
		if (myParent == null) {
			return getPosition();
		}
		double globalRotation = myParent.getGlobalRotation();
		double globalScale = myParent.getGlobalScale();
		// Changes to 3D vectors to allow multiplications
		double[] localVector = { getPosition()[0], getPosition()[1], 0 };
		// The parent's global rotation and scale apply to this local offset. E.g. parent at (1,
		// 1), rotation 0, scale 2, local (1, 0.5) gives (3, 2).
		double[] rotatedVector = MathUtil.multiply(MathUtil.rotationMatrix(globalRotation), localVector);
		rotatedVector[0] *= globalScale;
		rotatedVector[1] *= globalScale;
		// Return to 2D
		double[] globalPosition = myParent.getGlobalPosition();
		globalPosition[0] += rotatedVector[0];
		globalPosition[1] += rotatedVector[1];
		return globalPosition;
	}

	/**
	 * Finds global rotation of this object in degrees.
	 * 
	 * @return global rotation angle
	 */
	public double getGlobalRotation() {
		// Sum of rotations up to the root; depth of recursion equals depth in the tree.
		double globalRotation = getRotation();
		if (myParent != null) {
			globalRotation += myParent.getGlobalRotation();
		}
		// Keep in correct angle for trig functions
		return MathUtil.normaliseAngle(globalRotation);
	}

	/**
	 * Finds global scale factor of this object.
	 * 
	 * @return global scale factor
	 */
	public double getGlobalScale() {
		// Product of scales up the chain. E.g. 0.3 under 0.8 gives 0.24.
		double globalScale = getScale();
		if (myParent != null) {
			globalScale *= myParent.getGlobalScale();
		}
		return globalScale;
	}

	/**
	 * Reassign the object's parent to a new one. Fixes rotation and scale relative
	 * to new parent and also fixes position, converting local coordinates to the
	 * correct local coordinates for the new parent.
	 * 
	 * @param newParent the new parent for the object
	 */
	public void setParent(GameObject newParent) {
		// Get global attributes to calculate local attributes for object's new parent
		double[] globalPosition = getGlobalPosition();
		// All globals are read before the parent changes, since they depend on the old chain.
		double globalRotation = getGlobalRotation();
		double globalScale = getGlobalScale();
		// Calculate new attributes in new parent's local coordinates
		// Transformations are applied in order to leave object in same position
		// Translate by the difference of the new parent's global position and this object's global position
		double[] newPosition = newParent.getGlobalPosition();
		double newRotation = newParent.getGlobalRotation();
		double newScale = newParent.getGlobalScale();
		// Calculating translation
		double xDifference = globalPosition[0] - newPosition[0];
		double yDifference = globalPosition[1] - newPosition[1];
		double[] differenceVector = { xDifference, yDifference, 0 };
		// rotate back by the new parent's global rotation, which already holds the root's
		double[][] newRotationMatrix = MathUtil
				.rotationMatrix(MathUtil.normaliseAngle(-newRotation));
		double[] positionVector = MathUtil.multiply(newRotationMatrix, differenceVector);

		// scale by the inverse of the new parent's global scale
		positionVector = MathUtil.multiply(MathUtil.scaleMatrix(1 / newScale), positionVector);

		// Calculating rotation
		double rotationDifference = globalRotation - newRotation;
		// Calculating scale
		double scaleDifference = globalScale / newScale;

		// Set new attributes
		setPosition(positionVector[0], positionVector[1]);
		setRotation(MathUtil.normaliseAngle(rotationDifference));
		setScale(scaleDifference);

		// Set reference to new parent
		myParent.myChildren.remove(this);
		myParent = newParent;
		myParent.myChildren.add(this);
	}
}
