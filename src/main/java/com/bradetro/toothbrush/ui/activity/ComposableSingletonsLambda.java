/*
 * Composable body that draws nothing. It can only skip its group, and its generic invoke adapts
 * the untyped Function2 call to the typed method. For example, i = 2 gives (2 & 11) == 2, so the
 * group is skipped if the composer is skipping; i = 3 gives 3, so nothing happens.
 */
package com.bradetro.toothbrush.ui.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableSingletonsLambda implements Function2 {
    public static final ComposableSingletonsLambda INSTANCE = new ComposableSingletonsLambda();

    public final void invoke(Composer composer, int i) {
        // nothing to compose: skip the group when the composer allows it
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Bridge for untyped callers: it unboxes the int from any Number and returns Unit, so Kotlin
     * code sees a Unit-returning function.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
