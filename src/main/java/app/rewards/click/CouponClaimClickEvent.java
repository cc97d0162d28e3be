/*
 * A claim-click event describing a coupon: it reports the coupon content type and the coupon-combo
 * show type from their holder singletons. Activity id, business id list and coupon code fall back
 * to the interface's default implementations. RewardCouponClickListener sends a fresh one after a
 * combo coupon's link is opened.
 */
package app.rewards.click;

import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterContentType;
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterShowType;
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsClaimClickEvent;

import java.util.List;

public final class CouponClaimClickEvent implements HomeRewardsClaimClickEvent {
    @Override
    public String takeActivityId() {
        return HomeRewardsClaimClickEvent.DefaultImpls.takeActivityId(this);
    }

    @Override
    public List takeBizIdList() {
        return HomeRewardsClaimClickEvent.DefaultImpls.takeBizIdList(this);
    }

    @Override
    public Integer takeContentType() {
        return HomeRewardsCenterContentType.INSTANCE.getCONTENT_TYPE_COUPON();
    }

    @Override
    public String takeCouponCode() {
        return HomeRewardsClaimClickEvent.DefaultImpls.takeCouponCode(this);
    }

    @Override
    public Integer taskShowType() {
        return HomeRewardsCenterShowType.INSTANCE.getCOUPON_COMBO();
    }
}
