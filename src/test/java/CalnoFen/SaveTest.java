/*
 * Starts the game from a save file written before launch and checks three things. The labels and
 * tooltips must show the saved counts, costs and income. Buying must go on from the saved cost.
 * saveData followed by loadData must bring every label back. The tests run in order, and the file
 * is deleted once they finish.
 */
package CalnoFen;

import static CalnoFen.Player.afterPayouts;
import static CalnoFen.Player.assertScore;
import static CalnoFen.Player.click;
import static CalnoFen.Player.field;
import static CalnoFen.Player.number;
import static CalnoFen.Player.onGL;
import static CalnoFen.Player.text;
import static CalnoFen.Player.tooltip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the game as Game.main does, with a save file in the working folder: 37 triangles, 14
 * squares at a cost of 90 and 2 pentagons at a cost of 662.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SaveTest {

	@BeforeAll
	static void startWithSaveFile() throws Exception {
		// The score comes first. Each following line holds one shape's count and current cost, in
		// order from square to nonagon.
		Files.writeString(Path.of("save.txt"), "37\n14 90\n2 662\n0 6000\n0 77777\n0 800000\n0 10000000\n");
		Player.start();
	}

	@AfterAll
	static void removeSaveFile() {
		new File("save.txt").delete();
	}

	@Test
	@Order(1)
	void savedGameIsShownAndGoesOn() throws Exception {
		assertScore(37);
		// The income is 14 squares × 2 + 2 pentagons × 10 = 48 per second, and the tooltips repeat
		// each shape's share.
		assertEquals("+48 triangles per second", text("perSecondLabel"));
		assertEquals("+17 triangles per click", tooltip("pointsLabel"));
		assertEquals("<html>Square: 2 tps<br>Cost: 90 triangles</html>", text("buySquareLabel"));
		assertEquals("14 squares generating 28 triangles per second", tooltip("buySquareLabel"));
		assertEquals("2 pentagons generating 20 triangles per second", tooltip("buyPentagonLabel"));

		// A payout was just made, so about a second passes before the next. That lets the exact
		// comparison below run without a payout landing between reading and buying.
		afterPayouts();
		long score = number("pointsLabel");
		onGL(() -> Game.theGame.addPoints(new BigDecimal(100)));
		click(-2.6, 2);
		// The score gains 100 and loses the saved cost of 90. The next square costs 104, and the
		// income rises by 2 to 50.
		assertEquals(score + 100 - 90, number("pointsLabel"));
		assertEquals("<html>Square: 2 tps<br>Cost: 104 triangles</html>", text("buySquareLabel"));
		assertEquals("+50 triangles per second", text("perSecondLabel"));
	}

	@Test
	@Order(2)
	void gameSavedIsTheGameLoaded(@TempDir Path folder) throws Exception {
		// The second save goes to a temporary folder, so save.txt in the working folder still
		// holds the values written at the start.
		File saved = folder.resolve("save.txt").toFile();
		String[] shown = new String[3];
		// One step between frames, so that no payout falls between saving and loading.
		onGL(() -> {
			Game.theGame.addPoints(new BigDecimal(7));
			Game.theGame.saveData(saved);
			shown[0] = shown();
			Game.theGame.loadData(new File("save.txt"));
			shown[1] = shown();
			Game.theGame.loadData(saved);
			shown[2] = shown();
		});
		// Loading save.txt brings back the starting values, which differ from the current labels.
		// Reloading the temporary save must restore the current labels exactly.
		assertNotEquals(shown[0], shown[1]);
		assertEquals(shown[0], shown[2]);
	}

	/** Every label of the game, with its tooltip. */
	private static String shown() throws Exception {
		StringBuilder shown = new StringBuilder();
		// Tooltips are included, so each shape's count and income is compared as well as the label
		// text.
		for (String name : new String[] { "pointsLabel", "perSecondLabel", "buySquareLabel", "buyPentagonLabel",
				"buyHexagonLabel", "buyHeptagonLabel", "buyOctagonLabel", "buyNonagonLabel" }) {
			JLabel label = (JLabel) field(name);
			shown.append(label.getText()).append(label.getToolTipText());
		}
		return shown.toString();
	}
}
