package CalnoFen;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.util.FPSAnimator;

import javax.swing.JFrame;

/**
 * An example of the engine on its own: the astronaut (MyCoolGameObject) and the axes
 * (MyCoolAxisObject) at the origin of the world, seen through a camera.
 */
public class AstronautExample {

	/**
	 * Opens a window that draws the astronaut and the axes.
	 */
	public static void main(String[] args) {
		
		GLJPanel panel = new GLJPanel(new GLCapabilities(GLProfile.getDefault()));
		Camera camera = new Camera(GameObject.ROOT);
		// Scaled by 1.2, the camera shows 2.4 world units across the shorter side of the panel
		// instead of 2.
		camera.scale(1.2);
		panel.addGLEventListener(new GameEngine(camera));
		
		new MyCoolGameObject();
		new MyCoolAxisObject(GameObject.ROOT, 1);
		
		// The animator redraws the panel 60 times a second, which is what runs the engine's
		// frames.
		FPSAnimator animator = new FPSAnimator(panel, 60);
		animator.start();
		
		JFrame frame = new JFrame("Astronaut");
		frame.getContentPane().add(panel);
		frame.setSize(800, 800);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		
	}
}
