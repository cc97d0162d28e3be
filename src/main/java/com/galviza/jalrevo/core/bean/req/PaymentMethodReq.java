package com.galviza.jalrevo.core.bean.req;

import java.util.List;

public class PaymentMethodReq {
    // 下面公共参数
    public String orderNo;
    public String transType;
    public String payeeAccountType;//1:Logic partner, 2:VA
    public long orderAmount;//下单金额
    public int senderAccountType;//额度/现金方式，1:额度 2非额度方式
    /**
     * Stays null unless assigned. No empty list is created here.
     */
    public List<Integer> morePayerAccountType;//所有可用账户

}
