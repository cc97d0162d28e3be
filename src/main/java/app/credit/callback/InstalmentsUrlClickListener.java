/*
 * Opens the URL carried by a parsed instalments QR code response when the view is clicked.
 */
package app.credit.callback;

import android.view.View;

import app.util.AppCommonUtils;

import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp;

public final class InstalmentsUrlClickListener implements View.OnClickListener {
    public final ParseInstalmentsQrcodeRsp.DataBean data;

    public InstalmentsUrlClickListener(ParseInstalmentsQrcodeRsp.DataBean data) {
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // The URL is read at click time, not at construction.
        AppCommonUtils.openUrl(data.url);
    }
}
