/*
 * Handles taps and pull-to-refresh on a favorites list by routing both back into the owning
 * fragment: a tap hands the item to the view model, and a refresh reloads the favorites.
 */
package jalrevo.send_money.callbacks

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFavoriteFragment

class FavoriteListListener(val fragment: TransferToJalreVoHomeFavoriteFragment) : OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i10: Int) {
        // Reads the item from the fragment's own adapter rather than the callback's adapter
        // argument. A null item or a null view model makes the tap do nothing.
        val item = fragment.adapter.getItem(i10)
        if (item != null) {
            val viewModel = fragment.mViewModel
            if (viewModel != null) {
                viewModel.updateFavorite(item.businessType, item)
            }
        }
    }

    override fun onRefresh() {
        fragment.loadFavorites()
    }
}
