package cn.zenbedex.android.config2;

import android.content.Context;

import cn.zenbedex.android.cache.state.TokenRecord;

/**
 * 初始化时的本地信息来源：把上次保存的令牌读回内存。
 */
public final class InfoSource {

    private final Context context;

    public InfoSource(Context context) {
        this.context = context;
    }

    /** Loads the saved token record, if any, as the cached token. */
    public void load() {
        TokenRecord record = TokenManager.loadToken(context);
        if (record != null) {
            TokenManager.storeToken(record.getToken(), record.getTimestamp(), true);
        }
    }
}
