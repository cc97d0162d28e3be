package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 常用联系人（带分组标签与定期提醒）
 */
public class CloseContactBeanV2 {

    public String phone;
    public String tag;
    public String relationshipPic;
    // 为 true 时不可编辑
    public boolean notEditable;
    public List<RemindListBean> remindList;
}
