/*
 * Holds the one account id, given at construction, of the saved account to delete.
 */
package com.galviza.jalrevo.core.bean.req;

public class DeleteFamilyAccontReq {

    public String accountId;

    public DeleteFamilyAccontReq(String accountId) {
        this.accountId = accountId;
    }
}
