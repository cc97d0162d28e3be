package app.permission

/**
 * The constructor arguments are not stored, and the class has no members.
 */
internal class PermissionChainStarter(
    pb: PermissionBuilder,
    chainTask: ManagerWrapper
)
