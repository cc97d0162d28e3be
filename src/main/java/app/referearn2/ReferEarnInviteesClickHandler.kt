package app.referearn2

import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecord
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnInviteesRVAdapter

/**
 * Row tap of the refer-and-earn invitee list. Only invitees with a task still open are listed
 * (the adapter hides finished and closed ones), so a tap reminds them the way the screen's other
 * invite paths do: it shares the refer link again. Nothing happens before the list's helper is
 * attached to the screen.
 */
class ReferEarnInviteesClickHandler(
    private val helper: ReferEarnInviteesClickListener
) : ReferEarnInviteesRVAdapter.ReferEarnInviteesOnclickInterface {

    override fun inviteesClick(data: ReferEarnRecord) {
        // Status 2 or 9 rows are hidden by the adapter; a finished invitee needs no reminder.
        if (data.regStatus == 1 && data.activeStatus == 1) return
        helper.activity?.shareReferEarn()
    }
}
