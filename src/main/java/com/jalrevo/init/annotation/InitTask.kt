package com.jalrevo.init.annotation

/**
 * Declares a start-up task; the task registers (apt/taskregister) list each annotated class as a
 * TaskInfo with these values.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class InitTask(
    val name: String,
    val group: String = "default",
    val background: Boolean = false,
    val depends: Array<String> = [],
)
