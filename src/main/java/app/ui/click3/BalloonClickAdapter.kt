/*
 * Wraps a ViewActionFunction as a Balloon click listener that passes the clicked view straight to
 * it, and exposes that function as its delegate.
 */
package app.ui.click3

import android.view.View
import app.vellelix.ViewActionFunction
import com.skydoves.balloon.OnBalloonClickListener
import kotlin.jvm.internal.FunctionAdapter

class BalloonClickAdapter(val clickHandler: ViewActionFunction) : OnBalloonClickListener, FunctionAdapter {
    override fun onBalloonClick(view: View) {
        clickHandler.invoke(view)
    }

    override fun getFunctionDelegate(): Function<*> {
        return clickHandler
    }

    override fun equals(other: Any?): Boolean {
        // Equality rests on the wrapped function alone, so two adapters around the same handler
        // are equal, consistent with hashCode.
        return other is OnBalloonClickListener && (other is FunctionAdapter && clickHandler == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return clickHandler.hashCode()
    }

}
