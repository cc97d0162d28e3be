/*
 * Wraps a payment-preview request as a Kotlin Function0 so the launcher decides when the API call
 * is created, and invoke builds that call for the stored request.
 */
package app.payment;

import app.bridge.NetworkClients;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.network.PayApiService;

import kotlin.jvm.functions.Function0;

public final class PreviewPayInfoCall implements Function0 {
    public final int type;
    public final PreviewPayInfoV2Req request;

    public PreviewPayInfoCall(PreviewPayInfoV2Req previewPayInfoV2Req, int i) {
        this.type = i;
        this.request = previewPayInfoV2Req;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Both branches call queryPreviewPayInfoV2 with the stored request, so every type value
        // yields the same call, and the call is created only when invoke runs.
        switch (this.type) {
            case 0:
                return (NetworkClients.apiClient.payApi).queryPreviewPayInfoV2(this.request);
            default:
                return (NetworkClients.apiClient.payApi).queryPreviewPayInfoV2(this.request);
        }
    }
}
