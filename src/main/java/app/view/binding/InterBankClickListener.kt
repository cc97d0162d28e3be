/*
 * Routes clicks on the inter-bank instruction screen according to the type code given at
 * construction. Code 0 handles the record list, copy and share controls by view id. Code 1 copies
 * the account number, and any other value passes the click to the activity's handleClick. Both
 * copy actions strip spaces before the account number goes to the clipboard and confirm with a
 * toast.
 */
package app.view.binding

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.resources4.StringRes2
import app.resources4.ViewIdRes
import app.share.ShareUtils
import app.theme.IdRes
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.cash_in.ui.activity.RecordListActivity
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * type is fixed for each instance. Only code 0 tells the views it is set on apart, by view id;
 * codes 1 and above do the same thing for every view.
 */
class InterBankClickListener(private val activity: InterBankCashInInstructionActivity, private val type:Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0-> {
                    bankGhanaClick(v)
                }
                1-> {
                    ugCopyAccountClick(v)
                }
                else -> {
                    bankNigariaClick()
                }
            }
        }

        private fun ugCopyAccountClick(v: View?) {
            //复制
            val currentAccountNo = activity.getAccountNoView()
            // The copy is skipped when the account view is null or its text is empty. For example,
            // "1234 5678" is copied as "12345678".
            val accountNo = currentAccountNo?.text
            if(accountNo != null && !TextUtils.isEmpty(accountNo)){
                ClipboardUtils.copyText(accountNo.toString().replace(" ", ""))
                ToastUtils.showLong(StringRes2.ci_account_no_copied)
            }
        }

    private fun bankGhanaClick(v: View?) {
        // A null view or an id not listed here does nothing.
        when(v?.id){
            IdRes.tv_right->{
                val intent = Intent(activity, RecordListActivity::class.java)
                // The record list opens with extra_type set to "01".
                intent.putExtra("extra_type", "01")
                activity.startActivity(intent)
            }
            ViewIdRes.ivCopy-> {
                //复制
                val accountNo = activity.getAccountNoView().text
                if (!TextUtils.isEmpty(accountNo)) {
                    ClipboardUtils.copyText(accountNo.toString().replace(" ", ""))
                    AppToolkit.showToast(StringRes2.ci_account_no_copied)
                }
            }
            ViewIdRes.tvShare-> {
                //分享
                val shareContent = activity.getString(
                    StringRes2.ci_bank_transfer_content, CommonUtils.formatNumberAfterFive(
                        BaseApplication.getInstance().user.phoneNumber
                    ), activity.accountInfo
                )
                ShareUtils.shareText(
                    activity,
                    shareContent
                )
            }
        }
    }

        private fun bankNigariaClick() {
            activity.handleClick()
    }
}
