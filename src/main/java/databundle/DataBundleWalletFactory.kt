/*
 * Builds a new value on each invoke call, picked by type. Type 0 gives a three-column vertical
 * grid layout, and 1 or 2 give the parent fragment. Type 3 gives the operatorCode argument, or an
 * empty string if it is missing. Any other number gives a new adapter with an empty list.
 */
package databundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galviza.jalrevo.databundle.ui.fragment.DataBundleWalletFragment
import com.galviza.jalrevo.teller.ui.adapter.DataBundleWalletAdapter

// Supplies one of the wallet fragment's lazily created values, chosen by type.
public class DataBundleWalletFactory(private val fragment: DataBundleWalletFragment, private val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> GridLayoutManager(fragment.context, 3, RecyclerView.VERTICAL, false)
            1 -> fragment.requireParentFragment()
            2 -> fragment.requireParentFragment()
            3 -> fragment.arguments?.getString("operatorCode") ?: ""
            // For type 4, getInt already gives 0 for a missing key, and the elvis operator also
            // gives 0 when arguments is null.
            4-> fragment.arguments?.getInt("index")?:0
            else -> DataBundleWalletAdapter(ArrayList())
        }
    }
}
