/*
 * Shows one text passed through the navigation route on a dark rounded card, with an OK button
 * that returns to the previous screen.
 */
package com.bradetro.toothbrush.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.onboarding.email.FilledTextButton

/** A dialog showing [message] until OK closes it. */
@Composable
fun MessageScreen(navController: NavHostController, message: String) {
    // Modifier order matters: the first padding leaves a 30dp margin outside the card's
    // background, and the second puts 20dp between its edge and the content.
    Column(
        Modifier.padding(30.dp).background(Color(0xFF0B1C35), RoundedCornerShape(10.dp)).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(message, color = Color.White)
        FilledTextButton("OK", onClick = { navController.popBackStack() })
    }
}
