package mainres;

import com.galviza.jalrevo.R;

public final class MainIds {
    private MainIds() {
    }

    public static final int atua_amount_et_container_line = R.id.atua_amount_et_container_line;
    public static final int btnNext = 2131362462;
    public static final int cdpz_btn_tv = R.id.cdpz_btn_tv;
    public static final int cdpz_content3_tv = R.id.cdpz_content3_tv;
    public static final int cdpz_content9_tv = R.id.cdpz_content9_tv;
    public static final int cdpz_gift_iv = R.id.cdpz_gift_iv;
    public static final int cdpz_title_tv = R.id.cdpz_title_tv;
    public static final int emptyView = 2131363748;
    public static final int imageViewClose = 2131364264;
    public static final int imageViewIcon = 2131364270;
    public static final int inputPPTag = R.id.inputPPTag;
    public static final int ivClose = 2131364596;
    public static final int ivIcon = 2131364664;
    public static final int ivQrCode = R.id.ivQrCode;
    public static final int list1 = 2131365326;
    public static final int list2 = 2131365327;
    public static final int mpzt_close_iv = R.id.mpzt_close_iv;
    public static final int mpzt_rcv = R.id.mpzt_rcv;
    public static final int mpzt_tips_tv = R.id.mpzt_tips_tv;
    public static final int mpzt_title_tv = R.id.mpzt_title_tv;
    public static final int textViewAdd = R.id.textViewAdd;
    public static final int textViewComplete = 2131367465;
    public static final int textViewHeader1 = 2131367479;
    public static final int textViewHeader2 = 2131367480;
    public static final int textViewMessage = 2131367489;
    public static final int tv1 = 2131367643;
    public static final int tv2 = 2131367648;
    public static final int tvId = R.id.tvId;
    public static final int tvInputError = 2131368003;
    public static final int tvMsg = 2131368123;
    public static final int tvTime = 2131368402;
    public static final int tvTitle = 2131368408;
    public static final int viewContainer = 2131369036;
}
