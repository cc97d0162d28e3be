package config;

import com.galviza.mtn.sdk.config.Result;
import com.galviza.mtn.sdk.util.MTNHandler;

public final class MtnSdkManager {

    public static MtnSdkManager instance = null;

    public String appKey;
    public String secret;
    public String transactionId;
    public String token;
    public MTNHandler handler;
    public String callbackUrl;
    public String mtnId;
    /** The BankType.bankId of the bank picked on the select-bank screen. */
    public String currentBankId;


    public static MtnSdkManager getInstance() {
        if (instance == null) {
            instance = new MtnSdkManager();
        }
        return instance;
    }

    public final void reportResult(int resultCode, String message) {
        if (handler == null) return;
        Result result = new Result();
        result.msg = message;
        result.mtn_id = mtnId;
        result.resultCode = resultCode;
        handler.result(result);
        handler = null;
    }
}
