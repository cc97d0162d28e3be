/*
 * Spline set that writes its value at a progress to the attribute whose id lay returns for
 * customName.
 */
package app.motion;

import androidx.constraintlayout.core.motion.utils.SplineSet;
import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class CustomSplineSet
	extends SplineSet
{
	public String customName;
	
	@Override
	public void setProperty(TypedValues lay, float progress) {
		lay.setValue(lay.getId(customName), get(progress));
	}
}
