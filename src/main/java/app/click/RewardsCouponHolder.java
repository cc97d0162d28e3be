/*
 * Builds and drives the rewards header card, which has points, trial cash and coupon sections,
 * inside a parent LinearLayout. The constructor either shows a skeleton image or binds the
 * inflated layout at once. bindViews looks up each required child, builds the binding, applies the
 * numeric font, registers this holder as click listener and creates the rewards list holder.
 * onClick maps the clicked view's id to a section, then either sends the user to the extra-info
 * route or logs a click event and opens that section's page. cancelAnimation stops animatorSet and
 * resets the trial cash badge.
 */
package app.click;

import app.ad.LazyInitializer;
import app.callback.CallbackDispatcher;
import app.drawee.AppUtils2;
import app.event.EventPoster;
import kotlin.Lazy;
import app.lazy.LazyFactory;
import app.resources12.DrawableIds;
import app.resources12.LayoutIds;
import app.resources12.ViewIds;
import app.text.ClickDispatcher;
import app.util.StatisticsUtil;
import app.util.CommonUtils;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.text.ImageTextView;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.main.databinding.MainLayoutRewardsPointsAndCouponBinding;
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel;

/**
 * Extends ViewPool, whose holder field, addImageView and replaceOrAddView this class uses for the
 * skeleton swap, and implements OnClickListener so a single onClick serves every section view
 * registered in bindViews.
 */
public final class RewardsCouponHolder extends ViewPool implements View.OnClickListener {
    /**
     * Container that receives the skeleton image or the inflated layout; bindViews passes it to
     * replaceOrAddView.
     */
    public final LinearLayout parentLayout;
    /**
     * Root returned by replaceOrAddView; when that call returns null, binding stays unset.
     */
    public View inflatedView;
    /**
     * Null until bindViews succeeds; cancelAnimation checks it, so calling that method before
     * binding only clears animatorSet.
     */
    public MainLayoutRewardsPointsAndCouponBinding binding;
    /**
     * Created in bindViews around rewardsList; stays null when binding has not run or the root was
     * null.
     */
    public RewardsCouponsHolder rewardsAdapter;
    /**
     * Lifecycle coroutine scope supplied by the owner and stored as given.
     */
    public final LifecycleCoroutineScope scope;
    public final PalmZoneViewModel viewModel;
    /**
     * Lazy value built by LazyInitializer(6); it is computed on the first getValue, not in the
     * constructor.
     */
    public final Lazy rewardsAdapter$delegate;
    /**
     * Animation on the trial cash badge; cancelAnimation cancels it and sets it back to null.
     */
    public AnimatorSet animatorSet;

    public RewardsCouponHolder(LinearLayout parentLayout, LifecycleCoroutineScope scope, PalmZoneViewModel viewModel) {
        super(0);
        this.parentLayout = parentLayout;
        this.scope = scope;
        this.viewModel = viewModel;
        this.rewardsAdapter$delegate = LazyFactory.lazy(new LazyInitializer(6));

        // Bind the real views only when no skeleton placeholder was added
        // The placeholder is kept in holder, where replaceOrAddView swaps it for the layout.
        this.holder = addImageView(parentLayout, DrawableIds.main_reward_header_skeleton_bg);
        // When addImageView returns a view, binding is deferred, so binding, inflatedView and
        // rewardsAdapter stay null until bindViews is called.
        if (this.holder == null) {
            bindViews();
        }
    }

    /**
     * Overrides the base margin with 4 dp as converted by getDp.
     */
    @Override
    public final int getTopMargin() {
        return CommonViewExtKt.getDp(4f);
    }

    /**
     * Adds or swaps in the points and coupon layout and binds it. On a null root it returns
     * without binding; on a missing child it throws NullPointerException naming that child's
     * resource.
     */
    public final void bindViews() {
        View view = replaceOrAddView(parentLayout, LayoutIds.main_layout_rewards_points_and_coupon);
        this.inflatedView = view;
        // A null root skips the whole binding, leaving binding and rewardsAdapter null without an
        // exception.
        if (view != null) {
            // id always holds the id of the latest lookup, so when one fails the chain falls
            // through to the throw with that id; for example a missing ivBg leaves id at
            // ViewIds.ivBg and the message names that resource.
            int id = ViewIds.couponView;
            // findChildViewById searches the inflated view's subtree; each later lookup runs only
            // when the previous one found its view.
            ConstraintLayout couponView = ViewBindings.findChildViewById(view, id);
            if (couponView != null) {
                id = ViewIds.guideLine;
                Guideline guideLine = ViewBindings.findChildViewById(view, id);
                if (guideLine != null) {
                    id = ViewIds.ivBg;
                    ImageView ivBg = ViewBindings.findChildViewById(view, id);
                    if (ivBg != null) {
                        id = ViewIds.ivCoupon;
                        ImageView ivCoupon = ViewBindings.findChildViewById(view, id);
                        if (ivCoupon != null) {
                            id = ViewIds.ivPoints;
                            ImageView ivPoints = ViewBindings.findChildViewById(view, id);
                            if (ivPoints != null) {
                                id = ViewIds.ivTrialCash;
                                ImageView ivTrialCash = ViewBindings.findChildViewById(view, id);
                                if (ivTrialCash != null) {
                                    id = ViewIds.leftView;
                                    ConstraintLayout leftView = ViewBindings.findChildViewById(view, id);
                                    if (leftView != null) {
                                        id = ViewIds.rewardsList;
                                        RecyclerView rewardsList = ViewBindings.findChildViewById(view, id);
                                        if (rewardsList != null) {
                                            id = ViewIds.rightGuideline;
                                            Guideline rightGuideline = ViewBindings.findChildViewById(view, id);
                                            if (rightGuideline != null) {
                                                id = ViewIds.rightView;
                                                ConstraintLayout rightView = ViewBindings.findChildViewById(view, id);
                                                if (rightView != null) {
                                                    id = ViewIds.tvClaimed;
                                                    TextView tvClaimed = ViewBindings.findChildViewById(view, id);
                                                    if (tvClaimed != null) {
                                                        id = ViewIds.tvCoupon;
                                                        ImageTextView tvCoupon = ViewBindings.findChildViewById(view, id);
                                                        if (tvCoupon != null) {
                                                            id = ViewIds.tvCouponAmount;
                                                            ImageTextView tvCouponAmount = ViewBindings.findChildViewById(view, id);
                                                            if (tvCouponAmount != null) {
                                                                id = ViewIds.tvPointAmount;
                                                                TextView tvPointAmount = ViewBindings.findChildViewById(view, id);
                                                                if (tvPointAmount != null) {
                                                                    id = ViewIds.tvPointAmount2;
                                                                    TextView tvPointAmount2 = ViewBindings.findChildViewById(view, id);
                                                                    if (tvPointAmount2 != null) {
                                                                        id = ViewIds.tvPointClaim;
                                                                        PpButton tvPointClaim = ViewBindings.findChildViewById(view, id);
                                                                        if (tvPointClaim != null) {
                                                                            id = ViewIds.tvPoints;
                                                                            ImageTextView tvPoints = ViewBindings.findChildViewById(view, id);
                                                                            if (tvPoints != null) {
                                                                                id = ViewIds.tvToBeClaimed;
                                                                                TextView tvToBeClaimed = ViewBindings.findChildViewById(view, id);
                                                                                if (tvToBeClaimed != null) {
                                                                                    id = ViewIds.tvTrialCash;
                                                                                    ImageTextView tvTrialCash = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvTrialCash != null) {
                                                                                        id = ViewIds.tvTrialCashAmount;
                                                                                        TextView tvTrialCashAmount = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvTrialCashAmount != null) {
                                                                                            id = ViewIds.tvTrialCashToClaimed;
                                                                                            TextView tvTrialCashToClaimed = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvTrialCashToClaimed != null) {
                                                                                                id = ViewIds.viewTrialCashToClaimed;
                                                                                                FrameLayout viewTrialCashToClaimed = ViewBindings.findChildViewById(view, id);
                                                                                                if (viewTrialCashToClaimed != null) {
                                                                                                    // The cast requires the layout root to be a
                                                                                                    // ConstraintLayout. The binding takes only the views
                                                                                                    // listed here; the two guidelines, ivBg and leftView
                                                                                                    // must be present for the lookups to pass but are
                                                                                                    // not kept.
                                                                                                    this.binding = new MainLayoutRewardsPointsAndCouponBinding((ConstraintLayout) view,
                                                                                                            couponView, ivCoupon, ivPoints,
                                                                                                            ivTrialCash, rewardsList, rightView, tvClaimed, tvCoupon, tvCouponAmount,
                                                                                                            tvPointAmount, tvPointAmount2, tvPointClaim, tvPoints, tvToBeClaimed, tvTrialCash,
                                                                                                            tvTrialCashAmount, tvTrialCashToClaimed, viewTrialCashToClaimed);

                                                                                                    // tvPointAmount comes from the local lookup; the
                                                                                                    // other amounts are read back from the binding just
                                                                                                    // built, which is non-null at this point.
                                                                                                    CommonUtils.setFont(tvPointAmount, "fonts/JalreVoNum-Bold.ttf");
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding = this.binding;
                                                                                                    CommonUtils.setFont(binding != null ? binding.tvPointAmount2 : null, "fonts/JalreVoNum-Bold.ttf");
                                                                                                    binding = this.binding;
                                                                                                    CommonUtils.setFont(binding != null ? binding.tvTrialCashAmount : null, "fonts/JalreVoNum-Bold.ttf");
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding2 = this.binding;
                                                                                                    // ImageTextView exposes its inner TextView through
                                                                                                    // getTextView, and the font is applied to that inner
                                                                                                    // view rather than to the wrapper.
                                                                                                    CommonUtils.setFont(binding2 != null ? binding2.tvCouponAmount.getTextView() : null, "fonts/JalreVoNum-Bold.ttf");
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding3 = this.binding;
                                                                                                    // binding3 through binding17 re-read the field each
                                                                                                    // time; each is non-null here because the field was
                                                                                                    // just assigned.
                                                                                                    if (binding3 != null) {
                                                                                                        TextView textView = binding3.tvCouponAmount.getTextView();
                                                                                                        if (textView != null) {
                                                                                                            // Drops the font's extra top and bottom padding on
                                                                                                            // the coupon amount text.
                                                                                                            textView.setIncludeFontPadding(false);
                                                                                                        }
                                                                                                    }
                                                                                                    // The section views registered below share this
                                                                                                    // holder's onClick, which tells them apart by view
                                                                                                    // id.
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding4 = this.binding;
                                                                                                    if (binding4 != null) {
                                                                                                        binding4.tvCouponAmount.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding5 = this.binding;
                                                                                                    if (binding5 != null) {
                                                                                                        binding5.tvPointAmount.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding6 = this.binding;
                                                                                                    if (binding6 != null) {
                                                                                                        binding6.tvPoints.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding7 = this.binding;
                                                                                                    if (binding7 != null) {
                                                                                                        binding7.tvCoupon.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding8 = this.binding;
                                                                                                    if (binding8 != null) {
                                                                                                        binding8.ivPoints.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding9 = this.binding;
                                                                                                    if (binding9 != null) {
                                                                                                        binding9.ivCoupon.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding10 = this.binding;
                                                                                                    if (binding10 != null) {
                                                                                                        binding10.couponView.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding11 = this.binding;
                                                                                                    if (binding11 != null) {
                                                                                                        binding11.ivTrialCash.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding12 = this.binding;
                                                                                                    if (binding12 != null) {
                                                                                                        binding12.tvTrialCash.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding13 = this.binding;
                                                                                                    if (binding13 != null) {
                                                                                                        binding13.tvTrialCashAmount.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding14 = this.binding;
                                                                                                    if (binding14 != null) {
                                                                                                        binding14.viewTrialCashToClaimed.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding15 = this.binding;
                                                                                                    if (binding15 != null) {
                                                                                                        binding15.rightView.setOnClickListener(this);
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding16 = this.binding;
                                                                                                    if (binding16 != null) {
                                                                                                        // The claim button gets its own ClickDispatcher with
                                                                                                        // code 13, so its taps do not go through onClick.
                                                                                                        binding16.tvPointClaim.setOnClickListener(new ClickDispatcher(this, 13));
                                                                                                    }
                                                                                                    MainLayoutRewardsPointsAndCouponBinding binding17 = this.binding;
                                                                                                    if (binding17 != null) {
                                                                                                        // The rewards list holder receives a
                                                                                                        // CallbackDispatcher with code 2 bound to this
                                                                                                        // holder.
                                                                                                        this.rewardsAdapter = new RewardsCouponsHolder(binding17.rewardsList, new CallbackDispatcher(this, 2));
                                                                                                    }
                                                                                                    // Returning here skips the throw below, which is
                                                                                                    // reached only when a lookup returned null.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the failed id into its package-qualified resource name for the
            // message.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * Stops the trial cash badge animation and puts the badge back at rest; a second call finds
     * animatorSet null and only resets the badge.
     */
    public final void cancelAnimation() {
        View trialCashView;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            // Listeners are removed first because AnimatorSet.cancel notifies onAnimationCancel
            // and onAnimationEnd, which would otherwise run their callbacks during this cleanup.
            animatorSet.removeAllListeners();
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            // cancel leaves the animated properties at their current values, which is why the
            // badge transform is reset by hand below.
            animatorSet2.cancel();
        }
        // Clearing the field lets the next animation be stored fresh and makes later calls skip
        // the cancel steps.
        this.animatorSet = null;
        MainLayoutRewardsPointsAndCouponBinding binding = this.binding;
        // Before bindViews has bound the layout there is no badge to reset, so it returns after
        // clearing the animator.
        if (binding == null || (trialCashView = binding.viewTrialCashToClaimed) == null) {
            return;
        }
        // Restores the default transform with no vertical offset and scale 1 on both axes, undoing
        // whatever the animation left behind.
        trialCashView.setTranslationY(0.0f);
        trialCashView.setScaleX(1.0f);
        trialCashView.setScaleY(1.0f);
    }

    /**
     * Routes a click by view id to one of three sections: coupon for ivCoupon, tvCoupon,
     * tvCouponAmount and couponView; trial cash for ivTrialCash, tvTrialCash, tvTrialCashAmount,
     * tvTrialCashToClaimed and viewTrialCashToClaimed; points for rightView, ivPoints, tvPoints
     * and tvPointAmount.
     */
    @Override
    public final void onClick(View view) {
        // Boxing the id lets a null view fail every comparison below instead of throwing.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        int couponAmount_id8 = ViewIds.ivCoupon;
        // Each level tests one id; a match skips the deeper levels and lands on its section's
        // handling after the closing braces, while a miss descends to the next id.
        if (!(id != null && id.intValue() == couponAmount_id8)) {
            couponAmount_id8 = ViewIds.tvCoupon;
            if (!(id != null && id.intValue() == couponAmount_id8)) {
                couponAmount_id8 = ViewIds.tvCouponAmount;
                if (!(id != null && id.intValue() == couponAmount_id8)) {
                    couponAmount_id8 = ViewIds.couponView;
                    if (!(id != null && id.intValue() == couponAmount_id8)) {
                        couponAmount_id8 = ViewIds.ivTrialCash;
                        if (!(id != null && id.intValue() == couponAmount_id8)) {
                            couponAmount_id8 = ViewIds.tvTrialCash;
                            if (!(id != null && id.intValue() == couponAmount_id8)) {
                                couponAmount_id8 = ViewIds.tvTrialCashAmount;
                                if (!(id != null && id.intValue() == couponAmount_id8)) {
                                    couponAmount_id8 = ViewIds.tvTrialCashToClaimed;
                                    if (!(id != null && id.intValue() == couponAmount_id8)) {
                                        couponAmount_id8 = ViewIds.viewTrialCashToClaimed;
                                        if (!(id != null && id.intValue() == couponAmount_id8)) {
                                            couponAmount_id8 = ViewIds.rightView;
                                            if (!(id != null && id.intValue() == couponAmount_id8)) {
                                                couponAmount_id8 = ViewIds.ivPoints;
                                                if (!(id != null && id.intValue() == couponAmount_id8)) {
                                                    couponAmount_id8 = ViewIds.tvPoints;
                                                    if (!(id != null && id.intValue() == couponAmount_id8)) {
                                                        couponAmount_id8 = ViewIds.tvPointAmount;
                                                        // tvPointAmount is the last id checked; an id that
                                                        // matched none of the thirteen falls through to the
                                                        // return.
                                                        if (!(id != null && id.intValue() == couponAmount_id8)) {

                                                            // Any other id, and a null view, end here with no
                                                            // event and no navigation.
                                                            return;
                                                        }
                                                        // Each section first checks needsExtraInfo; when it
                                                        // is true the user is sent to the add extra route
                                                        // and no click event is posted.
                                                        if (EventPoster.needsExtraInfo()) {
                                                            AppUtils2.jumpToPath("/account/add_extra");
                                                            return;
                                                        } else {
                                                            // Logs the click with the value palmpoints under the
                                                            // reward_ype key, then opens the PointHome page with
                                                            // a null first argument.
                                                            EventPoster.postEvent("new_reward_qy_click", "reward_ype", "palmpoints", StatisticsUtil.getInstance());
                                                            AppUtils2.goToRnPage(null, "PointHome");
                                                            return;
                                                        }
                                                    }
                                                    // Reached for ivPoints, with the same extra-info
                                                    // check and PointHome navigation as for
                                                    // tvPointAmount.
                                                    if (EventPoster.needsExtraInfo()) {
                                                        AppUtils2.jumpToPath("/account/add_extra");
                                                        return;
                                                    } else {
                                                        EventPoster.postEvent("new_reward_qy_click", "reward_ype", "palmpoints", StatisticsUtil.getInstance());
                                                        AppUtils2.goToRnPage(null, "PointHome");
                                                        return;
                                                    }
                                                }
                                                // Reached for rightView, which also counts as a
                                                // points click.
                                                if (EventPoster.needsExtraInfo()) {
                                                    AppUtils2.jumpToPath("/account/add_extra");
                                                    return;
                                                } else {
                                                    EventPoster.postEvent("new_reward_qy_click", "reward_ype", "palmpoints", StatisticsUtil.getInstance());
                                                    AppUtils2.goToRnPage(null, "PointHome");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached for any of the five trial cash ids; the event value is trialcash
                        // and the page is TrialCashHome.
                        if (EventPoster.needsExtraInfo()) {
                            AppUtils2.jumpToPath("/account/add_extra");
                            return;
                        } else {
                            EventPoster.postEvent("new_reward_qy_click", "reward_ype", "trialcash", StatisticsUtil.getInstance());
                            AppUtils2.goToRnPage(null, "TrialCashHome");
                            return;
                        }
                    }
                }
            }
        }
        // Reached for the four coupon ids, whose match exits at the outermost levels; the event
        // value is coupon and the page is Coupon.
        if (EventPoster.needsExtraInfo()) {
            AppUtils2.jumpToPath("/account/add_extra");
        } else {
            EventPoster.postEvent("new_reward_qy_click", "reward_ype", "coupon", StatisticsUtil.getInstance());
            AppUtils2.goToRnPage(null, "Coupon");
        }
    }
}
