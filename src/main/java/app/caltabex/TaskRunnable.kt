package app.caltabex

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt
import androidx.biometric.u
import androidx.camera.camera2.internal.D_2
import androidx.camera.core.Logger
import androidx.camera.core.ProcessingException
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.E_2
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.k_2
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceProcessorWithExecutor
import androidx.camera.video.U_2
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.EncodedDataImpl
import androidx.camera.video.internal.encoder.EncoderCallback
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.p_2
import androidx.camera.video.internal.encoder.s_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.core.util.Preconditions
import app.callbacks.OutputSurfaceListener
import app.callbacks2.MultiCallback
import app.ui.listeners.MultiTypeListener
import com.galviza.jalrevo.core.web.WebJsCallback
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference

// Runs one of several deferred callbacks; kind selects the task and how target and argument are used.
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        // Any kind outside 0 to 28 falls to the last branch and is treated as encoded data.
        when (kind) {
            // The argument may be null, so it is cast to a nullable Boolean.
            0 -> WebJsCallback.pendingBackPressed((target as WebJsCallback).owner(), argument as Boolean?)
            1 -> ComponentActivity.addObserverForBackInvoker(target as ComponentActivity, argument as OnBackPressedDispatcher)
            // The finally block makes limiter.a() run even when the task throws, so a failing task
            // cannot skip it.
            2 -> { val task = argument as Runnable; val limiter = target as androidx.appcompat.app.n; try { task.run() } finally { limiter.a() } }
            3 -> { val vm = (target as BiometricFragment).b; if (vm.f == null) vm.f = u(); vm.f!!.onAuthenticationSucceeded((argument as BiometricPrompt.AuthenticationResult)) }
            // Only the removal of the last camera completes repo.e with null and clears e and d.
            // The check throws if e is already null at that point.
            4 -> { val repo = target as CameraRepository; val camera = argument as CameraInternal; synchronized(repo.a) { repo.c.remove(camera); if (repo.c.isEmpty()) { Preconditions.checkNotNull(repo.e); repo.e.set(null); repo.e = null; repo.d = null } } }
            // Failures from waiting on the stored value go to the observer's onError instead of
            // escaping the executor.
            5 -> { val observer = argument as Observable.Observer<Any>; val src = target as ConstantObservable<Any>; try { observer.onNewData(src.a.get()) } catch (ex: ExecutionException) { observer.onError(ex) } catch (ex: InterruptedException) { observer.onError(ex) } }
            // The surface's future is awaited before termination is reported. Any failure is
            // logged with the captured stack and rethrown while holding surface.a, so the closed
            // flag and use count in the message are read together.
            6 -> { val surface = target as DeferrableSurface; val stack = argument as String?; try { surface.e.get(); surface.a(DeferrableSurface.m.decrementAndGet(), DeferrableSurface.l.get(), "Surface terminated") } catch (ex: Exception) { Logger.e("DeferrableSurface", "Unexpected surface termination for ${surface}\nStack Trace:\n$stack"); synchronized(surface.a) { throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.c, surface.b), ex) } } }
            7 -> (target as LiveDataObservable<Any>).a.removeObserver(argument as E_2<Any>)
            // A null value fails with "not initialized". A failed result must carry a non-null
            // error.
            8 -> { val result = (target as LiveDataObservable<Any>).a.value; val completer = argument as CallbackToFutureAdapter.Completer<Any>; if (result == null) { completer.setException(IllegalStateException("Observable has not yet been initialized with a value.")) } else if (result.completedSuccessfully()) { completer.set(result.value) } else { Preconditions.checkNotNull(result.error); completer.setException(result.error) } }
            // Results are delivered only while obs.a is true, so an observer already switched off
            // gets nothing.
            9 -> { val obs = target as E_2<Any>; if (obs.a.get()) { val result = argument as LiveDataObservable.Result<Any>; if (result.completedSuccessfully()) { obs.b.onNewData(result.value) } else { Preconditions.checkNotNull(result.error); obs.b.onError(result.error) } } }
            10 -> { val procWithExec = target as DefaultSurfaceProcessor; val executor = procWithExec.c; val output = argument as SurfaceOutput; val surface = output.getSurface(executor, OutputSurfaceListener(2, procWithExec, output)); procWithExec.a.registerOutputSurface(surface); procWithExec.h.put(output, surface) }
            // The texture's buffer size follows the requested resolution. The frame listener is
            // attached only after the surface has been handed to the request.
            11 -> { val proc = target as DefaultSurfaceProcessor; proc.i++; val texName = proc.a.textureName; val texture = SurfaceTexture(texName); val request = argument as SurfaceRequest; texture.setDefaultBufferSize(request.resolution.width, request.resolution.height); val surface = Surface(texture); val cb = MultiCallback(3, proc, request); val exec = proc.c; request.setTransformationInfoListener(exec, cb); request.provideSurface(surface, exec, androidx.camera.core.processing.d_2(proc, request, texture, surface)); texture.setOnFrameAvailableListener(proc, proc.d) }
            12 -> (target as DefaultSurfaceProcessor).k.add(argument as androidx.camera.core.processing.a_2)
            13 -> { val o = target as androidx.camera.core.processing.m_2; (argument as AtomicReference<Consumer<SurfaceOutput.Event>>).get().accept(SurfaceOutput.Event.of(0, o)) }
            14 -> { val request = argument as SurfaceRequest; val sp = target as SurfaceProcessorWithExecutor; try { sp.a.onInputSurface(request) } catch (ex: ProcessingException) { Logger.e("SurfaceProcessor", "Failed to setup SurfaceProcessor input.", ex); sp.c.accept(ex) } }
            15 -> { val output = argument as SurfaceOutput; val sp = target as SurfaceProcessorWithExecutor; try { sp.a.onOutputSurface(output) } catch (ex: ProcessingException) { Logger.e("SurfaceProcessor", "Failed to setup SurfaceProcessor output.", ex); sp.c.accept(ex) } }
            16 -> (target as AudioSource.AudioSourceCallback).onError(argument as Throwable)
            // In states 0 and 1 the provider is replaced only when it is a different instance.
            // State 2 throws, and any other state is ignored.
            17 -> { val src = target as AudioSource; val state = D_2.m(src.g); if (state == 0 || state == 1) { val provider = argument as BufferProvider<*>; if (src.l !== provider) src.b(provider) } else if (state == 2) throw AssertionError("AudioSource is released") }
            // The completer is set in every state. Any failure during release completes it
            // exceptionally instead of being thrown.
            18 -> { val completer = argument as CallbackToFutureAdapter.Completer<Any>; val src = target as AudioSource; try { val state = D_2.m(src.g); if (state == 0 || state == 1) { src.b(null); src.e.release(); src.d.release(); src.d(); src.c(3) }; completer.set(null) } catch (ex: Throwable) { completer.setException(ex) } }
            19 -> { val src = target as AudioSource; val amplitude = src.t; (argument as AudioSource.AudioSourceCallback).onAmplitudeValue(amplitude) }
            20 -> (target as EncoderImpl).m.remove(argument as s_2)
            21 -> { val variableRequest = argument as p_2; val executor = target as Executor; Objects.requireNonNull(variableRequest); executor.execute(U_2(variableRequest, 4)) }
            22 -> (target as EncoderImpl).l.remove(argument as CallbackToFutureAdapter.Completer<Any>)
            23 -> { val entry = target as MutableMap.MutableEntry<Observable.Observer<BufferProvider.State>, Any>; entry.key!!.onNewData(argument as BufferProvider.State) }
            24 -> { val result = target as androidx.camera.video.internal.encoder.n; val observer = Preconditions.checkNotNull(argument as Observable.Observer<*>?); result.a.remove(observer) }
            25 -> { val observer = target as Observable.Observer<BufferProvider.State>; observer.onNewData(argument as BufferProvider.State) }
            // States 0, 7 and 8 drop the codec error. States 1 to 6 report it, and any other value
            // throws.
            26 -> { val codec = target as p_2; val state = codec.k; when (D_2.m(state.D)) { 0, 7, 8 -> { }; 1, 2, 3, 4, 5, 6 -> { val ex = argument as MediaCodec.CodecException; codec.k.b(1, ex.message, ex) }; else -> throw IllegalStateException("Unknown state: ${k_2.B(state.D)}") } }
            // A format change after reset is logged and dropped. The callback and executor are
            // read under one lock so they match. A rejected post is logged, not thrown.
            27 -> { val codec = target as p_2; val format = argument as MediaFormat; if (codec.j) { Logger.w(codec.k.a, "Receives onOutputFormatChanged after codec is reset.") } else { when (D_2.m(codec.k.D)) { 0, 7, 8 -> { }; 1, 2, 3, 4, 5, 6 -> { val callback: EncoderCallback; val executor: Executor; synchronized(codec.k.b) { callback = codec.k.r; executor = codec.k.s }; try { executor.execute(TaskRunnable(28, callback, format)) } catch (ex: RejectedExecutionException) { Logger.e(codec.k.a, "Unable to post to the supplied executor.", ex) } }; else -> throw IllegalStateException("Unknown state: ${k_2.B(codec.k.D)}") } } }
            28 -> { val format = argument as MediaFormat; val ecb = target as EncoderCallback; val supplier = MultiTypeListener(format, 29); ecb.onOutputConfigUpdate(supplier) }
            else -> { val encodedData = argument as EncodedDataImpl; (target as EncoderCallback).onEncodedData(encodedData) }
        }
    }
}
