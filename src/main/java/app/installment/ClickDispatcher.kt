/*
 * One View.OnClickListener whose behaviour is chosen by clickType. arg and extra are cast to the
 * types each branch expects, so a caller must pair a code with matching objects or the click
 * throws ClassCastException. Codes 0 to 3 have their own branches, and any other value falls to
 * the image-removal branch.
 */
package app.installment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.finance.hot.HotContentHolder
import app.resources7.ResourceIds
import app.resources9.DrawableIds
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.widget.HomeCardHolder
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.bean.resp.OcFeedbackHistoryDetail
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLBorrowCouponAdapter
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFeedbackListAdapter
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFeedbackSelectedImgAdapter
import com.galviza.jalrevo.main.export.bean.rsp.QueryRecommendModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QuerySavingTaskModuleResp
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.MainUtils
import com.galviza.jalrevo.util.ToastUtils

class ClickDispatcher(
    val clickType: Int,
    val arg: Any?,
    val extra: Any?
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (clickType) {
            // Toggles a single coupon selection. The previous check image is always reset first.
            // Clicking the selected row, for example selectedPosition 2 with a click on row 2,
            // deselects it, and the listener receives -1.
            0 -> { // CLBorrowCouponViewHolder
                val adapter = this.arg as CLBorrowCouponAdapter
                val previousImageView = adapter.checkedImage
                previousImageView?.setImageResource(DrawableIds.core_coupon_uncheck_black)
                
                val viewHolder = extra as CLBorrowCouponAdapter.CLBorrowCouponViewHolder
                val currentImageView = viewHolder.checkImage
                
                if (adapter.selectedPosition != viewHolder.bindingAdapterPosition) {
                    currentImageView.setImageResource(DrawableIds.core_coupon_checked)
                    adapter.selectedPosition = viewHolder.bindingAdapterPosition
                    adapter.checkedImage = currentImageView
                } else {
                    currentImageView.setImageResource(DrawableIds.core_coupon_uncheck_black)
                    adapter.selectedPosition = -1
                    adapter.checkedImage = null
                }
                
                adapter.couponListener?.onItemClick(viewHolder.itemView, adapter.selectedPosition)
            }
            
            1 -> { // HotContentHolder
                // Logged-in users get a tracked event, with an empty element_name when contentId
                // is null, and open the androidUrl intent, nothing happening if no intent is
                // built. Other users are sent to login with a route back to the invest tab.
                if (BaseApplication.hasLogin()) {
                    StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("FinanceTab_HotContent_Click")
                            .add("element_name", (this.arg as QueryRecommendModuleResp).contentId?.toString() ?: "")
                    )
                    val view = (extra as HotContentHolder).rootView
                    val intent = IntentFactory.createIntent(view?.context, (this.arg as QueryRecommendModuleResp).androidUrl)
                    if (intent != null) {
                        ActivityUtils.startActivity(intent)
                    }
                } else {
                    MainUtils.jumpLoginWithParam("arouter://main/home?tab=invest&FROM_LOGIN_PAGE=true")
                }
            }
            
            // Unlike code 1 there is no login check, so the event is tracked and the intent opened
            // either way.
            2 -> { // HomeCardHolder
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("FinanceTab_AI_Click")
                        .add("element_name", (this.arg as QuerySavingTaskModuleResp).id?.toString() ?: "")
                )
                val view = (extra as HomeCardHolder).container as View?
                val intent = IntentFactory.createIntent(view?.context, (this.arg as QuerySavingTaskModuleResp).androidJumpUrl)
                if (intent != null) {
                    ActivityUtils.startActivity(intent)
                }
            }
            
            3 -> { // OcFeedbackListAdapter
                val adapter = this.arg as OcFeedbackListAdapter
                val clipboard = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val detail = extra as OcFeedbackHistoryDetail
                // The feedback number serves as both the clip label and the copied text.
                clipboard.setPrimaryClip(ClipData.newPlainText(detail.feedbackNo, detail.feedbackNo))
                ToastUtils.showShort(adapter.context.getString(ResourceIds.cs_oc_copied))
            }
            
            else -> { // OcFeedbackSelectedImgViewHolder (default)
                val viewHolder = this.arg as OcFeedbackSelectedImgAdapter.OcFeedbackSelectedImgViewHolder
                val position = viewHolder.absoluteAdapterPosition
                // NO_POSITION means the holder is no longer bound, such as during a removal
                // animation, so the click is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = extra as OcFeedbackSelectedImgAdapter
                    if (adapter.mData.size > position) {
                        adapter.mData.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        // Rebinds rows from the removed position onward so later rows pick up
                        // their shifted positions.
                        adapter.notifyItemRangeChanged(position, adapter.mData.size)
                    }
                }
            }
        }
    }
}
