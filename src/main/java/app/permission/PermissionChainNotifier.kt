package app.permission

/**
 * The constructor arguments are not stored, and the class has no members.
 */
internal class PermissionChainNotifier(
    pb: PermissionBuilder,
    chainTask: ManagerWrapper
)
