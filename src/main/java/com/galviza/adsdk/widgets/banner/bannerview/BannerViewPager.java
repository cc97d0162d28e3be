package com.galviza.adsdk.widgets.banner.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.adsdk.widgets.banner.bannerview.utils.BannerUtils;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel on a ViewPager2: optional endless looping, auto play, a page indicator and page
 * clicks reported with the position in the page list. Setters return the pager so they chain;
 * create(list) shows the pages.
 */
public class BannerViewPager<T> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final int DEFAULT_INTERVAL = 3000;

    /** Pages kept alive on each side of the current one (ViewPager2 offscreen limit). */
    protected int mNextCount = 1;

    protected final ViewPager2 mViewPager;

    protected final RecyclerView mContentRv;

    private IndicatorView mIndicatorView;

    private boolean mIndicatorIsOwn = true;

    private BaseBannerAdapter<T> mAdapter;

    private OnPageClickListener mOnPageClickListener;

    private final List<ViewPager2.OnPageChangeCallback> mPageCallbacks = new ArrayList<>();

    private final CompositePageTransformer mTransformer = new CompositePageTransformer();

    private MarginPageTransformer mMarginTransformer;

    /** Shrinks the neighbour pages while page style MULTI_PAGE_SCALE is set; null otherwise. */
    private ViewPager2.PageTransformer mScaleTransformer;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mLoopRunnable = this::showNextPage;

    private ValueAnimator mScrollAnimator;

    private boolean mCanLoop = true;

    private boolean mAutoPlay = true;

    private boolean mLooping;

    private boolean mScrollable = true;

    private int mInterval = DEFAULT_INTERVAL;

    private int mScrollDuration;

    private int mIndicatorStyle;

    private int mIndicatorSlideMode;

    private int mIndicatorGap = -1;

    private int mIndicatorNormalWidth = -1;

    private int mIndicatorCheckedWidth = -1;

    private int mIndicatorHeight = -1;

    private int mIndicatorNormalColor;

    private int mIndicatorCheckedColor;

    private boolean mIndicatorColorSet;

    private int mPlaceHolderRes;

    private int mRoundCorner;

    private int mLastRealPosition = -1;

    private Lifecycle mLifecycle;

    private final DefaultLifecycleObserver mLifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            startLoop();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            stopLoop();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            stopLoop();
            owner.getLifecycle().removeObserver(this);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentRv = (RecyclerView) mViewPager.getChildAt(0);
        mViewPager.setPageTransformer(mTransformer);
        mViewPager.registerOnPageChangeCallback(new PagerChangeListener(this));

        mIndicatorView = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.bottomMargin = BannerUtils.dp2px(10f);
        addView(mIndicatorView, lp);
        mIndicatorView.setVisibility(GONE);
    }

    // ----- page callbacks, relayed by PagerChangeListener -----

    public static void dispatchPageScrollStateChanged(BannerViewPager<?> pager, int state) {
        if (pager.mIndicatorView != null) {
            pager.mIndicatorView.onPageScrollStateChanged(state);
        }
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pager.mPageCallbacks)) {
            callback.onPageScrollStateChanged(state);
        }
    }

    public static void dispatchPageScrolled(BannerViewPager<?> pager, int position, float positionOffset, int positionOffsetPixels) {
        int realPosition = BannerUtils.getRealPosition(position, pager.getPageSize());
        // Slide mode 0 moves the indicator only when a page is selected; the others follow the finger.
        if (pager.mIndicatorView != null && pager.mIndicatorSlideMode != 0) {
            pager.mIndicatorView.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
        }
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pager.mPageCallbacks)) {
            callback.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
        }
    }

    public static void dispatchPageSelected(BannerViewPager<?> pager, int position) {
        int size = pager.getPageSize();
        if (size == 0) {
            return;
        }
        int realPosition = BannerUtils.getRealPosition(position, size);
        if (pager.mIndicatorView != null) {
            pager.mIndicatorView.onPageSelected(realPosition);
        }
        // A looping banner reports a page once, even when ViewPager2 selects the same list page again.
        if (realPosition == pager.mLastRealPosition && pager.mCanLoop) {
            return;
        }
        pager.mLastRealPosition = realPosition;
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pager.mPageCallbacks)) {
            callback.onPageSelected(realPosition);
        }
    }

    /**
     * Posted form of refreshData, so pages handed over from another thread are shown on the main
     * thread.
     */
    @SuppressWarnings("unchecked")
    public static void applyData(BannerViewPager pager, List<?> list) {
        if (pager != null) {
            pager.mHandler.post(() -> pager.refreshData(list));
        }
    }

    // ----- setup -----

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setPageClickListener(mOnPageClickListener);
        }
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        if (callback != null && !mPageCallbacks.contains(callback)) {
            mPageCallbacks.add(callback);
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        if (mAdapter != null) {
            mAdapter.setCanLoop(canLoop);
        }
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            startLoop();
        } else {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval > 0 ? interval : DEFAULT_INTERVAL;
        return this;
    }

    /**
     * Duration in ms of an automatic page change; zero or less leaves it to ViewPager2.
     */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        if (mMarginTransformer != null) {
            mTransformer.removeTransformer(mMarginTransformer);
        }
        mMarginTransformer = new MarginPageTransformer(Math.max(pageMargin, 0));
        mTransformer.addTransformer(mMarginTransformer);
        return this;
    }

    /** Page style: neighbour pages shown smaller than the current one. */
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;

    private static final float MIN_PAGE_SCALE = 0.85f;

    /**
     * PAGE_STYLE_MULTI_PAGE_SCALE scales each page by its distance from the centre (down to
     * MIN_PAGE_SCALE beside it); any other style shows every page at full size. Pair it with
     * setRevealWidth so the neighbours are visible.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        if (mScaleTransformer != null) {
            mTransformer.removeTransformer(mScaleTransformer);
            mScaleTransformer = null;
            for (int i = 0; i < mContentRv.getChildCount(); i++) {
                View page = mContentRv.getChildAt(i);
                page.setScaleX(1f);
                page.setScaleY(1f);
            }
        }
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            mScaleTransformer = (page, position) -> {
                float scale = Math.max(MIN_PAGE_SCALE, 1f - Math.abs(position) * (1f - MIN_PAGE_SCALE));
                page.setScaleX(scale);
                page.setScaleY(scale);
            };
            mTransformer.addTransformer(mScaleTransformer);
        }
        return this;
    }

    /**
     * Lets the neighbour pages show revealWidth pixels on both sides of the current one.
     */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        int width = Math.max(revealWidth, 0);
        mContentRv.setClipToPadding(width == 0);
        if (mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            mContentRv.setPadding(width, 0, width, 0);
        } else {
            mContentRv.setPadding(0, width, 0, width);
        }
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        mRoundCorner = Math.max(radius, 0);
        if (mRoundCorner > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRoundCorner);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
        return this;
    }

    /**
     * Shown behind the pager while it has no pages.
     */
    public BannerViewPager<T> setPlaceHolderImage(int resId) {
        mPlaceHolderRes = resId;
        updatePlaceHolder();
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (mLifecycle != null) {
            mLifecycle.removeObserver(mLifecycleObserver);
        }
        mLifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(mLifecycleObserver);
        }
        return this;
    }

    public BannerViewPager<T> setScrollable(boolean scrollable) {
        mScrollable = scrollable;
        mViewPager.setUserInputEnabled(scrollable);
        return this;
    }

    // ----- indicator -----

    /**
     * Uses the given indicator (placed by the caller's layout) instead of the built-in one.
     */
    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        if (indicatorView == null) {
            return this;
        }
        if (mIndicatorIsOwn && mIndicatorView != null) {
            removeView(mIndicatorView);
        }
        mIndicatorIsOwn = false;
        mIndicatorView = indicatorView;
        applyIndicatorStyle();
        return this;
    }

    /**
     * 0 draws round dots; any other style draws flat bars half as high as they are wide.
     */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        applyIndicatorStyle();
        return this;
    }

    /**
     * 0 moves the checked slider only when a page is selected; other modes follow the scroll.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mIndicatorGap = gap;
        applyIndicatorStyle();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        return setIndicatorSliderWidth(width, width);
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorNormalWidth = normalWidth;
        mIndicatorCheckedWidth = checkedWidth;
        applyIndicatorStyle();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        applyIndicatorStyle();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorNormalColor = normalColor;
        mIndicatorCheckedColor = checkedColor;
        mIndicatorColorSet = true;
        applyIndicatorStyle();
        return this;
    }

    private void applyIndicatorStyle() {
        IndicatorView indicator = mIndicatorView;
        if (indicator == null) {
            return;
        }
        if (mIndicatorGap >= 0) {
            indicator.setSliderGap(mIndicatorGap);
        }
        if (mIndicatorNormalWidth > 0) {
            indicator.setSliderWidth(mIndicatorNormalWidth, Math.max(mIndicatorCheckedWidth, mIndicatorNormalWidth));
        }
        int width = mIndicatorNormalWidth > 0 ? mIndicatorNormalWidth : BannerUtils.dp2px(8f);
        int height = mIndicatorHeight > 0 ? mIndicatorHeight : (mIndicatorStyle == 0 ? width : Math.max(width / 2, 1));
        indicator.setSliderHeight(height);
        if (mIndicatorColorSet) {
            indicator.setSliderColor(mIndicatorNormalColor, mIndicatorCheckedColor);
        }
    }

    // ----- data -----

    /**
     * Binds the adapter to the pager and shows the pages, starting on the first one.
     */
    public void create(List<? extends T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("Call setAdapter before create");
        }
        mAdapter.setCanLoop(mCanLoop);
        mAdapter.setPageClickListener(mOnPageClickListener);
        mAdapter.setData(data);
        mViewPager.setOffscreenPageLimit(Math.max(mNextCount, 1));
        if (mViewPager.getAdapter() != mAdapter) {
            mViewPager.setAdapter(mAdapter);
        }
        showPages();
    }

    /**
     * Replaces the pages of a created banner (creates it when it was not yet).
     */
    public void refreshData(List<? extends T> data) {
        if (mAdapter == null) {
            return;
        }
        if (mViewPager.getAdapter() != mAdapter) {
            create(data);
            return;
        }
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        showPages();
    }

    public List<T> getData() {
        return mAdapter == null ? new ArrayList<>() : mAdapter.getData();
    }

    public int getCurrentItem() {
        return BannerUtils.getRealPosition(mViewPager.getCurrentItem(), getPageSize());
    }

    private int getPageSize() {
        return mAdapter == null ? 0 : mAdapter.getListSize();
    }

    private void showPages() {
        stopLoop();
        int size = getPageSize();
        mLastRealPosition = -1;
        if (mIndicatorView != null) {
            mIndicatorView.setPageSize(size);
        }
        updatePlaceHolder();
        // A looping banner starts in the middle of its rounds, on the list's first page.
        int start = mAdapter != null && mAdapter.isCanLoop() && size > 1 ? size * BaseBannerAdapter.LOOP_ROUNDS : 0;
        mViewPager.setCurrentItem(start, false);
        if (size > 0) {
            dispatchPageSelected(this, start);
        }
        startLoop();
    }

    private void updatePlaceHolder() {
        if (mPlaceHolderRes != 0 && mPlaceHolderRes != -1 && getPageSize() == 0) {
            mViewPager.setBackgroundResource(mPlaceHolderRes);
        } else {
            mViewPager.setBackground(null);
        }
    }

    // ----- auto play -----

    public void startLoop() {
        if (mLooping || !mAutoPlay || getPageSize() <= 1 || !isAttachedToWindow()) {
            return;
        }
        mLooping = true;
        mHandler.postDelayed(mLoopRunnable, mInterval);
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private void showNextPage() {
        if (!mLooping) {
            return;
        }
        int size = getPageSize();
        if (size > 1) {
            int current = mViewPager.getCurrentItem();
            int next = current + 1;
            if (next >= mAdapter.getItemCount()) {
                // End of the list (or of the loop rounds): go back to the first page.
                mViewPager.setCurrentItem(mAdapter.isCanLoop() ? size * BaseBannerAdapter.LOOP_ROUNDS : 0, false);
            } else {
                smoothScrollTo(next);
            }
        }
        mHandler.postDelayed(mLoopRunnable, mInterval);
    }

    /**
     * Moves one page on with the set duration by a fake drag; without a duration, or while the
     * user drags, ViewPager2 scrolls by itself.
     */
    private void smoothScrollTo(int item) {
        if (mScrollDuration <= 0 || mViewPager.isFakeDragging() || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(item, true);
            return;
        }
        boolean horizontal = mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int distance = horizontal
                ? mContentRv.getWidth() - mContentRv.getPaddingLeft() - mContentRv.getPaddingRight()
                : mContentRv.getHeight() - mContentRv.getPaddingTop() - mContentRv.getPaddingBottom();
        if (distance <= 0) {
            mViewPager.endFakeDrag();
            mViewPager.setCurrentItem(item, true);
            return;
        }
        final float[] dragged = {0f};
        mScrollAnimator = ValueAnimator.ofFloat(0f, distance);
        mScrollAnimator.setDuration(mScrollDuration);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (mViewPager.isFakeDragging()) {
                mViewPager.fakeDragBy(-(value - dragged[0]));
            }
            dragged[0] = value;
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mViewPager.isFakeDragging()) {
                    mViewPager.endFakeDrag();
                }
            }
        });
        mScrollAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mScrollable) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (mScrollAnimator != null && mScrollAnimator.isRunning()) {
                        mScrollAnimator.cancel();
                    }
                    stopLoop();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startLoop();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
    }
}
