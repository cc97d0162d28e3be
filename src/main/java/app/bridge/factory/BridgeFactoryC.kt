package app.bridge.factory

import android.content.Context
import com.didi.drouter.store.IRouterProxy
import com.galviza.jalrevo.core.fendenex.bridge.AppInfoBridge
import com.galviza.jalrevo.core.fendenex.bridge.HideLoadingBridge
import com.galviza.jalrevo.core.fendenex.bridge.PhotoUploadSyncBridge
import com.galviza.jalrevo.core.fendenex.bridge.ShareImageBridge
import com.galviza.jalrevo.credit.businessLoan.fendenex.AppSettingsBridge
import com.galviza.jalrevo.credit.fendenex.LoanCreditBorrowBridge
import com.jalrevo.lib.bridgewrapper.page.PageCloseBridge
import com.jalrevo.lib.bridgewrapper.picker.DateRangePickerBridge

/**
 * DRouter proxy of the bridges the service loader pairs with this factory; [variant] is the
 * number it gives each (4 to 11).
 */
class BridgeFactoryC(@JvmField val variant: Int) : IRouterProxy {

    override fun newInstance(context: Context?): Any {
        return when (variant) {
            4 -> PageCloseBridge()
            5 -> DateRangePickerBridge()
            6 -> AppInfoBridge()
            7 -> HideLoadingBridge()
            8 -> PhotoUploadSyncBridge()
            9 -> ShareImageBridge()
            10 -> AppSettingsBridge()
            else -> LoanCreditBorrowBridge()
        }
    }

    /** The bridges have no remote methods, so no call matches. */
    @Throws(IRouterProxy.RemoteMethodMatchException::class)
    override fun callMethod(instance: Any?, methodName: String?, vararg args: Any?): Any? {
        throw IRouterProxy.RemoteMethodMatchException()
    }
}
