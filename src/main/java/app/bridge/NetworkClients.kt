package app.bridge

import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.network.api.AccountApiService
import com.galviza.jalrevo.core.network.api.MemberApiService

/**
 * Hands out the pay, account and member services of the app's Retrofit. Each is created once, when
 * this holder is first used; every name below for one service gives that same instance.
 */
object NetworkClients {

    @JvmField
    val payApiService: PayApiService = RetrofitProvider.getInstance().create(PayApiService::class.java)

    @JvmField
    val accountApiService: AccountApiService = RetrofitProvider.getInstance().create(AccountApiService::class.java)

    @JvmField
    val memberApiService: MemberApiService = RetrofitProvider.getInstance().create(MemberApiService::class.java)

    @JvmField
    val service: PayApiService = payApiService

    @JvmField
    val payApi: PayApiService = payApiService

    @JvmField
    val apiService: PayApiService = payApiService

    @JvmField
    val payService: PayApiService = payApiService

    @JvmField
    val payServices: PayApiService = payApiService

    @JvmField
    val iService: PayApiService = payApiService

    @JvmField
    val mApiClient: PayApiService = payApiService

    @JvmField
    val apiServiceResultExt: PayApiService = payApiService

    @JvmField
    val accountService: AccountApiService = accountApiService

    @JvmField
    val accountApi: AccountApiService = accountApiService

    @JvmField
    val memberService: MemberApiService = memberApiService

    @JvmField
    val memberApi: MemberApiService = memberApiService

    @JvmField
    val instance: NetworkClients = this

    @JvmField
    val apiClient: NetworkClients = this

    @JvmField
    val client: NetworkClients = this

    @JvmField
    val payApiClient: NetworkClients = this

    @JvmField
    val apiServiceHolder: NetworkClients = this

    @JvmField
    val holder: NetworkClients = this

    @JvmField
    val ApiClient: NetworkClients = this

    @JvmField
    val ApiServiceHolder: NetworkClients = this

    @JvmField
    val DefaultParamsHolder: NetworkClients = this

    /** Kotlin callers' spelling of the holder itself; Java reads the object's own INSTANCE. */
    val INSTANCE: NetworkClients
        get() = this

    @JvmField
    val member: Member = Member

    @JvmStatic
    fun getPayApiService(): PayApiService = payApiService

    @JvmStatic
    fun getAccountApiService(): AccountApiService = accountApiService

    /** The member service under the name `service`. */
    object Member {
        @JvmField
        val service: MemberApiService = memberApiService
    }
}
