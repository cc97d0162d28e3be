/*
 * Groups a list of AIModelBean under one category id and name.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class AIModelListBean(
    var categoriesId: Int?,
    var categories: String?,
    var data: List<AIModelBean>?
) {
}
