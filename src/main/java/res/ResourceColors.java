package res;

/**
 * credit 模块颜色 id，与已有 id 类中同名字段取同一个值
 */
public final class ResourceColors {
    public static int cs_cl_increase_txt_color = 2131099775;
    public static int cs_cl_increase_txt_prefix_color = 2131099776;
    public static int cs_oc_main_color = 2131099866;
    public static int cs_overdue_today_txt_color = 2131099893;
    public static int cs_overdue_txt_color = 2131099894;
}
