package app.sorting

import androidx.camera.core.impl.Config
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import java.util.Locale

/**
 * The cast for each kind must match the element type, or compare throws ClassCastException. A kind
 * with no comparator throws IllegalStateException.
 */
class SortingComparator(val kind: Int) : Comparator<Any> {
    override fun compare(obj1: Any, obj2: Any): Int {
        return when (kind) {
            // Compares names case-insensitively using the device locale. A null billerName throws
            // NullPointerException.
            0 -> (obj1 as BillerListItemBean).billerName!!.lowercase(Locale.getDefault())
            .compareTo((obj2 as BillerListItemBean).billerName!!.lowercase(Locale.getDefault()))
            1 -> (obj1 as Config.Option<*>).id.compareTo((obj2 as Config.Option<*>).id)
            2 -> {
                val a = obj1 as ByteArray; val b = obj2 as ByteArray
                // A shorter array always sorts first, whatever its bytes. Equal lengths compare
                // the first differing byte as a signed value, so [1, 2] vs [1, 5] gives -3 and
                // 0x80 (-128) sorts before 0x01.
                if (a.size != b.size) a.size - b.size
                else { var r = 0; for (i in a.indices) { if (a[i] != b[i]) { r = a[i] - b[i]; break } }; r }
            }
            6 -> (obj1 as Double).compareTo(obj2 as Double)
            else -> throw IllegalStateException("No comparator for kind $kind")
        }
    }
}
