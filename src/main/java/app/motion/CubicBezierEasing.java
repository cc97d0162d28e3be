/*
 * Cubic Bezier easing whose ends are fixed at (0,0) and (1,1). The constructor parses the two
 * control points from text. get finds the parameter whose x matches the input and returns the
 * curve's y there, and getDiff returns the slope.
 */
package app.motion;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class CubicBezierEasing extends Easing
{
	public final double x1;
	public final double y1;
	public final double x2;
	public final double y2;

	/**
	 * Expects text like "cubic(0.25, 0.1, 0.25, 1)", read as x1, y1, x2, y2 between the
	 * parenthesis and the commas; a missing comma or ')' makes substring throw.
	 */
	public CubicBezierEasing(String arg) {
		a = arg;
		int bs = arg.indexOf('(');
		int be = arg.indexOf(',', bs);

		x1 = Double.parseDouble(arg.substring(bs + 1, be).trim());
		bs = be + 1;
		be = arg.indexOf(',', bs);
		
		y1 = Double.parseDouble(arg.substring(bs, be).trim());
		bs = be + 1;
		be = arg.indexOf(',', bs);
		
		x2 = Double.parseDouble(arg.substring(bs, be).trim());
		bs = be + 1;
		
		y2 = Double.parseDouble(arg.substring(bs, arg.indexOf(')', bs)).trim());

	}

	public double bezierX(double t) {
		double u = 1.0D - t;
		return 3.0D * u * u * t * x1 + 3.0D * u * t * t * x2 + t * t * t;
	}

	public double bezierY(double t) {
		double u = 1.0D - t;
		return 3.0D * u * u * t * y1 + 3.0D * u * t * t * y2 + t * t * t;
	}

	@Override
	public  double get(double in) {
		if (in <= 0.0D) {
			return 0.0D;
		}
		if (in >= 1.0D) {
			return 1.0D;
		}
		// binary search for the curve parameter whose x is closest to the input
		double step = 0.5D;
		double t = 0.5D;
		// The step halves from 0.25 down to 0.0078125 over six rounds; then x and y at t ± step
		// are linearly interpolated.
		while (step > 0.01D) {
			double x = bezierX(t);
			step *= 0.5D;
			if (x < in) {
				t += step;
				continue;
			}
			t -= step;
		}

		double out_min_x = bezierX(t - step);
		double out_max = bezierX(t + step);
		double out_min = bezierY(t - step);
		return (in - out_min_x) * (bezierY(t + step) - out_min) / (out_max - out_min_x) + out_min;
	}

	@Override
	public double getDiff(double in) {
		double step = 0.5D;
		double t = 0.5D;
		// Same search with a finer 0.0001 limit and no clamping of in, so the slope comes from a
		// narrow secant.
		while (step > 0.0001D) {
			double x = bezierX(t);
			step *= 0.5D;
			if (x < in) {
				t += step;
				continue;
			}
			t -= step;
		}

		double xMin = bezierX(t - step);
		double xMax = bezierX(t + step);
		double yMin = bezierY(t - step);
		return (bezierY(t + step) - yMin) / (xMax - xMin);
	}
}
