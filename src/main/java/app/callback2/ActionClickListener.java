/*
 * Performs one click action chosen by the type code given at construction. The stored text serves
 * as an order number, a string to copy, a phone number or a URL, depending on that code. Both
 * fields are final, so an instance repeats the same action on every click.
 */
package app.callback2;

import app.log.Logger;
import app.p2p.resources.P2pStringIds;
import app.util.CommonUtils;
import app.util.AppCommonUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.ClipboardUtils;
import com.galviza.jalrevo.util.IntentUtils;
import com.galviza.jalrevo.util.PhoneUtils;
import com.galviza.jalrevo.util.ToastUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final String text;

    public ActionClickListener(String text, int type) {
        this.type = type;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // Type 0 opens the bill detail route with the text as the order number. Type 1 copies the
        // text unconditionally and type 2 dials it. Type 3 copies only non-empty text. Type 4
        // opens a fixed compensation page and uses the text only in the log. Any other value
        // treats the text as a URL.
        switch (type) {
            case 0:
                ARouter.getInstance()
                        .build("/cash_in_out/billdetail")
                        .withString("orderNo", text)
                        .withString("extra_type", "01")
                        .navigation();
                break;
            case 1:
                ClipboardUtils.copyText(text);
                ToastUtils.showLong(P2pStringIds.p2p_str_copied);
                break;
            case 2:
                // The raw text is passed through CommonUtils.normalizePhoneNumber before the
                // dialer gets it.
                PhoneUtils.dial(CommonUtils.normalizePhoneNumber(text));
                break;
            case 3:
                if (!TextUtils.isEmpty(text)) {
                    ClipboardUtils.copyText(text);
                    ToastUtils.showLong(P2pStringIds.p2p_str_copied);
                }
                break;
            case 4:
                AppCommonUtils.openUrl("/compensation/#/home");
                Logger.log("debug_tag", 3, "3 tvPendingMsg. setText, pendingMessage:" + text);
                break;
            default:
                // A null text does nothing, and a URL that yields no intent is ignored silently.
                if (text != null) {
                    Intent i = IntentUtils.getOpenUrlIntent(text, true);
                    if (null != i) {
                        ActivityUtils.startActivity(i);
                    }
                }
                break;
        }
    }
}
