package report

/**
 * Body of a "RequestPermission" report: the scene that asked for the permission (19: the loan's
 * location request page).
 */
class PermissionReportData(
    @JvmField val scene: Int,
)
