package CalnoFen;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GL2GL3;

import java.util.Iterator;
import java.util.List;

/**
 * A GameObject drawn as the polygon through its list of points, filled with one colour and
 * outlined with another; either colour may be null to skip that pass.
 */
public class PolygonalGameObject extends GameObject {

	/**
	 * The list of points (represented as double[]) for this object.
	 */
	private List<double[]> myPoints;
	
	/**
	 * The fill colour of the object.
	 */
	private double[] myFillColour;
	
	/**
	 * The colour of the outline of the object.
	 */
	private double[] myLineColour;

	/**
	 * Constructs a new PolygonalGameObject with the specified points,
	 * fill colour, and outline colours.
	 * 
	 * @param parent		the parent of this object.
	 * @param points		the points of this object.
	 * @param fillColour	the fill colour of this object.
	 * @param lineColour	the colour of the outline of this object.
	 */
	public PolygonalGameObject(GameObject parent, List<double[]> points, double[] fillColour, double[] lineColour) {
		// The list and colour arrays are stored as given, not copied, so the caller's later
		// changes show up when drawing.
		super(parent);
		// Each point needs at least two entries, x and y. Each colour needs four, since drawSelf
		// reads red, green, blue and alpha.
		myPoints = points;
		myFillColour = fillColour;
		myLineColour = lineColour;
	}

	/**
	 * Retrieves the current list of points in this object.
	 * @return	the current list of points of this object.
	 */
	public List<double[]> getPoints() {
		// The stored list itself is returned, so changes made by the caller change this object's
		// shape.
		return myPoints;
	}

	/**
	 * Sets the points of this object to the specified array. Recall
	 * that PolygonalGameObject does not store a copy of the array,
	 * so changes to the array passed into this method will affect
	 * this object.
	 * @param points the new list of points.
	 */
	public void setPoints(List<double[]> points) {
		myPoints = points;
	}

	/**
	 * Returns the current fill colour of this object.
	 * @return the current fill colour of this object.
	 */
	public double[] getFillColour() {
		// This is the stored array, so changing its entries changes how the object is drawn.
		return myFillColour;
	}

	/**
	 * Sets the fill colour of this object to the
	 * specified colour array. Recall that the colour array is
	 * not copied, so changes to it in the future will affect the
	 * appearance of this object.
	 * @param fillColour the new fill colour of this object.
	 */
	public void setFillColour(double[] fillColour) {
		this.myFillColour = fillColour;
	}

	/**
	 * Returns the current outline colour of this object.
	 * @return the current outline colour of this object.
	 */
	public double[] getLineColour() {
		// This is the stored array, so changing its entries changes the outline.
		return myLineColour;
	}

	/**
	 * Sets the outline colour of this object to the specified
	 * colour array. Recall that the colours array is not copied, so 
	 * future changes to it will change the appearance of this object.
	 * @param lineColour the new outline colour of this object.
	 */
	public void setLineColour(double[] lineColour) {
		this.myLineColour = lineColour;
	}

	/**
	 * Draws the shape of this object, its fill and then its outline.
	 * @see GameObject#drawSelf(GL2)
	 */
	@Override
	public void drawSelf(GL2 gl) {

		//Fill
		if(myFillColour != null){
			// The polygon mode is set explicitly each time because an earlier draw may have left
			// it in line mode.
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL2GL3.GL_FILL);
			// GL_POLYGON is meant for convex shapes; concave point lists may not fill as expected.
			gl.glBegin(GL2.GL_POLYGON);
			// The colour is set inside glBegin before any vertex, so it applies to every vertex of
			// this polygon.
			gl.glColor4d(myFillColour[0], myFillColour[1], myFillColour[2], myFillColour[3]);
			
			// An empty list draws nothing. A null list fails here whenever a colour is set.
			Iterator<double[]> i = myPoints.iterator();
			while(i.hasNext()){
				double[] vertex = i.next();
				gl.glVertex2d(vertex[0], vertex[1]);
			}
			gl.glEnd();
		}
		
		//Outline
		if(myLineColour != null){
			// Line mode draws the same vertex list as an unfilled, closed outline.
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL2GL3.GL_LINE);
			// The outline uses whatever line width is current in the context.
			gl.glBegin(GL2.GL_POLYGON);
			// Set inside glBegin before any vertex, as with the fill, so the whole outline takes
			// this colour.
			gl.glColor4d(myLineColour[0], myLineColour[1], myLineColour[2], myLineColour[3]);
			Iterator<double[]> i = myPoints.iterator();
			while(i.hasNext()){
				double[] vertex = i.next();
				gl.glVertex2d(vertex[0], vertex[1]);
			}
			gl.glEnd();
			
			// Resets fill mode so that later objects, which may expect fill, are not drawn as
			// outlines.
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL2GL3.GL_FILL);
		}
	}

}
