/*
 * Carries a title, a subtitle and a list of key-value items in public fields, with no logic.
 */
package com.galviza.jalrevo.account.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonKeyValueItem;

import java.util.List;

public class QueryGuardianInfoRsp {
    public List<CommonKeyValueItem> contentList;
    public String title;
    public String subTitle;
}
