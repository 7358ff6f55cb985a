/*
 * Holds one shared Compose lambda, built once during static initialization from
 * ComposableSingletons2Lambda with a fixed key and tracking off, and returned by
 * getComposableLambda.
 */
package com.bradetro.toothbrush.ui.activity;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();

    public static Function2 composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-626719152, false, ComposableSingletons2Lambda.INSTANCE);

    public final Function2 getComposableLambda() {
        return composableLambda;
    }
}
