package com.galviza.adsdk.widgets.banner.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.adsdk.widgets.banner.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a BannerViewPager. With looping on (and more than one page) the adapter reports many
 * rounds of the list, and every adapter position is mapped back onto the list with
 * BannerUtils.getRealPosition before binding.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /** Rounds of the page list a looping banner offers in each direction from its start. */
    static final int LOOP_ROUNDS = 500;

    protected final List<T> mList = new ArrayList<>();

    private boolean mIsCanLoop;

    private BannerViewPager.OnPageClickListener mPageClickListener;

    /**
     * Click on a page: the holder's adapter position is mapped onto the list and handed to the
     * pager's page click listener. Positions of holders no longer bound are ignored.
     */
    public static void onDownloadImageClicked(BaseBannerAdapter<?> adapter, BaseViewHolder<?> holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter.mPageClickListener == null) {
            return;
        }
        int realPosition = BannerUtils.getRealPosition(position, adapter.getListSize());
        adapter.mPageClickListener.onPageClick(view, realPosition);
    }

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 only takes pages that fill it.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        itemView.setLayoutParams(lp);
        BaseViewHolder<T> holder = createViewHolder(parent, itemView, viewType);
        itemView.setOnClickListener(v -> onDownloadImageClicked(this, holder, v));
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int size = getListSize();
        if (size == 0) {
            return;
        }
        int realPosition = BannerUtils.getRealPosition(position, size);
        bindData(holder, mList.get(realPosition), realPosition, size);
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(BannerUtils.getRealPosition(position, getListSize()));
    }

    @Override
    public int getItemCount() {
        int size = getListSize();
        if (mIsCanLoop && size > 1) {
            return size * LOOP_ROUNDS * 2;
        }
        return size;
    }

    public BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    /**
     * View type of the page at a list position; all pages share type 0 unless overridden.
     */
    public int getViewType(int position) {
        return 0;
    }

    public List<T> getData() {
        return mList;
    }

    public int getListSize() {
        return mList.size();
    }

    public boolean isCanLoop() {
        return mIsCanLoop;
    }

    void setCanLoop(boolean canLoop) {
        mIsCanLoop = canLoop;
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        mPageClickListener = listener;
    }

    /**
     * Copies the pages first, so a caller may pass the very list this adapter already holds.
     */
    void setData(List<? extends T> list) {
        List<T> pages = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mList.clear();
        mList.addAll(pages);
    }

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
