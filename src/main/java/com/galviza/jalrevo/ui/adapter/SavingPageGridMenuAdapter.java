/*
 * Builds the savings-page product grid from ProductData items, showing at most twelve unless
 * showAll is set. Each cell shows the product name and big icon, plus a corner badge image when
 * the product has a subscript URL. The badge view is created on first need, attached beside the
 * base view and then kept in the holder, so later binds only toggle its visibility and reload its
 * image.
 */
package com.galviza.jalrevo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.main.export.bean.rsp.ProductData;
import com.blankj.utilcode.util.SizeUtils;

import app.res.ids2.IdResources;
import app.resources.ids.LayoutResources;

/**
 * @Description 储蓄首页服务项 最多只显示12个
 */
public class SavingPageGridMenuAdapter extends
        BaseRecyclerViewAdapter<ProductData> {

    /**
     * When true, getItemCount drops the twelve-cell cap and reports the whole list.
     */
    public boolean showAll;

    public SavingPageGridMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Same cap as the home grid: 20 products report 12 cells, 5 products report 5.
     */
    @Override
    public int getItemCount() {
        if (showAll) {
            return super.getItemCount();
        }
        if (mDataList.size() < 12) {
            return super.getItemCount();
        }
        return 12;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped for holders of another type and for positions past the end of the
        // data list.
        if (holder instanceof HomePageMenuHolder) {
            HomePageMenuHolder mHolder = (HomePageMenuHolder) holder;
            if (mDataList != null && position < mDataList.size()) {
                ProductData data = mDataList.get(position);
                String menuName = data.name;
                mHolder.nameText.setText(menuName);
                String url = data.subscriptUrl;
                // No subscript URL hides a badge left over from the recycled holder's previous
                // product.
                if (TextUtils.isEmpty(url)) {
                    if (mHolder.cornerImage != null) {
                        mHolder.cornerImage.setVisibility(View.GONE);
                    }
                } else {
                    if (mHolder.cornerImage != null) {
                        mHolder.cornerImage.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mHolder.cornerImage, url);
                    } else {
                        // Lazy badge creation: an ImageView 12dp tall, wrapping its width, 12dp to
                        // the right of the base view; only a RelativeLayout item root can apply
                        // the RIGHT_OF rule, so the view is added only then.
                        mHolder.cornerImage = new ImageView(mContext);
                        mHolder.cornerImage.setAdjustViewBounds(true);
                        int markerSize = SizeUtils.dp2px(12);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                markerSize);
                        params.leftMargin = markerSize;
                        params.addRule(RelativeLayout.RIGHT_OF, IdResources.ihphm_base_view1);
                        if (mHolder.itemView instanceof RelativeLayout) {
                            ((RelativeLayout) mHolder.itemView).addView(mHolder.cornerImage, params);
                        }
                        mHolder.cornerImage.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mHolder.cornerImage, url);
                    }
                }

                // The big icon is loaded with the app's default image options (set on Glide by
                // GlideModeConfig); a product with no image URL clears it.
                ImageLoader.loadImage(mHolder.bigIcon, data.imageUrl);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's size attributes apply and
        // RecyclerView attaches the view itself.
        return new HomePageMenuHolder(LayoutInflater.from(parent
                .getContext()).inflate(LayoutResources.main_item_saving_page_horizontal_menu,
                parent,
                false));
    }

    public class HomePageMenuHolder extends BaseRecyclerViewHolder {

        public AppCompatTextView nameText;
        public ImageView bigIcon;
        public View rootView;
        /**
         * Null until the first product with a subscript URL is bound to this holder.
         */
        public ImageView cornerImage;

        public HomePageMenuHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(IdResources.ihphm_tv);
            bigIcon = itemView.findViewById(IdResources.mihphm_big_icon);
            rootView = itemView.findViewById(IdResources.ihphm_root);
            bindClickView(itemView);
        }

    }
}
