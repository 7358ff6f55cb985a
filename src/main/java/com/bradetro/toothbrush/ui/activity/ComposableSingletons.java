/*
 * Holds one shared Compose lambda, built once during static initialization from
 * ComposableSingletonsLambda with a fixed key and tracking off, and returned by
 * getComposableLambda.
 */
package com.bradetro.toothbrush.ui.activity;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static Function2 composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(320370288, false, ComposableSingletonsLambda.INSTANCE);

    public final Function2 getComposableLambda() {
        return composableLambda;
    }
}
