/*
 * Holds composable lambdas that draw action entries in enabled and disabled forms, plus icon
 * lambdas that take a tint colour. The entry lambdas pass a label, an optional icon lambda and an
 * empty click handler to ActionEntry or DisabledActionEntry. Each property is a public mutable
 * field, and the getters hand out whatever the icon fields currently hold.
 */
package com.valtatix.appkit.ui.components.internal.commons.entry

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.valtatix.appkit.R
import com.valtatix.appkit.ui.components.internal.commons.CheckIcon

// Shared composable lambdas used by the action entries.
object `ComposableSingletons$ActionEntryKt` {

    /**
     * Sizes the icon at 12 dp square and passes the caller's tint through unchanged.
     */
    @JvmField
    var actionIconSizedLambda: @Composable (Color) -> Unit = { tint: Color ->
        CheckIcon(Modifier.size(12.dp), tint)
    }

    @JvmField
    var actionNoIconLambda: @Composable () -> Unit = {
        ActionEntry("Action without icon") {}
    }

    @JvmField
    var actionNoIconAltLambda: @Composable () -> Unit = {
        ActionEntry("Action without icon", isEnabled = false) {}
    }

    /**
     * Tints the ic_check vector and leaves its content description null, which marks it as
     * decorative for accessibility; actionCheckIconAltLambda has the same body.
     */
    @JvmField
    var actionCheckIconLambda: @Composable (Color) -> Unit = { tint: Color ->
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_check),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tint)
        )
    }

    /**
     * Reads actionCheckIconLambda each time this lambda runs, so reassigning that field changes
     * the icon drawn here.
     */
    @JvmField
    var actionWithIconLambda: @Composable () -> Unit = {
        ActionEntry(
            "Action with icon",
            icon = actionCheckIconLambda
        ) {}
    }

    @JvmField
    var actionCheckIconAltLambda: @Composable (Color) -> Unit = { tint: Color ->
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_check),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tint)
        )
    }

    /**
     * Differs from actionWithIconLambda only in passing isEnabled = false and taking its icon from
     * the Alt field.
     */
    @JvmField
    var actionWithIconAltLambda: @Composable () -> Unit = {
        ActionEntry(
            "Action with icon",
            icon = actionCheckIconAltLambda,
            isEnabled = false
        ) {}
    }

    @JvmField
    var actionDisabledLambda: @Composable () -> Unit = {
        DisabledActionEntry {}
    }

    @JvmField
    var actionDisabledAltLambda: @Composable () -> Unit = {
        DisabledActionEntry(false) {}
    }

    /**
     * Returns the field's current reference, so a later reassignment is not reflected in lambdas
     * already handed out.
     */
    fun getActionIconLambda(): @Composable (Color) -> Unit {
        return actionIconSizedLambda
    }

    fun getActionCheckIconLambda(): @Composable (Color) -> Unit {
        return actionCheckIconLambda
    }

    fun getActionCheckIconAltLambda(): @Composable (Color) -> Unit {
        return actionCheckIconAltLambda
    }
}
