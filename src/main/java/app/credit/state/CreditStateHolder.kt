package app.credit.state

import com.galviza.jalrevo.credit.bean.CreditProcessInfo

/**
 * The credit flow's state shared between the router and the web bridge: the product the flow runs
 * for, its current process and the process it had before the last refresh.
 */
class CreditStateHolder private constructor() {

    @Volatile
    var orderNo: String? = null

    @Volatile
    var processInfo: CreditProcessInfo? = null

    @Volatile
    var lastProcessInfo: CreditProcessInfo? = null

    companion object {
        @get:JvmName("getInstanceProperty") private val instance by lazy { CreditStateHolder() }

        @JvmStatic
        fun getInstance(): CreditStateHolder = instance
    }
}
