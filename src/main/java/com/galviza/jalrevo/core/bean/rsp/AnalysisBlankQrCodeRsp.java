package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class AnalysisBlankQrCodeRsp extends CommonResult {

    /**
     * codeType : 1
     * memberId : 888888888888888888
     * memberName : 8888
     */

    public DataBean data;

    /**
     * codeType and bindStatus are strings. Compare them with equals against the CODE_TYPE_* and
     * BIND_STATUS_* constants below, not with ==.
     */
    public static class DataBean {
        public String codeType; //码类型,1-内部二维码，2-外部二维码参考码类型枚举值表
        public String memberId;
        public String memberName;
        public String phone;
        public String bindStatus; //	绑定状态 标记空白二维码的 绑定状态 1-已经绑定，0-未绑定
        public String codeId;// 码id 订单使用
    }


    /**
     * 平台码
     */
    public static final String CODE_TYPE_JALREVO = "1";

    /**
     * 合作商的码
     */
    public static final String CODE_TYPE_PARTNER = "2";


    public static final String BIND_STATUS_BINDED = "1";//	绑定状态 标记空白二维码的 绑定状态 1-已经绑定
    public static final String BIND_STATUS_UNBIND = "0";//	绑定状态 标记空白二维码的 绑定状态 0-未绑定
}
