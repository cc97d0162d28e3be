package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.message.GetMsgRsp;

import java.util.List;

/**
 * A paged list of the user's messages of one type.
 */
public interface PaymentMessageListContract {

    interface View extends IBaseView {
        default void showLoading(boolean show) {
            showLoadingDialog(show);
        }

        void setTotalPage(int totalPage);

        void showMessageList(List<GetMsgRsp.DataBean.ListBean> list);

        void stopLoadMore();
    }

    interface Presenter<T> extends IBasePresenter<T> {
        void loadMessageList(Integer messageType, int pageNum, boolean showLoading);
    }
}
