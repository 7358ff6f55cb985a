package com.bradetro.toothbrush.ui.activity;

import function.TwoArgFunction;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();

    /**
     * Holds one cached composable lambda under key -626719152, shared by every caller instead of
     * being rebuilt.
     */
    public static TwoArgFunction composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-626719152, false, ComposableSingletons2Lambda.INSTANCE);

    public final TwoArgFunction getComposableLambda() {
        return composableLambda;
    }
}
