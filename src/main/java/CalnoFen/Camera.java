package CalnoFen;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

/**
 * A GameObject whose position, rotation and scale set what part of the world is shown: scaling
 * the camera by 3 shows three times as much of the world. Unscaled, it shows two units across
 * the shorter side of the panel.
 */
public class Camera extends GameObject {

	private float[] myBackground;

	/**
	 * Constructs a new Camera with a black background.
	 * @param parent	the parent of this camera.
	 */
	public Camera(GameObject parent) {
		super(parent);
		myBackground = new float[] { 0, 0, 0, 1 };
	}

	/**
	 * Sets the colour that setView clears the panel to.
	 * @param background	the colour as red, green, blue and alpha.
	 */
	public void setBackground(float[] background) {
		// The array is kept as given, and setView reads four entries from it.
		myBackground = background;
	}

	/**
	 * Clears the panel to the background colour and sets the view matrix to the inverse of this
	 * camera's global transformation.
	 * @param gl	the OpenGL context.
	 */
	public void setView(GL2 gl) {
		gl.glClearColor(myBackground[0], myBackground[1], myBackground[2], myBackground[3]);
		gl.glClear(GL.GL_COLOR_BUFFER_BIT);
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		gl.glLoadIdentity();
		double[] position = getGlobalPosition();
		// The view undoes the camera's scale: a camera scaled by 3 gives 1/3, so the world looks
		// three times smaller and three times as much fits.
		double scale = 1 / getGlobalScale();
		// OpenGL applies these calls to vertices in reverse order: translate, then rotate, then
		// scale. This is the inverse of the camera's own move, turn and scale.
		gl.glScaled(scale, scale, 1);
		gl.glRotated(-getGlobalRotation(), 0, 0, 1);
		gl.glTranslated(-position[0], -position[1], 0);
	}

	/**
	 * Sets an orthographic projection that spans from -1 to 1 along the shorter side of the panel
	 * and further along the longer side, so shapes keep their proportions.
	 * @param gl		the OpenGL context.
	 * @param x			the left of the panel in pixels.
	 * @param y			the bottom of the panel in pixels.
	 * @param width		the width of the panel in pixels.
	 * @param height	the height of the panel in pixels.
	 */
	public void reshape(GL2 gl, int x, int y, int width, int height) {
		// Math.max keeps a zero width or height from dividing by zero. For example, 800 by 400
		// gives aspect 2, right 2 and top 1.
		double aspect = (double) Math.max(width, 1) / Math.max(height, 1);
		double right = Math.max(aspect, 1);
		double top = Math.max(1 / aspect, 1);
		gl.glMatrixMode(GL2.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrtho(-right, right, -top, top, -1, 1);
		// Leaves the modelview matrix current, which later matrix calls expect.
		gl.glMatrixMode(GL2.GL_MODELVIEW);
	}
}
