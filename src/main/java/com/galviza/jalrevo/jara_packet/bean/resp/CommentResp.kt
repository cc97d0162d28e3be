/*
 * Wraps one page of Comment entries with the current page number and the total page count.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class CommentResp(
        @JvmField val curPage: Int,

        @JvmField val list: List<Comment>,
        @JvmField val totalPage: Int
)
