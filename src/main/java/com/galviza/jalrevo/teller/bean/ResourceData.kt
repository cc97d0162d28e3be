package com.galviza.jalrevo.teller.bean

/**
 * One answer of a data-bundle request as the home page reads it: the payload, whether the
 * request succeeded, and the response code and message.
 */
class ResourceData<T>(
    var data: T? = null,
    var isSuccess: Boolean = false,
    var code: String? = null,
    var msg: String? = null,
)
