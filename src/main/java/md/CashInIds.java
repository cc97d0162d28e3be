package md;

import com.galviza.jalrevo.R;

public final class CashInIds {
    private CashInIds() {
    }

    public static final int accountCard = R.id.accountCard;
    public static final int accountInfo = R.id.accountInfo;
    public static final int accountName = R.id.accountName;
    public static final int accountNum = R.id.accountNum;
    public static final int qrcode = R.id.qrcode;
    public static final int text1 = 2131367439;
    public static final int userHead = R.id.userHead;
}
