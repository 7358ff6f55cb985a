/*
 * Binds the PsdManagerBinding layout and opts into event-bus delivery; its setup, resume and event
 * hooks add no behaviour beyond the base class.
 */
package com.bradetro.toothbrush.ui.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import app.binding.PsdManagerBinding
import com.bradetro.toothbrush.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import util.EventMessage

@SuppressLint("CheckResult")
class PsdManagerActivity : BaseActivity<PsdManagerBinding>() {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in this scope, and
     * Dispatchers.IO runs them off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun useEventBus(): Boolean {
       return true
    }

    override fun createBinding(inflater: LayoutInflater?): PsdManagerBinding {
        return PsdManagerBinding.inflate(inflater ?: layoutInflater)
    }

    override fun initView() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onEventBusCome(event: EventMessage?) {
        super.onEventBusCome(event)
    }


}
