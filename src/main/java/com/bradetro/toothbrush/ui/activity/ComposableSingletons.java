package com.bradetro.toothbrush.ui.activity;

import function.TwoArgFunction;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Holds one cached composable lambda under key 320370288, shared by every caller instead of
     * being rebuilt.
     */
    public static TwoArgFunction composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(320370288, false, ComposableSingletonsLambda.INSTANCE);

    public final TwoArgFunction getComposableLambda() {
        return composableLambda;
    }
}
