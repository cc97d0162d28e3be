/*
 * Holds the two detail responses for a TransactionDetailPage. Assigning either one, even to null,
 * makes TransactionDetailObserver rerun the page's status, row and customer service bindings.
 */
package app.atm.ui

import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentDetailResp
import com.galviza.jalrevo.raldarel.bean.rsp.QueryBalancePaymentDetailResp
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage

class TransactionDetailData(val page: TransactionDetailPage) {

    var depositOrderData: QueryAppointmentDetailResp.DataBean? by TransactionDetailObserver<QueryAppointmentDetailResp.DataBean?>(page, 0)
    var balancePaymentOrderData: QueryBalancePaymentDetailResp.DataBean? by TransactionDetailObserver<QueryBalancePaymentDetailResp.DataBean?>(page, 1)
}
