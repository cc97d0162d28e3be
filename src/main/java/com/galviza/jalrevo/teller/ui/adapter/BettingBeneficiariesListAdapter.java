/*
 * Fills rows of the betting beneficiaries layout from CloseContactBean entries: customer id and
 * name, the biller with an optional payment item, an optional reminder line and a rounded icon.
 * Each holder finds its child views once when it is created. Binding reads mDataList by position
 * and falls back to the public imagePath for rows that have no icon.
 */
package com.galviza.jalrevo.teller.ui.adapter;

import app.text.UtilHelpers;

import app.util.AppCommonUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.StringHelpers;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galviza.jalrevo.core.bean.CloseContactBean;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;

import app.resources9.ResourceIds;
import app.resources2.LayoutRes;
import app.resources2.ViewIds;
import app.sorting.BillUtils;
import app.image.ImageRequestOptions;

public class BettingBeneficiariesListAdapter extends BaseRecyclerViewAdapter<CloseContactBean> {

    /**
     * Fallback icon source for any row whose entry has no icon; it is read on each bind.
     */
    public String imagePath;

    public BettingBeneficiariesListAdapter(Context context) {
        super(context);
    }


    /**
     * Upper-cases the first character and lower-cases the rest, so "FRIDAY" becomes "Friday";
     * null, empty or one-character input comes back unchanged.
     */
    public static String capitalize(String input){
        if(!TextUtils.isEmpty(input) && input.length() >= 2){
            return input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
        }
        return input;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(LayoutRes.qt_betting_beneficiaries_item, parent, false);
        ItemHolder holder = new ItemHolder(view);

        holder.titleText = view.findViewById(ViewIds.mbri_title_tv);
        holder.timeText = view.findViewById(ViewIds.mbri_time_tv);
        holder.iconView = view.findViewById(ViewIds.mbri_iv);
        holder.remindTimeGroup = view.findViewById(ViewIds.qbbi_remind_time_item);
        holder.remindTimeText = view.findViewById(ViewIds.qbbi_time_tv);
        holder.moreIconView = view.findViewById(ViewIds.mbri_more_iv);

        // Clicks on the whole row and on the more icon both go through the base adapter's click
        // handling.
        holder.bindClickView(view.findViewById(ViewIds.mbri_root));
        holder.bindClickView(holder.moreIconView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderRc, int position) {
        // Positions at or beyond the list size are left unbound.
        if(position < mDataList.size()){
            //initialize item holder
            CloseContactBean bean = mDataList.get(position);
            ItemHolder holder = (ItemHolder) holderRc;

            // biller name, followed by "-" and the payment item when there is one
            String billerName = bean.billerName;
            String paymentItemName = bean.paymentItemName;
            // "DSTV" with "Premium" gives "DSTV-Premium", and with an empty item just "DSTV"; a
            // null biller name becomes "", so "Premium" alone shows "-Premium".
            if (TextUtils.isEmpty(paymentItemName)) {
                if (billerName == null) {
                    billerName = "";
                }
            } else {
                if (billerName == null) {
                    billerName = "";
                }
                billerName = StringHelpers.concat(billerName, "-", paymentItemName == null ? "" : paymentItemName);
            }
            holder.timeText.setText(billerName);

            // The builder already holds customerId and "(", and StringBuilder writes a null id as
            // "null"; fullName and ")" are passed along with it.
            String titleText = UtilHelpers.appendTwoStrings(new StringBuilder().append(bean.customerId).append("("),bean.fullName,")");

            holder.titleText.setText(titleText);

            String iconPath = bean.icon;
            int reminderTime = bean.reminder;

            // A reminder value of 0 hides the reminder line; any other value shows it.
            if(reminderTime == 0){
                holder.remindTimeGroup.setVisibility(View.GONE);

            }else{
                holder.remindTimeGroup.setVisibility(View.VISIBLE);
                // Only "week" and "day" format remindTime capitalized; any other period, null
                // included, uses the month string with remindTime as an ordinal. "week" with
                // "FRIDAY" formats "Friday".
                String period = "week".equals(bean.remindPeriod) ?
                        this.mContext.getString(ResourceIds.core_week_remind_x, capitalize(bean.remindTime)) :
                        "day".equals(bean.remindPeriod) ?
                                this.mContext.getString(ResourceIds.core_day_remind_x,capitalize(bean.remindTime)) :
                                this.mContext.getString(ResourceIds.core_month_remind_x,AppCommonUtils.toOrdinal(bean.remindTime));

                holder.remindTimeText.setText(period);
            }

            // A null or empty icon falls back to the biller icon URI built from imagePath; both
            // branches round the corners by 4dp converted to pixels.
            if(TextUtils.isEmpty(iconPath)){
                Uri billerIconUri = BillUtils.INSTANCE.getBillerIconUri(imagePath);

                com.bumptech.glide.Glide.with(holder.iconView).load(billerIconUri)
                        .apply(new ImageRequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(4F)))).into(holder.iconView);
            }else{
                com.bumptech.glide.Glide.with(holder.iconView)
                        .load(iconPath)
                        .apply(new ImageRequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(4F)))).into(holder.iconView);
            }
        }
    }

    /**
     * Holds the row's child views, looked up once in onCreateViewHolder; timeText receives the
     * biller text and titleText the customer line.
     */
    public class ItemHolder extends BaseRecyclerViewAdapter<CloseContactBean>.BaseRecyclerViewHolder {
        public ImageView iconView;

        public TextView titleText;

        public TextView timeText;


        public Group remindTimeGroup;

        public TextView remindTimeText;

        public View moreIconView;

        public ItemHolder(View view) {
            super(view);
        }
    }
}
