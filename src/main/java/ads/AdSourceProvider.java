package ads;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.ui.fragment.BankAccountFragment;

/**
 * The empty state of the linked bank account list (BankAccountFragment.showEmptyView, kind 5):
 * once the empty container is attached, the add-bank-account page ("/coreImpl/add_account_fragment")
 * goes into it as a child fragment tagged "BankAccountFragment", the tag removeChildFragment drops
 * when accounts arrive. Runs once per container.
 */
public final class AdSourceProvider implements View.OnAttachStateChangeListener {
    public static final String CHILD_TAG = "BankAccountFragment";

    public final BankAccountFragment fragment;
    public final int kind;

    public AdSourceProvider(BankAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        if (!fragment.isAdded()) {
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        if (manager.findFragmentByTag(CHILD_TAG) != null) {
            return;
        }
        Fragment child = (Fragment) ARouter.getInstance().build("/coreImpl/add_account_fragment").navigation();
        if (child != null) {
            manager.beginTransaction().replace(v.getId(), child, CHILD_TAG).commitAllowingStateLoss();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
    }
}
