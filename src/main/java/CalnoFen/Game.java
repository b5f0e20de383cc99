/*
 * Runs a clicker game in one window: a Swing frame holds a buy panel on the left and a JOGL panel
 * in the centre, where a clickable triangle and six buyable shapes sit under the shared ROOT
 * object. The single Game instance keeps the score, the total income per second and every label.
 * Other code reports earnings through addPoints and purchases through canBuy and
 * addPointsPerSecond. main must call init before anything else, because init creates the labels
 * and the engine those methods use. The score and each shape's count and cost are saved to a text
 * file when the window closes and read back at start.
 */
package CalnoFen;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.util.FPSAnimator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Game extends JFrame{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Handed to the camera as its background colour in init.
	 */
	private static final float[] BG_COLOR = {0.3f, 0.5f, 0.8f, 0};
	/**
	 * A relative path, so it resolves against the working folder. It is written when the window
	 * closes and read by main when it exists.
	 */
	private static final String SAVE_FILE = "save.txt";

	
	private GLJPanel myPanel;
	private JPanel buyPanel;
	private JLabel pointsLabel;
	private JLabel perSecondLabel;
	private JLabel buySquareLabel;
	private JLabel buyPentagonLabel;
	private JLabel buyHexagonLabel;
	private JLabel buyHeptagonLabel;
	private JLabel buyOctagonLabel;
	private JLabel buyNonagonLabel;
	private GameEngine engine;
	
	/**
	 * Scores are BigDecimal, so adding and subtracting stay exact and cannot overflow however
	 * large the totals grow.
	 */
	private BigDecimal points = new BigDecimal(0);
	/**
	 * Only the starting click value of 1 is kept here. Later click values are set on the triangle
	 * directly by addPointsPerSecond, which does not touch this field.
	 */
	private BigDecimal pointsPerClick;
	/**
	 * The sum of all owned shapes' income. It is rebuilt from zero in loadData and grown by
	 * addPointsPerSecond.
	 */
	private BigDecimal pointsPerSecond = new BigDecimal(0);
	
	private ClickableGameObject clickableTriangle;
	private BuyableGameObject square;
	private BuyableGameObject pentagon;
	private BuyableGameObject hexagon;
	private BuyableGameObject heptagon;
	private BuyableGameObject octagon;
	private BuyableGameObject nonagon;
	
	/**
	 * Built when the class loads, but the constructor only sets the title, so fields stay null
	 * until init runs.
	 */
	public static final Game theGame = new Game();
	public static final BigDecimal PRICE_MULTIPLIER = new BigDecimal(1.15);
	public static final boolean DEBUG_MODE = false;
	
	private Game() {
		super("Triangle Clicker");
	}
	
	/**
	 * Creates the clickable triangle and the six buyable shapes, all children of ROOT. Every shape
	 * is scaled by 0.25 and placed at x -2.6, with y stepping from 2 down to -2 by 0.8, which
	 * stacks them in one column.
	 */
	private void newCalnoFen() {
		
		double[] red = {1, 0.1, 0.1, 1};
		double[] blue = {0.35, 0.75, 1, 1};
		double[] green = {0.1, 1, 0.15, 1};
		double[] lightGreen = {0.25, 0.95, 0.45, 1};
		double[] white = {1, 1, 1, 1};
		double[] silver = {0.78, 0.78, 0.78, 1};
		double[] lightBlue = {0.75, 0.9, 1, 1};
		double[] cyan = {0, 0.9, 1, 1};
		double[] lightCyan = {0.85, 1, 1, 1};
		double[] purple = {0.6, 0, 0.7, 1};
		double[] lightPurple = {0.8, 0.4, 0.9, 1};
		double[] yellow = {0.95, 0.95, 0.15, 1};
		double[] orange = {1, 0.5, 0.1, 1};
		double[] brown = {0.8, 0.3, 0.3, 1};
		double[] lightBrown = {0.99, 0.85, 0.6, 1};
		double[] darkBrown = {0.8, 0.15, 0.05, 1};
		double[] black = {0, 0, 0, 1};
		double[] maroon = {0.6, 0.05, 0.05, 1};
		
		// The triangle starts worth 1 triangle per click.
		clickableTriangle = new ClickableGameObject(GameObject.ROOT, lightGreen, blue);
		pointsPerClick = new BigDecimal(1);
		clickableTriangle.setPointValue(pointsPerClick);
		
		// Create buyable square, pentagon, etc
		square = new BuyableGameObject(GameObject.ROOT, red, orange);
		square.translate(-2.6, 2);
		square.scale(0.25);

		
		// The vertices run in order around the unit circle. The engine's collision test joins
		// neighbouring points into edges, so this order keeps the outline from crossing itself.
		double[][] pentagonPoints = {{0, 1}, {0.95, 0.31}, {0.58, -0.81}, {-0.59, -0.81}, {-0.95, 0.31}};
		pentagon = new BuyableGameObject(GameObject.ROOT, Arrays.asList(pentagonPoints), yellow, red);
		pentagon.setCost(new BigDecimal(500));
		pentagon.setPointsPerSecond(new BigDecimal(10));
		pentagon.translate(-2.6, 1.2);
		pentagon.scale(0.25);
		
		double[][] hexagonPoints = {{1, 0}, {0.5, -0.87}, {-0.5, -0.87}, 
								    {-1, 0}, {-0.5, 0.87}, {0.5, 0.87}};
		hexagon = new BuyableGameObject(GameObject.ROOT, Arrays.asList(hexagonPoints), purple, yellow);
		hexagon.setCost(new BigDecimal(6000));
		hexagon.setPointsPerSecond(new BigDecimal(100));
		hexagon.translate(-2.6, 0.4);
		hexagon.scale(0.25);
		
		double[][] heptagonPoints = {{0, 1}, {0.78, 0.62}, {0.97, -0.22}, {0.43, -0.9},
									 {-0.43, -0.9}, {-0.97, -0.22}, {-0.78, 0.62}};
		heptagon = new BuyableGameObject(GameObject.ROOT, Arrays.asList(heptagonPoints), maroon, purple);
		heptagon.setCost(new BigDecimal(77777));
		heptagon.setPointsPerSecond(new BigDecimal(1200));
		heptagon.translate(-2.6, -0.4);
		heptagon.scale(0.25);
		
		double[][] octagonPoints = {{1, 0}, {0.71, -0.71}, {0, -1}, {-0.71, -0.71},
				 					{-1, 0}, {-0.71, 0.71}, {0, 1}, {0.71, 0.71}};
		octagon = new BuyableGameObject(GameObject.ROOT, Arrays.asList(octagonPoints), cyan, maroon);
		octagon.setCost(new BigDecimal(800000));
		octagon.setPointsPerSecond(new BigDecimal(16000));
		octagon.translate(-2.6, -1.2);
		octagon.scale(0.25);
		
		double[][] nonagonPoints = {{0, 1}, {0.64, 0.77}, {0.98, 0.17}, {0.87, -0.5}, {0.34, -0.94}, 
									{-0.34, -0.94}, {-0.87, -0.5}, {-0.98, 0.17}, {-0.64, 0.77}};
		nonagon = new BuyableGameObject(GameObject.ROOT, Arrays.asList(nonagonPoints), silver, cyan);
		nonagon.setCost(new BigDecimal(10000000));
		nonagon.setPointsPerSecond(new BigDecimal(250000));
		nonagon.translate(-2.6, -2);
		nonagon.scale(0.25);
		
	}
	
	/**
	 * Order matters here. Shapes must exist before the animator starts drawing ROOT, and the
	 * labels must exist before loadData or a purchase updates them.
	 */
	private void init() throws IOException {
		
		GLProfile glprofile = GLProfile.getDefault();
		GLCapabilities glcapabilities = new GLCapabilities(glprofile);
		myPanel = new GLJPanel(glcapabilities);
		
		newCalnoFen();
		// The camera hangs off ROOT and is scaled by 3 before being given to the engine, which
		// draws through it on each frame.
		Camera camera = new Camera(GameObject.ROOT);
		camera.scale(3);
		camera.setBackground(BG_COLOR);
		engine = new GameEngine(camera);
		myPanel.addGLEventListener(engine);
		
		// About 60 times a second the animator has the engine set the view, update every
		// GameObject by the elapsed time, and draw ROOT.
		FPSAnimator animator = new FPSAnimator(60);
		animator.add(myPanel);
		animator.start();
		
		myPanel.addMouseListener(Mouse.theMouse);
		myPanel.addMouseMotionListener(Mouse.theMouse);
		
		// Shows "0 triangles" at start. addPoints rewrites the text on every change.
		pointsLabel = new JLabel(points + " triangles");
		pointsLabel.setForeground(Color.WHITE);
		pointsLabel.setToolTipText("+1 triangle per click");
		pointsLabel.setFont(new Font("Console", Font.BOLD, 48));
		pointsLabel.setLocation(0, 0);
		myPanel.add(pointsLabel);
		
		perSecondLabel = new JLabel("+" + pointsPerSecond + " triangles per second");
		perSecondLabel.setForeground(Color.WHITE);
		perSecondLabel.setToolTipText("Number of triangles produced automatically every second");
		myPanel.add(perSecondLabel);

		// One column of rows 0 to 7: two help labels, then one label per shape in the same order
		// as shapes(). The constraints object c is reused, and weightx stays 0.3 from the square
		// row onward.
		buyPanel = new JPanel(new GridBagLayout());
		buyPanel.setSize(640, 960);
		GridBagConstraints c = new GridBagConstraints();
		JLabel buyHelpLabel = new JLabel("<html>Click on the shapes to purchase them for their indicated price<br>"
				+ "Hover over purchasing text to see the<br>income generated by all those shapes</html>");
		buyHelpLabel.setForeground(Color.WHITE);
		c.fill = GridBagConstraints.VERTICAL;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 5, 5, 0);
		buyPanel.add(buyHelpLabel, c);
		
		JLabel buyHelpLabel2 = new JLabel("<html>Each shape bought increases the number of<br>"
				+ "triangles gained per click by 1<br>"
				+ "Hover over total triangles to see +triangles per click</html>");
		buyHelpLabel2.setForeground(Color.WHITE);
		c.fill = GridBagConstraints.VERTICAL;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(10, 5, 5, 0);
		buyPanel.add(buyHelpLabel2, c);
		
		// Each buy label starts with the shape's income per unit and its current cost. The tooltip
		// is fixed zero text until a purchase or loadData rewrites it.
		buySquareLabel = new JLabel
				("<html>Square: " + square.getPointsPerSecond() + " tps<br>Cost: " + square.getCost() + " triangles</html>");
		buySquareLabel.setForeground(Color.WHITE);
		buySquareLabel.setToolTipText("0 squares generating 0 triangles per second");
		c.fill = GridBagConstraints.VERTICAL;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.weightx = 0.3;
		c.gridx = 0;
		c.gridy = 2;
		c.insets = new Insets(5, 5, 5, 0);
		buyPanel.add(buySquareLabel, c);
		
		buyPentagonLabel = new JLabel
				("<html>Pentagon: " + pentagon.getPointsPerSecond() + " tps<br>Cost: " + pentagon.getCost() + " triangles</html>");
		buyPentagonLabel.setForeground(Color.WHITE);
		buyPentagonLabel.setToolTipText("0 pentagons generating 0 triangles per second");
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.weightx = 0.3;
		c.gridx = 0;
		c.gridy = 3;
		c.insets = new Insets(5, 5, 5, 0);
		buyPanel.add(buyPentagonLabel, c);
		
		buyHexagonLabel = new JLabel
				("<html>Hexagon: " + hexagon.getPointsPerSecond() + " tps<br>Cost: " + hexagon.getCost() + " triangles</html>");
		buyHexagonLabel.setForeground(Color.WHITE);
		buyHexagonLabel.setToolTipText("0 hexagons generating 0 triangles per second");
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.weightx = 0.3;
		c.gridx = 0;
		c.gridy = 4;
		c.insets = new Insets(5, 5, 5, 0);
		buyPanel.add(buyHexagonLabel, c);
		
		buyHeptagonLabel = new JLabel
				("<html>Heptagon: " + heptagon.getPointsPerSecond() + " tps<br>Cost: " + heptagon.getCost() + " triangles</html>");
		buyHeptagonLabel.setForeground(Color.WHITE);
		buyHeptagonLabel.setToolTipText("0 heptagons generating 0 triangles per second");
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.weightx = 0.3;
		c.gridx = 0;
		c.gridy = 5;
		c.insets = new Insets(5, 5, 5, 0);
		buyPanel.add(buyHeptagonLabel, c);
		
		buyOctagonLabel = new JLabel
				("<html>Octagon: " + octagon.getPointsPerSecond() + " tps<br>Cost: " + octagon.getCost() + " triangles</html>");
		buyOctagonLabel.setForeground(Color.WHITE);
		buyOctagonLabel.setToolTipText("0 octagons generating 0 triangles per second");
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.weightx = 0.3;
		c.gridx = 0;
		c.gridy = 6;
		c.insets = new Insets(5, 5, 5, 0);
		buyPanel.add(buyOctagonLabel, c);

		buyNonagonLabel = new JLabel
				("<html>Nonagon: " + nonagon.getPointsPerSecond() + " tps<br>Cost: " + nonagon.getCost() + " triangles</html>");
		buyNonagonLabel.setForeground(Color.WHITE);
		buyNonagonLabel.setToolTipText("0 nonagons generating 0 triangles per second");
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.weightx = 0.3;
		c.gridx = 0;
		c.gridy = 7;
		c.insets = new Insets(5, 5, 5, 0);
		buyPanel.add(buyNonagonLabel, c);
		
		buyPanel.setBackground(Color.BLACK);
		buyPanel.setVisible(true);
			
		// BorderLayout gives the buy panel its preferred width on the west side and gives all
		// remaining space to the GL panel.
		this.getContentPane().add(buyPanel, BorderLayout.WEST);
		this.getContentPane().add(myPanel, BorderLayout.CENTER);
		setSize(1920,  1080);	
		setVisible(true);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Listeners hear the closing before the frame exits.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				try {
					saveData(new File(SAVE_FILE));
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		});
		// The panel's current surface scale, x then y, is passed to the shared mouse.
		float[] scale = new float[2];
		myPanel.getCurrentSurfaceScale(scale);
		Mouse.theMouse.setSurfaceScale(scale);
		
	}
	
	/**
	 * Restores the score and each shape's number bought and cost from a file that saveData wrote,
	 * then sets the income, the click value and every label from them as purchases do.
	 */
	public void loadData(File saveFile) throws IOException {
		
		// Scanner reads whitespace-separated tokens, so only token order matters: the score, then
		// a count and a cost for each shape in shapes() order. A short file makes next() throw
		// NoSuchElementException, and a non-number makes the BigDecimal constructor throw
		// NumberFormatException.
		try (Scanner in = new Scanner(saveFile)) {
			points = new BigDecimal(in.next());
			// Starting from zero makes the income the sum of saved values only, even if some had
			// been added earlier.
			pointsPerSecond = new BigDecimal(0);
			for (BuyableGameObject shape : shapes()) {
				shape.setNumBought(new BigDecimal(in.next()));
				shape.setCost(new BigDecimal(in.next()));
				// addPointsPerSecond adds the income of one of these shapes and refreshes their
				// labels, so the rest of their income is added here first; it charges nothing.
				pointsPerSecond = pointsPerSecond.add(shape.getIncome()).subtract(shape.getPointsPerSecond());
				// Cost 0 leaves the loaded score untouched. Each call sets the click value from
				// all six counts, and shapes not yet read still hold their current counts, so the
				// value is right only after the last shape is read.
				addPointsPerSecond(shape.getPointsPerSecond(), new BigDecimal(0));
			}
		}
		
	}
	
	/**
	 * Writes the score on the first line, then one line for each shape: its number bought and its
	 * cost.
	 */
	public void saveData(File saveFile) throws IOException {
		
		// FileWriter replaces any existing file. Numbers are written with BigDecimal's toString,
		// which new BigDecimal(String) in loadData parses back.
		try (FileWriter out = new FileWriter(saveFile)) {
			out.write(points + "\n");
			for (BuyableGameObject shape : shapes())
				out.write(shape.getNumBought() + " " + shape.getCost() + "\n");
		}
		
	}
	
	/**
	 * The single order shared by saveData and loadData. Reordering it makes older save files load
	 * into the wrong shapes.
	 */
	private List<BuyableGameObject> shapes() {
		
		return Arrays.asList(square, pentagon, hexagon, heptagon, octagon, nonagon);
		
	}
	
	/**
	 * Starts the game, and continues the saved one where SAVE_FILE is in the working folder.
	 */
	public static void main(String[] args) throws IOException {

		// init must come first, since loadData rewrites labels that init creates.
		theGame.init();
		File saveFile = new File(SAVE_FILE);
		if (saveFile.exists())
			theGame.loadData(saveFile);
		
	}

	/**
	 * Adds any amount, including zero, and refreshes the score label. Purchases call it with zero
	 * only to redraw the text after subtracting the cost.
	 */
	public void addPoints(BigDecimal points) {
		
		this.points = this.points.add(points);
		pointsLabel.setText(this.points + " triangles");
		
	}
	
	/**
	 * The engine returns every object whose outline contains the mouse position by its
	 * ray-crossing test, and this checks whether o is among them.
	 */
	public boolean mouseIn(GameObject o) {
		
		return engine.collision(Mouse.theMouse.getPosition()).contains(o);
		
	}
	
	/**
	 * An equal score is enough: with 500 points, a cost of 500 returns true.
	 */
	public boolean canBuy(BigDecimal cost) {
		
		if (points.compareTo(cost) >= 0)
			return true;
		else
			return false;
		
	}
	
	/**
	 * Subtracts the cost without checking it, so callers check canBuy first. For example, buying a
	 * pentagon with 600 points passes 10 and 500: the score drops to 100, income rises by 10, and
	 * the pentagon label is redrawn.
	 */
	public void addPointsPerSecond(BigDecimal pointsPerSecond, BigDecimal cost) {
		
		this.pointsPerSecond = this.pointsPerSecond.add(pointsPerSecond);
		points = points.subtract(cost);
		// Zero is added only to refresh the score label after the subtraction.
		addPoints(new BigDecimal(0));

		//Point value is the number of shapes bought + 1
		BigDecimal numBought = square.getNumBought().add(pentagon.getNumBought()).add(hexagon.getNumBought())
				.add(heptagon.getNumBought()).add(octagon.getNumBought()).add(nonagon.getNumBought());
		// With 2 squares and 1 pentagon bought, each click is worth 2 + 1 + 1 = 4.
		clickableTriangle.setPointValue(numBought.add(new BigDecimal(1)));
		pointsLabel.setToolTipText("+" + clickableTriangle.getPointValue() + " triangles per click");
		
		perSecondLabel.setText("+" + this.pointsPerSecond + " triangles per second");
		// The label to redraw is found by matching the argument to each shape's income per unit,
		// checking in order, with the first match winning. compareTo ignores scale, so 10 matches
		// 10.0. If nothing matches, no shape label changes.
		if (pointsPerSecond.compareTo(square.getPointsPerSecond()) == 0) {
			buySquareLabel.setText
				("<html>Square: " + square.getPointsPerSecond() + " tps<br>Cost: " + square.getCost() + " triangles</html>");
			buySquareLabel.setToolTipText(square.getNumBought() + " squares generating " + square.getIncome() + " triangles per second");
		} else if (pointsPerSecond.compareTo(pentagon.getPointsPerSecond()) == 0) {
			buyPentagonLabel.setText
			("<html>Pentagon: " + pentagon.getPointsPerSecond() + " tps<br>Cost: " + pentagon.getCost() + " triangles</html>");
			buyPentagonLabel.setToolTipText(pentagon.getNumBought() + " pentagons generating " + pentagon.getIncome() + " triangles per second");
		} else if (pointsPerSecond.compareTo(hexagon.getPointsPerSecond()) == 0) {
			buyHexagonLabel.setText
			("<html>Hexagon: " + hexagon.getPointsPerSecond() + " tps<br>Cost: " + hexagon.getCost() + " triangles</html>");
			buyHexagonLabel.setToolTipText(hexagon.getNumBought() + " hexagons generating " + hexagon.getIncome() + " triangles per second");
		} else if (pointsPerSecond.compareTo(heptagon.getPointsPerSecond()) == 0) {
			buyHeptagonLabel.setText
			("<html>Heptagon: " + heptagon.getPointsPerSecond() + " tps<br>Cost: " + heptagon.getCost() + " triangles</html>");
			buyHeptagonLabel.setToolTipText(heptagon.getNumBought() + " heptagons generating " + heptagon.getIncome() + " triangles per second");
		} else if (pointsPerSecond.compareTo(octagon.getPointsPerSecond()) == 0) {
			buyOctagonLabel.setText
			("<html>Octagon: " + octagon.getPointsPerSecond() + " tps<br>Cost: " + octagon.getCost() + " triangles</html>");
			buyOctagonLabel.setToolTipText(octagon.getNumBought() + " octagons generating " + octagon.getIncome() + " triangles per second");
		} else if (pointsPerSecond.compareTo(nonagon.getPointsPerSecond()) == 0) {
			buyNonagonLabel.setText
			("<html>Nonagon: " + nonagon.getPointsPerSecond() + " tps<br>Cost: " + nonagon.getCost() + " triangles</html>");
			buyNonagonLabel.setToolTipText(nonagon.getNumBought() + " nonagons generating " + nonagon.getIncome() + " triangles per second");
		}
			
	}
	
}
