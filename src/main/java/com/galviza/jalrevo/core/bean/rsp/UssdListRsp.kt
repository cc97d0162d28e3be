/*
 * Immutable entry whose four strings must all be non-null.
 */
package com.galviza.jalrevo.core.bean.rsp

class UssdListRsp(
    val opGuide: String,
    val channelUrl: String,
    val channelName: String,
    val funDescri: String)
