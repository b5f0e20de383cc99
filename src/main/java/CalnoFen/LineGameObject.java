package CalnoFen;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is for line segments represented by a list of points, drawn in
 * pairs with GL_LINES.
 *
 */
public class LineGameObject extends GameObject {

	/**
	 * GL_LINES joins points in pairs, (0,1), (2,3) and so on; an odd last point draws nothing. The
	 * list is stored as given, not copied.
	 */
	private List<double[]> myPoints;
	/**
	 * RGBA with four entries, since index 3 is read as alpha; null turns drawing off.
	 */
	private double[] myLineColour;

	public LineGameObject(GameObject parent, List<double[]> points, double[] lineColour) {
		super(parent);
		myPoints = points;
		myLineColour = lineColour;
	}

	public LineGameObject(GameObject parent, double[] lineColour) {
		// Default is a unit segment from the origin along x.
		this(parent, 0, 0, 1, 0, lineColour);
	}

	public LineGameObject(GameObject parent, double x1, double y1, double x2, double y2, double[] lineColour) {
		super(parent);
		myPoints = new ArrayList<double[]>();
		myPoints.add(new double[] { x1, y1 });
		myPoints.add(new double[] { x2, y2 });
		myLineColour = lineColour;
	}

	public List<double[]> getPoints() {
		return myPoints;
	}

	public void setPoints(List<double[]> points) {
		myPoints = points;
	}

	public double[] getLineColour() {
		return myLineColour;
	}

	public void setLineColour(double[] lineColour) {
		myLineColour = lineColour;
	}

	/**
	 * Overrides superclass. Draws the lines with GL_LINES if
	 * myLineColour is not null.
	 * 
	 * @param gl The OpenGL context.
	 */
	@Override
	public void drawSelf(GL2 gl) {
		if (myLineColour != null) {
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL2.GL_LINE);
			gl.glBegin(GL.GL_LINES);
			// Set before the vertices so the whole batch takes this colour.
			gl.glColor4d(myLineColour[0], myLineColour[1], myLineColour[2], myLineColour[3]);
			// Iterate through the list and place vertices
			for (Iterator<double[]> i = myPoints.iterator(); i.hasNext();) {
				double[] vertex = i.next();
				gl.glVertex2d(vertex[0], vertex[1]);
			}
			gl.glEnd();
			// Leaves fill mode on for polygon objects drawn later.
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL2.GL_FILL);
		}
	}
}
