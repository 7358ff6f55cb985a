/*
 * Shows the activity_view layout, which the constructor inflates, with no further setup.
 */
package com.bradetro.toothbrush.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bradetro.toothbrush.R

class ViewActivity:AppCompatActivity(R.layout.activity_view) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
