/*
 * Holds one review entry: its text, the reviewed item's name, time, amount, the reviewer's avatar
 * and nickname, and picture strings.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class Comment(
        @JvmField val commentsContent: String,
        @JvmField val commodityName: String,
        @JvmField val createTime: Long,
        @JvmField val amount: Long,
        @JvmField val headPortrait: String,
        @JvmField val nickName: String,
        @JvmField val pictureList: List<String>
)
