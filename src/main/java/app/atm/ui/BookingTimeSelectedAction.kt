package app.atm.ui

import android.content.Intent
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage
import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog

/**
 * 时间选择结果回调：用户在时间对话框选定起止时间后，
 * 关闭对话框并把取款金额 + 时间段 + 笔记开关等信息打包成 Intent 启动收银台。
 */
class BookingTimeSelectedAction(
    private val dialog: ReservationTimeDialog,
    private val page: BookingNotesPage,
) : (Long, Long) -> Unit {
    /**
     * The dialog is dismissed before the cashier desk opens.
     */
    override fun invoke(startTime: Long, endTime: Long) {
        dialog.dismiss()
        val wrapper = page.helperHolder.value as BookingNotesPageWrapper
        val delegate = wrapper.page
        // The times are passed on unchanged. The amount, agent, shop and notes flag are read from
        // the notes state at tap time.
        val intent = Intent(delegate, CashierDeskPage::class.java)
        intent.putExtra("TYPE", 3)
        intent.putExtra("AGENT_ID", delegate.notesState().agentData.agentId)
        intent.putExtra("AGENT_SHOP_ID", delegate.notesState().agentData.shopId)
        intent.putExtra("BOOKING_AMOUNT", delegate.notesState().amount)
        intent.putExtra("START_TIME", startTime)
        intent.putExtra("END_TIME", endTime)
        intent.putExtra("NOTES_FLAG", delegate.notesState().loaded)
        delegate.startActivity(intent)
    }
}
