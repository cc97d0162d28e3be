/*
 * A ConstraintLayout that inflates the QR layout into itself and keeps a status code, a disabled
 * flag, badges and the loaded QR data. A tap on the QR container goes to one of two callbacks,
 * chosen from status and disabled. Setting disabled inflates the frozen-card overlay from its stub
 * once and then only toggles its visibility. Badge visibility depends on both the badge list and
 * the status, but only setting badges or calling updateBadges re-evaluates it. Assigning status
 * alone does not.
 */
package com.galviza.jalrevo.send_money.ui.view.calvabex

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeRsp
import com.galviza.jalrevo.send_money.databinding.SmKkViewFrozenCardBinding
import com.galviza.jalrevo.send_money.databinding.SmKkViewQrBinding
import com.galviza.jalrevo.util.NetworkUtils
import icons.jalrevo.IconResources
import app.view.setVisibleOrGone

class CalvaBexQrView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = SmKkViewQrBinding.inflate(LayoutInflater.from(context), this)

    companion object

    @JvmField
    var tapToRefreshListener: (() -> Unit)? = null
    @JvmField
    var enableClickListener: (() -> Unit)? = null

    var message: String? = null
        set(value) {
            field = value
        }

    init {
        setBackgroundColor(Color.TRANSPARENT)

        binding.flKkQrContainer.setOnClickListener {
            // Status 1 wins: the refresh callback fires even while disabled is true, and the
            // enable callback is reached only for other statuses.
            if (status == 1) {
                tapToRefreshListener?.invoke()
            } else if (disabled) {
                enableClickListener?.invoke()
            }
        }
    }

    var frozenCardBinding: SmKkViewFrozenCardBinding? = null
    var disabled: Boolean = false
        set(value) {
            field = value
            if (value) {
                // A ViewStub can be inflated only once, so the binding is cached and reused on
                // later true assignments. Setting false before any true leaves it null and changes
                // nothing.
                if (frozenCardBinding == null) {
                    frozenCardBinding = SmKkViewFrozenCardBinding.bind(binding.stubKkQrFrozen.inflate())
                }

                frozenCardBinding!!.root.setVisibleOrGone(true)
            } else {
                frozenCardBinding?.root?.setVisibleOrGone(false)
            }
        }

    var qrCodeData: CalvaBexQrCodeRsp.QrCodeDTO? = null
    @JvmField
    var status: Int = -1
    var badges: List<String> = emptyList()
        set(value) {
            field = value
            // Passes the current status field, so badges assigned before status is set may stay
            // hidden until updateBadges is called again.
            updateBadges(status)
        }

    fun updateBadges(status: Int) {
        // With one badge, status 2 shows the row and status 0 hides it. An empty list hides it for
        // every status.
        binding.llKkQrBadges.setVisibleOrGone(badges.isNotEmpty() && (status == 1 || status == 2))
    }



    fun setMaskIcon(icon: IconResources){
        binding.ivKkQrMaskIcon.setVisibleOrGone(true)
        binding.ivKkQrMaskIcon.icon = IconicsDrawable(context,icon).apply {
            colorInt = Color.WHITE
        }
    }

    // A refresh is needed only while active and online, when the loaded code is unusable.
    fun needsRefresh(): Boolean {
        if (status != 1) return false
        if (!NetworkUtils.isConnected()) return false
        if (disabled) return false
        val data = qrCodeData ?: return false
        // For example, qrCodeStatus 1 with qrCode "abc" needs no refresh, but with null or "" it
        // does. Any other qrCodeStatus needs a refresh whatever the code holds.
        if (data.qrCodeStatus == 1) {
            if (data.qrCode.isNullOrEmpty()) {
                return true
            }
            return false
        }
        return true
    }

    fun setOnEnableClickListener(block: () -> Unit) {
        this.enableClickListener = block
    }

    fun setOnTapToRefreshListener(block: () -> Unit) {
        this.tapToRefreshListener = block
    }

    fun setPromotionText(text: String?){
        val isEmpty = text.isNullOrEmpty()
        // Null and "" both hide the row. Hiding it leaves the previous text in the view.
        binding.llKkQrPromotion.setVisibleOrGone(!isEmpty)
        if(!isEmpty){
            binding.tvKkQrPromotion.text = text
        }
    }
}
