/*
 * Public fields for a batch request that adds a biller account together with its reminders. The
 * reminder list starts empty rather than null, so callers can add to it directly.
 */
package com.galviza.jalrevo.core.bean.req;

import com.galviza.jalrevo.core.bean.RemindListBean;

import java.util.ArrayList;
import java.util.List;

public class AddFamilyAccontBatchReq {


    public String customerId;
    public String billerId;
    public String itemId;
    public String categoryId;
    public String phone;
    public String tag;
    public String billerName;
    public String institutionLogo;
    public Integer memberId;
    /**
     * The default of -1 matches none of the listed source codes, so an untouched request carries a
     * source that is plainly not set.
     */
    public int source = -1;// 0-常用代付;1-分享的二维码;2-接收的转账;3-选择的常用分享人


    public List<RemindListBean> remindList = new ArrayList<>();


    public AddFamilyAccontBatchReq() {
    }

    /**
     * Fills only phone, tag and categoryId; memberId stays null and source stays -1.
     */
    public AddFamilyAccontBatchReq(String phone, String tag, String categoryId) {
        this.phone = phone;
        this.tag = tag;
        this.categoryId = categoryId;
    }




}
