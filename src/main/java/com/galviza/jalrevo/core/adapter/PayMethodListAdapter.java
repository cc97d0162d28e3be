/*
 * Adapts a list of PaymentMethod entries, plus an optional footer, into RecyclerView rows of four
 * view types: 17 for ordinary methods, 18 for the footer of "add new" entries, 19 for an OK card
 * that has an account id, and 20 for an OK card application card when the account id is empty.
 * getItemCount and getItemViewType decide the type for each position, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder fills it according to the holder class. selectedIndex,
 * showFirstBadge and currentBalance are read on each bind, while visibleMethodFlags and
 * activityConfigs are read only when a footer holder is created.
 */
package com.galviza.jalrevo.core.adapter;

import drawableutil.DrawableUtils;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.rsp.ActivityConfig;
import com.galviza.jalrevo.core.bean.rsp.OkCardPreCreditInfoRsp;
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard;
import com.galviza.jalrevo.core.viewmodel.PayMethodItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.CustomViewDrawables;
import com.blankj.utilcode.util.SizeUtils;

import app.theme.ColorRes2;

import app.resources9.ViewIds;
import app.resources9.LayoutIds;
import app.resources9.ResourceIds;

import app.core.loader.SimpleViewHolder;
import app.core.loader.DefaultViewHolder;
import app.core.loader.PayMethodListViewHolder;

import java.util.ArrayList;

public class PayMethodListAdapter extends BaseRecyclerViewAdapter<PaymentMethod> {

    // 是否在列表末尾显示footer
    public boolean showFooter = false;
    // 最大可绑卡数量达到提示
    public final boolean showCardLimitHint;
    // 当前选中列表项
    public int selectedIndex;
    // 默认项列表项
    public final int defaultIndex;
    // 是否显示首个列表项的角标
    public boolean showFirstBadge;
    // 是否显示选中标识
    public final boolean showCheckmarks;
    // 支付列表可见范围
    public int visibleMethodFlags;
    // 是否为基金购买的支付方式列表（SelectPayMethodDialog.setIsFundType）
    public boolean isFundType;
    /**
     * Passed to bindPaymentMethod and compared with an OK card's availableBalance; a lower
     * available balance switches that row to the insufficient-balance tip.
     */
    public long currentBalance;
    public final String newCardTitle;
    public final int primaryColor;
    /**
     * Starts empty; getAcTipsByType reads it only while a footer holder is being created, so
     * entries added later do not reach existing footers.
     */
    public final ArrayList<ActivityConfig> activityConfigs;

    public PayMethodListAdapter(Context context) {
        super(context);
        // Final and set to true here, so the footer branch of onBindViewHolder takes the enabled
        // path with the card-limit hint text.
        showCardLimitHint = true;
        // -1 matches no position, so no row gets the purple check until selectedIndex is set;
        // defaultIndex is final and stays -1.
        selectedIndex = -1;
        defaultIndex = -1;
        showFirstBadge = false;
        showCheckmarks = true;
        newCardTitle = ContextCompat.getString(context, ResourceIds.core_use_new_bank_card_title_lowercase);
        primaryColor = ContextCompat.getColor(context, ColorRes2.ppColorPrimary);
        activityConfigs = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // With the footer on, the count is one more than the data size, or 1 for a null or empty
        // list: 3 methods give 4 rows, the last being the footer.
        if (showFooter) {
            int count = mDataList == null ? 0 : mDataList.size();
            return count == 0 ? 1 : (count + 1);
        }
        return super.getItemCount();
    }

    // 17: 普通支付方式, 18: footer, 19: OK卡, 20: 申请OK卡
    @Override
    public final int getItemViewType(int position) {
        // A null or empty list maps every position to the footer type, matching the single row
        // counted above.
        if (mDataList == null || mDataList.size() == 0) {
            return 18;
        }
        if (showFooter && position == mDataList.size()) {
            return 18;
        }

        PaymentMethod item = mDataList.get(position);
        if (item != null) {
            // senderAccountType 28 marks an OK card entry; an empty accountId makes it the
            // application card (20) instead of the card row (19). A null item falls through to 17.
            if (item.senderAccountType == 28) {
                if (TextUtils.isEmpty(item.accountId)) {
                    return 20;
                }
                return 19;
            }
        }
        return 17;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PayMethodListViewHolder) {
            PayMethodListViewHolder holderBase = (PayMethodListViewHolder) holder;
            if(mDataList != null && position < mDataList.size()) {
                if (mDataList.get(position) != null) {
                    holderBase.payMethodItem.bindPaymentMethod(mDataList.get(position), currentBalance);
                }

                // Expired methods get the overlay and expiry text and a non-clickable root; a null
                // entry stays clickable with both hidden.
                holderBase.payMethodItem.mantleView.setVisibility((mDataList.get(position) != null && mDataList.get(position).expiryFlag)?View.VISIBLE:View.GONE);
                holderBase.payMethodItem.expireText.setVisibility((mDataList.get(position) != null && mDataList.get(position).expiryFlag)?View.VISIBLE:View.GONE);
                holderBase.payMethodItem.rootView.setClickable(mDataList.get(position) == null || !mDataList.get(position).expiryFlag);

                if (position == 0 && showFirstBadge) {
                    holderBase.payMethodItem.recentText.setVisibility(View.VISIBLE);
                } else {
                    holderBase.payMethodItem.recentText.setVisibility(View.GONE);
                }
            }


            // Keys on the holder's own view type rather than the position.
            if (holderBase.getItemViewType() == 18) {
                holderBase.payMethodItem.bankNameText.setTextColor(primaryColor);
                if (showCardLimitHint) {
                    holderBase.payMethodItem.setEnabledState(null,true);
                    holderBase.payMethodItem.hintText.setText(ResourceIds.core_maximum_10_cards);
                } else {
                    holderBase.payMethodItem.setEnabledState(null,false);
                }
            }
            // Example: selectedIndex 2 and defaultIndex -1 give row 2 the purple check and every
            // other row the gray mark; if defaultIndex were also 2, row 2 would be gray too.
            if (showCheckmarks) {
                if (selectedIndex == position && defaultIndex != position) {
                    holderBase.payMethodItem.arrowIcon.setImageResource(CustomViewDrawables.cv_check_purple);
                }else{
                    holderBase.payMethodItem.arrowIcon.setImageResource(CustomViewDrawables.cv_gray_unchecked);
                }
            }

        }else if(holder instanceof OkCardPayMethodListHolder){
            OkCardPayMethodListHolder okHolder = (OkCardPayMethodListHolder) holder;
            // Copied on each bind so the holder's onClick reports to the adapter's current
            // listener together with the method stored just below.
            okHolder.itemClickListener = itemClickListener;
            if(mDataList != null && position < mDataList.size()) {
                PaymentMethod method = mDataList.get(position);
                okHolder.paymentMethod = method;
                if (method.senderAccountType == 28) {
                    okHolder.iconView.setImageResource(CustomViewDrawables.cv_ok_card_icon);
                    TextView titleView = okHolder.titleView;
                    // The second setText replaces the first, so the title shows
                    // CommonUtils.getOkCardName(), while the view remark given to AutoTrackUtil
                    // uses the core_oc_limit string.
                    titleView.setText(ResourceIds.core_oc_limit);
                    titleView.setText(CommonUtils.getOkCardName());
                    AutoTrackUtil.addViewRemark(okHolder.clickableView, okHolder.context.getString(ResourceIds.core_oc_limit));
                    okHolder.amountView.setText(" (" + CommonUtils.formatCurrency(method.availableBalance, false) + ")");
                    okHolder.extraView.setVisibility(View.GONE);
                    // Enabled: the acTips badge is applied first; if availableBalance is below
                    // currentBalance (say 500 against 1000), the badge is cleared by passing null
                    // and the insufficient-balance text is shown; otherwise non-empty tips replace
                    // the badge styling.
                    if (method.enable) {
                        okHolder.applyEnabledState(method, true);
                        if (method.availableBalance < currentBalance) {
                            okHolder.applyEnabledState(null, true);
                            okHolder.showTipsText(okHolder.context.getString(ResourceIds.core_insufficient_balance));
                        } else if (!TextUtils.isEmpty(method.tips)) {
                            okHolder.showTipsText(method.tips);
                        }
                    } else {
                        // Disabled: the row is dimmed, then non-empty okcardTips are shown in the
                        // error color without a background; otherwise plain tips are used when
                        // present.
                        okHolder.applyEnabledState(method, false);
                        if (!TextUtils.isEmpty(method.okcardTips)) {
                            String okcardTips = method.okcardTips;
                            TextView tipsView = okHolder.tipsView;
                            if (tipsView != null) {
                                if (TextUtils.isEmpty(okcardTips)) {
                                    tipsView.setVisibility(View.GONE);
                                } else {
                                    tipsView.setVisibility(View.VISIBLE);
                                    tipsView.setTextColor(ContextCompat.getColor(okHolder.context, ColorRes2.ppColorError));
                                    tipsView.setBackground(null);
                                    tipsView.setText(okcardTips);
                                }
                            }
                        } else if (!TextUtils.isEmpty(method.tips)) {
                            okHolder.showTipsText(method.tips);
                        }
                    }
                }
            }
            if (showCheckmarks) {
                if (selectedIndex == position && defaultIndex != position) {
                    okHolder.payMethodItem.arrowIcon.setImageResource(CustomViewDrawables.cv_check_purple);
                }else{
                    okHolder.payMethodItem.arrowIcon.setImageResource(CustomViewDrawables.cv_gray_unchecked);
                }
            }
        }else if(holder instanceof DefaultViewHolder){
            DefaultViewHolder apHolder = (DefaultViewHolder) holder;
            // Application cards read pre-credit info from the item; without it the card keeps the
            // text set when it was created.
            OkCardPreCreditInfoRsp rsp = mDataList.get(position).mOkCardPreCreditInfo;
            if(rsp == null){
                return;
            }
            // The message is replaced only by non-empty text, while the tags are always passed to
            // setTips.
            if(apHolder.itemView instanceof ModelApplyOkCard){
                if (!TextUtils.isEmpty(rsp.okCardPreCreditDesc)) {
                    ((ModelApplyOkCard) apHolder.itemView).setMessage(rsp.okCardPreCreditDesc);
                }
                ((ModelApplyOkCard) apHolder.itemView).setTips(rsp.okCardPreCreditTags);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 17) {
            View childView = LayoutInflater.from(mContext)
                    .inflate(LayoutIds.core_layout_payment_method_item,
                            parent,
                            false);

            return new PayMethodListViewHolder(this,childView);
        }else if (viewType == 18) {
            View childView = LayoutInflater.from(mContext)
                            .inflate(LayoutIds.core_payment_method_list_footer,
                                    parent,
                                    false);

            // The footer holds four fixed entries (new card, new account, card-or-account and
            // USSD), each with an add icon, a primary-colored title, no arrow and an empty number
            // line.
            BaseRecyclerViewHolder holder = new SimpleViewHolder(this,childView);

            PayMethodItem cardItem = childView.findViewById(ViewIds.pmlf_use_new_bank_card);
            PayMethodItem accountItem = childView.findViewById(ViewIds.pmlf_use_new_bank_account);
            PayMethodItem cardAndAccountItem = childView.findViewById(ViewIds.pmlf_use_new_bank_card_and_bank_account);
            PayMethodItem ussdItem = childView.findViewById(ViewIds.pmlf_use_ussd);

            cardItem.bankIcon.setImageDrawable(DrawableUtils.getAddIcon(childView.getContext()));
            cardItem.bankNameText.setText(newCardTitle);
            cardItem.bankNameText.setTextColor(mContext.getResources().getColor(ColorRes2.ppColorPrimary));
            cardItem.arrowIcon.setVisibility(View.GONE);
            cardItem.cardNumberText.setText("");
            // Tip badges come from activityConfigs for sender account types 5, 6 and 23; the
            // combined entry gets null.
            cardItem.showTipBadge(cardItem.hintText, getAcTipsByType(this, 5));

            accountItem.bankIcon.setImageDrawable(DrawableUtils.getAddIcon(childView.getContext()));
            accountItem.bankNameText.setText(mContext.getResources().getText(ResourceIds.core_use_new_bank_account));
            accountItem.bankNameText.setTextColor(mContext.getResources().getColor(ColorRes2.ppColorPrimary));
            accountItem.arrowIcon.setVisibility(View.GONE);
            accountItem.cardNumberText.setText("");
            accountItem.showTipBadge(accountItem.hintText, getAcTipsByType(this, 6));

            cardAndAccountItem.bankIcon.setImageDrawable(DrawableUtils.getAddIcon(childView.getContext()));
            cardAndAccountItem.bankNameText.setText(mContext.getResources().getText(ResourceIds.core_add_bank_card_or_bank_account));
            cardAndAccountItem.bankNameText.setMaxWidth(Integer.MAX_VALUE);
            cardAndAccountItem.bankNameText.setTextColor(mContext.getResources().getColor(ColorRes2.ppColorPrimary));
            cardAndAccountItem.arrowIcon.setVisibility(View.GONE);
            cardAndAccountItem.cardNumberText.setText("");
            cardAndAccountItem.showTipBadge(cardAndAccountItem.hintText, null);

            ussdItem.bankIcon.setImageDrawable(DrawableUtils.getAddIcon(childView.getContext()));
            ussdItem.bankNameText.setText(mContext.getResources().getText(ResourceIds.core_use_ussd));
            ussdItem.bankNameText.setTextColor(mContext.getResources().getColor(ColorRes2.ppColorPrimary));
            ussdItem.arrowIcon.setVisibility(View.GONE);
            ussdItem.cardNumberText.setText("");
            ussdItem.showTipBadge(ussdItem.hintText, getAcTipsByType(this, 23));

            // Visibility is adjusted only when BaseApplication.isNG() is true; otherwise each
            // entry keeps the visibility from the layout.
            if(BaseApplication.isNG()) {
                // Bit 1 is cards, bit 2 accounts and bit 4 USSD. Example: flags 3 show only the
                // combined entry, flags 5 show the card and USSD entries, and flags 0 hide all
                // four.
                if (((visibleMethodFlags & 1) == 1) && ((visibleMethodFlags & 2) == 2)) {
                    cardAndAccountItem.setVisibility(View.VISIBLE);
                    cardItem.setVisibility(View.GONE);
                    accountItem.setVisibility(View.GONE);
                } else {
                    cardAndAccountItem.setVisibility(View.GONE);

                    if ((visibleMethodFlags & 1) == 1) {
                        cardItem.setVisibility(View.VISIBLE);
                    } else {
                        cardItem.setVisibility(View.GONE);
                    }
                    if ((visibleMethodFlags & 2) == 2) {
                        accountItem.setVisibility(View.VISIBLE);
                    } else {
                        accountItem.setVisibility(View.GONE);
                    }
                }
                if ((visibleMethodFlags & 4) == 4) {
                    ussdItem.setVisibility(View.VISIBLE);
                } else {
                    ussdItem.setVisibility(View.GONE);
                }
            }
            // Clicks are registered on all four entries, visible or not, and reported through the
            // footer holder.
            holder.bindClickView(cardItem);
            holder.bindClickView(accountItem);
            holder.bindClickView(cardAndAccountItem);
            holder.bindClickView(ussdItem);
            return holder;
        }else if(viewType == 19){
            View childView = LayoutInflater.from(mContext)
                    .inflate(LayoutIds.core_layout_payment_method_item,
                            parent,
                            false);

            return new OkCardPayMethodListHolder(childView);
        }
        // The application card is built in code at full width with 15dp side margins and an 8dp
        // bottom margin, and its credit-limit text is set once here.
        if (viewType == 20) {
            ModelApplyOkCard apply = new ModelApplyOkCard(mContext);
            DefaultViewHolder holder = new DefaultViewHolder(this,apply);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = SizeUtils.dp2px(15);
            params.bottomMargin = SizeUtils.dp2px(8);
            apply.setLayoutParams(params);
            apply.setAmount(mContext.getString(ResourceIds.core_msg_credit_limit_up_to));
            return holder;
        } else {
            View childView = LayoutInflater.from(mContext)
                    .inflate(LayoutIds.core_layout_payment_method_item,
                            parent,
                            false);

            return new PayMethodListViewHolder(this,childView);
        }
    }

    /**
     * Scans the configs in order and returns acTips of the first one whose senderAccountType
     * matches, or null when none does.
     */
    public static String getAcTipsByType(PayMethodListAdapter bindingAdapter, int senderAccountType) {
        for (ActivityConfig config : bindingAdapter.activityConfigs) {
            if (senderAccountType == config.senderAccountType) {
                return config.acTips;
            }
        }
        return null;
    }

}
