/*
 * Evaluates a point and tangent on an elliptical arc. updateAngle maps a position between start
 * and end to an angle through a lookup table and caches its sine and cosine. pointX, pointY,
 * tangentX and tangentY read those cached values, so updateAngle must run first for each position.
 */
package app.motion;

import app.text.UtilHelpers;

public final class ArcPath {
    public static final double[] ARC_TABLE = new double[91];
    public double[] arcTable;
    public double arcLength;
    public double cosAngle;
    public double cp1x;
    public double cp1y;
    public double cp2x;
    public double cp2y;

    public double cx;
    public double cy;
    public boolean flag;

    public boolean reverse;
    public double rx;
    public double ry;
    public double scale;
    public double sinAngle;
    public double start;
    public double end;
    public double radius;
    
    /**
     * (sx, sy) is the derivative of (pointX, pointY) with respect to the angle; dividing by its
     * length rescales it to radius, and reverse flips its direction.
     */
    public double tangentX() {
    	double sx = this.rx * this.cosAngle;
    	double sy = -this.ry * this.sinAngle;
		double f =  this.radius / Math.hypot(sx, sy);
		return (this.reverse? -sx: sx) * f;

	}
    public double tangentY() {
    	double sx = this.rx * this.cosAngle;
    	double sy = -this.ry * this.sinAngle;
		double f =  this.radius / Math.hypot(sx, sy);
		return (this.reverse? -sy: sy) * f;
	}

    public ArcPath() {
    }

    public double interpolateX(double x) {
        double offsetX = ((x - this.start) * this.scale);
        return UtilHelpers.diffScaleOffset(this.cp1y, this.cp1x, offsetX, this.cp1x);
    }

    public double interpolateY(double x) {
        double offsetX = ((x - this.start) * this.scale);
        return UtilHelpers.diffScaleOffset(this.cp2y, this.cp2x, offsetX, this.cp2x);
    }

    public double pointX() {
        return this.rx * this.sinAngle + this.cx;
    }

    public double pointY() {
        return this.ry * this.cosAngle + this.cy;
    }

    public void updateAngle(double x) {
        // In reverse the distance is measured back from end; after scaling, positions at or below
        // 0 or at or above 1 clamp to the ends of the table.
        double position = (this.reverse ? this.end - x : x - this.start) * this.scale;
        double angle;
		if (position <= 0) {
            angle = 0;
        } else if(position >= 1){
            angle = 1;
        } else {
            // look up the normalized position in the table
            double f = position * (this.arcTable.length - 1);
            // For example, with a 91-entry table, position 0.25 gives f = 22.5, so entries 22 and
            // 23 are combined with the fraction 0.5; since position is below 1, ix + 1 stays in
            // range.
            int ix = (int) f;
            double baseAngle = this.arcTable[ix];
            angle = UtilHelpers.diffScaleOffset(this.arcTable[ix + 1], baseAngle, f - ix, baseAngle);
        }
		// scale the normalized value to a quarter turn
		angle = angle * 1.5707963267948966;

        this.sinAngle = Math.sin(angle);
        this.cosAngle = Math.cos(angle);
    }
}
