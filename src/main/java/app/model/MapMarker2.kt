/*
 * Holds one map point given by lat and lon, with distance, contact details, labels and a raw
 * origin string that starts as "{}". adFlag and isShowTile can be set only inside this class,
 * through enableAdFlag and enableShowTile. Neither can be turned back off.
 */
package app.model

class MapMarker2 {
    var uniqueId: String? = null
    var address: String? = ""
    var labels: List<String> = emptyList()
    var origin: String = "{}"
    var name: String? = ""
    var phone: String? = ""
    var title = ""
    var distance = 0.0
    var lat = 0.0
    var lon = 0.0
    var agentId: String? = null
    private var isRecent = false
        get() = field
        set(value) {
            field = value
        }
    var isShowTile = false
        private set
        get() = field
    var adFlag = false
        private set
        get() = field

    fun enableAdFlag() {
        adFlag = true
    }

    fun enableShowTile() {
        isShowTile = true
    }
}
