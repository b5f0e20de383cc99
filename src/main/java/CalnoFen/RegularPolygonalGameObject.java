/*
 * Draws a regular polygon whose vertices are computed once in the constructor around the local
 * origin, in optional RGBA fill and outline colours. drawSelf makes up to two passes over the same
 * vertex list, a fill and then an outline, and skips either pass whose colour is null.
 */
package CalnoFen;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RegularPolygonalGameObject extends GameObject {

	private List<double[]> myPoints = new ArrayList<double[]>();
	private double[] myFillColour;
	private double[] myLineColour;

	public RegularPolygonalGameObject(GameObject parent, double radius, double numSides, double[] fillColour,
			double[] lineColour) {
		super(parent);
		// Vertex i lies at angle 2πi/numSides on a circle of this radius, starting on the positive
		// x axis. For example, numSides 4 with radius 1 gives (1,0), (0,1), (-1,0), (0,-1), a
		// diamond. numSides is a double, so 3.5 yields four points spaced 2π/3.5 apart, and zero
		// or less yields none.
		for (int i = 0; i < numSides; i++) {
			this.myPoints.add(new double[] { radius * Math.cos(2 * Math.PI * i / numSides),
					radius * Math.sin(2 * Math.PI * i / numSides) });
		}
		this.myFillColour = fillColour;
		this.myLineColour = lineColour;
	}

	// ========================================================================
	// Simple getters and setters

	public List<double[]> getPoints() {

		// Returns the live list rather than a copy, so edits made through it change what drawSelf
		// draws.
		return this.myPoints;
	}

	public void setPoints(List<double[]> points) {

		// Replaces the computed vertices; GL_POLYGON joins them in list order.
		this.myPoints = points;
	}

	public double[] getFillColour() {

		return this.myFillColour;
	}

	public void setFillColour(double[] fillColour) {

		this.myFillColour = fillColour;
	}

	public double[] getLineColour() {

		return this.myLineColour;
	}

	public void setLineColour(double[] lineColour) {

		this.myLineColour = lineColour;
	}

	// ========================================================================

	@Override
	public void drawSelf(GL2 gl) {
		// Each colour array needs at least four entries, read as red, green, blue and alpha.
		if (myFillColour != null) {
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_FILL);
			gl.glBegin(GL2.GL_POLYGON);
// 			Set the Fill Colour
			gl.glColor4d(
					this.myFillColour[0],		//red
					this.myFillColour[1],		//green
					this.myFillColour[2],		//blue
					this.myFillColour[3]		//alpha
					);
// 			Draw the Points
			Iterator<double[]> i = this.myPoints.iterator();
			while (i.hasNext()) {
				double[] vertex = i.next();
				gl.glVertex2d(vertex[0], vertex[1]);
			}
			gl.glEnd();
		}
		if (myLineColour != null) {
			// Line mode makes this second pass draw only the edges.
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_LINE);
			gl.glBegin(GL2.GL_POLYGON);
			// Set the Line Colour
			gl.glColor4d(
					this.myLineColour[0],		//red
					this.myLineColour[1],		//green
					this.myLineColour[2],		//blue
					this.myLineColour[3]		//alpha
					);
			// Draw the Points
			Iterator<double[]> i = this.myPoints.iterator();
			while (i.hasNext()) {
				double[] vertex = i.next();
				gl.glVertex2d(vertex[0], vertex[1]);
			}
			gl.glEnd();
			// Restores fill mode so drawing that follows this object is not left in line mode.
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_FILL);
		}

	}
}
