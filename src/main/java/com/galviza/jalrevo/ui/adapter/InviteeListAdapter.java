/*
 * Lists invitees under sticky headers, with one header for each leading character; items are
 * stored by BaseRecyclerViewAdapter and headers come through the StickyRecyclerHeadersAdapter
 * interface. Each row shows an initials avatar, the full name, a formatted phone number, the
 * points amount with a naira sign, and the invite date. Points above zero use one colour and all
 * others a grey one. getHeaderId and onBindHeaderViewHolder work out the same character, from the
 * first name or else the phone number, so rows with the same id share a header whose label
 * matches.
 */
package com.galviza.jalrevo.ui.adapter;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.horcrux.svg.ScreenHelpers;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.main.export.bean.rsp.InviteeListResp;
import com.blankj.utilcode.util.SizeUtils;
import com.galviza.jalrevo.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.resources12.ColorIds;
import app.resources12.ViewIds;
import app.resources12.LayoutIds;
import app.premium.InviteeAvatarDrawable;

public class InviteeListAdapter extends BaseRecyclerViewAdapter<InviteeListResp.DataBean.Invitee>
        implements StickyRecyclerHeadersAdapter {

    /**
     * A static formatter shared by all instances, giving day/month/year in an English locale;
     * SimpleDateFormat is not thread-safe, so sharing it relies on binding running on the main
     * thread.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    public InviteeListAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.main_invitee_list_item_layout, parent, false);
        InviteeListViewHolder holder = new InviteeListViewHolder(this, view);
        holder.bindClickView(view);
        return holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.main_invitee_header_item_layout, parent, false);
        // Header rows use their own layout and holder, and no click binding is added to them.
        return new InviteeHeaderViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteeListViewHolder invViewHolder = (InviteeListViewHolder) holder;
        InviteeListResp.DataBean.Invitee invitee = (InviteeListResp.DataBean.Invitee) getItem(position);

        ImageView inviteePhoto = (ImageView) invViewHolder.getView(ViewIds.invitee_photo);
        // A new avatar drawable is built on every bind and set as the background, so initials from
        // the row's previous occupant never carry over.
        InviteeAvatarDrawable inviteeAvatarDrawable = new InviteeAvatarDrawable(context.getResources());
        String firstName = invitee.getFirstName(), lastName = invitee.getLastName();
        // Initials need both names; if either name is empty, the drawable gets a single space. For
        // example, "Ada" and "Obi" give "AO".
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            inviteeAvatarDrawable.name = " ";
        } else {
            String lastChar = String.valueOf(firstName.charAt(0)) + String.valueOf(lastName.charAt(0));
            inviteeAvatarDrawable.name = lastChar;
        }
        inviteePhoto.setBackground(inviteeAvatarDrawable);

        // The full name is joined through joinWithSpaces with a null middle part.
        String fullName = CommonUtils.joinWithSpaces(invitee.getFirstName(), null, invitee.getLastName());
        invViewHolder.setText(ViewIds.invitee_name, fullName);
        // The phone number is normalised first and then formatted for display.
        String phoneNum = CommonUtils.formatPhoneForDisplay(CommonUtils.normalizePhoneNumber(invitee.getPhone()));
        invViewHolder.setText(ViewIds.invitee_num, phoneNum);
        // The amount is shown as a span: the naira sign and the raw number with sizes of 15sp and
        // 20sp. The number is neither grouped nor scaled, so 1500 shows as ₦1500.
        long content = invitee.getPointsAmount();
        ((TextView) invViewHolder.getView(ViewIds.rewards_points)).setText(
                ScreenHelpers.newSpan("₦")
                        .setFontSize(SizeUtils.sp2px(15))
                        .append(String.valueOf(content))
                        .setFontSize(SizeUtils.sp2px(20))
                        .create()
        );

        // invitTime is passed to millis2String as milliseconds and formatted with the shared
        // dd/MM/yyyy formatter.
        String time = TimeUtils.millis2String(invitee.getInvitTime(), dateFormat);
        invViewHolder.setText(ViewIds.tvTime, time);

        // Only a positive amount gets the points colour; zero and negative amounts both use the
        // grey colour.
        if (invitee.getPointsAmount() > 0) {
            ((TextView) invViewHolder.getView(ViewIds.rewards_points)).setTextColor(ContextCompat.getColor(context, ColorIds.main_invitee_points_color));
        } else {
            ((TextView) invViewHolder.getView(ViewIds.rewards_points)).setTextColor(ContextCompat.getColor(context, ColorIds.main_invitee_points_gray_color));
        }
    }

    /**
     * The header id is the hashCode of a one-character string, which equals that character's code:
     * 'A' gives 65, and the space fallback gives 32. Ids are case-sensitive, so "ada" and "Ada"
     * get separate headers.
     */
    @Override
    public final long getHeaderId(int position) {
        InviteeListResp.DataBean.Invitee invitee = (InviteeListResp.DataBean.Invitee) getItem(position);
        String firstName = invitee.getFirstName();
        // Without a first name the key falls back to the phone number, and the header text below
        // shows the same character.
        String realName = TextUtils.isEmpty(firstName) ? invitee.getPhone() : firstName;
        String char0 = TextUtils.isEmpty(realName) ? " " : String.valueOf(realName.charAt(0));

        return char0.hashCode();
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteeHeaderViewHolder headerViewHolder = (InviteeHeaderViewHolder) holder;
        InviteeListResp.DataBean.Invitee invitee = (InviteeListResp.DataBean.Invitee) getItem(position);
        String firstName = invitee.getFirstName();
        // This picks the same character as getHeaderId, so each header's label matches the group
        // it heads.
        String realName = TextUtils.isEmpty(firstName)
                ? (TextUtils.isEmpty(invitee.getPhone()) ? " " : String.valueOf(invitee.getPhone().charAt(0)))
                : String.valueOf(firstName.charAt(0));
        headerViewHolder.setText(ViewIds.header_tv, realName);
    }

    /**
     * Both holders only pass the adapter to the base holder through the qualified adapter.super
     * call, which is required because BaseRecyclerViewHolder is an inner class of the base
     * adapter.
     */
    public class InviteeHeaderViewHolder
            extends BaseRecyclerViewAdapter<InviteeListResp.DataBean.Invitee>.BaseRecyclerViewHolder {

        public InviteeHeaderViewHolder(BaseRecyclerViewAdapter adapter, View itemView) {
            adapter.super(itemView);
        }
    }

    public class InviteeListViewHolder
            extends BaseRecyclerViewAdapter<InviteeListResp.DataBean.Invitee>.BaseRecyclerViewHolder {

        public InviteeListViewHolder(BaseRecyclerViewAdapter adapter, View itemView) {
            adapter.super(itemView);
        }
    }

}
