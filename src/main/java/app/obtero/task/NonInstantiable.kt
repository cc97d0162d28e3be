package app.obtero.task

/**
 * 此类不允许实例化
 */
class NonInstantiable private constructor() {
}
