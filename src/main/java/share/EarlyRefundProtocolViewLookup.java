/*
 * Looks up one view of a NewEarlyRefundProtocolDialog each time it is invoked as a Kotlin
 * Function0. Type 0 gives the confirm TextView, 1 the protocol AndroidXWebView, and any other
 * value the close ImageView. Each call goes through the dialog's findViewById and caches nothing,
 * so it returns null until the dialog's content holds that id.
 */
package share;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.resources9.ViewIds;

import com.galviza.jalrevo.core.dialog.NewEarlyRefundProtocolDialog;
import com.galviza.jalrevo.core.viewmodel.AndroidXWebView;

import kotlin.jvm.functions.Function0;

public final class EarlyRefundProtocolViewLookup implements Function0 {
    public final int type;
    public final NewEarlyRefundProtocolDialog dialog;

    public EarlyRefundProtocolViewLookup(NewEarlyRefundProtocolDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatDialog newEarlyRefundProtocolDialog = this.dialog;
        switch (type) {
            case 0:
                return (TextView) newEarlyRefundProtocolDialog.findViewById(ViewIds.tv_confirm);
            case 1:
                return (AndroidXWebView) newEarlyRefundProtocolDialog.findViewById(ViewIds.wv_protocol);
            default:
                return (ImageView) newEarlyRefundProtocolDialog.findViewById(ViewIds.iv_close);
        }
    }
}
