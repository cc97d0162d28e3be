/*
 * Groups one motion's state: start, end and interpolated frames, three motion widgets, a key cache
 * and the Motion itself. Every field starts null until assigned.
 */
package app.motion2;

import androidx.constraintlayout.core.motion.Motion;
import androidx.constraintlayout.core.motion.MotionWidget;
import androidx.constraintlayout.core.motion.utils.KeyCache;
import androidx.constraintlayout.core.state.WidgetFrame;

public final class MotionState {

	public WidgetFrame startFrame;
	public WidgetFrame endFrame;
	public WidgetFrame interpolatedFrame;

	public MotionWidget startWidget;
	public MotionWidget endWidget;
	public MotionWidget motionWidget;

	public KeyCache keyCache;
	public Motion   motion;
}
