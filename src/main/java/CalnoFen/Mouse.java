package CalnoFen;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.glu.GLU;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The mouse over the GL panel, reached through the theMouse singleton. AWT reports events on its
 * own thread; they are handed to the game once a frame by update, so every object's update in a
 * frame sees the same buttons and position.
 */
public class Mouse extends MouseAdapter {

	/**
	 * The one mouse, added to the GL panel as its mouse listener and mouse motion listener.
	 */
	public static final Mouse theMouse = new Mouse();

	/** Bit b is set when button b was released since the last frame */
	private int myPendingReleases;
	/** Bit b is set when button b was released before this frame began */
	private int myReleases;
	/** The last cursor position over the panel, in the panel's own units */
	private int myX;
	private int myY;
	/**
	 * Stays 1 by 1 until setSurfaceScale is called.
	 */
	private float[] mySurfaceScale = { 1, 1 };

	private double[] myProjection = new double[16];
	private int[] myViewport = new int[4];
	private double[] myModelView = new double[16];
	private double[] myPosition = new double[2];
	private GLU myGLU = new GLU();

	private Mouse() {
	}

	/**
	 * Returns true through the whole of the first frame after the button was released.
	 * @param button	AWT's number of the button, 1 for left and 3 for right.
	 * @return whether the button was released just before this frame.
	 */
	public boolean wasReleased(int button) {
		return (myReleases & (1 << button)) != 0;
	}

	/**
	 * Returns the cursor's place in the world, as it was when this frame began.
	 * @return the world point {x, y} under the cursor.
	 */
	public double[] getPosition() {
		// Returns a copy, so callers cannot change the stored position.
		return new double[] { myPosition[0], myPosition[1] };
	}

	/**
	 * Sets how many pixels the panel has for each of its units, as Swing reports them.
	 * @param scale	the horizontal and vertical pixel scale.
	 */
	public void setSurfaceScale(float[] scale) {
		mySurfaceScale = scale;
	}

	/**
	 * Starts a frame: takes the releases since the last frame and maps the cursor into the world
	 * through the view that the camera has just set.
	 * @param gl	the OpenGL context.
	 */
	public synchronized void update(GL2 gl) {
		// The pending releases are taken and cleared under the lock. A release that arrives during
		// this frame therefore waits for the next one, and each release is seen for exactly one
		// frame.
		myReleases = myPendingReleases;
		myPendingReleases = 0;
		// Read after the camera has set the view, so the position follows this frame's camera.
		gl.glGetDoublev(GL2.GL_MODELVIEW_MATRIX, myModelView, 0);
		// Swing reports positions in its own units. The surface scale turns them into pixels, as
		// gluUnProject and the viewport expect.
		double winX = myX * mySurfaceScale[0];
		// AWT counts y down from the top, OpenGL up from the bottom.
		double winY = myViewport[1] + myViewport[3] - myY * mySurfaceScale[1];
		double[] world = new double[3];
		// Until reshape has stored a projection, it is all zeros and cannot be inverted.
		// gluUnProject then returns false and the last position is kept.
		if (myGLU.gluUnProject(winX, winY, 0, myModelView, 0, myProjection, 0, myViewport, 0, world, 0)) {
			myPosition = new double[] { world[0], world[1] };
		}
	}

	/**
	 * Records the projection and viewport that the camera has just set for the panel's size.
	 * @param gl	the OpenGL context.
	 */
	public void reshape(GL2 gl) {
		gl.glGetDoublev(GL2.GL_PROJECTION_MATRIX, myProjection, 0);
		gl.glGetIntegerv(GL2.GL_VIEWPORT, myViewport, 0);
	}

	@Override
	public synchronized void mouseReleased(MouseEvent e) {
		// One bit per AWT button number; buttons 1 to 3 use bits 1 to 3.
		myPendingReleases |= 1 << e.getButton();
		mouseMoved(e);
	}

	@Override
	public synchronized void mouseMoved(MouseEvent e) {
		myX = e.getX();
		myY = e.getY();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Goes through the synchronized mouseMoved, so drags update the position under the same
		// lock.
		mouseMoved(e);
	}
}
