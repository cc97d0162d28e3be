package contacts.api

import app.bridge.RetrofitProvider
import com.galviza.jalrevo.contacts.api.ContactsApiService

/**
 * Holds the contacts service, created once from the shared Retrofit instance.
 */
class ApiClients private constructor() {

    val contactsApiService: ContactsApiService =
        RetrofitProvider.instance.create(ContactsApiService::class.java)

    // The same proxy for callers that cast it themselves.
    val service: Any
        get() = contactsApiService

    companion object {
        @JvmStatic
        val instance: ApiClients by lazy { ApiClients() }
    }
}
