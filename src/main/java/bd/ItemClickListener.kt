package bd

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.teller.bean.GeniexDataBundleInfoItemChildBean
import com.galviza.jalrevo.teller.ui.fragment.GeniexDataBundleWalletFragment

/** A tapped Geniex data bundle card: the fragment sends it to the Geniex home page for ordering. */
class ItemClickListener(private val fragment: GeniexDataBundleWalletFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position) as? GeniexDataBundleInfoItemChildBean ?: return
        fragment.sendDataBundleItemResult(item)
    }
}
