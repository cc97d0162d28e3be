/*
 * Handles activity results and menu clicks for LifeBillsHomeActivity. As a two-argument callback
 * it takes a result code and an optional Intent. On RESULT_OK it shows a menu list decoded from
 * the JSON extra, or asks the view model to query the list again when the extra is missing or
 * empty. As an item click listener, kind 0 tracks a click event and jumps to the menu from the
 * bill-like adapter. Any other kind navigates to a menu from the home adapter.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.util.HandlerWrapper
import app.util.IntentFactory
import app.util.StatisticsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity
import com.galviza.jalrevo.viewmodule.LifeBillsHomeViewModel
import java.lang.reflect.Type

class LifeBillsClickListener(val activity:LifeBillsHomeActivity,val kind:Int):
    OnItemClickListener,Argument2Callback<Any?, Any?> {

    /**
     * A result code other than RESULT_OK does nothing.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        val resultCode=arg1 as Int
        val data=arg2 as Intent?
        if (resultCode == Activity.RESULT_OK) {
            if(data==null || TextUtils.isEmpty(data.getStringExtra("key_json_menu_item_list"))){
                (activity.viewModel as LifeBillsHomeViewModel).queryFunList()
            } else {
                val s = data.getStringExtra("key_json_menu_item_list")
                // The TypeToken keeps the generic element type, so the JSON decodes into
                // HomeMenuBean items rather than untyped maps.
                val gsonType: Type = object : TypeToken<ArrayList<HomeMenuBean>>() {}.type
                val list = HandlerWrapper.getInstance().fromJsonType(s, gsonType) as ArrayList<HomeMenuBean>?
                activity.showBillList(list!!)
            }

        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(kind){
            0 ->{
                // The clicked position indexes the bill-like adapter, not the adapter passed in.
                val menuItem: HomeMenuBean = activity.billLikeMenuAdapter.value.getItem(position)
                StatisticsUtil.getInstance()
                    .trackClickEvent(
                        ClickEvent("bill_payment_home_page_element_click")
                            .add("element_name", menuItem.menuName)
                    )
                IntentFactory.handleMenuJump(
                    menuItem
                )
            }

            else->{
                val menuItem = activity.lifeBillHomeAdapter.value.getItem(position)
                // Header rows and items that are not HomePageMenuData are ignored.
                if (!menuItem.isHeader && menuItem is HomePageMenuData) {
                    IntentFactory.navigateToMenu(
                        menuItem
                    )
                }
            }
        }

    }

}
