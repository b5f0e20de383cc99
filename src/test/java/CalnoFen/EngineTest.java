/*
 * Exercises the scene graph with no window: MathUtil's matrices, how global position, rotation and
 * scale compose through parents, reparenting, destroying subtrees, and the hits that
 * GameEngine.collision reports for polygons and lines. Each test builds under the field scene, a
 * fresh child of GameObject.ROOT. destroyScene removes that scene and puts the root's rotation
 * back to 0, so every test starts from the same world. The engine gets a null camera, since only
 * collision is called on it.
 */
package CalnoFen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The scene graph, its matrices and its hit testing, with no window: each test builds under its
 * own scene object, which is destroyed after it.
 */
class EngineTest {

	private final GameObject scene = new GameObject(GameObject.ROOT);
	private final GameEngine engine = new GameEngine(null);

	@AfterEach
	void destroyScene() {
		scene.destroy();
		// setParentKeepsTheObjectWhereItIs turns the root by 30 degrees; without this reset, every
		// later global rotation and position would be shifted.
		GameObject.ROOT.setRotation(0);
	}

	@Test
	void mathUtilNormalisesAnglesAndComposesMatrices() {
		// normaliseAngle adds 180, takes the remainder twice to keep it non-negative, then
		// subtracts 180. So 190 gives (370 % 360 + 360) % 360 - 180 = -170, and 540 gives 0 - 180
		// = -180, the closed end of the range.
		assertEquals(-170, MathUtil.normaliseAngle(190), 1e-9);
		assertEquals(170, MathUtil.normaliseAngle(-190), 1e-9);
		assertEquals(-180, MathUtil.normaliseAngle(540), 1e-9);
		assertEquals(-1, MathUtil.normaliseAngle(359), 1e-9);

		// The product applies scale 2 first, then the 90 degree turn, then the move by (2, 3). So
		// the point (1, 0) becomes (2, 0), then (0, 2), then (2, 5).
		double[][] moveThenTurn = MathUtil.multiply(MathUtil.translationMatrix(new double[] { 2, 3 }),
				MathUtil.multiply(MathUtil.rotationMatrix(90), MathUtil.scaleMatrix(2)));
		assertArrayEquals(new double[] { 2, 5, 1 }, MathUtil.multiply(moveThenTurn, new double[] { 1, 0, 1 }), 1e-9);
		// A vector is turned and scaled but not moved.
		assertArrayEquals(new double[] { 0, 2, 0 }, MathUtil.multiply(moveThenTurn, new double[] { 1, 0, 0 }), 1e-9);
	}

	@Test
	void globalPositionRotationAndScaleComeThroughTheParents() {
		GameObject parent = new GameObject(scene);
		parent.translate(1, 1);
		parent.rotate(170);
		parent.scale(2);
		GameObject child = new GameObject(parent);
		child.translate(1, 0);
		child.rotate(20);
		child.scale(0.5);
		// The child's offset (1, 0) is doubled and turned by 170 degrees inside its parent, then
		// added to (1, 1). Rotations add to 190, which normalises to -170, and scales multiply, 2
		// times 0.5, to 1.
		assertArrayEquals(new double[] { 1 + 2 * Math.cos(Math.toRadians(170)), 1 + 2 * Math.sin(Math.toRadians(170)) },
				child.getGlobalPosition(), 1e-9);
		assertEquals(-170, child.getGlobalRotation(), 1e-9);
		assertEquals(1, child.getGlobalScale(), 1e-9);
	}

	@Test
	void setParentKeepsTheObjectWhereItIs() {
		GameObject oldParent = new GameObject(scene);
		oldParent.translate(1, 1);
		oldParent.rotate(90);
		oldParent.scale(2);
		GameObject child = new GameObject(oldParent);
		child.translate(1, 0.5);
		child.rotate(30);
		GameObject newParent = new GameObject(scene);
		newParent.translate(-2, 0);
		newParent.rotate(-45);
		newParent.scale(0.5);
		double[] position = child.getGlobalPosition();

		child.setParent(newParent);
		assertSame(newParent, child.getParent());
		assertTrue(newParent.getChildren().contains(child));
		assertFalse(oldParent.getChildren().contains(child));
		assertArrayEquals(position, child.getGlobalPosition(), 1e-9);
		// The globals must survive the move. Under a parent at -45 degrees and scale 0.5, that
		// means a local rotation of 165 and a local scale of 4 for the same 120 and 2.
		assertEquals(120, child.getGlobalRotation(), 1e-9);
		assertEquals(2, child.getGlobalScale(), 1e-9);

		// The root's own rotation is part of every global rotation and counts once.
		GameObject.ROOT.setRotation(30);
		// The position is read again here because turning the root moves every object in the
		// world.
		position = child.getGlobalPosition();
		child.setParent(oldParent);
		assertArrayEquals(position, child.getGlobalPosition(), 1e-9);
	}

	@Test
	void astronautPartsMoveAndGoWithTheirObject() {
		List<Function<GameObject, GameObject>> parts = List.of(s -> new MyCoolArmGameObject(s, 1, "right"),
				s -> new MyCoolArmGameObject(s, 1, "left"), s -> new MyCoolLegGameObject(s, 1, "right"),
				s -> new MyCoolLegGameObject(s, 1, "left"), s -> new MyCoolHeadGameObject(s, 1),
				s -> new MyCoolAxisObject(s, 1));
		for (Function<GameObject, GameObject> build : parts) {
			int before = GameObject.ALL_OBJECTS.size();
			GameObject part = build.apply(scene);
			// The part itself is expected at index before, so index before + 1 is the first piece
			// it registered under itself.
			GameObject firstPiece = GameObject.ALL_OBJECTS.get(before + 1);
			double x = firstPiece.getGlobalPosition()[0];
			// Scene and root are neither turned nor scaled, so moving the part by (5, 0) must move
			// each of its descendants by exactly 5 in x.
			part.translate(5, 0);
			assertEquals(x + 5, firstPiece.getGlobalPosition()[0], 1e-9, part.getClass().getSimpleName());
			part.destroy();
			// Getting back to the earlier size shows that every piece the part created went with
			// it.
			assertEquals(before, GameObject.ALL_OBJECTS.size(), part.getClass().getSimpleName());
		}
	}

	@Test
	void destroyRemovesTheWholeSubtree() {
		GameObject parent = new GameObject(scene);
		GameObject child = new GameObject(parent);
		GameObject grandchild = new GameObject(child);
		// Destroying the parent must also drop child and grandchild from ALL_OBJECTS, although
		// only the parent is named.
		parent.destroy();
		assertFalse(scene.getChildren().contains(parent));
		for (GameObject o : List.of(parent, child, grandchild)) {
			assertFalse(GameObject.ALL_OBJECTS.contains(o));
		}
	}

	@Test
	void collisionFindsPointsInsideTransformedPolygons() {
		GameObject parent = new GameObject(scene);
		parent.translate(5, 0);
		parent.rotate(45);
		parent.scale(2);
		// Turned by 45 degrees and doubled, the square is a diamond reaching 2.83 from (5, 0).
		PolygonalGameObject square = polygon(parent, 1, 1, 1, -1, -1, -1, -1, 1);
		// (7.5, 0) is 2.5 right of the centre, inside the diamond's reach of 2.83. For (7, 2),
		// |dx| + |dy| = 4 exceeds 2.83, so it misses. The exact list also shows that the plain
		// parent object is never hit.
		assertEquals(List.of(square), engine.collision(new double[] { 7.5, 0 }));
		assertTrue(engine.collision(new double[] { 7, 2 }).isEmpty());
	}

	@Test
	void rayThroughAVertexCountsItOnce() {
		// Both points share y = 0 with the vertices (1, 0) and (-1, 0), so a horizontal ray from
		// them can run exactly through a vertex. If that vertex were counted twice, (0, 0) would
		// read as outside or (2, 0) as inside.
		PolygonalGameObject diamond = polygon(scene, 0, 1, 1, 0, 0, -1, -1, 0);
		assertTrue(engine.collision(new double[] { 0, 0 }).contains(diamond));
		assertFalse(engine.collision(new double[] { 2, 0 }).contains(diamond));
	}

	@Test
	void lineIsHitFromItsRightOrAlongIt() {
		// Just right of the vertical line at x = 10 is a hit and just left is not. On the
		// horizontal segment, (11, 5) lies on it and hits, while (13, 5), past its end at 12,
		// misses.
		LineGameObject vertical = new LineGameObject(scene, 10, -1, 10, 1, null);
		assertTrue(engine.collision(new double[] { 10.5, 0 }).contains(vertical));
		assertFalse(engine.collision(new double[] { 9.5, 0 }).contains(vertical));
		LineGameObject horizontal = new LineGameObject(scene, 10, 5, 12, 5, null);
		assertTrue(engine.collision(new double[] { 11, 5 }).contains(horizontal));
		assertFalse(engine.collision(new double[] { 13, 5 }).contains(horizontal));
	}

	/**
	 * Pairs a flat list into points, so (1, 1, 1, -1) gives {1, 1} and {1, -1}; an odd final
	 * number is dropped by the integer division. Both colours are null, so drawSelf would draw
	 * nothing and the polygon serves only hit tests.
	 */
	private static PolygonalGameObject polygon(GameObject parent, double... xy) {
		double[][] points = new double[xy.length / 2][];
		for (int i = 0; i < points.length; i++) {
			points[i] = new double[] { xy[2 * i], xy[2 * i + 1] };
		}
		return new PolygonalGameObject(parent, Arrays.asList(points), null, null);
	}
}
