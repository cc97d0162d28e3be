/*
 * Shows a bottom dialog with a list of coupons. The list is read-only by default, or interactive
 * when the dialog is built with justView false. The title, items and item click listener are
 * stored by setters and bound in initViews. After initViews, setCouponItems updates the adapter
 * directly, while setCouponTitle and setItemClickListener only take effect if called earlier.
 * getCouponListAdapter and refresh let a caller change items in place and redraw them.
 */
package com.galviza.jalrevo.core.dialog;

import core.R;
import app.ui.darkmode.ClickListener;
import app.theme.ColorRes2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.adapter.CouponListAdapter1;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.Style;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.custom_view.model.ModelEmptyView;
import com.galviza.jalrevo.util.ScreenUtils;

import java.util.List;

public class CouponListDialog extends BaseDialog {

    /**
     * True means the adapter shows coupons read-only; only the constructor taking justView changes
     * it.
     */
    private boolean mJustView = true;

    private CouponListAdapter1 mCouponListAdapter;

    private ImageView mCloseIv;
    private TextView mTitleTv;
    private SwipeRecyclerView mRecyclerView;

    private List<CouponItem> mCouponItems;
    private BaseRecyclerViewAdapter.ItemViewOnClickListener<CouponItem> mItemClickListener;

    private String mTitle;

    public CouponListDialog(Context context) {
        super(context);
    }

    public CouponListDialog(Context context, int layout) {
        super(context, layout);
    }

    public CouponListDialog(Context context, int layout, int style) {
        super(context, layout, style);
    }

    public CouponListDialog(Context context, boolean justView) {
        super(context);
        mJustView = justView;
    }

    /**
     * Returns null until initViews has created the adapter.
     */
    public CouponListAdapter1 getCouponListAdapter() {
        return mCouponListAdapter;
    }


    @Override
    public void initViews() {
        setContentView(R.layout.core_dialog_coupon_list);
        mTitleTv = findViewById(R.id.coupons_title_tv);
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        // Built with the context alone, unlike the selection dialog, which also passes 0.
        mCouponListAdapter = new CouponListAdapter1(getContext());
        mCouponListAdapter.justView = mJustView;
        mCouponListAdapter.notifyDataSetChanged();

        mRecyclerView = findViewById(R.id.cdcl_rcv);
        mRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.getRecyclerView().addItemDecoration(new SpacesItemDecoration(15, 0, 15, 15));
        mRecyclerView.setAdapter(mCouponListAdapter);

        setEmptyView();
        mRecyclerView.setRefreshEnable(false);
        mRecyclerView.setLoadMoreEnable(false);

        // Binds items given before the views existed.
        if (mCouponItems != null) {
            mCouponListAdapter.dataList = mCouponItems;
            mCouponListAdapter.notifyDataSetChanged();
        }

        mCloseIv = (ImageView) findViewById(R.id.cdcl_close_iv);

        // The window is anchored to the bottom, takes the full screen width and wraps its
        // content's height.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(Style.dialog_bottom_in_out);  //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        mCloseIv.setOnClickListener(mOnClickListener);
        // Assigned after the views are built, so a listener set before initViews applies, and one
        // set later does not reach the adapter.
        mCouponListAdapter.itemClickListener = mItemClickListener;

    }

    private void setEmptyView() {
        if (mRecyclerView.getEmptyView() == null) {
            ModelEmptyView emptyView = new ModelEmptyView(mContext);
            emptyView.iconIv.setImageResource(DrawableIds.cv_no_coupon_icon);
            emptyView.messageTv.setText(R.string.core_no_coupon_available);
            emptyView.setBackgroundColor(mContext.getResources().getColor(ColorRes2.ppColorBackgroundLight));
            mRecyclerView.setEmptyView(emptyView);
        }
    }


    /**
     * Created at field initialization, so it already exists when initViews attaches it to the
     * close icon.
     */
    private View.OnClickListener mOnClickListener = new ClickListener(this, 7);

    /**
     * Only stored; the adapter picks it up in initViews.
     */
    public void setItemClickListener(BaseRecyclerViewAdapter.ItemViewOnClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Unlike setCoupons in the selection dialog, a null list is also passed on to the adapter.
     */
    public void setCouponItems(List<CouponItem> couponItems) {
        this.mCouponItems = couponItems;
        if (mCouponListAdapter != null) {
            mCouponListAdapter.dataList = couponItems;
            mCouponListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For callers that changed coupon objects in place, for example through getCouponListAdapter.
     */
    public void refresh() {
        if (mCouponListAdapter != null) {
            mCouponListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stored; it must be set before initViews to appear.
     */
    public void setCouponTitle(String title) {
        this.mTitle = title;
    }

}
