package CalnoFen;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * A type of PolygonalGameObject that can be bought with points earned
 * through the ClickableGameObject.
 * 
 */
public class BuyableGameObject extends PolygonalGameObject{
	
	private BigDecimal pointsPerSecond;
	private BigDecimal cost;
	private BigDecimal numBought;
	
	private ClickableGameObject extensionObject;
	private Calendar nextAddition;

	/**
	 * Constructs a new BuyableGameObject with a square shape, a fill
	 * colour, and outline colour, a pointsPerSecond value of 2, and
	 * an initial cost of 10.
	 * @param parent		the parent of the new BuyableGameObject.
	 * @param fillColour	the colour of this object's interior.
	 * @param lineColour	the colour of this object's outline.
	 */
	public BuyableGameObject(GameObject parent, double[] fillColour, double[] lineColour){
		this(parent, 
			Arrays.asList(
					new double[] {0.71, 0.71},
					new double[] {0.71, -0.71},
					new double[] {-0.71, -0.71},
					new double[] {-0.71, 0.71}
				),
			fillColour,
			lineColour);
	}
	
	/**
	 * Constructs a new BuyableGameObject with an arbitrary shape, a
	 * fill colour, and outline colour, a pointsPerSecond value of 2,
	 * and an initial cost of 10.
	 * 
	 * @param parent		the parent of the new BuyableGameObject.
	 * @param points		the shape of the new BuyableGameObject.
	 * @param fillColour	the colour of this object's interior.
	 * @param lineColour	the colour of this object's outline.
	 */
	public BuyableGameObject(
			GameObject parent,
			List<double[]> points,
			double[] fillColour,
			double[] lineColour){
		this(
				parent,
				points,
				fillColour,
				lineColour,
				new BigDecimal(2),
				new BigDecimal(10)
			);
	}
	
	/**
	 * Constructs a new BuyableGameObject with an arbitrary shape, a
	 * fill colour, and outline colour, and the specified pointsPerSecond
	 * value and initial cost.
	 * 
	 * @param parent			the parent of the new BuyableGameObject.
	 * @param points			the shape of the new BuyableGameObject.
	 * @param fillColour		the colour of this object's interior.
	 * @param lineColour		the colour of this object's outline.
	 * @param pointsPerSecond	the number of points added to the player's score
	 * 							per second by each of this object.
	 * @param cost				the initial cost of the first of these objects.
	 */
	public BuyableGameObject(
			GameObject parent,
			List<double[]> points,
			double[] fillColour,
			double[] lineColour,
			BigDecimal pointsPerSecond,
			BigDecimal cost){
		super(parent, points, fillColour, lineColour);
		this.pointsPerSecond = pointsPerSecond;
		this.cost = cost;
		
		this.numBought = new BigDecimal(0);
		// The first payout falls due one second after construction.
		this.nextAddition = Calendar.getInstance();
		this.nextAddition.add(Calendar.SECOND, 1);
		
		this.extensionObject = null;
	}
	
	/**
	 * Supports the purchasing of this object and the incremental addition
	 * of the pointsPerSecond value to the points count of the player.
	 * 
	 * @see GameObject#update(double)
	 */
	@Override
	public void update(double dt) {
		if(
				Mouse.theMouse.wasReleased(MouseEvent.BUTTON1) &&
				Game.theGame.mouseIn(this) &&
				Game.theGame.canBuy(cost)
			){
			// The count is bumped before the extension check below, so the 50th purchase (not the
			// 51st) spawns the first extension; intValue truncates, which is exact here because
			// numBought only ever grows by whole units.
			this.numBought = this.numBought.add(new BigDecimal(1));
			BigDecimal oldCost = this.cost;
			// Rounding up to a whole number keeps every cost after the first an integer; e.g. a
			// cost of 10 times a multiplier of 1.15 gives 11.5, stored as 12.
			this.cost = this.cost.multiply(Game.PRICE_MULTIPLIER).setScale(0, RoundingMode.CEILING);
			// The charge uses the price from before this purchase, so the new, higher cost only
			// applies to the next one.
			Game.theGame.addPointsPerSecond(this.pointsPerSecond, oldCost);
			// Each purchase turns the shape by 3.6 degrees, so 100 purchases make one full turn.
			this.rotate(360/100.0);
			
			//Add an extension object every 50 items added.
			if(this.numBought.intValue() % 50 == 0){
				// Only one extension is kept at a time; the previous one is destroyed before its
				// replacement is made.
				if(extensionObject != null){
					extensionObject.destroy();
				}
				
				// Fill and line colours are passed swapped, so the extension draws with this
				// object's colours inverted. Its per-click value equals this object's current
				// income, and its drift in each axis falls in [0.03, 0.13).
				extensionObject = new ClickableGameObject(
						this,
						super.getPoints(),
						super.getLineColour(),
						super.getFillColour(),
						this.pointsPerSecond.multiply(this.numBought),
						Math.random() / 10.0 + 0.03,
						Math.random() / 10.0 + 0.03);
				// Halves the scale the extension was created with, so it draws smaller than this
				// object.
				extensionObject.scale(0.5);
			}
		}
		
		// Payout is tied to wall-clock time, not dt. The deadline moves forward by only one second
		// per update, so after a stall each later frame pays once until the deadline catches up.
		if(Calendar.getInstance().after(this.nextAddition)){
			Game.theGame.addPoints(this.getIncome());
			this.nextAddition.add(Calendar.SECOND, 1);
		}
	}
	
	/**
	 * Returns the number of points per second gained by this object.
	 * 
	 * @return the number of points per second gained by this object.
	 */
	public BigDecimal getIncome(){
		return this.pointsPerSecond.multiply(this.numBought);
	}
	
	/**
	 * Returns the number of items of this type bought.
	 * @return the number of items of this type bought.
	 */
	public BigDecimal getNumBought(){
		return this.numBought;
	}
	
	/**
	 * Sets the number of items of this type bought, as a saved game had it.
	 * @param numBought	the new number of items of this type bought.
	 */
	public void setNumBought(BigDecimal numBought){
		this.numBought = numBought;
	}
	
	/**
	 * Returns the cost of this object.
	 * @return the cost of this object.
	 */
	public BigDecimal getCost(){
		return this.cost;
	}
	
	/**
	 * Sets the current cost of this object to the specified value.
	 * @param cost	the new cost of this object.
	 */
	public void setCost(BigDecimal cost){
		this.cost = cost;
	}
	
	/**
	 * Returns the number of points each of this object adds per second.
	 * @return	the number of points per second per object.
	 */
	public BigDecimal getPointsPerSecond() {
		return pointsPerSecond;
	}

	/**
	 * Sets the number of points each of this object adds per second to
	 * the specified value.
	 * @param pointsPerSecond the new number of points added per second per
	 * object.
	 */
	public void setPointsPerSecond(BigDecimal pointsPerSecond) {
		this.pointsPerSecond = pointsPerSecond;
	}
}
