package com.galviza.jalrevo.main.export.bean.rsp

/**
 * The dark mode setting held for the user: the same status code that darkModeSetting reports.
 */
class QueryDarkModeRes {
    var status: Int? = null
}
