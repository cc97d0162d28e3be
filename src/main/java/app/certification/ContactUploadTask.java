package app.certification;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.req.UploadContactsReq;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.background.DeviceInfoUploader;
import app.bridge.NetworkClients;
import io.reactivex.schedulers.Schedulers;
import logging.Logger2;

/**
 * Reads the phone book and sends it for a loan application in batches; the last batch carries
 * endFlag. Nothing is read or sent without the contacts permission.
 */
public final class ContactUploadTask {
    private static final String TAG = "ContactUploadTask";
    private static final int BATCH_SIZE = 200;

    public static final ContactUploadTask uploader = new ContactUploadTask();

    private ContactUploadTask() {
    }

    /**
     * The periodic phone-book upload started once the contacts permission is granted: queued on
     * the device-info collection service with only the contact upload asked for and not forced,
     * so the service's own period decides whether it runs now.
     */
    public void periodUploadV3() {
        Context context = BaseApplication.getContext();
        if (context != null) {
            DeviceInfoUploader.INSTANCE.enqueueWork(context, false, false, false, true, null, null, null);
        }
    }

    /**
     * A page's own phone-book upload (ContactListUploadBridge): queued as the periodic upload is;
     * false when there is no context to queue it with.
     */
    public boolean upload() {
        if (BaseApplication.getContext() == null) {
            return false;
        }
        periodUploadV3();
        return true;
    }

    public void upload(String applyId, String uploadNode) {
        upload(applyId, uploadNode, "");
    }

    public void upload(final String applyId, final String uploadNode, final String uploadNodeDetail) {
        final Context context = BaseApplication.getContext();
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            try {
                send(readContacts(context.getContentResolver()), applyId, uploadNode, uploadNodeDetail);
            } catch (Exception e) {
                Logger2.e(TAG, "upload: ", e);
            }
        });
    }

    private void send(List<UploadContactsReq.Contact> contacts, String applyId, String uploadNode,
                      String uploadNodeDetail) {
        int total = contacts.size();
        int batchNo = 1;
        for (int from = 0; from < total || from == 0; from += BATCH_SIZE, batchNo++) {
            int to = Math.min(from + BATCH_SIZE, total);
            List<UploadContactsReq.Contact> batch = new ArrayList<>(contacts.subList(from, to));
            UploadContactsReq req = new UploadContactsReq(applyId, String.valueOf(batchNo), batch, to >= total,
                    batch.size(), uploadNode, total, uploadNodeDetail);
            CommonResult result = NetworkClients.payApiService.uploadContactList(req).blockingFirst();
            if (result == null || !result.isSuccess() || to >= total) {
                return;
            }
        }
    }

    private List<UploadContactsReq.Contact> readContacts(ContentResolver resolver) {
        Map<String, UploadContactsReq.Contact> byContact = new LinkedHashMap<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.STARRED,
                ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP,
        };
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null, null, null)) {
            if (cursor == null) {
                return new ArrayList<>();
            }
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String number = cursor.getString(2);
                if (id == null || number == null) {
                    continue;
                }
                UploadContactsReq.Contact contact = byContact.get(id);
                if (contact == null) {
                    String name = cursor.getString(1);
                    contact = new UploadContactsReq.Contact(cursor.getLong(5), name == null ? "" : name,
                            new ArrayList<>(), cursor.getInt(4));
                    byContact.put(id, contact);
                }
                UploadContactsReq.Contact.Number entry =
                        new UploadContactsReq.Contact.Number(number.replace(" ", ""), cursor.getInt(3));
                if (!contact.numbers.contains(entry)) {
                    contact.numbers.add(entry);
                }
            }
        }
        return new ArrayList<>(byContact.values());
    }
}
