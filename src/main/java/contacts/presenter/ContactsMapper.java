/*
 * Single RxJava mapping function whose behaviour is set by a type code. Presenters chain instances
 * with different codes to turn a contact list into a tagged, sorted server response.
 */
package contacts.presenter;

import android.text.TextUtils;

import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp;

import app.betting.ui.SortComparator;

import contacts.api.ContactsApis;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

import app.util.CommonUtils;

/**
 * Type 0 queries mobile contacts. Type 1 marks members in a contact response and sorts it. Any
 * other type queries mobile and JalreVo contacts.
 */
public final class ContactsMapper implements Function {
    public final int type;

    public ContactsMapper(int i) {
        this.type = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object t) {
        switch (this.type) {
            case 0:
                List list = (List) t;
                // Returns the service call for flatMap to subscribe to, passing the list through
                // unchanged.
                return (ContactsApis.contactsClient.submitButton).queryMobileContacts(list);
            case 1:
                MobileContactListResp mobileContactListResp = (MobileContactListResp) t;
                // Failed responses and responses with null data pass through untouched, so the
                // downstream observer can handle them.
                if (mobileContactListResp.isSuccess()) {
                    List<JalreVoContact> data = mobileContactListResp.getData();
                    if (data != null) {
                        int i = 0;
                        for (JalreVoContact jalreVoContact : data) {
                            // Contacts with a member id are flagged as members. The rest get a
                            // running counter as their id, in list order. For example, ids ["m9",
                            // null, null] end up as m9 (member), 1 and 2 (non-members).
                            if (!TextUtils.isEmpty(jalreVoContact.getContactsMemberId())) {
                                jalreVoContact.setJalreVoMember(true);
                            } else {
                                i++;
                                jalreVoContact.setJalreVoMember(false);
                                jalreVoContact.setContactsMemberId(String.valueOf(i));
                            }
                            // Phone numbers are normalized for every contact, members included,
                            // before sorting.
                            jalreVoContact.setPhone(CommonUtils.normalizePhoneNumber(jalreVoContact.getPhone()));
                        }
                        // Sorts the response's list in place with SortComparator(12); setData then
                        // stores that same list back.
                        Collections.sort(mobileContactListResp.getData(), new SortComparator(12));
                        mobileContactListResp.setData(data);
                    }
                }
                return mobileContactListResp;
            default:
                List list2 = (List) t;
                return (ContactsApis.contactsClient.submitButton).queryMobileAndJalreVoContacts(list2);
        }
    }
}
