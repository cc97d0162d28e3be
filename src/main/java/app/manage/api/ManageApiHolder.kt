/*
 * Holds one ManageApiHolder2 whose manageApiService is created from the shared Retrofit instance
 * when the object first initializes.
 */
package app.manage.api

import app.bridge.RetrofitProvider
import com.galviza.jalrevo.valrebex.api.ManageApiService

object ManageApiHolder {
    val client = ManageApiHolder2()
        .apply {
            manageApiService = RetrofitProvider.instance().retrofit
                .create(ManageApiService::class.java)
        }

    /**
     * Both instance and getInstance() return client, giving Java callers a field or a static
     * method.
     */
    @JvmField
    val instance: ManageApiHolder2 = client

    @JvmStatic
    fun getInstance(): ManageApiHolder2 = client
}
