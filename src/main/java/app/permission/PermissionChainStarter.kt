/*
 * Bundles a permission builder and a chain task as constructor arguments.
 */
package app.permission

import com.permissionx.guolindev.request.PermissionBuilder

internal class PermissionChainStarter(
    pb: PermissionBuilder,
    chainTask: ManagerWrapper
)
