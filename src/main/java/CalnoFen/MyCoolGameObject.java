package CalnoFen;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A subclass of GameObject enabling the user to create a 3D astronaut with six
 * subobjects at a specified level in a hierarchy.
 */
public class MyCoolGameObject extends GameObject {

	private List<double[]> myPoints; // Boundary points of the diamond body
	private double[] myFillColour;
	private double[] myLineColour;
	private MyCoolBackGameObject backObject;
	private MyCoolHeadGameObject headObject;
	private MyCoolArmGameObject rightArmObject;
	private MyCoolArmGameObject leftArmObject;
	private MyCoolLegGameObject rightLegObject;
	private MyCoolLegGameObject leftLegObject;

	/**
	 * The default constructor for MyCoolGameObject sets the parent object as the
	 * root object at level 0 in the hierarchy
	 */
	public MyCoolGameObject() {
		// Root parent with alpha 1, fully opaque.
		this(ROOT, 1);
	}

	/**
	 * This constructor allows the user to set a desired parent in the hierarchy so
	 * that the object can be applied anywhere in the transformation hierarchy.
	 * Instantiates six subobjects as children of this object.
	 */
	public MyCoolGameObject(GameObject parent, double transparency) {
		super(parent);

		// Colours
		double[] red = { 1, 0.1, 0.1, transparency };
		double[] blue = { 0.35, 0.75, 1, transparency };
		double[] green = { 0.1, 1, 0.15, transparency };
		double[] white = { 1, 1, 1, transparency };
		double[] silver = { 0.78, 0.78, 0.78, transparency };
		double[] lightBlue = { 0.75, 0.9, 1, transparency };
		double[] cyan = { 0, 0.9, 1, transparency };
		double[] lightCyan = { 0.85, 1, 1, transparency };
		double[] purple = { 0.6, 0, 0.7, transparency };
		double[] lightPurple = { 0.8, 0.4, 0.9, transparency };
		double[] yellow = { 0.95, 0.95, 0.15, transparency };
		double[] orange = { 1, 0.5, 0.1, transparency };
		double[] brown = { 0.8, 0.3, 0.3, transparency };
		double[] lightBrown = { 0.99, 0.85, 0.6, transparency };
		double[] darkBrown = { 0.8, 0.15, 0.05, transparency };
		double[] black = { 0, 0, 0, transparency };
		double[] maroon = { 0.6, 0.05, 0.05, transparency };

		// Shape coordinates
		double[][] trapezium = { { 0, 0 }, { 1, 0 }, { 2, 1 }, { -1, 1 } };
		double[][] square = { { 0, 0 }, { 1, 0 }, { 1, 1 }, { 0, 1 } };
		double[][] rectangle = { { 0, 0 }, { 2, 0 }, { 2, 1 }, { 0, 1 } };
		double[][] triangle = { { 0, 0 }, { 1, 0 }, { 0.5, 2 * Math.sqrt(0.75) } };

		myPoints = new ArrayList<double[]>();

		// Draw a diamond with height 2.5 units and width 1.4 units
		myPoints.add(new double[] { 0, 1.3 });
		myPoints.add(new double[] { -0.7, 0 });
		myPoints.add(new double[] { 0, -1.2 });
		myPoints.add(new double[] { 0.7, 0 });
		// Applies to this object, so the body and all six subobjects are drawn at 0.3 of the
		// parent's units; the 2.5-unit diamond shows 0.75 tall.
		scale(0.3);
		myFillColour = lightCyan;
		myLineColour = white;

		// Instantiate 6 subobjects, drawn as children of this object
		backObject = new MyCoolBackGameObject(this, transparency);
		headObject = new MyCoolHeadGameObject(this, transparency);
		rightArmObject = new MyCoolArmGameObject(this, transparency, "right");
		leftArmObject = new MyCoolArmGameObject(this, transparency, "left");
		rightLegObject = new MyCoolLegGameObject(this, transparency, "right");
		leftLegObject = new MyCoolLegGameObject(this, transparency, "left");
	}

	/**
	 * Returns the live list; changes alter the drawn body.
	 */
	public List<double[]> getPoints() {
		return myPoints;
	}

	public void setPoints(List<double[]> points) {
		myPoints = points;
	}

	public double[] getFillColour() {
		return myFillColour;
	}

	public void setFillColour(double[] fillColour) {
		myFillColour = fillColour;
	}

	public double[] getLineColour() {
		return myLineColour;
	}

	public void setLineColour(double[] lineColour) {
		myLineColour = lineColour;
	}

	/**
	 * Overrides superclass. Used to draw the object.
	 * 
	 * @param gl The OpenGL context.
	 */
	@Override
	public void drawSelf(GL2 gl) {

		// Draw the filled polygon if myFillColour is not null.
		if (myFillColour != null) {
			// Filled first so the outline pass below draws on top with the same vertices.
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL2.GL_FILL);
			gl.glBegin(GL2.GL_POLYGON);
			gl.glColor4d(myFillColour[0], myFillColour[1], myFillColour[2], myFillColour[3]);
			// Iterate through the list and place vertices
			for (Iterator<double[]> i = myPoints.iterator(); i.hasNext();) {
				double[] vertex = i.next();
				gl.glVertex2d(vertex[0], vertex[1]);
			}
			gl.glEnd();
		}
		// Draw the boundary lines if myLineColour is not null.
		if (myLineColour != null) {
			// GL_POLYGON in line mode draws only the closed outline of the convex diamond.
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL2.GL_LINE);
			gl.glBegin(GL2.GL_POLYGON);
			gl.glColor4d(myLineColour[0], myLineColour[1], myLineColour[2], myLineColour[3]);
			// Iterate through the list and place vertices
			for (Iterator<double[]> i = myPoints.iterator(); i.hasNext();) {
				double[] vertex = i.next();
				gl.glVertex2d(vertex[0], vertex[1]);
			}
			gl.glEnd();
			// Restores fill mode for later objects that do not set it.
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL2.GL_FILL);
		}
	}
}
