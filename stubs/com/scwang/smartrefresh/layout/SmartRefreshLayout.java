// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a layout that lets its content be
// pulled down to refresh and pulled up to load more.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshContent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The first child given in XML is the content. Above it sits a progress header, below it the
 * footer (a BallPulseFooter unless replaced). The spinner c is how far the content is moved:
 * positive while the header shows, negative while the footer shows. Pulled past the header's
 * height and let go, the layout refreshes; pulled past the footer's height, it loads more; the
 * listeners are told, and finishRefresh / finishLoadMore put the content back.
 *
 * Field names are the short ones the callers use: b touch slop, c spinner, e spinner when the drag
 * began, m y where the drag began, n and o the last touch x and y, t dragging, k0 nested scroll
 * under way, j0 its unconsumed distance, q0 footer height, F0 state, z0 footer, A0 content, D0
 * kernel, h0 multi-purpose listener, Q0 running spinner animator, S scroll the content up when a
 * load ends, M keep the footer shown when there is no more data.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    public int b;
    public int c;
    public int e;
    public float m;
    public float n;
    public float o;
    public boolean t;
    public boolean k0;
    public int j0;
    public int q0;
    public boolean S = true;
    public boolean M;
    public RefreshState F0 = RefreshState.None;
    public RefreshFooter z0;
    public RefreshContent A0;
    public final RefreshKernel D0 = new Kernel();
    public OnMultiPurposeListener h0;
    public ValueAnimator Q0;

    private final ProgressBar header;
    private int headerHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean noMoreData;
    private boolean coordinatorRefresh = true;
    private boolean coordinatorLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private AppBarLayout appBarLayout;
    private final CoordinatorLayoutListener coordinatorListener = (refresh, loadMore) -> {
        coordinatorRefresh = refresh;
        coordinatorLoadMore = loadMore;
    };
    private final AppBarLayout.OnOffsetChangedListener offsetListener = (layout, verticalOffset) ->
            coordinatorListener.onCoordinatorUpdate(verticalOffset >= 0,
                    isEnableLoadMore() && verticalOffset + layout.getTotalScrollRange() <= 0);

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        b = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        q0 = (int) (60 * density);
        header = new ProgressBar(context);
        header.setIndeterminate(true);
        header.setVisibility(GONE);
        addView(header);
        BallPulseFooter footer = new BallPulseFooter(context);
        footer.setVisibility(GONE);
        z0 = footer;
        addView(footer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        if (A0 != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && (z0 == null || child != z0.getView())) {
                A0 = new Content(child);
                return;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findContent();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (z0 != null) {
            z0.setNoMoreData(noMoreData);
        }
        if (noMoreData && F0 == RefreshState.Loading) {
            finishLoadMore(true);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        post(() -> {
            if (F0 != RefreshState.Refreshing) {
                return;
            }
            g(RefreshState.RefreshFinish);
            ValueAnimator animator = D0.animSpinner(0);
            if (animator == null) {
                i();
            } else {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        i();
                    }
                });
            }
        });
        return this;
    }

    /** The footer shows its end for as long as its onFinish asks, then the content comes back. */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        post(() -> {
            if (F0 != RefreshState.Loading || z0 == null || A0 == null) {
                return;
            }
            g(RefreshState.LoadFinish);
            int delay = z0.onFinish(this, success);
            if (h0 != null) {
                h0.onFooterFinish(z0, success);
            }
            if (delay == Integer.MAX_VALUE) {
                return;
            }
            postDelayed(() -> {
                ValueAnimator.AnimatorUpdateListener scroll = S && c < 0 ? A0.scrollContentWhenFinished(c) : null;
                int end = noMoreData && M ? -q0 : 0;
                ValueAnimator animator = D0.animSpinner(end);
                if (animator == null) {
                    D0.moveSpinner(end, false);
                    i();
                    return;
                }
                if (scroll != null) {
                    animator.addUpdateListener(scroll);
                }
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        i();
                    }
                });
            }, c < 0 ? delay : 0);
        });
        return this;
    }

    /** Sets the state and shows the header or footer that belongs to it. */
    public void g(RefreshState state) {
        F0 = state;
        if (state == RefreshState.None) {
            header.setVisibility(GONE);
            if (z0 != null && c == 0) {
                z0.getView().setVisibility(GONE);
            }
        }
    }

    /** Back to None once the spinner rests at 0 (or on the kept footer with no more data). */
    public void i() {
        if (F0 != RefreshState.None && (c == 0 || (noMoreData && M))) {
            g(RefreshState.None);
        }
    }

    /** super.dispatchTouchEvent, for the synthetic down event that restarts a drag. */
    public static boolean c(SmartRefreshLayout layout, MotionEvent event) {
        return layout.superDispatchTouchEvent(event);
    }

    /** super.dispatchTouchEvent, for the synthetic move event that follows it. */
    public static boolean d(SmartRefreshLayout layout, MotionEvent event) {
        return layout.superDispatchTouchEvent(event);
    }

    private boolean superDispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    private boolean canPullDown() {
        return enableRefresh && A0 != null && A0.canRefresh();
    }

    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && A0 != null && A0.canLoadMore();
    }

    private boolean busy() {
        return F0 == RefreshState.Refreshing || F0 == RefreshState.Loading
                || F0 == RefreshState.RefreshFinish || F0 == RefreshState.LoadFinish;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (k0 || busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                m = ev.getY();
                n = ev.getX();
                o = ev.getY();
                e = c;
                t = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - m;
                float dx = ev.getX() - n;
                if (Math.abs(dy) > b && Math.abs(dy) > Math.abs(dx)
                        && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                    t = true;
                    m = ev.getY();
                    e = c;
                }
                break;
            default:
                t = false;
                break;
        }
        return t;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                n = event.getX();
                o = event.getY();
                if (t) {
                    drag((int) (e + (o - m) * DRAG_RATE));
                }
                return t;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (t) {
                    t = false;
                    overSpinner();
                }
                return false;
            default:
                return t || super.onTouchEvent(event);
        }
    }

    private void drag(int spinner) {
        if (spinner > 0 && !canPullDown() && c <= 0) {
            spinner = 0;
        }
        if (spinner < 0 && !canPullUp() && c >= 0) {
            spinner = 0;
        }
        D0.moveSpinner(spinner, true);
        if (spinner > 0) {
            g(spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0) {
            g(-spinner >= q0 ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    /** After a drag: start refreshing or loading when pulled far enough, otherwise spring back. */
    private void overSpinner() {
        if (F0 == RefreshState.ReleaseToRefresh) {
            D0.animSpinner(headerHeight);
            g(RefreshState.Refreshing);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (F0 == RefreshState.ReleaseToLoad) {
            D0.animSpinner(-q0);
            g(RefreshState.Loading);
            if (z0 != null) {
                z0.onStartAnimator(this, q0);
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        } else if (F0 == RefreshState.Refreshing) {
            D0.animSpinner(headerHeight);
        } else if (F0 == RefreshState.Loading) {
            D0.animSpinner(-q0);
        } else {
            ValueAnimator animator = D0.animSpinner(0);
            if (animator == null) {
                i();
            } else {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        i();
                    }
                });
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0 && !busy() && (enableRefresh || enableLoadMore);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        k0 = true;
        j0 = 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (j0 > 0 && dy > 0) {
            int used = Math.min(dy, j0);
            j0 -= used;
            consumed[1] = used;
            drag((int) (j0 * DRAG_RATE));
        } else if (j0 < 0 && dy < 0) {
            int used = Math.max(dy, j0);
            j0 -= used;
            consumed[1] = used;
            drag((int) (j0 * DRAG_RATE));
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if ((dyUnconsumed < 0 && canPullDown()) || (dyUnconsumed > 0 && canPullUp())) {
            j0 -= dyUnconsumed;
            drag((int) (j0 * DRAG_RATE));
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        if (k0) {
            k0 = false;
            j0 = 0;
            if (c != 0 || F0 != RefreshState.None) {
                overSpinner();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = A0 == null ? null : A0.getView();
        if (content instanceof CoordinatorLayout) {
            CoordinatorLayout coordinator = (CoordinatorLayout) content;
            for (int i = 0; i < coordinator.getChildCount(); i++) {
                if (coordinator.getChildAt(i) instanceof AppBarLayout) {
                    appBarLayout = (AppBarLayout) coordinator.getChildAt(i);
                    appBarLayout.addOnOffsetChangedListener(offsetListener);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
            appBarLayout = null;
        }
        if (Q0 != null) {
            Q0.cancel();
            Q0 = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = A0 == null ? null : A0.getView();
        int contentHeight = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentHeight = content.getMeasuredHeight();
        }
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        header.measure(MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        if (z0 != null) {
            View footer = z0.getView();
            footer.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (footer.getMeasuredHeight() > 0) {
                q0 = footer.getMeasuredHeight();
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        int width = r - l;
        int height = bottom - t;
        View content = A0 == null ? null : A0.getView();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        int headerLeft = (width - headerHeight) / 2;
        header.layout(headerLeft, -headerHeight, headerLeft + headerHeight, 0);
        if (z0 != null) {
            View footer = z0.getView();
            footer.layout(getPaddingLeft(), height, getPaddingLeft() + footer.getMeasuredWidth(), height + footer.getMeasuredHeight());
        }
        applySpinner();
    }

    private void applySpinner() {
        if (A0 != null) {
            A0.moveSpinner(c);
        }
        header.setTranslationY(Math.max(c, 0));
        header.setVisibility(c > 0 ? VISIBLE : GONE);
        if (z0 != null) {
            View footer = z0.getView();
            footer.setTranslationY(Math.min(c, 0));
            footer.setVisibility(c < 0 ? VISIBLE : GONE);
        }
    }

    private final class Kernel implements RefreshKernel {

        @Override
        public ValueAnimator animSpinner(int endSpinner) {
            if (Q0 != null) {
                Q0.cancel();
                Q0 = null;
            }
            if (c == endSpinner) {
                return null;
            }
            ValueAnimator animator = ValueAnimator.ofInt(c, endSpinner);
            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (Q0 == animation) {
                        Q0 = null;
                    }
                }
            });
            Q0 = animator;
            animator.start();
            return animator;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            c = spinner;
            applySpinner();
            return this;
        }
    }

    private final class Content implements RefreshContent {
        private final View view;
        private int lastSpinner;

        Content(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public boolean canRefresh() {
            return coordinatorRefresh && !view.canScrollVertically(-1);
        }

        @Override
        public boolean canLoadMore() {
            return coordinatorLoadMore && !view.canScrollVertically(1);
        }

        @Override
        public void moveSpinner(int spinner) {
            view.setTranslationY(spinner);
        }

        @Override
        public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int spinner) {
            if (spinner >= 0 || !view.canScrollVertically(1)) {
                return null;
            }
            lastSpinner = spinner;
            return animation -> {
                int value = (Integer) animation.getAnimatedValue();
                view.scrollBy(0, lastSpinner - value);
                lastSpinner = value;
            };
        }
    }
}
