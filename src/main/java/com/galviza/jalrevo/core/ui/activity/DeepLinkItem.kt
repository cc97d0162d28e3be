package com.galviza.jalrevo.core.ui.activity

/**
 * One deep-link target of [CoreRouterActivity]: whether it needs a logged-in user, the page id a
 * link names (index), a short description, the ARouter path it opens and the fixed query
 * parameters added to it ("" for none).
 */
data class DeepLinkItem(
    val needLogin: Boolean,
    val index: String,
    val description: String,
    val router: String,
    val parameters: String
)
