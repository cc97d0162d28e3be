package providers

import android.widget.ImageView
import android.widget.TextView
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean

/**
 * A betting site row of the biller picker (item type 1): logo and name. Logos get the dark filter
 * when [darkMode] is on; a site whose status is not 1 is drawn at half opacity.
 */
class BettingItemProvider(private val darkMode: Boolean) : BaseItemProvider<BettingBillerListItemBean>() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = LayoutRes.qt_layout_pick_biller_list_item

    override fun convert(helper: BaseViewHolder, item: BettingBillerListItemBean) {
        val nameView = helper.getView<TextView>(ViewIds.tvBillerName)
        val logoView = helper.getView<ImageView>(ViewIds.ivBillerLogo)
        nameView.text = item.billerName
        CommonUtils.loadImageWithDarkFilter(logoView, item.institutionLogo, darkMode)
        val alpha = if (item.status == 1) 1.0f else 0.5f
        nameView.alpha = alpha
        logoView.alpha = alpha
    }
}
