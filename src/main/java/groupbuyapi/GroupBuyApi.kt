package groupbuyapi

import app.bridge.RetrofitProvider
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.group_buy.bean.resp.GroupBuyPaymentOrderDetailRsp
import com.galviza.jalrevo.group_buy.bean.resp.LocalLifePaymentOrderDetail
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The group-buy module's Retrofit service, one shared instance.
 */
class GroupBuyApi private constructor() {

    @JvmField
    val api: Service = RetrofitProvider.getInstance().retrofit.create(Service::class.java)

    interface Service {
        /** A group-buy payment order's detail. */
        @GET("/api/group-buy-product/order/queryPaymentOrderDetail")
        fun queryGroupBuyPaymentOrderDetail(@Query("orderId") orderId: String?): Observable<GroupBuyPaymentOrderDetailRsp>

        /** A local-life (nearby offers) payment order's detail. */
        @GET("/api/group-buy-product/localLife/queryPaymentOrderDetail")
        fun queryLocalLifePaymentOrderDetail(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<LocalLifePaymentOrderDetail>>
    }

    object Holder {
        @JvmField
        val instance = GroupBuyApi()
    }
}
