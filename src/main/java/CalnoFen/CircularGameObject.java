package CalnoFen;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple class for drawing a circular GameObject. 
 * 
 */
public class CircularGameObject extends PolygonalGameObject {

	/**
	 * The number of sides used for drawing a circular object.
	 */
	public static final int NUMBER_OF_SIDES = 32;
	
	/**
	 * Constructs a new CircularGameObject with the specified points,
	 * fill colour, and outline colours.
	 * 
	 * @param parent		the parent of this object.
	 * @param points		the points of this object.
	 * @param fillColour	the fill colour of this object.
	 * @param lineColour	the colour of the outline of this object.
	 */
	public CircularGameObject(GameObject parent, List<double[]> points, double[] fillColour, double[] lineColour) {
		super(parent, points, fillColour, lineColour);
	}

	/**
	 * Constructs a new CircularGameObject with the specified fill colour,
	 * and outline colour, and a radius of 1.
	 * 
	 * @param parent		the parent of this object.
	 * @param fillColour	the fill colour of this object.
	 * @param lineColour	the colour of the outline of this object.
	 */
	public CircularGameObject(GameObject parent, double[] fillColour, double[] lineColour) {
		this(parent, 1.0, fillColour, lineColour);
	}
	
	/**
	 * Constructs a new CircularGameObject with the specified radius, fill
	 * colour, and outline colours.
	 * 
	 * @param parent		the parent of this object.
	 * @param radius		the radius of the circle defined by the points
	 * 						of this object.
	 * @param fillColour	the fill colour of this object.
	 * @param lineColour	the colour of the outline of this object.
	 */
	public CircularGameObject(GameObject parent, double radius, double[] fillColour, double[] lineColour) {
		super(parent, new ArrayList<double[]>(), fillColour, lineColour);
		// Vertex i lies at angle 2*pi*i/32, so with radius 1 the vertices sit 11.25 degrees apart,
		// starting at (1, 0) and going counter-clockwise.
		for(int i = 0; i < CircularGameObject.NUMBER_OF_SIDES; i++)
			getPoints().add(
					new double[] {
							radius * Math.cos(2 * Math.PI * i/NUMBER_OF_SIDES),
							radius * Math.sin(2 * Math.PI * i/NUMBER_OF_SIDES) 
					});
	}

}
