package com.galviza.jalrevo.jara_packet.ui.mvp.contract

import com.galviza.jalrevo.core.base.IBaseView

/**
 * Refer & Earn history page; its lists are loaded by the page's fragments, so the pair carries
 * no calls of its own.
 */
interface ReferEarnHistoryContract {
    interface View : IBaseView

    interface Presenter
}
