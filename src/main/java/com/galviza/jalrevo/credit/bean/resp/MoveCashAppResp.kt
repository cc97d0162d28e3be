/*
 * Holds the move strategy flag, download type and download URL, all nullable.
 */
package com.galviza.jalrevo.credit.bean.resp

class MoveCashAppResp(
    val moveStrategy: Boolean? = null,/* 搬离策略 */
    val downloadOpenType: Int? = null,/* 下载类型（1-应用市场推荐下载；2-指定url下载） */
    val downloadUrl: String? = null, /*跳转url */

)
