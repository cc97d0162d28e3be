/*
 * Exposes ManageApiHolder.client through a getter, so it returns that same shared object.
 */
package app.manage.api

class ManageApiProvider private constructor() {
    val instance: ManageApiHolder2
        get() = ManageApiHolder.client
}
