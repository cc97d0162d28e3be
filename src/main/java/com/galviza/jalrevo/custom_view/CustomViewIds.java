package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

public final class CustomViewIds {
    private CustomViewIds() {
    }

    public static final int atubd_contact_service_area = R.id.atubd_contact_service_area;
    public static final int atubd_contact_service_tv = R.id.atubd_contact_service_tv;
    public static final int clsw_close_iv = R.id.clsw_close_iv;
    public static final int clsw_title_tv = R.id.clsw_title_tv;
    public static final int cmbc_back_icon = R.id.cmbc_back_icon;
    public static final int cmbc_bankcard_number_tv = R.id.cmbc_bankcard_number_tv;
    public static final int cmbc_root = R.id.cmbc_root;
    public static final int cmbc_title_tv = R.id.cmbc_title_tv;
    public static final int cmpta_avatar_iv = R.id.cmpta_avatar_iv;
    public static final int cmpta_content = R.id.cmpta_content;
    public static final int cmpta_root = R.id.cmpta_root;
    public static final int cmpta_title = R.id.cmpta_title;
    public static final int cmup_switch = 2131363061;
    public static final int confirm_tv = 2131363105;
    public static final int csbwt_layout_select_bank = R.id.csbwt_layout_select_bank;
    public static final int csbwt_title_tv = R.id.csbwt_title_tv;
    public static final int ctd_close_iv = R.id.ctd_close_iv;
    public static final int cv_text_color_white = 2131099967;
    public static final int flexbox_payment_flexi_tag_layout = R.id.flexbox_payment_flexi_tag_layout;
    public static final int icbc_bank_logo_iv = R.id.icbc_bank_logo_iv;
    public static final int icbc_bank_name_tv = R.id.icbc_bank_name_tv;
    public static final int imageViewIcon = 2131364270;
    public static final int ip_line_bottom = R.id.ip_line_bottom;
    public static final int ip_line_top = R.id.ip_line_top;
    public static final int ip_mark_iv = R.id.ip_mark_iv;
    public static final int ip_time_tv = R.id.ip_time_tv;
    public static final int ip_tv2 = R.id.ip_tv2;
    public static final int itl_line_bottom = R.id.itl_line_bottom;
    public static final int itl_line_top = R.id.itl_line_top;
    public static final int itl_mark_iv = R.id.itl_mark_iv;
    public static final int itl_tv1 = R.id.itl_tv1;
    public static final int itl_tv2 = R.id.itl_tv2;
    public static final int iv = 2131364522;
    public static final int ivBack = 2131364551;
    public static final int leftView = 2131365303;
    public static final int lepn_contact_tv = R.id.lepn_contact_tv;
    public static final int miwa_balance_num_tv = R.id.miwa_balance_num_tv;
    public static final int miwa_balance_tv = R.id.miwa_balance_tv;
    public static final int mtb_right_tv = R.id.mtb_right_tv;
    public static final int textViewConfirm = 2131367466;
    public static final int textViewFailReason = R.id.textViewFailReason;
    public static final int textViewText = 2131367508;
    public static final int tips_icon = 2131367537;
    public static final int tips_msg = 2131367538;
    public static final int tips_title = R.id.tips_title;
    public static final int toast_dialog_card_view = R.id.toast_dialog_card_view;
    public static final int tt_text = R.id.tt_text;
    public static final int tt_title_tv = R.id.tt_title_tv;
}
