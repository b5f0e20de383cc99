/*
 * Builds one arm as a chain of polygon objects in which each segment is a child of the one before,
 * so each segment's translate and rotate happen in the previous segment's frame and the bends add
 * up along the chain. The constructor picks the right or left builder from the side string.
 * Neither builder stores anything in fields, so once built the arm exists only as descendants of
 * this object and as entries in the flat object list. Each chain ends in a hand object with three
 * finger triangles attached directly to it.
 */
package CalnoFen;

import java.util.Arrays;

/**
 * A subclass of GameObject enabling the user to create one of two 3D arms
 * (right or left) attached to a parent object in a hierarchy.
 */
public class MyCoolArmGameObject extends GameObject {

	public MyCoolArmGameObject(GameObject parent, double transparency, String side) {
		super(parent);
		// Only a case-insensitive "right" selects the right arm; any other string, such as "Left"
		// or "up", builds the left arm, and a null side throws NullPointerException.
		if (side.equalsIgnoreCase("right")) {
			// Passing this makes the whole arm a subtree of this object, so moving, rotating,
			// hiding or destroying this object carries every segment with it.
			constructRightArm(this, transparency);
		} else {
			constructLeftArm(this, transparency);
		}
	}

	/**
	 * Generates right arm
	 */
	private void constructRightArm(GameObject parent, double transparency) {
		// Colours
		double[] cyan = { 0, 0.9, 1, transparency };
		// Each colour takes the caller's transparency as its fourth entry, so one argument sets it
		// for every part of the arm.
		double[] lightCyan = { 0.85, 1, 1, transparency };
		double[] white = { 1, 1, 1, transparency };
		double[] silver = { 0.78, 0.78, 0.78, transparency };

		// Shape coordinates
		double[][] rectangle = { { 0, 0 }, { 2, 0 }, { 2, 1 }, { 0, 1 } };
		// 2 * Math.sqrt(0.75) is about 1.732, twice the height of an equilateral triangle of side
		// 1, so the fingers are tall isosceles triangles with base 1.
		double[][] triangle = { { 0, 0 }, { 1, 0 }, { 0.5, 2 * Math.sqrt(0.75) } };

		// Upper body
		PolygonalGameObject armR1 = new PolygonalGameObject(parent, Arrays.asList(rectangle), cyan, null);
		// Every segment wraps the same rectangle array through Arrays.asList, so all their point
		// lists share those vertex arrays; editing one vertex changes every segment.
		armR1.translate(0.22, 0.4);
		armR1.rotate(-30);
		// The 0.3 scale also shrinks every descendant, so armR2's translate(0.3, 0.4) is applied
		// in armR1's frame and covers 0.3 times those lengths, turned by -30 degrees, in this
		// object's frame.
		armR1.scale(0.3);
		// Arm 3d effect
		PolygonalGameObject armR2 = new PolygonalGameObject(armR1, Arrays.asList(rectangle), cyan, null);
		armR2.translate(0.3, 0.4);
		// Rotations add up down the chain: from -30 at armR1, five -10 steps reach -80 degrees at
		// armR6, then the +10 steps from armR7 bring it back to -40 at armR10.
		armR2.rotate(-10);
		PolygonalGameObject armR3 = new PolygonalGameObject(armR2, Arrays.asList(rectangle), cyan, null);
		armR3.translate(0.3, 0.4);
		armR3.rotate(-10);
		PolygonalGameObject armR4 = new PolygonalGameObject(armR3, Arrays.asList(rectangle), cyan, null);
		armR4.translate(0.3, 0.5);
		armR4.rotate(-10);
		PolygonalGameObject armR5 = new PolygonalGameObject(armR4, Arrays.asList(rectangle), cyan, null);
		armR5.translate(0.3, 0.5);
		armR5.rotate(-10);
		PolygonalGameObject armR6 = new PolygonalGameObject(armR5, Arrays.asList(rectangle), cyan, null);
		armR6.translate(0.3, 0.6);
		armR6.rotate(-10);
		PolygonalGameObject armR7 = new PolygonalGameObject(armR6, Arrays.asList(rectangle), cyan, null);
		armR7.translate(0.2, 0.4);
		armR7.rotate(10);
		PolygonalGameObject armR8 = new PolygonalGameObject(armR7, Arrays.asList(rectangle), cyan, null);
		armR8.translate(0.3, 0.4);
		armR8.rotate(10);
		PolygonalGameObject armR9 = new PolygonalGameObject(armR8, Arrays.asList(rectangle), cyan, null);
		armR9.translate(0.3, 0.4);
		armR9.rotate(10);
		PolygonalGameObject armR10 = new PolygonalGameObject(armR9, Arrays.asList(rectangle), cyan, null);
		armR10.translate(0.3, 0.4);
		armR10.rotate(10);

		// Lower body
		PolygonalGameObject armR11 = new PolygonalGameObject(armR10, Arrays.asList(rectangle), cyan, null);
		armR11.translate(0.2, 0.3);
		// Three more +10 steps leave armR13 at -10 degrees relative to this object, which the hand
		// inherits because it is not rotated itself.
		armR11.rotate(10);
		// Arm 3d effect
		PolygonalGameObject armR12 = new PolygonalGameObject(armR11, Arrays.asList(rectangle), cyan, null);
		armR12.translate(0.2, 0.3);
		armR12.rotate(10);
		PolygonalGameObject armR13 = new PolygonalGameObject(armR12, Arrays.asList(rectangle), cyan, null);
		armR13.translate(0.4, 0.3);
		armR13.rotate(10);

		// Hand
		RegularPolygonalGameObject handR1 = new RegularPolygonalGameObject(armR13, 1.5, 6, cyan, silver);
		handR1.translate(1, 1);
		PolygonalGameObject fingerR1 = new PolygonalGameObject(handR1, Arrays.asList(triangle), lightCyan, white);
		// The fingers are children of the hand, not of each other, so each finger's offset and
		// turn is measured from the hand's frame alone.
		fingerR1.translate(0.9, 0);
		fingerR1.rotate(25);
		PolygonalGameObject fingerR2 = new PolygonalGameObject(handR1, Arrays.asList(triangle), lightCyan, white);
		fingerR2.translate(-0.4, 0.82);
		PolygonalGameObject fingerR3 = new PolygonalGameObject(handR1, Arrays.asList(triangle), lightCyan, white);
		fingerR3.translate(-1.8, 0.2);
		fingerR3.rotate(-20);

	}

	/**
	 * Generates left arm
	 */
	private void constructLeftArm(GameObject parent, double transparency) {
		// Colours
		double[] cyan = { 0, 0.9, 1, transparency };
		double[] lightCyan = { 0.85, 1, 1, transparency };
		double[] white = { 1, 1, 1, transparency };
		double[] silver = { 0.78, 0.78, 0.78, transparency };

		// Shape coordinates
		double[][] rectangle = { { 0, 0 }, { 2, 0 }, { 2, 1 }, { 0, 1 } };
		double[][] triangle = { { 0, 0 }, { 1, 0 }, { 0.5, 2 * Math.sqrt(0.75) } };

		// Upper body
		PolygonalGameObject armL1 = new PolygonalGameObject(parent, Arrays.asList(rectangle), cyan, null);
		// The left arm uses negated x offsets and mostly opposite turns, and has ten segments
		// instead of the right arm's thirteen.
		armL1.translate(-0.6, 0.1);
		armL1.rotate(35);
		armL1.scale(0.3);
		// Arm 3d effect
		PolygonalGameObject armL2 = new PolygonalGameObject(armL1, Arrays.asList(rectangle), cyan, null);
		armL2.translate(-0.3, 0.3);
		// Starting from 35 at armL1, eight +10 steps reach 115 degrees at armL9, and armL10's -10
		// leaves the hand at 105.
		armL2.rotate(10);
		PolygonalGameObject armL3 = new PolygonalGameObject(armL2, Arrays.asList(rectangle), cyan, null);
		armL3.translate(-0.3, 0.4);
		armL3.rotate(10);
		PolygonalGameObject armL4 = new PolygonalGameObject(armL3, Arrays.asList(rectangle), cyan, null);
		armL4.translate(-0.3, 0.5);
		armL4.rotate(10);
		PolygonalGameObject armL5 = new PolygonalGameObject(armL4, Arrays.asList(rectangle), cyan, null);
		armL5.translate(-0.3, 0.5);
		armL5.rotate(10);
		PolygonalGameObject armL6 = new PolygonalGameObject(armL5, Arrays.asList(rectangle), cyan, null);
		armL6.translate(-0.3, 0.6);
		armL6.rotate(10);
		PolygonalGameObject armL7 = new PolygonalGameObject(armL6, Arrays.asList(rectangle), cyan, null);
		armL7.translate(-0.2, 0.4);
		armL7.rotate(10);
		PolygonalGameObject armL8 = new PolygonalGameObject(armL7, Arrays.asList(rectangle), cyan, null);
		armL8.translate(-0.2, 0.5);
		armL8.rotate(10);
		PolygonalGameObject armL9 = new PolygonalGameObject(armL8, Arrays.asList(rectangle), cyan, null);
		armL9.translate(-0.3, 0.4);
		armL9.rotate(10);
		PolygonalGameObject armL10 = new PolygonalGameObject(armL9, Arrays.asList(rectangle), cyan, null);
		armL10.translate(-0.3, 0.5);
		armL10.rotate(-10);

		// Hand
		RegularPolygonalGameObject handL1 = new RegularPolygonalGameObject(armL10, 1.5, 6, cyan, silver);
		handL1.translate(0.4, 0.6);
		PolygonalGameObject fingerL1 = new PolygonalGameObject(handL1, Arrays.asList(triangle), lightCyan, white);
		fingerL1.translate(-1.15, -1.35);
		// As on the right, the finger turns of 40, 80 and 60 degrees are relative to the hand's
		// frame.
		fingerL1.rotate(40);
		PolygonalGameObject fingerL2 = new PolygonalGameObject(handL1, Arrays.asList(triangle), lightCyan, white);
		fingerL2.translate(0.4, 0.75);
		fingerL2.rotate(80);
		PolygonalGameObject fingerL3 = new PolygonalGameObject(handL1, Arrays.asList(triangle), lightCyan, white);
		fingerL3.translate(-1, 0.15);
		fingerL3.rotate(60);

	}
}
