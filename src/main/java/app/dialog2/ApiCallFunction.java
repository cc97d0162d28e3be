/*
 * Pairs a selector with one string so that a single Function0 can later build a biller list
 * adapter or start one of several service calls keyed on that string. The constructor only stores
 * both, and each invoke() makes the chosen call afresh and returns its result as a plain Object.
 */
package app.dialog2;

import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.teller.ui.adapter.BillerListDialogAdapter;

import util.CommonUtils;
import app.bridge.NetworkClients;

import kotlin.jvm.functions.Function0;

public final class ApiCallFunction implements Function0 {
    public final int type;
    public final String arg;

    public ApiCallFunction(String str, int type) {
        this.type = type;
        this.arg = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int callType = this.type;
        String str = this.arg;
        // Selectors 2 and 6 both reach getSecurityFlow with false and the string, differing only
        // in the last argument (14 or 12). Any value outside 0 to 6 goes to homeSmDialogShown.
        switch (callType) {
            case 0:
                // PickBillerNewDialog's biller list adapter for the category.
                return new BillerListDialogAdapter(str);
            case 1:
                return (NetworkClients.INSTANCE.apiService).getBankInfoByCardNo(str);
            case 2:
                return CommonUtils.getAccountService().getSecurityFlow(false, str, 14);
            case 3:
                return CommonUtils.getAccountService().verifyNinIdImg(str);
            case 4:
                return CommonUtils.getAccountService().getLatestBillerOrderDetail(str);
            case 5:
                return CommonUtils.getAccountService().getResetPinVerifyList(str);
            case 6:
                return CommonUtils.getAccountService().getSecurityFlow(false, str, 12);
            default:
                return (NetworkClients.INSTANCE.apiService).homeSmDialogShown(str);
        }
    }
}
