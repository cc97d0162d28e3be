package livedata

import androidx.lifecycle.Observer

/** Observer that hands every value to [handler]. */
class LiveDataObserver(private val handler: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        handler(value)
    }
}
