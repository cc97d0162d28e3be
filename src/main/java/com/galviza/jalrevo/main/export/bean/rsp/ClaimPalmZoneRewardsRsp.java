/*
 * Holds a popup type, a failure title and message, a chain-progress popup, a prize status and a
 * list of HomeRewardPrizeItem.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import java.util.List;

public class ClaimPalmZoneRewardsRsp {
    public String popupType;
    public String failTitle;
    public String failMsg;
    public PalmZoneChainProgressPopup chainProgressPopup;
    public int prizeStatus;
    public List<HomeRewardPrizeItem> rewardItemDTOList;
}
