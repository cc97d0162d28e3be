package com.galviza.jalrevo.jara_packet.bean.resp

/**
 * One page of withdrawal records together with the total page count.
 */
class ReferEarnWithDrawHistoryResp(
    @JvmField val list: List<ReferEarnWithDraw>,
    @JvmField val totalPage: Int
) {
    /**
     * This page as the withdraw list reads it: its rows, the page count, and whether another page
     * may follow (a full page of [PAGE_SIZE] rows; the list asks for [PAGE_SIZE] rows a page).
     */
    val pageRequest: PageRequest
        get() = PageRequest(list, totalPage.toLong(), list.size >= PAGE_SIZE)

    class PageRequest(
        @JvmField val data: List<ReferEarnWithDraw>,
        @JvmField val pageCount: Long?,
        @JvmField val isHasMore: Boolean
    )

    companion object {
        const val PAGE_SIZE = 15
    }
}
