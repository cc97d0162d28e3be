package com.galviza.jalrevo.core.util

/**
 * What a paged list does with a response: load the next page by itself, show the error, show the
 * loading state, or hand the data to the page.
 */
object LoadMoreHelper {
    const val TYPE_AUTO_LOAD = 1
    const val TYPE_SHOW_ERROR = 2
    const val TYPE_SHOW_LOADING = 3
    const val TYPE_CALLBACK_NEED_DATA = 4
}
