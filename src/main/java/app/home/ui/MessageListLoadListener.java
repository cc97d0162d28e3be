/*
 * Drives paging of the message list through the fragment's presenter. Refresh reloads page 1, and
 * load-more asks for the next page until totalPage is reached, then stops loading and shows the
 * end-of-list text. Paging state is kept on the fragment, and each request passes the fragment's
 * message type.
 */
package app.home.ui;

import app.home2.MessageListPresenter;
import app.resources12.StringResources;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.ui.fragment.MessageListFragment;

public final class MessageListLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final MessageListFragment fragment;

    public MessageListLoadListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.currentPage = 1;
        MessageListPresenter presenter = this.fragment.presenter;
        if (presenter != null) {
            // A messageType of Integer.MAX_VALUE is sent as null rather than a type, and any other
            // value is boxed and passed. With a null presenter, refresh resets the page but loads
            // nothing.
            presenter.loadMessageList(this.fragment.messageType == Integer.MAX_VALUE ? null : Integer.valueOf(this.fragment.messageType), this.fragment.currentPage, false);
        }
    }

    @Override
    public final void onLoadMore() {
        MessageListFragment it = this.fragment;
        // With totalPage 5, reaching currentPage 5 ends paging here. The footer stops, any refresh
        // spinner is cleared and the end text is shown, and no request is made.
        if (it.currentPage >= it.totalPage) {
            SwipeRecyclerView swipeRecyclerView = it.getSwipeRecyclerView();
            if (swipeRecyclerView != null) {
                swipeRecyclerView.stopLoadingMore();
            }
            // The list is fetched again from the fragment for each step, and each step is skipped
            // on its own if the list is null.
            SwipeRecyclerView swipeRecyclerView2 = this.fragment.getSwipeRecyclerView();
            if (swipeRecyclerView2 != null) {
                swipeRecyclerView2.setRefreshing(false);
            }
            SwipeRecyclerView swipeRecyclerView3 = this.fragment.getSwipeRecyclerView();
            if (swipeRecyclerView3 != null) {
                swipeRecyclerView3.onNoMore(this.fragment.getString(StringResources.main_list_end));
                return;
            }
            return;
        }
        // The page advances before the request, so the presenter gets the next one, e.g. 2 after
        // page 1. The loading footer still shows when no presenter exists.
        it.currentPage++;
        MessageListPresenter presenter = it.presenter;
        if (presenter != null) {
            presenter.loadMessageList(this.fragment.messageType == Integer.MAX_VALUE ? null : Integer.valueOf(this.fragment.messageType), this.fragment.currentPage, false);
        }
        SwipeRecyclerView swipeRecyclerView4 = this.fragment.getSwipeRecyclerView();
        if (swipeRecyclerView4 != null) {
            swipeRecyclerView4.onLoadingMore();
        }
    }
}
