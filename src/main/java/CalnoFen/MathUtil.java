package CalnoFen;

/**
 * Angle and matrix helpers for the 2-D scene graph. Matrices are 3x3 homogeneous ones, indexed
 * [row][column]; points are {x, y, 1} and vectors {x, y, 0}, so translation moves only points.
 */
public class MathUtil {

	/**
	 * Brings an angle into the range [-180, 180).
	 * 
	 * @param angle an angle in degrees
	 * @return the same angle in degrees, from -180 up to but not including 180
	 */
	public static double normaliseAngle(double angle) {
		// Java's % keeps the sign of the dividend, so adding 360 makes the value non-negative
		// before the second %. For example, -190 gives -10, then 350, then 170, and 540 gives 0,
		// then -180.
		return ((angle + 180) % 360 + 360) % 360 - 180;
	}

	/**
	 * Multiplies two 3x3 matrices.
	 * 
	 * @param a the left matrix
	 * @param b the right matrix
	 * @return a times b, which applies b first and then a
	 */
	public static double[][] multiply(double[][] a, double[][] b) {
		// A new zeroed matrix, so the sums below start at 0 and neither input is changed.
		double[][] m = new double[3][3];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				for (int k = 0; k < 3; k++) {
					m[i][j] += a[i][k] * b[k][j];
				}
			}
		}
		return m;
	}

	/**
	 * Multiplies a 3x3 matrix by a column vector of three values.
	 * 
	 * @param m the matrix
	 * @param v the point {x, y, 1} or vector {x, y, 0}
	 * @return m times v
	 */
	public static double[] multiply(double[][] m, double[] v) {
		double[] u = new double[3];
		for (int i = 0; i < 3; i++) {
			for (int k = 0; k < 3; k++) {
				u[i] += m[i][k] * v[k];
			}
		}
		return u;
	}

	/**
	 * @param v the offset {x, y}
	 * @return the matrix that moves a point by v
	 */
	public static double[][] translationMatrix(double[] v) {
		// The offset sits in the third column, so only points, with a third value of 1, pick it
		// up.
		return new double[][] { { 1, 0, v[0] }, { 0, 1, v[1] }, { 0, 0, 1 } };
	}

	/**
	 * @param angle the angle in degrees, counter-clockwise
	 * @return the matrix that turns about the origin by angle
	 */
	public static double[][] rotationMatrix(double angle) {
		double cos = Math.cos(Math.toRadians(angle));
		double sin = Math.sin(Math.toRadians(angle));
		// Counter-clockwise when y points up, as it does in OpenGL.
		return new double[][] { { cos, -sin, 0 }, { sin, cos, 0 }, { 0, 0, 1 } };
	}

	/**
	 * @param scale the factor for both axes
	 * @return the matrix that scales about the origin by scale
	 */
	public static double[][] scaleMatrix(double scale) {
		return new double[][] { { scale, 0, 0 }, { 0, scale, 0 }, { 0, 0, 1 } };
	}
}
