package app.sendmoney2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp;
import com.galviza.jalrevo.send_money.ui.activity.topp.RequestPermissionDetailsActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity;

/**
 * Handles one of four clicks on the input amount screen, chosen by classId. Any value above 2, or
 * below 0, takes the default action.
 */
public final class TransferInputAmountClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int classId;
    public final TransferToJalreVoInputAmountActivity activity;

    public TransferInputAmountClickListener(TransferToJalreVoInputAmountActivity transferToJalreVoInputAmountActivity, int classId) {
        this.classId = classId;
        this.activity = transferToJalreVoInputAmountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferToJalreVoInputAmountActivity transferToJalreVoInputAmountActivity = this.activity;
        switch (this.classId) {
            case 0:
                Object companion = TransferToJalreVoInputAmountActivity.Companion;
                // The recipient's member id is passed unchecked, so it may be null here.
                RequestPermissionDetailsActivity.Companion.startActivity(transferToJalreVoInputAmountActivity, transferToJalreVoInputAmountActivity.payeeMemberId);
                return;
            case 1:
                TextView textView = transferToJalreVoInputAmountActivity.getNoteEditText();
                // The clear is skipped when the note field is not inflated yet.
                if (textView != null) {
                    textView.setText("");
                    return;
                }
                return;
            case 2:
                int extraType = transferToJalreVoInputAmountActivity.getBusinessType();
                // Only extra types 2 and 4 open the personal home page. Other values ignore the
                // click.
                if (extraType == 2 || extraType == 4) {
                    MemberDetailResp memberDetailResp = transferToJalreVoInputAmountActivity.memberDetail;
                    // Without member details nothing is opened, even for types 2 and 4.
                    if (memberDetailResp == null) {
                        return;
                    }
                    String memberId = memberDetailResp.getMemberId();
                    // is_send is always true here. isHideInfo (the page's disableRecipient, which
                    // masks the number the same way) and extra_type are copied from the activity.
                    Postcard postcard = ARouter.getInstance().build("/send/personnal_home_page").withBoolean("isHideInfo", transferToJalreVoInputAmountActivity.disableRecipient).withBoolean("is_send", true).withInt("extra_type", extraType);
                    // TextUtils.isEmpty treats null and "" alike, so an extra is added only when
                    // it has text.
                    if (!TextUtils.isEmpty(memberId)) {
                        postcard.withString("MEMBER_ID", memberId);
                    }
                    if (!TextUtils.isEmpty(transferToJalreVoInputAmountActivity.phone)) {
                        postcard.withString("phone_number", transferToJalreVoInputAmountActivity.phone);
                    }
                    MemberDetailResp memberDetailResp2 = transferToJalreVoInputAmountActivity.memberDetail;
                    // The account number is sent as extra_data only when it is non-empty.
                    if (!TextUtils.isEmpty(memberDetailResp2 != null ? memberDetailResp2.getAccountNo() : null)) {
                        MemberDetailResp memberDetailResp3 = transferToJalreVoInputAmountActivity.memberDetail;
                        postcard.withString("extra_data", memberDetailResp3 != null ? memberDetailResp3.getAccountNo() : null);
                    }
                    postcard.navigation();
                    return;
                }
                return;
            default:
                // Next submits like the keypad's action key: only once limit data is loaded, in the
                // mode of the selected tab (send or request).
                if (transferToJalreVoInputAmountActivity.getBalanceLimitData() != null) {
                    transferToJalreVoInputAmountActivity.submit(transferToJalreVoInputAmountActivity.getPayMode());
                    return;
                }
                return;
        }
    }
}
