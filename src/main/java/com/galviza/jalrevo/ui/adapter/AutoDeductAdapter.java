package com.galviza.jalrevo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.main.export.bean.req.AutoDeductListReq;
import com.galviza.jalrevo.main.export.bean.rsp.AutoDeductListRsp;
import com.galviza.jalrevo.util.ScreenUtils;

import app.util.CommonUtils;

/**
 * Rows of auto-deduct agreements: the merchant's logo and name, what the agreement is for, and
 * when it was signed (or ended, for an ended one). A tap goes to the adapter's item listener.
 */
public class AutoDeductAdapter extends BaseRecyclerViewAdapter<AutoDeductListRsp.DataBean.ListBean> {

    public AutoDeductAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = ScreenUtils.dip2px(16);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView logo = new ImageView(context);
        int size = ScreenUtils.dip2px(40);
        row.addView(logo, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        TextView name = new TextView(context);
        name.setTextSize(16);
        TextView info = new TextView(context);
        texts.addView(name);
        texts.addView(info);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new ItemViewHolder(row, logo, name, info);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AutoDeductListRsp.DataBean.ListBean bean = dataList.get(position);
        ItemViewHolder h = (ItemViewHolder) holder;
        ImageLoader.loadImage(h.imageView, bean.merchantLogo);
        h.nameView.setText(bean.merchantName);
        long time = AutoDeductListReq.ORDER_TYPE_UNSIGN.equals(bean.orderType) && bean.unsignTime > 0 ? bean.unsignTime : bean.signTime;
        String when = time > 0 ? CommonUtils.formatDateTime(time) : "";
        if (TextUtils.isEmpty(bean.serviceName)) {
            h.infoView.setText(when);
        } else {
            h.infoView.setText(TextUtils.isEmpty(when) ? bean.serviceName : bean.serviceName + " · " + when);
        }
    }

    public class ItemViewHolder extends BaseRecyclerViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView infoView;

        public ItemViewHolder(@NonNull View itemView, ImageView imageView, TextView nameView, TextView infoView) {
            super(itemView);
            this.imageView = imageView;
            this.nameView = nameView;
            this.infoView = infoView;
        }
    }
}
