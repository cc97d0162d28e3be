/*
 * Creates a CommomHistoryFragment whose arguments carry the given category id under the key
 * key_history_category_id.
 */
package app.teller

import android.os.Bundle
import com.galviza.jalrevo.teller.ui.activity.CommomHistoryFragment

object CommonHistoryFragmentFactory {
    @JvmStatic
    fun newInstance(categoryId: String): CommomHistoryFragment {
        val fragment = CommomHistoryFragment()
        val args = Bundle()
        args.putString("key_history_category_id", categoryId)
        fragment.setArguments(args)
        return fragment
    }
}
