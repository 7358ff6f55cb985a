/*
 * Holds the composable content blocks EmailForm uses for its button label and field placeholder,
 * each created once and shared.
 */
package app.onboarding.email

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.bradetro.toothbrush.R

object EmailScreenLambdas {

    internal val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Next step")
    }

    /**
     * TextField shows this only while its value is empty.
     */
    internal val placeholderLambda: @Composable () -> Unit = {
        Text(
            text = "Enter your email",
            color = colorResource(id = R.color.white_80)
        )
    }
}
