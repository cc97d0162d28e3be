package app.util;

import com.galviza.jalrevo.core.db.entity.User;

/**
 * Holds the signed-in account in memory; logout sets it to null.
 */
public final class AccountCache {
    private static final AccountCache INSTANCE = new AccountCache();

    private volatile User account;

    private AccountCache() {
    }

    public static AccountCache getInstance() {
        return INSTANCE;
    }

    public void setAccount(User account) {
        this.account = account;
    }
}
