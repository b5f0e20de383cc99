package CalnoFen;

import com.jogamp.opengl.awt.GLJPanel;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.JLabel;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Plays the real game window as a person would: left clicks land on its GL panel at the place a
 * world point is shown, and the labels are read back.
 */
class Player {

	/** A private field of the game, such as its panel, a label or a shape. */
	static Object field(String name) throws Exception {
		Field f = Game.class.getDeclaredField(name);
		// The game's fields are private.
		f.setAccessible(true);
		return f.get(Game.theGame);
	}

	static String text(String label) throws Exception {
		return ((JLabel) field(label)).getText();
	}

	static String tooltip(String label) throws Exception {
		return ((JLabel) field(label)).getToolTipText();
	}

	/** The number that a label starts with, such as the score or the income. */
	static long number(String label) throws Exception {
		// Strips a leading plus and everything from the first non-digit, so "+12 triangles per
		// second" gives 12.
		return Long.parseLong(text(label).replaceAll("^\\+|\\D.*$", ""));
	}

	/** Clicks the panel where the world point (x, y) is shown, then waits for a frame to pass. */
	static void click(double x, double y) throws Exception {
		onGL(() -> press(x, y));
		frames();
	}

	interface Step {
		void run() throws Exception;
	}

	/** Runs step between two frames, where the game updates, and waits for it. */
	static void onGL(Step step) throws Exception {
		((GLJPanel) field("myPanel")).invoke(true, drawable -> {
			try {
				step.run();
			} catch (Exception e) {
				// Checked exceptions are wrapped, since the runnable passed to invoke cannot throw
				// them.
				throw new IllegalStateException(e);
			}
			return true;
		});
	}

	/** Delivers a left click where the world point (x, y) is shown. */
	static void press(double x, double y) throws Exception {
		GLJPanel panel = (GLJPanel) field("myPanel");
		// The camera is scaled by 3, so the shorter side of the panel shows 6 units.
		double pixelsPerUnit = Math.min(panel.getWidth(), panel.getHeight()) / 6.0;
		// For example, an 800 by 800 panel gives 133.3 pixels per unit, so (0, -0.2) lands at
		// pixel (400, 427).
		int px = (int) Math.round(panel.getWidth() / 2.0 + x * pixelsPerUnit);
		// Minus, since AWT counts y down from the top.
		int py = (int) Math.round(panel.getHeight() / 2.0 - y * pixelsPerUnit);
		// Both events are sent because Mouse acts on releases; the press comes first, as in a real
		// click.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
			panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), 0, px, py, 1, false,
					MouseEvent.BUTTON1));
		}
	}

	/** Waits until two frames have been drawn, so the whole of one frame came after this call. */
	static void frames() throws Exception {
		onGL(() -> {});
		onGL(() -> {});
	}

	/**
	 * Asserts that the score is expected, once the payouts of the income shown that may have
	 * fallen due meanwhile are taken off.
	 */
	static void assertScore(long expected) throws Exception {
		long income = number("perSecondLabel");
		long paid = number("pointsLabel") - expected;
		// The score may be ahead by up to three whole payouts of the income shown.
		assertTrue(paid == 0 || income > 0 && paid > 0 && paid % income == 0 && paid <= 3 * income,
				text("pointsLabel") + ", expected " + expected + " and payouts of " + income);
	}

	/** Waits for the next second's payouts, which come a few milliseconds apart, to be made. */
	static void afterPayouts() throws Exception {
		long score = number("pointsLabel");
		// Polls for up to 1.5 seconds for a payout, then waits 300 ms for the rest of that
		// second's payouts.
		for (int i = 0; i < 150 && number("pointsLabel") == score; i++) {
			Thread.sleep(10);
		}
		Thread.sleep(300);
	}

	/** Starts the game as Game.main does and waits for its first frames. */
	static void start() throws Exception {
		Game.main(new String[0]);
		GLJPanel panel = (GLJPanel) field("myPanel");
		// Waits up to 10 seconds for the panel to be realized.
		for (int i = 0; i < 200 && !panel.isRealized(); i++) {
			Thread.sleep(50);
		}
		frames();
	}
}
