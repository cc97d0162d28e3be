/*
 * RxJava source that filters a contact list by a case-insensitive substring, emits the matches
 * once and then completes. It also has a reader that builds an instance from binary data, setting
 * the query to an ABI name and the list to UTF-8 strings.
 */
package contacts.presenter;

import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.JalreVoContact;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.text.UtilHelpers;

public final class ContactFilter implements ObservableOnSubscribe {
    public final List contacts;

    /**
     * The query is compared in upper case against alias, full name and phone. An empty query
     * matches every contact that has at least one non-empty field.
     */
    public final String query;

    public ContactFilter(List list, String str) {
        this.contacts = list;
        this.query = str;
    }

    public ContactFilter(String str, ArrayList arrayList) {
        this.query = str;
        // A list read from a stream is wrapped as unmodifiable, so callers cannot add entries to
        // it.
        this.contacts = Collections.unmodifiableList(arrayList);
    }

    public static ContactFilter readFromStream(InputStream inputStream) throws IOException {
        String str;
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        // The stream holds a one-byte arch id (1 to 4; any other value throws), an unsigned short
        // count, then that many entries, each an unsigned short byte length followed by that many
        // UTF-8 bytes. For example, bytes 02 00 01 00 02 61 62 give armeabi-v7a with the list
        // ["ab"].
        int readByte = dataInputStream.readByte();
        if (readByte == 1) {
            str = "arm64-v8a";
        } else if (readByte == 2) {
            str = "armeabi-v7a";
        } else if (readByte == 3) {
            str = "x86_64";
        } else if (readByte == 4) {
            str = "x86";
        } else {
            throw new RuntimeException(UtilHelpers.concatStringAndInt("Unrecognized arch id: ", readByte));
        }
        // Masking with 65535 reads the short as unsigned, so counts and lengths run from 0 to
        // 65535 instead of going negative above 32767.
        int readShort = 65535 & dataInputStream.readShort();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < readShort; i++) {
            byte[] bArr = new byte[65535 & dataInputStream.readShort()];
            dataInputStream.readFully(bArr);
            arrayList.add(new String(bArr, StandardCharsets.UTF_8));
        }
        return new ContactFilter(str, arrayList);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) {
        ArrayList arrayList = new ArrayList();
        for (JalreVoContact jalreVoContact : (List<JalreVoContact>) this.contacts) {
            // Fields are tried in order: alias, full name, phone. Using else-if means a contact
            // that matches several fields is still added only once.
            if (!TextUtils.isEmpty(jalreVoContact.getAlias()) && jalreVoContact.getAlias().toUpperCase().contains(this.query.toUpperCase())) {
                arrayList.add(jalreVoContact);
            } else if (!TextUtils.isEmpty(jalreVoContact.getFullName()) && jalreVoContact.getFullName().toUpperCase().contains(this.query.toUpperCase())) {
                arrayList.add(jalreVoContact);
            } else if (!TextUtils.isEmpty(jalreVoContact.getPhone()) && jalreVoContact.getPhone().toUpperCase().contains(this.query.toUpperCase())) {
                arrayList.add(jalreVoContact);
            }
        }
        // The whole filtered list is sent as a single onNext, and it is empty when nothing
        // matches.
        observableEmitter.onNext(arrayList);
        observableEmitter.onComplete();
    }
}
