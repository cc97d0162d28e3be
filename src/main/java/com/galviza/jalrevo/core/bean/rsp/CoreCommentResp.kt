/*
 * Pairs a required image string with a required tips text.
 */
package com.galviza.jalrevo.core.bean.rsp

class CoreCommentResp(@JvmField val image:String, @JvmField val tips: String)
