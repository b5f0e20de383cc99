package CalnoFen;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drives each frame: it sets the view, moves the objects by the elapsed time and draws ROOT. It
 * also does mouse hit testing.
 */
public class GameEngine implements GLEventListener {
	
	/** Debug flag */
	private static final boolean DEBUG = false;
	
	/** The Camera */
	private Camera myCamera;
	
	/** Time of last update */
	private long myTime;
	
	/**
	 * Create the GameEngine from a Camera
	 * @param c the initial Camera for the GameEngine
	 */
	public GameEngine(Camera c) {
		
		myCamera = c;
		
	}

	/**
	 * One-time initialization for the GameEngine. Records the start time.
	 */
	@Override
	public void init(GLAutoDrawable drawable) {
		
		// Setting the start time here means the first update measures dt from GL initialisation,
		// not from 1970.
		myTime = System.currentTimeMillis();
		
	}

	/**
	 * Dispose the GameEngine when shutting down
	 */
	@Override
	public void dispose(GLAutoDrawable drawable) {

	}

	/**
	 * Reshape the opengl surface
	 */
	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
		
		GL2 gl = drawable.getGL().getGL2();
		myCamera.reshape(gl, x, y, width, height);
		Mouse.theMouse.reshape(gl);
		
	}

	/**
	 * Draw the ROOT GameObject for the current Camera.
	 */
	@Override
	public void display(GLAutoDrawable drawable) {
		
		GL2 gl = drawable.getGL().getGL2();
		myCamera.setView(gl);
		Mouse.theMouse.update(gl);
		update();
		GameObject.ROOT.draw(gl);
		
	}
	
	/**
	 * Update all GameObject hierarchies
	 */
	private void update() {
		
		long time = System.currentTimeMillis();
		// dt is in seconds; 16 ms between frames gives 0.016.
		double dt = (time - myTime) / 1000.0;
		myTime = time;
		
		// The loop runs over a copy, so objects created or removed during an update do not disturb
		// the iteration.
		List<GameObject> objects = new ArrayList<GameObject>(GameObject.ALL_OBJECTS);
		for (GameObject g : objects) {
			
			g.update(dt);
			
		}
		
	}
	
	/**
	 * Returns every object whose outline contains point p, found by an even-odd count of crossings
	 * along a horizontal ray that ends at p. Objects with no points are never hit.
	 */
	public List<GameObject> collision(double [] p) {
		
		List<GameObject> collidingObjects = new ArrayList<GameObject>();
		Iterator<GameObject> i = GameObject.ALL_OBJECTS.iterator();
		while(i.hasNext()) {
			
			GameObject current = i.next();
			List<double []> currentPoints = new ArrayList<double []>(0);
			if (current instanceof LineGameObject)
				currentPoints = ((LineGameObject)current).getPoints();
			else if (current instanceof PolygonalGameObject)
				currentPoints = ((PolygonalGameObject)current).getPoints();
			if (currentPoints.size() > 0) {
				
				//Get min x of shape
				double minX = Double.MAX_VALUE;
				
				// Each point is mapped to global space as translate times rotate times scale, so
				// the scale is applied first.
				double[][] translationMatrix = MathUtil.translationMatrix(current.getGlobalPosition());
				double[][] rotationMatrix = MathUtil.rotationMatrix(current.getGlobalRotation());
	            double[][] scaleMatrix = MathUtil.scaleMatrix(current.getGlobalScale());
		        double[][] transformationMatrix = MathUtil.multiply(
		        							        MathUtil.multiply(translationMatrix, rotationMatrix), scaleMatrix);
		        
					Iterator<double[]> j = currentPoints.iterator();
					while(j.hasNext()) {
						double[] point = j.next();
						double[] globalPoint = MathUtil.multiply(transformationMatrix, new double[]{point[0], point[1], 1});
						//convert points to global
						minX = globalPoint[0] < minX ? globalPoint[0] : minX;
					}
					
					//Using minX find ray to create intersection of ray and polygon to see if in shape
					//Ray starts 0.5 units before the minX in the x direction
					//This ray can be approximated as from (minX-0.5, mousepoint(y)) to mousepoint
					
					//Find the start point of the ray in (x,y) form
					double[] minPoint = new double[] {minX - 0.5d, p[1]};
					
					//Find all intersections
					double[] previousPoint = null;
					double[] currentPoint = null;
					double[] firstPoint = null;
					
					int numCrossings = 0;

					j = currentPoints.iterator();
					// firstPoint stays set until the closing edge back to the first vertex has
					// been tested. Line objects stop without that closing edge.
					while(j.hasNext() || firstPoint != null) {
						previousPoint = currentPoint;
						if (j.hasNext())
							currentPoint = j.next();
						else if (!(current instanceof LineGameObject)) {
							//close the shape with the first point
							currentPoint = firstPoint;
							firstPoint = null;
						} else {
							break;
						}
						
						//first point, remember it to close the shape later
						if (previousPoint == null) {
							firstPoint = currentPoint;
							continue;
						}
						
						double[] globalPreviousPoint = MathUtil.multiply
								(transformationMatrix, new double[] {previousPoint[0], previousPoint[1], 1});
						double[] globalCurrentPoint = MathUtil.multiply
								(transformationMatrix, new double[] {currentPoint[0], currentPoint[1], 1});
						numCrossings += isRayIntersectingLine(minPoint[0], minPoint[1], p[0], p[1], 
								globalPreviousPoint[0], globalPreviousPoint[1], 
								globalCurrentPoint[0], globalCurrentPoint[1],
								current instanceof LineGameObject);
					}
					// An odd number of crossings means p is inside. For a line object, a single
					// crossing already counts as a hit.
					if (numCrossings % 2 == 1) {
						collidingObjects.add(current);
					}
			}
		}
				
		return collidingObjects;
		
	}
	
	/*
	 * Returns 1 if the horizontal ray from (x1, y1) to (x2, y2) crosses the segment (x3, y3)-(x4, y4), 0 otherwise
	 */
	private int isRayIntersectingLine(double x1, double y1, double x2, double y2, 
			double x3, double y3, double x4, double y4, boolean polygonIsLine) {
		
		//line is vertical
		if (x3 == x4) {
			
			// A vertical edge left of the ray's end can never be reached, because the ray only
			// runs rightward up to x2.
			if (x2 < x3) {
				//Not crossing
			} else if ((y2 > y3 && y2 > y4) || (y2 < y3 && y2 < y4)) {
				//Not crossing
			} else if ((y2 == y3 && y3 > y4) || (y2 == y4 && y4 > y3)) {
				//Tangental, do not count
				return 0;
			} else {
				//line intersects at x3
				return 1;
			}
			
			return 0;
			
		}
			
		double gradient1 = 0;
		double yIntercept1 = y1; //Line from (-inf, y) to some mouse.x is just line where y = c
		double gradient2 = (y4 - y3) / (x4 - x3);
		double yIntercept2 = y3 - gradient2 * x3;
		
		//If parallel, not intersecting!
		if (gradient1 == gradient2) {
			//Special case for lines: the segment is horizontal,
			//so it counts when the mouse x lies between its end points
			if (polygonIsLine)
				//true if mouse.x is inbetween point values, false otherwise
				return Double.min(x3, x4) <= x2 && x2 <= Double.max(x3, x4) ? 1 : 0;
			else
				return 0;
		}
		
		//Gradients are not parallel so find intersection point
		double xIntersection = (yIntercept2 - yIntercept1) / (gradient1 - gradient2);
			
		if (Double.min(x1, x2) <= xIntersection && xIntersection <= Double.max(x1, x2) &&
			Double.min(x3, x4) <= xIntersection && xIntersection <= Double.max(x3, x4)) {
			//An end point hit only counts for the lower end point, or always for lines
			if (xIntersection == x3 && (y3 < y4 || polygonIsLine))
				return 1;
			else if (xIntersection == x4 && (y4 < y3 || polygonIsLine))
				return 1;
			else if (xIntersection == x3 || xIntersection == x4)
				return 0;
			//if not on a point, return true since it is intersecting
			return 1;
		} else
			return 0;
		
	}
	
}
