/*
 * Gathers several results in public fields: an int member label, the newest order, unread message
 * counts and a list of message entries.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.LastPayerDataBean;
import com.galviza.jalrevo.core.bean.message.GetMsgRsp;
import com.galviza.jalrevo.core.bean.rsp.UnReadMsgCntRsp;

import java.util.List;

public class QueryHomeBusinessRsp {
    public int memberLabel;
    public LastPayerDataBean newestOrder;
    public UnReadMsgCntRsp msgUnReadRes;
    public List<GetMsgRsp.DataBean.ListBean> queryMsgRespPageDto;
}
