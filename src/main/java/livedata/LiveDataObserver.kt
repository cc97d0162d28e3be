package livedata

import androidx.lifecycle.Observer

/** Observer that hands every value to [handler]. */
class LiveDataObserver(private val handler: (Any?) -> Any?) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        handler(value)
    }
}
