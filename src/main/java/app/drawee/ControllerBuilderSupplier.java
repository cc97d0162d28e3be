/*
 * Builds one ControllerConfig and looks up the pipeline in its constructor, then hands both to
 * every UriControllerBuilder it supplies. Construction needs s_2.p to be set, and it gathers
 * resources, a shared ReleasableHolder, optional animated and bridge factories, CPU capabilities,
 * a callback dispatcher and an executor supplier into that config.
 */
package app.drawee;

import android.content.Context;
import android.content.res.Resources;

import app.bridge.factory.BridgeFactoryB;
import app.common.view.TypedDelegate;
import app.dispatch2.CallbackDispatcher;
import app.task.ReleasableHolder;

import c3.k_2;
import c3.s_2;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.animated.factory.AnimatedFactory;
import com.facebook.imagepipeline.drawable.DrawableFactory;

import cpu.CpuCapabilities;

import executors.ExecutorSupplier2;

import util.Preconditions2;

public final class ControllerBuilderSupplier implements Supplier<UriControllerBuilder> {

    public final Context context;
    public final k_2 pipeline;
    public final ControllerConfig config;

    public ControllerBuilderSupplier(
        Context ctx, TypedDelegate delegate) {
        s_2 pFactory = s_2.p;
        // This runs before any other use of pFactory, so a null s_2.p is reported here with this
        // message.
        Preconditions2.checkNotNull(pFactory, "ImagePipelineFactory was not initialized!");
        this.context = ctx;
        this.pipeline = pFactory.e();
        this.config = new ControllerConfig();

        Resources rsrcs = ctx.getResources();
        // lazily created shared instance
        ReleasableHolder releasableHolder;
        // Locking on the class object means that, among callers using this block, only one
        // ReleasableHolder is created even when suppliers are built concurrently.
        synchronized (ReleasableHolder.class) {
            if (ReleasableHolder.instance == null) {
                ReleasableHolder.instance = new ReleasableHolder();
            }
            releasableHolder = ReleasableHolder.instance;
        }
        AnimatedFactory animFactory = pFactory.a();

        DrawableFactory anim = null;
        // With no animated factory, config.animatedDrawableFactory stays null.
        if (animFactory != null) {
            anim = animFactory.getAnimatedDrawableFactory(context);
        }

        BridgeFactoryB bridgeFactoryB = null;
        // BridgeFactoryB is created only when this flag is set; otherwise config.bridgeFactory
        // stays null.
        if (pFactory.b.z.i) {
            bridgeFactoryB = new BridgeFactoryB(19);
        }

        CpuCapabilities caps = CpuCapabilities.getInstance();
        CallbackDispatcher cbDispatcher = this.pipeline.f;
        // The cast requires delegate.target to be an ExecutorSupplier2; any other type throws
        // ClassCastException here.
        ExecutorSupplier2 execS = (ExecutorSupplier2) delegate.target;

        // This single config object is shared by reference with every builder from get(), so
        // changing it later affects all of them.
        this.config.resources = rsrcs;
        this.config.releasableHolder = releasableHolder;
        this.config.animatedDrawableFactory = anim;
        this.config.bridgeFactory = bridgeFactoryB;
        this.config.cpuCapabilities = caps;
        this.config.callbackDispatcher = cbDispatcher;
        this.config.executorSupplier = execS;
    }

    @Override
    public final UriControllerBuilder get() {
        // Each call gives a fresh builder, but all of them share the same config and pipeline.
        return new UriControllerBuilder(context, this.config, this.pipeline);
    }
}
