/*
 * Moves the sign-up success carousel forward by one item on each run and schedules the next run on
 * the carousel's RecyclerView, so all runs happen on that view's thread. Each run reads and writes
 * the activity's carouselIndex and reuses the single CustomSmoothScroller held by the activity's
 * lazyDelegate. The chain stops once the index reaches the adapter's item count or the binding is
 * gone.
 */
package account.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.account.databinding.AcActivitySignUpSuccessBinding;
import com.galviza.jalrevo.account.other.CustomSmoothScroller;
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity;

import kotlin.Lazy;

/**
 * Scrolls the carousel one item further every two seconds until the last item is reached.
 */
public final class AutoScrollRunnable implements Runnable {
    public final SignUpSuccessActivity activity;

    public AutoScrollRunnable(SignUpSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SignUpSuccessActivity activity = this.activity;
        // The index is advanced before the bounds check. For example, with 3 items and index 0,
        // the runs scroll to 1 and then 2; the third run makes it 3, which fails 3 < 3, so nothing
        // is posted again.
        activity.carouselIndex = activity.carouselIndex + 1;
        SignUpSuccessActivity activity2 = this.activity;
        AcActivitySignUpSuccessBinding binding = activity2.binding;
        RecyclerView recyclerView = binding != null ? binding.offeringRv : null;
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        // With no binding, RecyclerView or adapter, the count is 0, so the check below fails and
        // the chain ends.
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        int current = activity2.carouselIndex;

        if (current < itemCount) {
            AcActivitySignUpSuccessBinding binding2 = activity.binding;
            if (binding2 != null) {
                RecyclerView recyclerView1 = binding2.offeringRv;
                Lazy lazyDelegate = this.activity.lazyDelegate;
                CustomSmoothScroller scroller = (CustomSmoothScroller) lazyDelegate.getValue();
                // The shared scroller's target must be set before startSmoothScroll, because the
                // same instance is reused for every step.
                scroller.setTargetPosition(this.activity.carouselIndex);
                RecyclerView.LayoutManager layoutManager = recyclerView1.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll((CustomSmoothScroller) lazyDelegate.getValue());
                }
            }
            AcActivitySignUpSuccessBinding binding4 = this.activity.binding;
            if (binding4 != null) {
                // Rescheduling only happens inside the in-range branch, so the last item ends the
                // loop. A null binding here also ends it.
                binding4.offeringRv.postDelayed(this, 2000);
            }
        }
    }
}
