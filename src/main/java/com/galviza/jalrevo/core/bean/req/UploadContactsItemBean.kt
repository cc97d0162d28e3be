/*
 * Holds one contact's nullable phone number and name.
 */
package com.galviza.jalrevo.core.bean.req

class UploadContactsItemBean(
    @JvmField var phone:String?,
    @JvmField var name:String?
)
