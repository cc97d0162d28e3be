package app.image

/** The untyped target: subclasses take the loaded resource as Any and cast it themselves. */
abstract class ResourceTarget : app.target.ResourceTarget<Any>()
