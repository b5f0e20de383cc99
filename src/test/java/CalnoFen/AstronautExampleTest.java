/*
 * Launches the example window, waits until its panel shows, captures that panel from the screen
 * with a Robot, and checks that each listed colour covers more than 100 pixels. Each colour is
 * named after an astronaut part or an axis. It needs a real display, because it reads pixels back
 * from the screen.
 */
package CalnoFen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/**
 * Opens the README's example and looks at the screen, as a person would, for the colours of the
 * astronaut's parts and of the axes.
 */
class AstronautExampleTest {

	@Test
	void exampleDrawsTheAstronautAndTheAxes() throws Exception {
		AstronautExample.main(new String[0]);
		Component panel = null;
		// Polls every 100 ms, at most 100 times (about ten seconds), until the content of a frame
		// is showing; when several frames exist, the last one that Frame.getFrames lists is kept.
		for (int i = 0; i < 100 && (panel == null || !panel.isShowing()); i++) {
			Thread.sleep(100);
			for (Frame frame : Frame.getFrames()) {
				panel = ((JFrame) frame).getContentPane().getComponent(0);
			}
		}
		// The extra second lets the 60 fps animator draw frames before the capture is taken.
		Thread.sleep(1000);
		BufferedImage shot = new Robot()
				.createScreenCapture(new Rectangle(panel.getLocationOnScreen(), panel.getSize()));

		String[] parts = { "body", "face", "hat", "arms", "legs", "shoulder pads", "back pads", "lower back",
				"x axis", "y axis" };
		int[][] colours = { { 217, 255, 255 }, { 89, 191, 255 }, { 153, 0, 178 }, { 0, 230, 255 },
				{ 191, 230, 255 }, { 199, 199, 199 }, { 252, 217, 153 }, { 204, 38, 13 }, { 255, 25, 25 },
				{ 25, 255, 25 } };
		for (int c = 0; c < parts.length; c++) {
			int count = 0;
			for (int x = 0; x < shot.getWidth(); x++) {
				for (int y = 0; y < shot.getHeight(); y++) {
					int rgb = shot.getRGB(x, y);
					int[] pixel = { rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255 };
					// A pixel matches when its three channel differences add up to at most 6. For
					// example, (214, 253, 255) against {217, 255, 255} differs by 3 + 2 + 0 = 5
					// and counts, so small shading differences do not break the match.
					if (Math.abs(pixel[0] - colours[c][0]) + Math.abs(pixel[1] - colours[c][1])
							+ Math.abs(pixel[2] - colours[c][2]) <= 6) {
						count++;
					}
				}
			}
			assertTrue(count > 100, parts[c] + " shows in " + count + " pixels");
		}
	}
}
