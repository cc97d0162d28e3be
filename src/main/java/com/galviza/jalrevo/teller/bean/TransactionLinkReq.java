/*
 * Request carrying a list of transaction type codes.
 */
package com.galviza.jalrevo.teller.bean;

import java.util.ArrayList;

public class TransactionLinkReq {

    public ArrayList<String> transType;

    public TransactionLinkReq() {
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public TransactionLinkReq(ArrayList<String> transType) {
        this.transType = transType;
    }
}
