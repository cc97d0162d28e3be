package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 订单状态信息：处理进度与常见问题入口
 */
public class BillProcessDetail {
    // 进度条标题节点
    public List<BillProcessTitleData1> tips;
    // 完整处理进度
    public List<BillProcessData2> fullTips;
    // 是否展示进度条
    public boolean showProcessBar;
    // 常见问题
    public List<OrderDetailQuestionBean> faqLinkList;
    public String faqLink;
    public String feedbackLink;
}
