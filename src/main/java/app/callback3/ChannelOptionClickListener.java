/*
 * Handles a tap on one entry of a dialog list of send channels and passes it to the object stored
 * as target. The mode set at construction picks the target type: 0 is a OneTimeCodeV3View, 1 is a
 * OneTimeCodeV4View, and any other value is a CoreUssdListActivity. The tapped position indexes
 * the options list, and the number stored there is the channel code the target acts on. In each
 * mode a non-null dialog is dismissed first, and only then is the send requested.
 */
package app.callback3;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.galviza.jalrevo.core.bean.rsp.SmsChannelRsp;
import com.galviza.jalrevo.core.ui.activity.CoreUssdListActivity;
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV3View;
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV4View;

import java.util.ArrayList;

import app.util.CommonUtils;

public final class ChannelOptionClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * The view or activity to act on. Its runtime type must match mode, or the cast in onClick
     * throws.
     */
    public final KeyEvent.Callback target;
    /**
     * Channel codes in the dialog's item order. The clicked position is used directly as the
     * index, so this list must line up with the dialog rows.
     */
    public final ArrayList options;

    public ChannelOptionClickListener(KeyEvent.Callback callback, ArrayList arrayList, int i10) {
        this.mode = i10;
        this.target = callback;
        this.options = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        ArrayList arrayList = this.options;
        KeyEvent.Callback callback = this.target;
        switch (mode) {
            case 0:
                OneTimeCodeV3View oneTimeCodeV3View = (OneTimeCodeV3View) callback;
                if (dialogInterface != null) {
                    int i11 = OneTimeCodeV3View.resendTimeoutMillis;
                    oneTimeCodeV3View.getClass();
                    dialogInterface.dismiss();
                }
                // With no listener set, the tap only dismisses the dialog and the options list is
                // not read.
                if (oneTimeCodeV3View.sendCodeListener != null) {
                    int intValue = ((Integer) arrayList.get(i10)).intValue();
                    // Codes of 2000 or more carry a sub-index. The code minus 2000 goes to onSend
                    // with channel 4 and the sender of the channel-4 SMS entry; for example, 2003
                    // sends (4, 3, sender), with a null sender when no channel-4 entry is found.
                    if (intValue >= 2000) {
                        int i12 = intValue - 2000;
                        SmsChannelRsp findSmsChannel2 = oneTimeCodeV3View.findSmsChannel(4);
                        oneTimeCodeV3View.sendCodeListener.onSend(4, i12, findSmsChannel2 != null ? findSmsChannel2.sender : null);
                    } else if (intValue == 3) {
                        int i13 = 0;
                        SmsChannelRsp findSmsChannel3 = oneTimeCodeV3View.findSmsChannel(3);
                        oneTimeCodeV3View.sendCodeListener.onSend(3, i13, findSmsChannel3 != null ? findSmsChannel3.sender : null);
                    } else {
                        oneTimeCodeV3View.startCountdown();
                        oneTimeCodeV3View.sendCodeListener.onSend(intValue, 0, null);
                    }
                }
                break;
            // Mode 1 repeats the mode-0 steps against the V4 view, including the 2000 offset and
            // the code-3 case.
            case 1:
                OneTimeCodeV4View oneTimeCodeV4View = (OneTimeCodeV4View) callback;
                if (dialogInterface != null) {
                    int i14 = OneTimeCodeV4View.resendTimeoutMillis;
                    oneTimeCodeV4View.getClass();
                    dialogInterface.dismiss();
                }
                if (oneTimeCodeV4View.sendCodeListener != null) {
                    int intValue2 = ((Integer) arrayList.get(i10)).intValue();
                    if (intValue2 >= 2000) {
                        int i15 = intValue2 - 2000;
                        SmsChannelRsp findSmsChannel4 = oneTimeCodeV4View.findSmsChannel(4);
                        oneTimeCodeV4View.sendCodeListener.onSend(4, i15, findSmsChannel4 != null ? findSmsChannel4.sender : null);
                    } else if (intValue2 == 3) {
                        int i16 = 0;
                        SmsChannelRsp findSmsChannel5 = oneTimeCodeV4View.findSmsChannel(3);
                        oneTimeCodeV4View.sendCodeListener.onSend(3, i16, findSmsChannel5 != null ? findSmsChannel5.sender : null);
                    } else {
                        oneTimeCodeV4View.startCountdown();
                        oneTimeCodeV4View.sendCodeListener.onSend(intValue2, 0, null);
                    }
                }
                break;
            // Any other mode treats the target as the USSD list screen. It shows a loading dialog
            // and then sends a USSD request for the tapped code with the screen's phone number,
            // the fixed value 740, and the screen as callback.
            default:
                if (dialogInterface != null) {
                    int i17 = CoreUssdListActivity.$r8$clinit;
                    dialogInterface.dismiss();
                }
                CoreUssdListActivity coreUssdListActivity = (CoreUssdListActivity) callback;
                String str = coreUssdListActivity.phoneNumber;
                // Read as Number rather than Integer, so any boxed numeric type in the list works
                // here.
                int intValue3 = ((Number) arrayList.get(i10)).intValue();
                if (str != null) {
                    TextUtils.isEmpty(str);
                }
                coreUssdListActivity.showLoadingDialog(true);
                CommonUtils.sendUssdRequest(coreUssdListActivity, intValue3, coreUssdListActivity.phoneNumber, 740, coreUssdListActivity);
        }
    }
}
