package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.util.List;

/**
 * Full and like-query contact results arrive through separate callbacks, and errors arrive as
 * text.
 */
public interface MobileContactListContract$IView extends IBaseView {
    void showPhoneContact(List<JalreVoContact> list);
    void showError(String msg);
    void showLikeQueryPhoneContact(List<JalreVoContact> list);
    void completed();
}
