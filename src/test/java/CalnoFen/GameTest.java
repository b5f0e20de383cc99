/*
 * Plays one game through Player, which clicks world points on the GL panel and reads labels and
 * private fields of Game. The score carries from test to test: 2 after two clicks, 33 and 114
 * after bonuses, 214 after pressing the extension, then purchases and payouts on top. Starting
 * without save.txt makes the game open at zero. SaveTest writes and deletes the same file in the
 * working folder.
 */
package CalnoFen;

import static CalnoFen.Player.afterPayouts;
import static CalnoFen.Player.assertScore;
import static CalnoFen.Player.click;
import static CalnoFen.Player.field;
import static CalnoFen.Player.frames;
import static CalnoFen.Player.number;
import static CalnoFen.Player.onGL;
import static CalnoFen.Player.press;
import static CalnoFen.Player.text;
import static CalnoFen.Player.tooltip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Plays one game, started as Game.main starts it, in order: each test goes on from the state
 * that the one before left.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest {

	@BeforeAll
	static void startWithoutSaveFile() throws Exception {
		// A save file left in the folder would load its own score and counts, changing every
		// expected value below.
		new File("save.txt").delete();
		Player.start();
	}

	@Test
	@Order(1)
	void startsNewWithoutSaveFile() throws Exception {
		assertEquals("0 triangles", text("pointsLabel"));
		assertEquals("+0 triangles per second", text("perSecondLabel"));
		assertEquals("<html>Square: 2 tps<br>Cost: 10 triangles</html>", text("buySquareLabel"));
		assertEquals("<html>Nonagon: 250000 tps<br>Cost: 10000000 triangles</html>", text("buyNonagonLabel"));
	}

	@Test
	@Order(2)
	void clickOnTheTriangleScoresAndGrowsIt() throws Exception {
		ClickableGameObject triangle = (ClickableGameObject) field("clickableTriangle");
		// The triangle's scale is expected to grow by 0.02 per click, from 1 to 1.04 after two.
		// (1.5, 0) hits no clickable shape, so the score stays at 2.
		click(0, -0.2);
		click(0, -0.2);
		assertEquals("2 triangles", text("pointsLabel"));
		assertEquals(1.04, triangle.getScale(), 1e-9);
		click(1.5, 0);
		assertEquals("2 triangles", text("pointsLabel"));
	}

	@Test
	@Order(3)
	void bonusAtScaleThreePaysAndMakesAMovingClickableExtension() throws Exception {
		ClickableGameObject triangle = (ClickableGameObject) field("clickableTriangle");
		// Scale 3 is set between frames so that the next click meets the bonus. The score rises by
		// 31 (2 to 33), the scale goes back to 1 and the modifier reads 31.
		onGL(() -> triangle.setScale(3));
		click(0, -0.2);
		assertEquals("33 triangles", text("pointsLabel"));
		assertEquals(1.0, triangle.getScale(), 1e-9);
		assertEquals(new BigDecimal(31), triangle.getBonusModifier());
		// The first extension is kept so the second bonus can be shown to destroy it rather than
		// add a second child.
		GameObject first = triangle.getChildren().get(0);

		// The bonus that finds the modifier at 80 pays at 80, resets it and replaces the extension.
		onGL(() -> {
			// With the modifier at 80, the click raises the score by 81 (33 to 114), and the
			// modifier drops to 30.
			triangle.setBonusModifier(new BigDecimal(80));
			triangle.setScale(3);
		});
		click(0, -0.2);
		assertEquals("114 triangles", text("pointsLabel"));
		assertEquals(new BigDecimal(30), triangle.getBonusModifier());
		assertEquals(1, triangle.getChildren().size());
		assertFalse(GameObject.ALL_OBJECTS.contains(first));

		ClickableGameObject extension = (ClickableGameObject) triangle.getChildren().get(0);
		assertEquals(new BigDecimal(100), extension.getPointValue());
		// Pairs of frames are drawn, at most 100, until the extension's local position is 1.2 or
		// more from the triangle's origin. The press then adds its point value of 100, from 114 to
		// 214.
		for (int i = 0; i < 100 && Math.hypot(extension.getPosition()[0], extension.getPosition()[1]) < 1.2; i++) {
			frames();
		}
		// Reading the global position and pressing in one step between frames means the extension
		// cannot move in between.
		onGL(() -> press(extension.getGlobalPosition()[0], extension.getGlobalPosition()[1]));
		frames();
		assertEquals("214 triangles", text("pointsLabel"));
	}

	@Test
	@Order(4)
	void shapeIsBoughtOnlyWhenTheScoreCoversIt() throws Exception {
		BuyableGameObject pentagon = (BuyableGameObject) field("pentagon");
		// (-2.6, 1.2) is the pentagon's buy spot. At 214 triangles its cost of 500 is not covered,
		// so the score and count do not change.
		click(-2.6, 1.2);
		assertEquals("214 triangles", text("pointsLabel"));
		assertEquals(new BigDecimal(0), pentagon.getNumBought());
		assertEquals("<html>Pentagon: 10 tps<br>Cost: 500 triangles</html>", text("buyPentagonLabel"));

		// (-2.6, 2) buys a square for 10, so 214 - 10 = 204 and the next square costs 12.
		// assertScore allows for the payouts of the new income of 2 per second.
		click(-2.6, 2);
		assertScore(204);
		assertEquals("<html>Square: 2 tps<br>Cost: 12 triangles</html>", text("buySquareLabel"));
		assertEquals("1 squares generating 2 triangles per second", tooltip("buySquareLabel"));
		assertEquals("+2 triangles per second", text("perSecondLabel"));
		assertEquals("+2 triangles per click", tooltip("pointsLabel"));
		long score = number("pointsLabel");
		click(0, -0.2);
		assertScore(score + 2);
	}

	@Test
	@Order(5)
	void everySecondPaysTheIncomeOfAllShapesBought() throws Exception {
		// 500 extra covers the pentagon, and buying it lifts the income from 2 to 2 + 10 = 12.
		onGL(() -> Game.theGame.addPoints(new BigDecimal(500)));
		click(-2.6, 1.2);
		assertEquals("+12 triangles per second", text("perSecondLabel"));
		long[] scores = new long[3];
		// afterPayouts returns just after the score changes, so successive readings lie one
		// second's payout apart. Only the differences are compared, since the first reading may
		// include earlier payouts.
		for (int i = 0; i < 3; i++) {
			afterPayouts();
			scores[i] = number("pointsLabel");
		}
		assertEquals(12, scores[1] - scores[0]);
		assertEquals(12, scores[2] - scores[1]);
	}

	@Test
	@Order(6)
	void fiftiethPurchaseAddsAnExtensionWorthTheIncome() throws Exception {
		BuyableGameObject square = (BuyableGameObject) field("square");
		onGL(() -> {
			// With 48 bought, the next purchase is the 49th and adds no child. The one after is
			// the 50th and adds an extension worth 100 at half scale. 1000 extra covers both
			// costs.
			square.setNumBought(new BigDecimal(48));
			Game.theGame.addPoints(new BigDecimal(1000));
		});
		click(-2.6, 2);
		assertTrue(square.getChildren().isEmpty());
		click(-2.6, 2);
		ClickableGameObject extension = (ClickableGameObject) square.getChildren().get(0);
		assertEquals(new BigDecimal(100), extension.getPointValue());
		assertEquals(0.5, extension.getScale(), 1e-9);
	}
}
