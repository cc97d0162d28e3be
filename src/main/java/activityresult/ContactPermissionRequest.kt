package activityresult

/**
 * A pending way back to a permission: handed to the rationale and denied callbacks, it asks again
 * or opens the app's settings page, and the outcome goes to the callbacks of the original request.
 */
class ContactPermissionRequest(private val action: () -> Unit) {

    fun launch() = action()

    companion object {
        @JvmStatic
        fun launch(request: ContactPermissionRequest) = request.launch()

        @JvmStatic
        fun request(request: ContactPermissionRequest) = request.launch()

        @JvmStatic
        fun requestContacts(request: ContactPermissionRequest) = request.launch()
    }
}
