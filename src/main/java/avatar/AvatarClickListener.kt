package avatar

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp

/**
 * The recipient's avatar on the amount page: opens the recipient's home page, with the phone
 * masked as the amount page masks it.
 */
class AvatarClickListener(
    private val source: Int?,
    private val isSimpleMask: Boolean,
    private val member: MemberDetailResp,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val postcard = ARouter.getInstance().build("/send/personnal_home_page")
            .withString("MEMBER_ID", member.memberId)
            .withString("phone_number", member.phone)
            .withBoolean("isHideInfo", isSimpleMask)
        if (source != null) {
            postcard.withInt("extra_type", source)
        }
        postcard.navigation()
    }
}
