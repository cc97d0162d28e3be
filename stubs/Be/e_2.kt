// Stands in for kotlinx-coroutines' Dispatchers under the name the callers use; c is Dispatchers.IO.
package Be

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object e_2 {

    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
