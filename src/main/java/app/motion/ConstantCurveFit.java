/*
 * Curve fit that holds one constant vector: every position query ignores t and returns the stored
 * values, every slope is zero, and the only time point is time.
 */
package app.motion;

import androidx.constraintlayout.core.motion.utils.CurveFit;

public final class ConstantCurveFit extends CurveFit {

	public double time;

	public double[] values;

    @Override
    public double[] getTimePoints() {
    	return new double[]{time};
    }

    @Override
    public double getPos(double t, int j) {
    	return values[j];
    }

    @Override
    public void getPos(double t, float[] out) {
    	// out must hold at least values.length entries; any extra entries are left untouched.
    	for(int i = 0; i < values.length; i++) {
        	out[i] = (float)values[i];
        }
    }
    
    @Override
    public void getPos(double t, double[] out) {
        System.arraycopy(values, 0, out, 0, values.length);
    }
    
    @Override
    public double getSlope(double t, int j) {
    	return 0.0;
    }

    @Override
    public  void getSlope(double t, double[] out) {
        for(int i = 0; i < values.length; ++i) {
            out[i] = 0.0;
        }
    }
}
