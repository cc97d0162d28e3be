/*
 * Chooses the permission set PayMeActivity asks for: media permissions from Android 13 (API 33)
 * on, storage permissions on older versions.
 */
package app.sendmoney.paymepopup

import android.os.Build
import com.galviza.jalrevo.send_money.ui.activity.pay_me.PayMeActivity

object PayMePermissions {
    
    fun getPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PayMeActivity.MEDIA_PERMISSIONS else PayMeActivity.STORAGE_PERMISSIONS
}
