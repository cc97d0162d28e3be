package app.liveness.webview;

import android.app.Dialog;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.UiHelpers;

import app.betting.ui.SortComparator;
import app.deviceinfo.ContactAliasComparator;
import app.drawee.AppUtils2;

import com.galviza.adsdk.widgets.interfaces.AdShowCallback;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.blankj.utilcode.util.CloseUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;

import logging.Logger2;

/**
 * mode picks the number normalizer and sort order. Mode 1 uses AppUtils2.normalizePhoneNumber and
 * SortComparator(11); other modes use UiHelpers.normalizePhoneNumber and ContactAliasComparator. The no-arg constructor
 * gives mode 0 with normalizeNumbers false.
 */
public final class ContactLoader implements ObservableOnSubscribe, AdShowCallback {
    public final int mode;
    public boolean normalizeNumbers;

    public ContactLoader() {
        this.mode = 0;
    }

    public ContactLoader(boolean normalizeNumbers, int mode) {
        this.mode = mode;
        this.normalizeNumbers = normalizeNumbers;
    }

    @Override
    public void showCallback(Dialog dialog) {
        // Both branches behave the same. normalizeNumbers also decides whether a non-null dialog
        // is shown.
        switch (this.mode) {
            case 2:
                AdShowCallback.super.showCallback(dialog);
                if (this.normalizeNumbers && dialog != null) {
                    dialog.show();
                }
                return;
            default:
                AdShowCallback.super.showCallback(dialog);
                if (this.normalizeNumbers && dialog != null) {
                    dialog.show();
                }
                return;
        }
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        Cursor cursor = null;
        String trim;
        switch (this.mode) {
            case 1:
                ArrayList contacts = new ArrayList();
                try {
                    // Reads phone rows, "data1" as the number and "display_name" as the name. A
                    // contact with several numbers yields one entry per number.
                    cursor = BaseApplication.getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1", "display_name"}, null, null, null);
                    if (cursor != null) {
                        int numberColumn = cursor.getColumnIndexOrThrow("data1");
                        int nameColumn = cursor.getColumnIndexOrThrow("display_name");
                        // i counts only kept rows, so ids run 1..n in cursor order. They are
                        // assigned before sorting, so sorted ids are not in sequence.
                        int i = 0;
                        while (cursor.moveToNext()) {
                            String number = cursor.getString(numberColumn);
                            String name = cursor.getString(nameColumn);
                            // Rows with a null or empty number are skipped without using an id.
                            if (!TextUtils.isEmpty(number)) {
                                i++;
                                if (this.normalizeNumbers) {
                                    trim = AppUtils2.normalizePhoneNumber(number);
                                } else {
                                    // Removes only spaces, hyphens and plus signs: " +234 801-555
                                    // " becomes "234801555".
                                    trim = number.trim().replace(" ", "").replace("-", "").replace("+", "");
                                }
                                JalreVoContact contact = new JalreVoContact();
                                // The row counter is the id; the book name is the alias the comparators sort by.
                                contact.setContactsMemberId(String.valueOf(i));
                                contact.setAlias(name);
                                contact.setPhone(trim);
                                contact.setFavouriteType(0);
                                contacts.add(contact);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure mid-scan still emits the rows read so far, and a null cursor emits
                    // an empty list. onNext is followed by onComplete; onError is never called.
                    Logger2.e("e", "subscribe2: ", e);
                } finally {
                    // The cursor is closed on every path, including failures.
                    CloseUtils.closeIO(cursor);
                }
                Collections.sort(contacts, new SortComparator(11));
                observableEmitter.onNext(contacts);
                observableEmitter.onComplete();
                return;
            default:
                // Same scan as mode 1 apart from the normalizer and comparator, so changes to one
                // should be mirrored in the other.
                ArrayList contactList = new ArrayList();
                try {
                    cursor = BaseApplication.getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1", "display_name"}, null, null, null);
                    if (cursor != null) {
                        int numberColumn = cursor.getColumnIndexOrThrow("data1");
                        int nameColumn = cursor.getColumnIndexOrThrow("display_name");
                        int i = 0;
                        while (cursor.moveToNext()) {
                            String number = cursor.getString(numberColumn);
                            String name = cursor.getString(nameColumn);
                            if (!TextUtils.isEmpty(number)) {
                                i++;
                                if (this.normalizeNumbers) {
                                    trim = UiHelpers.normalizePhoneNumber(number);
                                } else {
                                    trim = number.trim().replace(" ", "").replace("-", "").replace("+", "");
                                }
                                JalreVoContact contact = new JalreVoContact();
                                // The row counter is the id; the book name is the alias the comparators sort by.
                                contact.setContactsMemberId(String.valueOf(i));
                                contact.setAlias(name);
                                contact.setPhone(trim);
                                contact.setFavouriteType(0);
                                contactList.add(contact);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.e("k", "subscribe2: ", e);
                } finally {
                    CloseUtils.closeIO(cursor);
                }
                Collections.sort(contactList, new ContactAliasComparator());
                observableEmitter.onNext(contactList);
                observableEmitter.onComplete();
                return;
        }
    }
}
