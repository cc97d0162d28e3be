/*
 * An IntentService that handles queued intents one at a time on a worker thread: each intent's
 * "contact_info" JSON extra is parsed into a RequestContact and removed through the DAO that the
 * ActionHandler holds.
 */
package com.galviza.jalrevo.core.service;

import app.notify.ActionHandler;

import android.app.IntentService;
import android.content.Intent;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.core.db.dao.RequestContactDao;
import com.galviza.jalrevo.core.db.entity.RequestContact;

public class RequestContactDeleteService extends IntentService {


    /**
     * Built in onCreate; onHandleIntent casts its target to RequestContactDao, so it needs
     * onCreate to have run first.
     */
    public ActionHandler contactDaoHolder;


    public RequestContactDeleteService() {
        super("RequestContactDeleteService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        contactDaoHolder = new ActionHandler(this);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public final void onHandleIntent(Intent intent) {
        String contactInfo = intent.getStringExtra("contact_info");
        RequestContact requestContact = ScreenHelpers.parseJson(RequestContact.class, contactInfo);
        ((RequestContactDao) contactDaoHolder.target).delete(requestContact);
    }

}
