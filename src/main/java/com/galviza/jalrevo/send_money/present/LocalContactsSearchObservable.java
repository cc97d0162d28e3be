package com.galviza.jalrevo.send_money.present;

import android.text.TextUtils;

import com.galviza.jalrevo.send_money.bean.QueryPhoneContactResp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The local search of the phone contacts: the contacts of source whose name or phone contains
 * key (the name ignoring case), in source order.
 */
public final class LocalContactsSearchObservable implements ObservableOnSubscribe<List<QueryPhoneContactResp.PhoneContact>> {
    public final LocalContactsPresenter presenter;
    public final List<QueryPhoneContactResp.PhoneContact> source;
    public final String key;

    public LocalContactsSearchObservable(LocalContactsPresenter presenter,
                                         List<QueryPhoneContactResp.PhoneContact> source, String key) {
        this.presenter = presenter;
        this.source = new ArrayList<>(source);
        this.key = key;
    }

    @Override
    public void subscribe(ObservableEmitter<List<QueryPhoneContactResp.PhoneContact>> emitter) {
        List<QueryPhoneContactResp.PhoneContact> result = new ArrayList<>();
        String lowerKey = key.toLowerCase();
        for (QueryPhoneContactResp.PhoneContact contact : source) {
            boolean nameMatches = !TextUtils.isEmpty(contact.nickName) && contact.nickName.toLowerCase().contains(lowerKey);
            boolean phoneMatches = !TextUtils.isEmpty(contact.phone) && contact.phone.contains(key);
            if (nameMatches || phoneMatches) {
                result.add(contact);
            }
        }
        emitter.onNext(result);
        emitter.onComplete();
    }
}
