/*
 * Serializable description of one payment item. It holds the biller and category, the input prompt
 * and validity pattern, a fixed or ranged amount, an optional price list, and local selection and
 * favourite flags.
 */
package com.galviza.jalrevo.teller.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentItemBean implements Serializable {
    //缴费项目编号
    public String paymentItemId;
    //缴费项目名称
    public String paymentItemName;
    //业务编号
    public String billerId;
    public String billerName;
    //缴费项目分类
    public String categoryId;
    public String categoryName;
    //业务机构的logo
    public String institutionLogo;

    //输入框提示信息
    public String promptText;
    //输入框有效性验证的正则
    public String validity;
    //是否为定额的项目
    public int isAmountFixed;
    /**
     * Preset prices, each a PaymentAmountItemBean; the field is null unless filled.
     */
    public ArrayList<PaymentAmountItemBean> itemPrices;
    public long amount;
    //最小金额
    public long minAmount;
    //最大金额
    public long maxAmount;
    public String description;
    public String discountPackageId;
    public String paymentItemType;
    public String couponCode;
    public String customerField1;
    public String remark;

    /**
     * UI state kept on the bean; it starts false, as myFavorite does.
     */
    public boolean select = false;
    public boolean myFavorite;
    public int id;

}
