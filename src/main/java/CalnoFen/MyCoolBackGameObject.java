/*
 * Builds the back of the figure from regular polygon objects: two stacked shoulder pads on each
 * side, a six-piece curving lower back and two belt pads per side. Only the belt pads hang from
 * this object; the shoulder pads and lower back hang from the parent passed in, so they do not
 * follow this object's transforms, visibility or destroy call.
 */
package CalnoFen;

/**
 * A subclass of GameObject enabling the user to create a 3D back as part of
 * my cool game object.
 */
public class MyCoolBackGameObject extends GameObject {

	public MyCoolBackGameObject(GameObject parent, double transparency) {
		super(parent);

		// Colours
		double[] white = { 1, 1, 1, transparency };
		double[] silver = { 0.78, 0.78, 0.78, transparency };
		double[] lightBrown = { 0.99, 0.85, 0.6, transparency };
		double[] darkBrown = { 0.8, 0.15, 0.05, transparency };

		// Shoulder pads
		RegularPolygonalGameObject shoulderL1 = new RegularPolygonalGameObject(parent, 1, 3, silver, white);
		// shoulderL1's 0.8 scale also shrinks shoulderL2, whose offset is measured in shoulderL1's
		// frame.
		shoulderL1.translate(-0.7, 0.6);
		shoulderL1.scale(0.8);
		RegularPolygonalGameObject shoulderL2 = new RegularPolygonalGameObject(shoulderL1, 1, 3, silver, white);
		shoulderL2.translate(-0.25, -0.15);
		RegularPolygonalGameObject shoulderR1 = new RegularPolygonalGameObject(parent, 1, 3, silver, white);
		shoulderR1.translate(0.7, 0.6);
		// The 180-degree turn mirrors the stack: shoulderR2's (-0.25, 0.15) becomes (0.2, -0.12)
		// after the turn and the 0.8 scale, against (-0.2, -0.12) for shoulderL2.
		shoulderR1.rotate(180);
		shoulderR1.scale(0.8);
		RegularPolygonalGameObject shoulderR2 = new RegularPolygonalGameObject(shoulderR1, 1, 3, silver, white);
		shoulderR2.translate(-0.25, 0.15);

		// Lower back
		RegularPolygonalGameObject lowerBack1 = new RegularPolygonalGameObject(parent, 1, 3, darkBrown, lightBrown);
		lowerBack1.translate(-1.3, -0.85);
		lowerBack1.scale(0.8);
		RegularPolygonalGameObject lowerBack2 = new RegularPolygonalGameObject(lowerBack1, 1, 3, darkBrown, null);
		lowerBack2.translate(0.6, -0.2);
		// Each piece is the child of the one before, so turns add up: 10 degrees at lowerBack2,
		// then 20, 30, 38 and 46 at lowerBack6.
		lowerBack2.rotate(10);
		RegularPolygonalGameObject lowerBack3 = new RegularPolygonalGameObject(lowerBack2, 1, 3, darkBrown, lightBrown);
		lowerBack3.translate(0.6, -0.3);
		lowerBack3.rotate(10);
		RegularPolygonalGameObject lowerBack4 = new RegularPolygonalGameObject(lowerBack3, 1, 3, darkBrown, null);
		lowerBack4.translate(0.6, -0.3);
		lowerBack4.rotate(10);
		RegularPolygonalGameObject lowerBack5 = new RegularPolygonalGameObject(lowerBack4, 1, 3, darkBrown, lightBrown);
		lowerBack5.translate(0.45, -0.3);
		lowerBack5.rotate(8);
		RegularPolygonalGameObject lowerBack6 = new RegularPolygonalGameObject(lowerBack5, 1, 3, darkBrown, null);
		lowerBack6.translate(0.45, -0.1);
		lowerBack6.rotate(8);

		// back belt attachment pads
		RegularPolygonalGameObject backL1 = new RegularPolygonalGameObject(this, 1, 5, lightBrown, null);
		// The 0.6 scale on backL1 and backR1 also shrinks backL2 and backR2, whose offsets of
		// (-0.1, -0.5) and (0.1, -0.5) mirror each other.
		backL1.translate(-0.7, -0.3);
		backL1.scale(0.6);
		RegularPolygonalGameObject backL2 = new RegularPolygonalGameObject(backL1, 1, 5, lightBrown, silver);
		backL2.translate(-0.1, -0.5);
		RegularPolygonalGameObject backR1 = new RegularPolygonalGameObject(this, 1, 5, lightBrown, null);
		backR1.translate(0.7, -0.3);
		backR1.scale(0.6);
		RegularPolygonalGameObject backR2 = new RegularPolygonalGameObject(backR1, 1, 5, lightBrown, silver);
		backR2.translate(0.1, -0.5);
	}
}
