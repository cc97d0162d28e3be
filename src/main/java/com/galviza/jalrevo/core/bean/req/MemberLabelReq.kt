/*
 * Immutable pair of an Int business type and a non-null status string.
 */
package com.galviza.jalrevo.core.bean.req

class MemberLabelReq(@JvmField val bussinessType: Int, @JvmField val status: String){
}
