package CalnoFen;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * A GameObject that can be manually clicked for points. The type of
 * shape this object has is any irregular polygon.
 * 
 *
 */
public class ClickableGameObject extends PolygonalGameObject {
	
	private BigDecimal pointValue;
	private BigDecimal totalPoints;
	
	private BigDecimal bonusModifier;
	
	private ClickableGameObject extensionObject;
	
	private double dx;
	private double dy;
	
	public ClickableGameObject(GameObject parent, double[] fillColour, double[] lineColour){
		this(
				parent,
				Arrays.asList(
						new double[] {0.0, 0.5},
						new double[] {0.5, -0.5},
						new double[] {-0.5, -0.5}),
				fillColour,
				lineColour);
	}
	
	public ClickableGameObject(GameObject parent, List<double[]> points, double[] fillColour, double[] lineColour){
		this(
				parent,
				points,
				fillColour,
				lineColour,
				new BigDecimal(1)
			);
	}
	
	/**
	 * Constructs a new ClickableGameObject with the specified parent, shape, fill colour,
	 * outline colour, and point value.
	 * @param parent		the parent of this game object.
	 * @param points		the shape of this game object.
	 * @param fillColour	the fill colour of this object.
	 * @param lineColour	the colour of the shape's outline.
	 * @param pointValue	the number of points earned per click.
	 */
	public ClickableGameObject(
			GameObject parent,
			List<double[]> points,
			double[] fillColour,
			double[] lineColour,
			BigDecimal pointValue){
		this(parent, points, fillColour, lineColour, pointValue, 0.0, 0.0);
	}
	
	public ClickableGameObject(
			GameObject parent,
			List<double[]> points,
			double[] fillColour,
			double[] lineColour,
			BigDecimal pointValue,
			double dx,
			double dy){
		super(parent, points, fillColour, lineColour);
		this.setPointValue(pointValue);
		this.setTotalPoints(new BigDecimal(0));
		
		this.setBonusModifier(new BigDecimal(30));
		
		this.dx = dx;
		this.dy = dy;
		
		this.extensionObject = null;
	}
	
	/**
	 * Supports the ability for this object to be clicked by the mouse, earning the
	 * current point value.
	 * 
	 * @see GameObject#update(double)
	 */
	@Override
	public void update(double dt) {
		//Add points to counter based on click
		if(
				Mouse.theMouse.wasReleased(MouseEvent.BUTTON1) &&
				Game.theGame.mouseIn(this)
				
			){
			// A normal click earns pointValue; a bonus click also adds pointValue times
			// bonusModifier below.
			BigDecimal sumPoints = this.pointValue;
			
			//Increase the scale of the object when clicked, or perform a reset.
			if(super.getScale() < 3.0){
				super.setScale(super.getScale() + 0.02);
			}else{
				super.setScale(1.0);
				// At the starting modifier of 30, a bonus click with pointValue 1 earns 1 + 30 =
				// 31 points.
				sumPoints = sumPoints.add(pointValue.multiply(this.bonusModifier));
				// The modifier rises by one per bonus from 30 up to 80. The bonus that finds it at
				// 80 pays at 80 and then resets it to 30.
				if(this.bonusModifier.compareTo(new BigDecimal(80)) == -1){
					this.bonusModifier = this.bonusModifier.add(new BigDecimal(1));
				}else{
					this.bonusModifier = new BigDecimal(30);
				}
				
				//Add new extension object per bonus triggered
				if(this.extensionObject != null){
					this.extensionObject.destroy();
				}
				// The extension moves diagonally with dx and dy each in [0.02, 0.103) and is worth
				// 100 times this object's per-click value.
				this.extensionObject = new ClickableGameObject(
						this,
						super.getPoints(),
						new double[] {1.0, 0.2, 0.4, 1.0},
						super.getLineColour(),
						this.pointValue.multiply(new BigDecimal(100)),
						Math.random() / 12.0 + 0.02,	//dx
						Math.random() / 12.0 + 0.02);	//dy
				// Halves the scale the extension was created with, so it draws smaller than this
				// object.
				this.extensionObject.scale(0.5);
			}
			// The running total includes any bonus, matching the amount added to the game score on
			// the next line.
			this.totalPoints = this.totalPoints.add(sumPoints);
			Game.theGame.addPoints(sumPoints);
		}else if(Mouse.theMouse.wasReleased(MouseEvent.BUTTON3)){
			
		}
		
		// Only objects with a positive drift in at least one axis move; the constructors without
		// dx and dy pass 0.0, 0.0, so those objects stay fixed.
		if(this.dx > 0 || this.dy > 0){
			this.translate(this.dx, this.dy);
			// Moving objects also turn by 3.6 degrees per update, one full turn every 100 updates.
			this.rotate(360/100.0);
		}
	}
	
	/**
	 * Returns the total number of points earned by clicking this object.
	 * @return the total number of points earned by clicking this object.
	 */
	public BigDecimal getTotalPoints() {
		return totalPoints;
	}

	/**
	 * Sets the total number of points earned by clicking this object to the
	 * specified value. Note that this is only for bookkeeping purposes.
	 * @param totalPoints the new total number of points earned by clicking
	 * this object.
	 */
	public void setTotalPoints(BigDecimal totalPoints) {
		this.totalPoints = totalPoints;
	}

	/**
	 * Returns the current point value of this object.
	 * @return the current point value of this object.
	 */
	public BigDecimal getPointValue() {
		return pointValue;
	}
	
	/**
	 * Sets the current point value of this object.
	 * @param pointValue the new point value of this object.
	 */
	public void setPointValue(BigDecimal pointValue) {
		this.pointValue = pointValue;
	}
	
	public BigDecimal getBonusModifier(){
		return this.bonusModifier;
	}
	
	public void setBonusModifier(BigDecimal bonusModifier){
		this.bonusModifier = bonusModifier;
	}
}
