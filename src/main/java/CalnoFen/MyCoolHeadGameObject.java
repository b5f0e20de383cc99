/*
 * Builds a composite figure's head entirely in the constructor. It attaches a face circle to this
 * object, then adds eyes, under-eye triangles, a pentagon collar with two lapel chains and a hat.
 * Each of these is created with the face or one of its descendants as parent. Every colour carries
 * the constructor's transparency as its fourth value, the alpha, so one argument sets the opacity
 * of the whole head. Repeated segments are chained: each new one takes the previous one as parent
 * and gets the same small offset.
 */
package CalnoFen;

import java.util.Arrays;

public class MyCoolHeadGameObject extends GameObject {
	public MyCoolHeadGameObject(GameObject parent,double transparency) {
		super(parent);
		//colours
		double[] cyan= {0,0.9,1,transparency};
		double[] lightcyan= {0.85,1,1,transparency};
		double[] blue= {0.35,0.75,1,transparency};
		double[] purple= {0.6,0.0,0.7,transparency};
		double[] lightpurple= {0.8,0.4,0.9,transparency};
		double[] brown= {0.8,0.3,0.3,transparency};
		double[] white= {1,1,1,transparency};
		double[] lightbrown= {0.99,0.85,0.6,transparency};
		double[] darkbrown= {0.8,0.15,0.05,transparency};
		//points for eye and hat side shape
		double[][] trapezium= {{0,0},{1,0},{2,1},{-1,1}};
		
		//face
		CircularGameObject face= new CircularGameObject(this,1, blue, white);
		// Every later part is created with face or one of its descendants as parent, so face is
		// the only part passed this object directly.
		face.translate(0, 1.2);
		face.scale(0.5);
		
		//left right under eye
		RegularPolygonalGameObject underEye1= new RegularPolygonalGameObject(face,1, 3, purple, null);
		// Both under-eye triangles have radius 1 and no outline colour, and their offsets of 0.5
		// and -0.5 place them on either side of x = 0; only this one is also rotated by 180.
		underEye1.translate(0.5,0.3);
		underEye1.rotate(180);
		underEye1.scale(.3);
		RegularPolygonalGameObject underEye2= new RegularPolygonalGameObject(face,1, 3, purple, null);
		underEye2.translate(-0.5,0.3);
		underEye2.scale(.3);
		
		//left right eye
		PolygonalGameObject eye1=new PolygonalGameObject(face,Arrays.asList(trapezium), white, lightpurple);
		// The trapezium spans x 0 to 1 at y 0 and x -1 to 2 at y 1. Each Arrays.asList call gives
		// a new list view over the same point arrays, so every eye and hat side shares those
		// vertex arrays, and changing one vertex changes them all.
		eye1.translate(0.4, 0.25);
		eye1.scale(0.1);
		PolygonalGameObject eye2=new PolygonalGameObject(face,Arrays.asList(trapezium), white, lightpurple);
		// The eyes share the unrotated trapezium but sit at x offsets 0.4 and -0.5, so they are
		// not placed symmetrically about x = 0.
		eye2.translate(-0.5, 0.25);
		eye2.scale(0.1);
		
		//collar and lapels
		RegularPolygonalGameObject collar=new RegularPolygonalGameObject(face,0.25, 5, brown, lightbrown);
		// Pentagon of radius 0.25 placed at y -1; both lapel chains start from it.
		collar.translate(0,-1);
		// Left lapel: four diamonds, each parented to the one before, with x offsets -0.25, -0.25,
		// -0.2, -0.2 and y offsets 0.05, 0.05, 0.05, 0.15.
		RegularPolygonalGameObject collarL1=new RegularPolygonalGameObject(collar,0.25, 4, brown, null);
		collarL1.translate(-0.25,0.05);
		RegularPolygonalGameObject collarL2=new RegularPolygonalGameObject(collarL1,0.25, 4, brown, null);
		collarL2.translate(-0.25,0.05);
		RegularPolygonalGameObject collarL3=new RegularPolygonalGameObject(collarL2,0.25, 4, brown, null);
		collarL3.translate(-0.2,0.05);
		RegularPolygonalGameObject collarL4=new RegularPolygonalGameObject(collarL3,0.25, 4, brown, null);
		collarL4.translate(-0.2,0.15);
		// The right lapel repeats the left offsets with x negated and uses darkbrown instead of
		// brown.
		RegularPolygonalGameObject collarR1=new RegularPolygonalGameObject(collar,0.25, 4, darkbrown, null);
		collarR1.translate(0.25,0.05);
		RegularPolygonalGameObject collarR2=new RegularPolygonalGameObject(collarR1,0.25, 4, darkbrown, null);
		collarR2.translate(0.25,0.05);
		RegularPolygonalGameObject collarR3=new RegularPolygonalGameObject(collarR2,0.25, 4, darkbrown, null);
		collarR3.translate(0.2,0.05);
		RegularPolygonalGameObject collarR4=new RegularPolygonalGameObject(collarR3,0.25, 4, darkbrown, null);
		collarR4.translate(0.2,0.15);

		//hat
		RegularPolygonalGameObject hatTip=new RegularPolygonalGameObject(face,1, 3, purple, lightcyan);
		// hatTip is the parent of the first segment of both hat-side chains below.
		hatTip.translate(0, 1);hatTip.rotate(-90);hatTip.scale(0.6);
		
		CircularGameObject hat= new CircularGameObject(face,1, purple, cyan);
		hat.translate(0, 1.5);
		hat.scale(0.4);
		//right
		PolygonalGameObject hatSideR1=new PolygonalGameObject(hatTip,Arrays.asList(trapezium), purple,cyan);
		hatSideR1.translate(0.2, 0.5);hatSideR1.rotate(60);hatSideR1.scale(0.5);
		PolygonalGameObject hatSideR2=new PolygonalGameObject(hatSideR1,Arrays.asList(trapezium), lightpurple,purple);
		hatSideR2.translate(1, -0.15);hatSideR2.rotate(-15);
		PolygonalGameObject hatSideR3=new PolygonalGameObject(hatSideR2,Arrays.asList(trapezium), lightpurple,purple);
		hatSideR3.translate(1, -0.15);hatSideR3.rotate(-15);
		PolygonalGameObject hatSideR4=new PolygonalGameObject(hatSideR3,Arrays.asList(trapezium), lightpurple,purple);
		hatSideR4.translate(1, -0.15);hatSideR4.rotate(-15);
		PolygonalGameObject hatSideR5=new PolygonalGameObject(hatSideR4,Arrays.asList(trapezium), lightpurple,purple);
		hatSideR5.translate(1, -0.15);hatSideR5.rotate(-15);
		//left		
		PolygonalGameObject hatSideL1=new PolygonalGameObject(hatTip,Arrays.asList(trapezium), purple,cyan);
		// Later left segments mirror the right ones with offset (-1, -0.15) and rotation 15. This
		// first one uses offset (0.5, -0.8) and rotation 120, which are not the right's values
		// negated.
		hatSideL1.translate(0.5, -0.8);hatSideL1.rotate(120);hatSideL1.scale(0.5);
		PolygonalGameObject hatSideL2=new PolygonalGameObject(hatSideL1,Arrays.asList(trapezium), lightpurple,purple);
		hatSideL2.translate(-1, -0.15);hatSideL2.rotate(15);
		PolygonalGameObject hatSideL3=new PolygonalGameObject(hatSideL2,Arrays.asList(trapezium), lightpurple,purple);
		hatSideL3.translate(-1, -0.15);hatSideL3.rotate(15);
		PolygonalGameObject hatSideL4=new PolygonalGameObject(hatSideL3,Arrays.asList(trapezium), lightpurple,purple);
		hatSideL4.translate(-1, -0.15);hatSideL4.rotate(15);
		PolygonalGameObject hatSideL5=new PolygonalGameObject(hatSideL4,Arrays.asList(trapezium), lightpurple,purple);
		hatSideL5.translate(-1, -0.15);hatSideL5.rotate(15);


	}
}
