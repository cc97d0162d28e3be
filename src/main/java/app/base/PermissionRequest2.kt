package app.base

/**
 * Base of the small initializers that hold the view they set up (FeeCalculateViewInitializer
 * holds its fee row); the shared check-change handler reads the view back.
 */
open class PermissionRequest2(@JvmField val view: Any?)
