package com.galviza.jalrevo.send_money.bean.resp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The bonus (minor units) a user gets for inviting a contact who joins; null when there is none.
 */
public class InviteBonusResp extends CommonResult {
    private Long inviteBonus;

    public Long getInviteBonus() {
        return inviteBonus;
    }

    public void setInviteBonus(Long inviteBonus) {
        this.inviteBonus = inviteBonus;
    }
}
