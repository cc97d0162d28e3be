package com.galviza.jalrevo.cash_in.bean;

/**
 * Page position and page size for a paged request.
 */
public class PageBean {

    public int pageNum;  // Page number
    public int pageSize;  // Number of entries per page
}
