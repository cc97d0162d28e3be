package com.galviza.jalrevo.core.manager

import android.os.Bundle
import app.drawee.AppUtils2

/**
 * Opens the pages the customer-facing screens lead to: routes, React Native pages, web pages and
 * the customer service chat.
 */
object CustomerServiceManager {

    @JvmStatic
    fun navigate(path: String) = AppUtils2.jumpToPath(path)

    @JvmStatic
    fun open(path: String) = AppUtils2.jumpToPath(path)

    @JvmStatic
    fun openRoute(path: String) = AppUtils2.jumpToPath(path)

    @JvmStatic
    fun openScreen(moduleName: String) = AppUtils2.goToRnPage(null, moduleName)

    @JvmStatic
    fun openRnPage(moduleName: String, params: Bundle?) = AppUtils2.goToRnPage(params, moduleName)

    @JvmStatic
    fun openCustomerService(type: String) = AppUtils2.goToCustomerService(type)

    @JvmStatic
    fun openUrl(url: String) = AppUtils2.openWebView(url)

    @JvmStatic
    fun openWebPage(url: String, title: String) = AppUtils2.openWebViewWithTitle(url, title)
}
