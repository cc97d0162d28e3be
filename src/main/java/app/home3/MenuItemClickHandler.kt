/*
 * Serves two lists. OnItemViewOnClick handles the my-service menu grid, with holder as a
 * MyServiceHolder; onItemClick handles the target-savings list, with holder as a SavingTargetView.
 * Menu clicks are tracked and then routed by login state and jumpPath. A click that falls through
 * to an ordinary jump or a login prompt also goes to MenuCornerUtils.reFreshMenuAdapter to rotate
 * the corner badges. Savings clicks open androidUrl as an intent, or without one the
 * PublicSavingTargetDetail page through goToRnPage.
 */
package app.home3

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.card.MyServiceHolder
import app.drawee.AppUtils2.goToRnPage
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils
import app.util.IntentFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.main.export.bean.rsp.QueryTargetSavingsModul
import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.galviza.jalrevo.util.ActivityUtils

class MenuItemClickHandler(private val holder: Any) : OnItemClickListener,
    BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?> {

    override fun OnItemViewOnClick(view: View?, bean: Any?, viewHolder: RecyclerView.ViewHolder?) {
        val datas = bean as HomePageMenuData
        val myServiceHolder = holder as MyServiceHolder
        myServiceHolder.clicked = true

        Analytics.getInstance().trackClickEvent(
            ClickEvent("my_service_page_element_click")
                .add("module_name", datas.menuName)
        )

        // For logged-in users, the palmzone tab and the credit score path switch tabs inside the
        // HomeFragment and return before the badge rotation.
        if (BaseApplication.hasLogin()) {
            val toPalmzoneFragment =
                "/main/home" == datas.jumpPath && "tab=palmzone" == datas.jumpParams
            val homeFragment: HomeFragment? = myServiceHolder.homeFragment

            if (toPalmzoneFragment) {
                if (homeFragment != null) {
                    homeFragment.switchTab(homeFragment.palmZoneTabIndex)
                }
                return
            } else if (TextUtils.equals("/credit_score/cl_main_activity", datas.jumpPath)) {
                homeFragment?.jumpToTab(null)
                return
            }

            // An empty jumpPath opens nothing here but still reaches the badge refresh below.
            if (!TextUtils.isEmpty(datas.jumpPath)) {
                IntentFactory.jumpTo(datas)
            }
        } else if ("/app/all_function_activity" == datas.jumpPath) {
            IntentFactory.jumpTo(datas)
            return
        } else {
            AppCommonUtils.openSignUpOrLogin(
                null,
                IntentFactory.buildPath(datas.jumpPath, datas.jumpType, datas.jumpParams)
            )
        }
        MenuCornerUtils.reFreshMenuAdapter(myServiceHolder.adapter, datas)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as QueryTargetSavingsModul
        Analytics.getInstance().trackClickEvent(
            ClickEvent("FinanceTab_TargetSavings_Target_Click")
                .add("element_name", item.publicTsId)
        )

        if (!TextUtils.isEmpty(item.androidUrl)) {
            val savingTargetView = holder as SavingTargetView
            val intent = IntentFactory
                .createIntent(savingTargetView.rootView?.context, item.androidUrl)
            intent?.let {
                ActivityUtils.startActivity(intent)
            }
        } else {
            val bundle = Bundle()
            bundle.putString("tsId", item.tsId)
            bundle.putString("publicTsId", item.publicTsId)
            // A null isJoined is sent as false.
            bundle.putBoolean("isJoined", item.isJoined == true)
            goToRnPage(bundle, "PublicSavingTargetDetail")
        }
    }
}
