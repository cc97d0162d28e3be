package app.tornera.detail

import android.app.Activity
import android.content.Intent
import androidx.camera.camera2.internal.D_2
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.imagepipeline.producers.JobScheduler
import com.facebook.imagepipeline.producers.r_2
import com.facebook.imagepipeline.producers.s_2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.galviza.jalrevo.airtime.bean.req.EditScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.ui.activity.minor.TorneRaDetailActivity
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.MinorViewModel
import f3.e_2
import app.home.fetch.AuthDelayCall
import app.home.fetch.GuardianCancelAuthCall

/**
 * Callback shared by several screens; the constructor arguments decide which of its methods applies.
 */
class TorneRaCallback(val mode: Int, val activity: Any, val targetRoute: Any) :
    Argument2Callback<Int, Intent?>, JobScheduler.JobRunnable, SynchronizationGuard.CriticalSection<Any?>,
    ResultCallback<String> {

    /**
     * This constructor serves the detail screen. The fields are typed Any so one class can also
     * act as fragment callback, decode job and uploader section. Each method casts them back and
     * throws ClassCastException if the object was built for another role.
     */
    constructor(mode: Int, activity: TorneRaDetailActivity, targetRoute: String) :
        this(mode, activity as Any, targetRoute as Any)

    override fun execute(): Any? {
        // This is valid only when activity is an Uploader and targetRoute a TransportContext.
        val transportContext = targetRoute as TransportContext
        return Uploader.f(activity as Uploader, transportContext, mode)
    }

    override fun invoke(p1: Int, p2: Intent?) {
        // Any result other than RESULT_OK, including a cancel, shows a toast and sends no request.
        if (p1 == Activity.RESULT_OK) {
            // faceId is null when the intent is null or lacks "extra_data", and it is passed on
            // unchanged.
            val faceId = p2?.getStringExtra("extra_data")
            val route = targetRoute as String
            val activity = this.activity as TorneRaDetailActivity
            // Mode 1 asks for the auth delay, and every other mode, 0 included, asks for the
            // guardian cancel.
            if (mode == 1) {
                val model = activity.viewModel as MinorViewModel
                b_2.z(
                    model,
                    { AuthDelayCall(activity.accountId, faceId, route) },
                    model.authDelayResult,
                    0L,
                    false,
                    false,
                    28
                )
            } else {
                val model = activity.viewModel as MinorViewModel
                b_2.z(
                    model,
                    { GuardianCancelAuthCall(activity.accountId, faceId, route) },
                    model.guardianCancelAuthResult,
                    0L,
                    false,
                    false,
                    28
                )
            }
        } else {
            ToastUtils.showLong("face cancel")
        }
    }

    override fun onComplete(result: String) {
        // This requires activity to be a ScheduleTopUpTaskListFragment and targetRoute a
        // ScheduleTopUpTaskBean.
        val fragment = activity as ScheduleTopUpTaskListFragment
        val viewModel = fragment.mViewModel as ScheduleTopUpViewModel?
        if (viewModel != null) {
            val req = EditScheduleTopUpTaskReq()
            req.id = (targetRoute as ScheduleTopUpTaskBean).id
            // The callback result becomes the task's new tag name.
            req.tagName = result
            req.memberId = BaseApplication.getInstance().user.memberId
            viewModel.editScheduleTopUpTask(req, kotlin.text.h_2(fragment, mode, result))
        }
    }

    /**
     * Decodes a scheduled encoded image and reports the outcome to the producer listener.
     */
    override fun run(encodedImage: e_2?, status: Int) {
        val decoder = activity as r_2
        val producer = targetRoute as s_2
        // A null encodedImage produces no listener callbacks at all.
        if (encodedImage != null) {
            val imageRequest = decoder.c.imageRequest
            encodedImage.k()
            val formatName = encodedImage.c.a
            val producerContext = decoder.c
            producerContext.putExtra("image_format", formatName)
            val sourceUri = imageRequest.sourceUri
            encodedImage.o = sourceUri?.toString()
            var downsampleOverride = imageRequest.downsampleOverride
            // The request's own downsample override wins, and the producer-level value is used
            // only when the request has none.
            if (downsampleOverride == null) {
                downsampleOverride = producer.e
            }
            val isResizingDone = com.facebook.imagepipeline.producers.BaseConsumer.statusHasFlag(status, 16)
            // ALWAYS recomputes the sample size. AUTO does so only while bit 16 of status
            // (isResizingDone) is clear.
            if ((downsampleOverride == c3.i.ALWAYS || downsampleOverride == c3.i.AUTO && !isResizingDone)
                && (producer.f || !u2.a_2.d(imageRequest.sourceUri))
            ) {
                val rotationOptions = imageRequest.rotationOptions
                encodedImage.i = A2.a_2.k(rotationOptions, imageRequest.resizeOptions, encodedImage, mode)
            }
            producerContext.imagePipelineConfig.experiments
            val scanNumber = decoder.i

            encodedImage.k()
            // Only this branch decodes. The finally that closes encodedImage covers only this
            // branch, so no close happens here when the condition fails.
            if ((encodedImage.c === U2.c_2.a || !com.facebook.imagepipeline.producers.BaseConsumer.isNotLast(status))
                && (!decoder.g && e_2.j(encodedImage))
            ) {
                encodedImage.k()
                val isJpeg = encodedImage.c == U2.c_2.c
                val producerListener = decoder.e
                if (isJpeg) {
                    val sizeChecker = s_2.k
                    val decodeOptions = decoder.f
                    // Only JPEGs get the size check. When it fails, decoding is abandoned before
                    // onProducerStart, and the failure message carries the width, height and pixel
                    // config.
                    if (sizeChecker.isTooBig(encodedImage, decodeOptions)) {
                        encodedImage.k()
                        val imageWidth = encodedImage.f
                        encodedImage.k()
                        val imageHeight = encodedImage.g
                        val bitmapConfig = decodeOptions.a
                        val message = D_2.h(
                            imageWidth,
                            imageHeight,
                            "Image is too big to attempt decoding: w = ",
                            ", h = ",
                            ", pixel config = "
                        ).append(bitmapConfig).append(", max bitmap size = 104857600").toString()
                        val exception = IllegalStateException(message)
                        producerListener.onProducerFinishWithFailure(producerContext, "DecodeProducer", exception, null)
                        decoder.m(exception)
                        return
                    }
                }
                encodedImage.k()
                val imageFormat = encodedImage.c
                val imageFormatName = imageFormat.a
                encodedImage.k()
                val width = encodedImage.f
                encodedImage.k()
                val encodedImageSize = width.toString() + "x" + encodedImage.g
                val sampleSize = encodedImage.i.toString()
                val isLast = com.facebook.imagepipeline.producers.BaseConsumer.isLast(status)
                // This is true only for the last result when bit 8 of status is also clear.
                val isLastAndComplete = isLast && !com.facebook.imagepipeline.producers.BaseConsumer.statusHasFlag(status, 8)
                val isPlaceholder = com.facebook.imagepipeline.producers.BaseConsumer.statusHasFlag(status, 4)
                val resizeOptions = producerContext.imageRequest.resizeOptions
                val requestedSize = if (resizeOptions != null) {
                    "${resizeOptions.a}x${resizeOptions.b}"
                } else {
                    "unknown"
                }
                try {
                    val jobScheduler = decoder.h
                    // Both fields are read under the scheduler's lock, so the difference comes
                    // from one consistent state.
                    val queueTime = synchronized(jobScheduler) {
                        jobScheduler.i - jobScheduler.h
                    }
                    val requestUri = producerContext.imageRequest.sourceUri.toString()
                    // Partial results take their length and quality from the decoder. A
                    // last-and-complete result or a placeholder uses the full size and the fixed
                    // f3.g.d quality.
                    val length = if (!isLastAndComplete && !isPlaceholder) {
                        decoder.j(encodedImage)
                    } else {
                        encodedImage.f()
                    }
                    val quality: QualityInfo? = if (!isLastAndComplete && !isPlaceholder) {
                        decoder.k()
                    } else {
                        f3.g.d
                    }
                    producerListener.onProducerStart(producerContext, "DecodeProducer")
                    var image: CloseableImage? = null
                    var resultStatus = status
                    try {
                        try {
                            image = decoder.o(encodedImage, length, quality!!)
                        } catch (e: e3.a_2) {
                            val failedImage = e.b
                            n2.a_2.x(
                                decoder.d,
                                "%s, {uri: %s, firstEncodedBytes: %s, length: %d}",
                                e.message,
                                requestUri,
                                failedImage.d(),
                                failedImage.f()
                            )
                            // The decode error is logged with its URI and leading bytes, then
                            // rethrown so the outer catch reports the failure and calls m.
                            throw e
                        }
                        // A sample size other than 1 adds bit 16 to the status passed on. For
                        // example, status 1 with sample size 2 becomes 17.
                        resultStatus = if (encodedImage.i != 1) status or 16 else status
                    } catch (e: Exception) {
                        // Any exception ends the job here. The image may still be null when the
                        // extras are built.
                        producerListener.onProducerFinishWithFailure(
                            producerContext,
                            "DecodeProducer",
                            e,
                            decoder.i(
                                image,
                                queueTime,
                                quality!!,
                                isLast,
                                imageFormatName,
                                encodedImageSize,
                                requestedSize,
                                sampleSize
                            )
                        )
                        decoder.m(e)
                        return
                    }
                    producerListener.onProducerFinishWithSuccess(
                        producerContext,
                        "DecodeProducer",
                        decoder.i(
                            image,
                            queueTime,
                            quality,
                            isLast,
                            imageFormatName,
                            encodedImageSize,
                            requestedSize,
                            sampleSize
                        )
                    )
                    // Success is reported to the listener before the image is forwarded.
                    decoder.q(encodedImage, image, scanNumber)
                    decoder.n(image, resultStatus)
                } finally {
                    // This runs on every exit from the decode block, including the failure return
                    // and rethrown decode errors.
                    e_2.b(encodedImage)
                }
            }
        }
    }
}
