/*
 * A job intent service that records a requested contact: the "contact_info" JSON extra is parsed
 * into a RequestContact, saved through the DAO when both member ids are set, and counted once per
 * contact member id in MMKV. The count lives under "key_new_contact_request_num", and the ids
 * already counted live under "key_new_contact_request_member", joined by "_".
 */
package com.galviza.jalrevo.core.service;

import app.notify.ActionHandler;
import app.update.LocationManager2;
import app.text.UtilHelpers;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.SafeJobIntentService;

import com.horcrux.svg.ScreenHelpers;
import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.db.dao.RequestContactDao;
import com.galviza.jalrevo.core.db.entity.RequestContact;

public class RequestContactService extends SafeJobIntentService {

    public static final int JOB_ID = 0;

    public ActionHandler contactDaoHolder;


    @Override
    public final void onCreate() {
        super.onCreate();
        contactDaoHolder = new ActionHandler(this);
    }

    /**
     * Saves the contact and counts it as a new contact request if its member id is not yet recorded.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public final void onHandleWork(Intent intent) {
        String contactInfo = intent.getStringExtra("contact_info");
        RequestContact requestContact = ScreenHelpers.parseJson(RequestContact.class, contactInfo);
        // A null parse result ends the work with nothing saved or counted.
        if (requestContact == null) {
            return;
        }
        if (!TextUtils.isEmpty(requestContact.getContactsMemberId())
                && !TextUtils.isEmpty(requestContact.getMemberId())) {
            ((RequestContactDao) contactDaoHolder.target).insert(requestContact);
        }
        // Counting needs only the contact member id, so a contact missing its own member id is
        // counted without being saved.
        if (!TextUtils.isEmpty(requestContact.getContactsMemberId())) {
            String values = (LocationManager2.getInstance().mmkv)
                    .getString("key_new_contact_request_member", "");
            // This tests for the whole id between "_" separators, so an id that only appears
            // inside an already recorded id is still counted.
            if (!("_" + values + "_").contains("_" + requestContact.getContactsMemberId() + "_")) {
                // A missing count reads as 0, so the first new request stores 1.
                int number = LocationManager2.getInstance().mmkv.getInt("key_new_contact_request_num", 0);
                number ++;
                LocationManager2.getInstance().mmkv.encode("key_new_contact_request_num", number);
                String members = (LocationManager2.getInstance().mmkv)
                        .getString("key_new_contact_request_member", "");
                LocationManager2 manager = LocationManager2.getInstance();
                String key = UtilHelpers.appendPair(members, "_")
                        .append(requestContact.getContactsMemberId())
                        .toString();
                manager.mmkv.encode("key_new_contact_request_member", key);
            }
        }
    }

}
