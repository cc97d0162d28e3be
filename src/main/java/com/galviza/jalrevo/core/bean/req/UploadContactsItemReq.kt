/*
 * Wraps a nullable list of UploadContactsItemBean entries, each holding a phone and name.
 */
package com.galviza.jalrevo.core.bean.req

class UploadContactsItemReq(
    @JvmField val contractInfoDTOListList:List<UploadContactsItemBean>?)
