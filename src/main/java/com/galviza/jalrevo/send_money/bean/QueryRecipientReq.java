/*
 * Request bean for listing recipients, with paging (pageNum, pageSize), a count, recipientType, a
 * source filter and favorite and alphabet flags. The three constants are the values source is
 * expected to hold.
 */
package com.galviza.jalrevo.send_money.bean;

public class QueryRecipientReq {
    /**
     * source defaults to 0, so a request that never calls setSource carries SOURCE_TYPE_ALL.
     */
    public static final int SOURCE_TYPE_ALL = 0;
    public static final int SOURCE_TYPE_RECEIVED = 1;
    public static final int SOURCE_TYPE_SEND = 2;

    private int num;
    /**
     * pageNum and pageSize start at 0 and nothing here checks them, so callers must set the paging
     * values themselves.
     */
    private int pageNum;
    private int pageSize;
    private int recipientType;
    private int source;     // one of the SOURCE_TYPE_* values

    public int getNum() {
        return num;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRecipientType() {
        return recipientType;
    }

    public int getSource() {
        return source;
    }

    /**
     * Declared after the getters but behaves like the other fields; false until setFavorite is
     * called.
     */
    private boolean favorite;


    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecipientType(int recipientType) {
        this.recipientType = recipientType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * A public field with no accessor, unlike favorite; it defaults to false.
     */
    public boolean alphabet;
}
