/*
 * Binds close-contact records into rows that show a relationship picture or a tag title, a phone
 * number, the ccci_edit_iv icon and up to two reminder lines. onCreateViewHolder inflates a row,
 * caches its views on a CloseContactsDetailHolder and registers two click targets once per holder.
 * onBindViewHolder then reads dataList at the position and sets visibility, text and images for
 * each part. Once the reminder lines are settled, it sets the top margin of checkIcon from how
 * many of them are visible. capitalize is the text helper used to format week and day reminder
 * times.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources9.ResourceIds;
import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.CloseContactBeanV2;
import com.galviza.jalrevo.core.bean.RemindListBean;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;

import contacts.ui.CloseContactsDetailHolder;

public class CloseContactsListAdapter extends BaseRecyclerViewAdapter<CloseContactBeanV2> {

    public CloseContactsListAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the row's XML layout params apply, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(LayoutResources.ct_close_contact_item, parent, false);
        CloseContactsDetailHolder holder = new CloseContactsDetailHolder(this,itemView);
        holder.icon = itemView.findViewById(IdResources.ccci_tag_iv);
        holder.title = itemView.findViewById(IdResources.ccci_tag_tv);
        holder.subtitle = itemView.findViewById(IdResources.ccci_phone_num_tv);
        holder.checkIcon = itemView.findViewById(IdResources.ccci_edit_iv);
        // The root is not kept on the holder. It is only registered below, so a tap anywhere on
        // the row goes through bindClickView, as does a tap on checkIcon.
        ConstraintLayout root = itemView.findViewById(IdResources.ccci_root);
        holder.container = itemView.findViewById(IdResources.ccci_remind_time_item);
        holder.itemLayout = itemView.findViewById(IdResources.ccci_remind_time_item2);
        holder.label = itemView.findViewById(IdResources.ccci_time_tv);
        holder.value = itemView.findViewById(IdResources.ccci_time_tv2);
        holder.arrow = itemView.findViewById(IdResources.ccci_clock_iv);
        holder.avatar = itemView.findViewById(IdResources.ccci_clock_iv2);
        // Clicks are registered here, not in onBindViewHolder, so each holder is wired once and
        // keeps its wiring when recycled.
        holder.bindClickView(holder.checkIcon);
        holder.bindClickView(root);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CloseContactBeanV2 item = dataList.get(position);
        CloseContactsDetailHolder closeContactsDetailHolder = (CloseContactsDetailHolder) holder;
        //icon
        if (TextUtils.isEmpty(item.relationshipPic)) {
            closeContactsDetailHolder.icon.setVisibility(View.GONE);
        } else {
            closeContactsDetailHolder.icon.setVisibility(View.VISIBLE);
        }
        //title
        if (TextUtils.isEmpty(item.relationshipPic)) {
            closeContactsDetailHolder.title.setVisibility(View.VISIBLE);
        } else {
            closeContactsDetailHolder.title.setVisibility(View.GONE);
        }
        // The tag text is set even when the title is hidden, so a recycled row already holds the
        // right text if it later switches to the title.
        closeContactsDetailHolder.title.setText(item.tag);

        // The image load is requested on every bind, whatever the icon's visibility.
        CommonUtils.loadRemoteImage(closeContactsDetailHolder.icon, item.relationshipPic);

        //subtitle
        closeContactsDetailHolder.subtitle.setText(item.phone);
        // notEditable hides checkIcon. The margin logic below still edits its layout params either
        // way.
        if (item.notEditable) {
            closeContactsDetailHolder.checkIcon.setVisibility(View.GONE);
        } else {
            closeContactsDetailHolder.checkIcon.setVisibility(View.VISIBLE);
        }
        // The cast requires checkIcon's parent to be a ConstraintLayout. The params object is
        // edited in place, and every branch below assigns topMargin, so a recycled row never keeps
        // an old margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) closeContactsDetailHolder.checkIcon.getLayoutParams();
        // remindList must be non-null. An empty list hides both reminder lines and uses the 25dp
        // margin.
        if (item.remindList.size() == 0) {
            closeContactsDetailHolder.container.setVisibility(View.GONE);
            closeContactsDetailHolder.itemLayout.setVisibility(View.GONE);
            layoutParams.topMargin = SizeUtils.dp2px(25f);
        } else {
            if (item.remindList.size() > 0) {
                closeContactsDetailHolder.container.setVisibility(View.VISIBLE);
                // Only the first entry feeds container and label. The payment type "Airtime" swaps
                // which clock drawable goes to arrow and which to avatar.
                RemindListBean remindListBean = item.remindList.get(0);
                if (TextUtils.equals("Airtime", remindListBean.paymentType)) {
                    closeContactsDetailHolder.arrow.setImageResource(DrawableIds.cv_icon_clock_reminder2);
                    closeContactsDetailHolder.avatar.setImageResource(DrawableIds.cv_icon_clock_reminder1);
                } else {
                    closeContactsDetailHolder.arrow.setImageResource(DrawableIds.cv_icon_clock_reminder1);
                    closeContactsDetailHolder.avatar.setImageResource(DrawableIds.cv_icon_clock_reminder2);
                }
                // A reminder of 0 hides the line again, even though container was just made
                // visible above.
                if (remindListBean.reminder == 0) {
                    closeContactsDetailHolder.container.setVisibility(View.GONE);
                } else {
                    closeContactsDetailHolder.container.setVisibility(View.VISIBLE);
                    // The text depends on the period. "week" and "day" capitalize remindTime, for
                    // example "MONDAY" becomes "Monday". Any other period, null included, is
                    // treated as monthly and uses an ordinal form of remindTime.
                    if ("week".equals(remindListBean.remindPeriod)) {
                        String remindTime = capitalize(remindListBean.remindTime);
                        String text = context.getString(ResourceIds.core_week_remind_x, remindTime);
                        closeContactsDetailHolder.label.setText(text);
                    } else if ("day".equals(remindListBean.remindPeriod)) {
                        String remindTime = capitalize(remindListBean.remindTime);
                        String text = context.getString(ResourceIds.core_day_remind_x, remindTime);
                        closeContactsDetailHolder.label.setText(text);
                    } else {
                        String remindTime = AppCommonUtils.toOrdinal(remindListBean.remindTime);
                        String text = context.getString(ResourceIds.core_month_remind_x, remindTime);
                        closeContactsDetailHolder.label.setText(text);
                    }


                }

            } else {
                closeContactsDetailHolder.container.setVisibility(View.GONE);
            }

            // The second entry fills itemLayout and value under the same rules. Entries after the
            // second are never shown.
            if (item.remindList.size() > 1) {
                RemindListBean remindListBean = item.remindList.get(1);
                if (remindListBean.reminder == 0) {
                    closeContactsDetailHolder.itemLayout.setVisibility(View.GONE);
                } else {
                    closeContactsDetailHolder.itemLayout.setVisibility(View.VISIBLE);
                    if ("week".equals(remindListBean.remindPeriod)) {
                        String remindTime = capitalize(remindListBean.remindTime);
                        String text = context.getString(ResourceIds.core_week_remind_x, remindTime);
                        closeContactsDetailHolder.value.setText(text);
                    } else if ("day".equals(remindListBean.remindPeriod)) {
                        String remindTime = capitalize(remindListBean.remindTime);
                        String text = context.getString(ResourceIds.core_day_remind_x, remindTime);
                        closeContactsDetailHolder.value.setText(text);
                    } else {
                        String remindTime = AppCommonUtils.toOrdinal(remindListBean.remindTime);
                        String text = context.getString(ResourceIds.core_month_remind_x, remindTime);
                        closeContactsDetailHolder.value.setText(text);
                    }

                }
            } else {

                closeContactsDetailHolder.itemLayout.setVisibility(View.GONE);
            }
            // The larger 40dp margin applies only when both lines are visible. For example, if the
            // first reminder is 0 and the second is not, only itemLayout shows and the margin is
            // 25dp.
            if (closeContactsDetailHolder.container.getVisibility() == View.VISIBLE && closeContactsDetailHolder.itemLayout.getVisibility() == View.VISIBLE) {
                layoutParams.topMargin = SizeUtils.dp2px(40f);
            } else {
                layoutParams.topMargin = SizeUtils.dp2px(25f);
            }
        }
    }

    /**
     * null, empty and one-character strings come back unchanged, so "m" stays lowercase. Longer
     * strings get an uppercase first character and a lowercase rest, using the default locale, so
     * "mONDAY" becomes "Monday".
     */
    public static String capitalize(String str) {
        if (TextUtils.isEmpty(str) || str.length() < 2) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }
}
