/*
 * Holds one shared LocationManager2 whose submitButton field is set, when the class first loads,
 * to a ContactsApiService created by the shared Retrofit instance.
 */
package contacts.api;

import app.bridge.RetrofitProvider;
import app.update.LocationManager2;

import com.galviza.jalrevo.contacts.api.ContactsApiService;

public abstract class ContactsApis {
    public static final LocationManager2 contactsClient = new LocationManager2(8, false);

    static {
        contactsClient.submitButton = RetrofitProvider.getInstance().retrofit.create(ContactsApiService.class);
    }
}
