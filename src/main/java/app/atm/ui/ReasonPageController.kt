/*
 * Drives the cancellation-reason page from its ReasonState: one method rebuilds the reason rows
 * from the list, and the other sets the submit button status from the selected and typed reasons.
 * ReasonChangeObserver calls both whenever those values are assigned. Both wire a new
 * ReasonSelectionListener so that taps feed back into the state.
 */
package app.atm.ui

import android.widget.LinearLayout
import com.galviza.jalrevo.raldarel.ui.atm.ReasonForCancellationPage
import com.galviza.jalrevo.raldarel.ui.atm.view.ReasonItemView

/**
 * 取消原因页面的视图控制器。负责根据当前选中原因更新提交按钮状态，
 * 以及把所有可选原因填充到 [ReasonItemView] 列表里。
 */
class ReasonPageController(
    val page: ReasonForCancellationPage,
) {

    /** 根据当前输入/选择的原因刷新提交按钮的可点击状态。 */
    fun refreshSubmitButton() {
        // Status is 1 when a reason other than "Other" is selected, or when "Other" is selected
        // with non-empty typed text. It is 2 otherwise, including when nothing is selected.
        if (page.viewModel.selectReason.isNotEmpty() && page.viewModel.selectReason != "Other") {
            page.btnSubmit.setStatus(1)
        } else if (page.viewModel.selectReason == "Other") {
            if (page.viewModel.editReason.isNotEmpty()) {
                page.btnSubmit.setStatus(1)
            } else {
                page.btnSubmit.setStatus(2)
            }
        } else {
            page.btnSubmit.setStatus(2)
        }
        page.btnSubmit.setOnP2PButtonClickListener(ReasonSelectionListener(page))
    }

    /** 把 viewModel 中的可选原因列表渲染到 UI 容器中。 */
    fun populateReasonItems() {
        (page.containerReasons.value as LinearLayout).removeAllViews()
        for (reason in page.viewModel.reasons) {
            val item = ReasonItemView(page)
            item.setReason(reason)
            item.setListener(ReasonSelectionListener(page))
            (page.containerReasons.value as LinearLayout).addView(
                item,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }
}
