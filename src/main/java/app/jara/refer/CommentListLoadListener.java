package app.jara.refer;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnCommentListActivity;

/**
 * Pages the comment list: pull to refresh loads page 1 again, load-more asks for the page after
 * the last one the server returned (CommentListUpdateContinuation stores it in currentPage).
 */
public final class CommentListLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final ReferEarnCommentListActivity activity;

    public CommentListLoadListener(ReferEarnCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadComments(1);
    }

    @Override
    public final void onLoadMore() {
        activity.loadComments(activity.getCurrentPage() + 1);
    }
}
