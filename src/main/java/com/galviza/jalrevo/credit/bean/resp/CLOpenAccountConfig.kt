/*
 * Holds a single nullable URL, h5Url, and nothing else.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLOpenAccountConfig(
    val h5Url: String?
)
