package app.resources.main;

/**
 * main 模块控件 id，与已有 id 类中同名字段取同一个值
 */
public final class MainViewIds {
    public static int actur_complete_btn = 2131361963;
    public static int actur_done_tv = 2131361964;
    public static int adView = 2131361986;
    public static int btn = 2131362401;
    public static int fhFinanceAdStub = 2131363880;
    public static int fhInvestAdStub = 2131363881;
    public static int imageViewShare = 2131364275;
    public static int ivFinger = 2131364645;
    public static int iv_hot = 2131364910;
    public static int rootView = 2131366935;
    public static int text1 = 2131367439;
    public static int text2 = 2131367441;
    public static int tvMonth = 2131368116;
    public static int ussd_guide_tv = 2131368941;
    public static int viewReceipt = 2131369097;
}
