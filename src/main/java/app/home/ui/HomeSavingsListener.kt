/*
 * Serves HomeSavingsUserV2Fragment as both its pull-to-refresh handler and its product-item click
 * handler. A refresh re-requests the savings home data, the recommended content, the savings list
 * and the marketing position through the fragment's view model, with the two fetches run by
 * AppToolkit.runRequest into the view model's data holders. A product click is tracked and then
 * either opens the product's link or, when the product needs a newer app version, shows an upgrade
 * dialog whose button is handled by HomeSavingsDialogClickListener with type 0.
 */
package app.home.ui

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.resources9.ResourceIds
import app.util.IntentFactory
import app.util.StatisticsUtil
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.main.export.bean.rsp.ProductData
import com.galviza.jalrevo.ui.fragment.HomeSavingsUserV2Fragment
import com.galviza.jalrevo.util.ActivityUtils
import app.home.fetch.MarketingPositionFetch
import app.home.fetch.RecommendContentFetch
import logging.Logger2

class HomeSavingsListener(private val fragment: HomeSavingsUserV2Fragment) :
    BaseRecyclerViewAdapter.ItemViewOnClickListener<ProductData>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.mViewModel.getFinanceSavingsV1Home()
        val viewModel = fragment.mViewModel
        // Page 1 with a null second argument asks for the first page of recommended content; the
        // marketing fetch below uses the same arguments.
        AppToolkit.runRequest(viewModel, RecommendContentFetch(1, null), viewModel.recommendContentData, 0L, false, false, 28)
        fragment.mViewModel.queryFinanceSavingsList()
        val viewModel1 = fragment.mViewModel
        AppToolkit.runRequest(viewModel1, MarketingPositionFetch(1, null), viewModel1.marketingPositionData, 0L, false, false, 28)
    }

    override fun OnItemViewOnClick(v: View?, data: ProductData, position: RecyclerView.ViewHolder?) {
        StatisticsUtil.getInstance().trackClickEvent(
            ClickEvent(
                "FinanceTab_Icon_Click"
            ).add("element_name", data.name)
        )
        // Any exception from building the intent, starting the activity or showing the dialog is
        // logged by its message only and is not rethrown.
        try {
            // A product without an androidIndexUrl does nothing further after the click is
            // tracked.
            if (!TextUtils.isEmpty(data.androidIndexUrl)) {
                // With a required androidVersion of 120 and an installed versionCode of 118 the
                // upgrade dialog appears; with 118 required and 120 installed the link opens.
                if (data.androidVersion <= BaseApplication.get().versionCode) {
                    IntentFactory.createIntent(fragment.mContext, data.androidIndexUrl)?.also {
                        ActivityUtils.startActivity(it)
                    }
                } else {
                    // The installed app is too old for this product: ask the user to upgrade
                    val builder = Builder(fragment.mContext)
                    builder.title = MessageDialog.trimText("Upgrade Required")
                    builder.setPositiveButton(
                        ResourceIds.core_upgrade_now,
                        HomeSavingsDialogClickListener(fragment, 0)
                    )
                    builder.message = fragment.getResources()
                        .getString(ResourceIds.core_invest_version_support)
                    builder.create().show()
                }
            }
        } catch (e: Exception) {
            e.message?.let { Logger2.e("onItemJump", it) }
        }
    }
}
