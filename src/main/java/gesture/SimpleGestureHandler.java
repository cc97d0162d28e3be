/*
 * Adds nothing, so each gesture callback keeps its SimpleOnGestureListener default.
 */
package gesture;

import android.view.GestureDetector;

public final class SimpleGestureHandler extends GestureDetector.SimpleOnGestureListener {
}
