/*
 * Builds one leg as a chain of six diamond segments, mirrored for the left side by a sign applied
 * to every x offset and rotation.
 */
package CalnoFen;

public class MyCoolLegGameObject extends GameObject{
	public MyCoolLegGameObject(GameObject parent,double transparency, String side) {
		super(parent);
		//colours
		double[] lightblue= {0.75,0.9,1,transparency};
		double[] lightcyan= {0.85,1,1,transparency};
		
		//functional variables for left-right
		int modifier=1;
		// Any side other than "left", ignoring case, gives a right leg; a null side throws
		// NullPointerException here.
		if(side.equalsIgnoreCase("left")) modifier=-1;
					//leg
			RegularPolygonalGameObject leg1=new RegularPolygonalGameObject(this,1, 4, lightblue, lightcyan);
			// A left leg's first segment gets offset (0.6, -0.8) and rotation 60; a right one gets
			// (-0.6, -0.8) and -60.
			leg1.translate(-0.6*modifier, -0.8);
			leg1.rotate(-60*modifier);
			leg1.scale(0.5);
			// Segments two to six each take the previous one as parent, with offset (0.5*modifier,
			// -0.5) and rotation 4*modifier.
			RegularPolygonalGameObject leg2=new RegularPolygonalGameObject(leg1,1, 4, lightblue, lightcyan);
			leg2.translate(0.5*modifier,-.5);
			leg2.rotate(4*modifier);
			RegularPolygonalGameObject leg3=new RegularPolygonalGameObject(leg2,1, 4, lightblue, lightcyan);
			leg3.translate(0.5*modifier,-.5);
			leg3.rotate(4*modifier);
			RegularPolygonalGameObject leg4=new RegularPolygonalGameObject(leg3,1, 4, lightblue, lightcyan);
			leg4.translate(0.5*modifier,-.5);
			leg4.rotate(4*modifier);
			RegularPolygonalGameObject leg5=new RegularPolygonalGameObject(leg4,1, 4, lightblue, lightcyan);
			leg5.translate(0.5*modifier,-.5);
			leg5.rotate(4*modifier);
			RegularPolygonalGameObject leg6=new RegularPolygonalGameObject(leg5,1, 4, lightblue, lightcyan);
			leg6.translate(0.5*modifier,-.5);
			leg6.rotate(4*modifier);
	}
}
