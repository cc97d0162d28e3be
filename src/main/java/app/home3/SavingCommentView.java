/*
 * Shows comments in a horizontal list inside an existing root view, backed by a lazily created
 * SavingCommentListAdapter, and reveals the root when setComments is called.
 */
package app.home3;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import app.lazy.LazyFactory;
import app.resources12.ViewIds;
import app.transfer.ui.ProgressAdapterFactory;
import app.view.ViewExtensionsKt;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.ui.adapter.saving.SavingCommentListAdapter;

import java.util.List;

public final class SavingCommentView {

   public final View rootView;

    /**
     * Created on the first getValue call; the constructor triggers that only when rl_comment is
     * found, and setComments does otherwise.
     */
    public final Lazy commentAdapter = LazyFactory.create(new ProgressAdapterFactory(11));

    public SavingCommentView(View rootView) {
        this.rootView = rootView;
        View view = rootView;
        {
            // A null root leaves the list unwired; setComments then only updates the adapter.
            if (view == null) {
            } else {
                RecyclerView commentRl = view.findViewById(ViewIds.rl_comment);
                if (commentRl != null) {
                    // Orientation 0 is HORIZONTAL, not reversed.
                    commentRl.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
                }
                if (commentRl != null) {
                    // Transparent 12dp divider with drawLastItem off.
                    DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(view.getContext(), ColorIds.transparent), DensityUtil.dp2px(12.0f));
                    itemDecoration.drawLastItem = false;
                    commentRl.addItemDecoration(itemDecoration);
                }
                if (commentRl != null) {
                    commentRl.setAdapter((SavingCommentListAdapter) commentAdapter.getValue());
                }
            }

        }

    }

    public void setComments(List it) {
        // Only a non-empty list reaches the adapter; a null or empty list leaves whatever the
        // adapter showed before.
        Object rv = it == null ? null : (it.isEmpty() ? null : it);
        if (rv != null) {
            SavingCommentListAdapter adapter = (SavingCommentListAdapter) commentAdapter.getValue();
            if (adapter != null) {
                adapter.setList(it);
            }
        }
        View it2 = rootView;
        if (it2 == null) {
        } else {
            // The root is made visible whether or not the list was applied, so a call with an
            // empty list still shows the section.
            ViewExtensionsKt.setVisibleOrGone(it2, true);
        }

    }
}
