package app.bridge.factory

import android.content.Context
import com.didi.drouter.store.IRouterProxy
import com.galviza.jalrevo.core.fendenex.bridge.CashierBridge
import com.galviza.jalrevo.core.fendenex.bridge.PPRouterBridge
import com.galviza.jalrevo.core.fendenex.bridge.SelectBankBridge
import com.galviza.jalrevo.core.fendenex.bridge.SystemContactBridge
import com.galviza.jalrevo.credit.fendenex.CreditRouterBridge
import com.jalrevo.lib.bridgewrapper.page.AppStoreBridge
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
import com.jalrevo.lib.bridgewrapper.version.VersionGetBridge

/**
 * DRouter proxy of the bridges the service loader pairs with this factory; [variant] is the
 * number it gives each (4 to 11).
 */
class DeviceFactory(@JvmField val variant: Int) : IRouterProxy {

    override fun newInstance(context: Context?): Any {
        return when (variant) {
            4 -> AppStoreBridge()
            5 -> PhotoUploadBridge()
            6 -> VersionGetBridge()
            7 -> CashierBridge()
            8 -> PPRouterBridge()
            9 -> SelectBankBridge()
            10 -> SystemContactBridge()
            else -> CreditRouterBridge()
        }
    }

    /** The bridges have no remote methods, so no call matches. */
    @Throws(IRouterProxy.RemoteMethodMatchException::class)
    override fun callMethod(instance: Any?, methodName: String?, vararg args: Any?): Any? {
        throw IRouterProxy.RemoteMethodMatchException()
    }
}
