package app.deviceinfo

import app.cache.CreditRepository
import io.reactivex.schedulers.Schedulers
import logging.Logger2

/**
 * Uploads the device's info for the credit service. [applyId] is the apply the uploads belong to;
 * the shared instance (ConstantsHolder.defaults) belongs to none.
 */
class DeviceInfoCollector(private val applyId: String?) {

    /**
     * Sends ConstantsHolder.getOcDeviceInfo for [applyId] on the io scheduler; the answer is only
     * logged.
     */
    fun uploadDeviceInfo() {
        CreditRepository.getInstance().api.uploadDeviceInfoNew(ConstantsHolder.getOcDeviceInfo(applyId, null, null))
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Logger2.log(TAG, 3, "uploadDeviceInfo >>> success=${it.isSuccess}") },
                { Logger2.e(TAG, "uploadDeviceInfo: ", it) }
            )
    }

    companion object {
        private const val TAG = "DeviceInfoCollector"
    }
}
