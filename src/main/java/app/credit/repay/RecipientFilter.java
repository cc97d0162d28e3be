/*
 * Filters a recipient list by keyword when it is subscribed, emitting one list of matches and then
 * completing. A recipient matches when the keyword appears, ignoring case, in its phone, or else
 * in its nickname, or else in its first and last names joined by CommonUtils.joinWithSpaces. Each
 * recipient is added at most once, and the original order is kept.
 */
package app.credit.repay;

import app.util.CommonUtils;

import android.text.TextUtils;

import com.galviza.jalrevo.send_money.bean.RecipientListResp;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class RecipientFilter implements ObservableOnSubscribe {
    public final String keyword;
    public final List recipients;

    public RecipientFilter(List list, String str) {
        this.recipients = list;
        this.keyword = str;
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        // An empty keyword matches every recipient whose phone, nickname or joined name is not
        // empty, because any string contains the empty string.
        List arrayList = new ArrayList();
        for (RecipientListResp.RecipientBean recipientBean : (List<RecipientListResp.RecipientBean>) this.recipients) {
            // Example: keyword "ann" matches nickname "Joanna" because both sides are upper-cased,
            // and "JOANNA" contains "ANN".
            if (TextUtils.isEmpty(recipientBean.getRecipientPhone()) || !recipientBean.getRecipientPhone().toUpperCase().contains(this.keyword.toUpperCase())) {
                if (!TextUtils.isEmpty(recipientBean.getRecipientNickname()) && recipientBean.getRecipientNickname().toUpperCase().contains(this.keyword.toUpperCase())) {
                    arrayList.add(recipientBean);
                } else {
                    String fullName = CommonUtils.joinWithSpaces(recipientBean.getRecipientFirstName(), null, recipientBean.getRecipientLastName());
                    if (!TextUtils.isEmpty(fullName) && fullName.toUpperCase().contains(this.keyword.toUpperCase())) {
                        arrayList.add(recipientBean);
                    }
                }
            } else {
                arrayList.add(recipientBean);
            }
        }
        // Exactly one list is emitted, and it is empty when nothing matches.
        observableEmitter.onNext(arrayList);
        observableEmitter.onComplete();
    }
}
