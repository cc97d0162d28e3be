/*
 * Groups a permission list with upload node details and create and update times stored as Long
 * values.
 */
package com.galviza.jalrevo.credit.bean.req

class PermissionReq(
    val uploadNode: String?,
    val uploadNodeDetail: String?,
    val createTime: Long?,
    val updateTime: Long?,
    val permissionList: List<CLPermissionInfo>?
)
