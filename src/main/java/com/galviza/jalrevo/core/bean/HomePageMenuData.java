package com.galviza.jalrevo.core.bean;

/**
 * 首页/生活缴费菜单项。jumpPath、jumpType、jumpParams 组成跳转地址。
 */
public class HomePageMenuData {
    public Integer menuId;
    public String menuName;
    public String menuDesc;
    public String menuGroupName;
    // 同一 type 的菜单归为一组
    public int type;
    public String billCategoryName;
    // 该分类下的商户名，用于搜索
    public String billerNames;
    public String iconUrl;
    public String iconUrlBig;
    public String iconLottieUrl;
    public String cornerImgUrl;
    public String cornerLottieUrl;
    public String cornerText;
    // 角标序号
    public int cornerOrder;
    public boolean newFun;
    public boolean editEnable;
    public String jumpPath;
    public String jumpType;
    public String jumpParams;
}
