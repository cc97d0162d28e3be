package request

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/** The main API service for the bill-saving and palm-zone pages, one shared holder. */
class ReqApiManager private constructor() {

    @JvmField
    val apiService: IApiMainService = MainApiHolder.service

    object SingletonHolder {
        @JvmField
        val INSTANCE = ReqApiManager()
    }
}
