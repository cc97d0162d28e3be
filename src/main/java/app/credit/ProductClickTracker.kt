/*
 * Sends one loan_product_button_click event to StatisticsUtil with a product's status,
 * loanProduct, style and productSubId, sending an empty string when productSubId is null.
 */
package app.credit

import app.util.StatisticsUtil
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.bean.ProductContentInfo

object ProductClickTracker {
    fun addClickEvent(item: ProductContentInfo) {
        StatisticsUtil.getInstance().trackClickEvent(
            ClickEvent("loan_product_button_click")
                .add("status", item.status)
                .add("loanProduct", item.loanProduct)
                .add("style", item.style)
                .add("productSubId", item.productSubId?.toString() ?: "")
        )
    }
}
