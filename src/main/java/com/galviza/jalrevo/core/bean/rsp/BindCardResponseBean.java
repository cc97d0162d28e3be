/*
 * Holder for the result fields of a card-binding response: response code and message, receipt,
 * token, batch and transaction numbers, merchant reference, order info and HTML. The fields are
 * private and reached only through plain getters and setters. None of these validate or transform
 * values, so each getter returns null until its field is set.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class BindCardResponseBean {
    /**
     * keyresponsecode=R2
     * valueresponsecode=null,
     * keyresponsemessage=R3
     * valueresponsemessage=null,
     * keyreceiptno=R4
     * valuereceiptno=null,
     * keyresponsetoken=R5
     * valueresponsetoken=null,
     * keybatchno=R6
     * valuebatchno=null,
     * keytransactionno=R7
     * valuetransactionno=null,
     * keymerchtransactionreference=R8
     * valuemerchtransactionreference=null,
     * keyorderinfo=R9
     * valueorderinfo=R10
     * keyresponsehtml=R11
     * valueresponsehtml=null
     */

    private String responsecode;
    /**
     * Field names are all lower case, matching the key names listed above. Renaming one would
     * change the key used by any name-based mapping.
     */
    private String responsemessage;
    private String receiptno;
    private String responsetoken;
    private String batchno;
    private String transactionno;
    private String merchtransactionreference;
    private String orderinfo;
    private String responsehtml;

    /**
     * Getters return fields exactly as stored and supply no defaults, so callers must handle null.
     */
    public String getResponsecode() {
        return responsecode;
    }

    public String getResponsemessage() {
        return responsemessage;
    }

    public String getReceiptno() {
        return receiptno;
    }

    public String getResponsetoken() {
        return responsetoken;
    }

    public String getBatchno() {
        return batchno;
    }

    public String getTransactionno() {
        return transactionno;
    }

    public String getMerchtransactionreference() {
        return merchtransactionreference;
    }

    public String getOrderinfo() {
        return orderinfo;
    }

    /**
     * The HTML is returned as raw text; nothing here parses or escapes it.
     */
    public String getResponsehtml() {
        return responsehtml;
    }


    /**
     * Setters store values as given, null included, with no checks, and the last call wins.
     */
    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public void setResponsemessage(String responsemessage) {
        this.responsemessage = responsemessage;
    }

    public void setReceiptno(String receiptno) {
        this.receiptno = receiptno;
    }

    public void setResponsetoken(String responsetoken) {
        this.responsetoken = responsetoken;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public void setTransactionno(String transactionno) {
        this.transactionno = transactionno;
    }

    public void setMerchtransactionreference(String merchtransactionreference) {
        this.merchtransactionreference = merchtransactionreference;
    }

    public void setOrderinfo(String orderinfo) {
        this.orderinfo = orderinfo;
    }

    public void setResponsehtml(String responsehtml) {
        this.responsehtml = responsehtml;
    }
}
