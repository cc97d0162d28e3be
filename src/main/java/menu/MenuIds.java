package menu;

/**
 * 菜单项控件 id，与已有 id 类中同名字段取同一个值
 */
public final class MenuIds {
    public static int mllb_content_root = 2131365777;
    public static int mllb_corner_icon_iv = 2131365778;
    public static int mllb_desc_tv = 2131365779;
    public static int mllb_icon_iv = 2131365780;
    public static int mllb_menu_name_tv = 2131365781;
    public static int mllb_shadow_iv = 2131365783;
}
