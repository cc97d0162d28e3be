/*
 * Reacts to typing in the top-up fragment's amount field and to taps on its bottom service menu.
 * Typing re-enables the fragment's action button and clears its amount error. A menu tap looks up
 * the tapped bean, logs a click event and opens the bean's link through an intent built from it.
 */
package airtime.topup

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.airtime.bean.AirtimeBottomMenuBean
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.util.ActivityUtils
import app.event.EventPoster
import app.util.IntentFactory
import app.util.StatisticsUtil

class AirtimeInteractionListener(private val fragment: TopUpAirtimeByNgFragment) : PpAmountEditText.OnTextInputListener, OnItemClickListener {
    /**
     * The text itself is ignored; any change enables the button and clears the error by passing an
     * empty message.
     */
    override fun OnTextInput(text: String?) {
        fragment.amountInput?.actionButton?.isEnabled = true
        fragment.showAmountError("")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the item from the fragment's menu adapter, not from the adapter argument; beans
        // with a null or empty link are ignored.
        val bean = fragment.menuAdapterLazy.value.data[position] as AirtimeBottomMenuBean
        if (!TextUtils.isEmpty(bean.androidLink)) {
            StatisticsUtil.getInstance().trackClickEvent(ClickEvent("Airtime_Homepage_Airtime_Service_Click").add("title", bean.title ?: ""))
            var androidLink: String?
            if ("TechShare".equals(bean.code, true)) {
                androidLink = bean.androidLink ?: ""
                val linkStr: String = androidLink + if (androidLink.contains("?")) "&" else "?"
                androidLink = if (linkStr.startsWith("http://") || linkStr.startsWith("https://")) {
                    "" + linkStr + "memberId=" + (EventPoster.getMemberId() ?: "") + "&fullName=" + Uri.encode(BaseApplication.get().user.fullName.let { it } ?: "")
                } else androidLink
            } else {
                androidLink = bean.androidLink
            }
            ActivityUtils.startActivity(IntentFactory.createIntent(fragment.context, androidLink))

        }
    }
}
