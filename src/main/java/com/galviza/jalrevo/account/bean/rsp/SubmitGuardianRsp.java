/*
 * Carries the titles, status lines and their highlighted form, detail strings, key-value items and
 * a middle section in public fields, with no logic.
 */
package com.galviza.jalrevo.account.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonKeyValueItem;

import java.util.List;

public class SubmitGuardianRsp {
    public String title;
    public String statusDescribe;
    public String contentTitle;
    public List<String> contentDetail;
    public List<CommonKeyValueItem> contentList;
    public String middleTitle;
    public String middleContent;
    public String highlightStatusDescribe;
}
