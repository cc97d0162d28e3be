/*
 * Shared stateless Kotlin Function0 whose invoke returns Unit.INSTANCE, usable as a no-op callback
 * through the single INSTANCE.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitResultFunction implements Function0<Object> {
    public static final UnitResultFunction INSTANCE = new UnitResultFunction();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
