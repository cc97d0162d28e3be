package com.jalrevo.lib.bridgewrapper.page

/**
 * A page container whose pull-to-refresh a web page may switch on or off.
 */
interface IPullRefreshListener {
    fun setPullToRefreshEnabled(enabled: Boolean)
}
