/*
 * Hook that lets a host run its permission check on demand.
 */
package com.galviza.jalrevo.credit.interfaces

/**
 * 宿主空间权限
 */
interface CLPermissionHostInterface {
    fun checkPermission()
}
