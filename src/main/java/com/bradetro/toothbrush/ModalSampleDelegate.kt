/*
 * Turns AppKit's callback-style delegate into a Kotlin flow: each callback pushes its model into
 * one shared flow that every collecting screen receives.
 */
package com.bradetro.toothbrush

import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Receives AppKit's session events and hands them to the screens through [modalEvents]. It registers
 * itself with AppKit when first used, i.e. when a screen starts collecting.
 */
object ModalSampleDelegate : AppKit.ModalDelegate {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * With no replay and no buffer, an event emitted while nobody collects is dropped, and a
     * screen that starts collecting sees only later events.
     */
    private val events = MutableSharedFlow<Modal.Model>()
    val modalEvents: SharedFlow<Modal.Model> = events.asSharedFlow()

    init {
        AppKit.setDelegate(this)
    }

    override fun onSessionApproved(approvedSession: Modal.Model.ApprovedSession) = emit(approvedSession)

    override fun onSessionDelete(deletedSession: Modal.Model.DeletedSession) = emit(deletedSession)

    override fun onSessionRequestResponse(response: Modal.Model.SessionRequestResponse) = emit(response)

    override fun onError(error: Modal.Model.Error) = emit(error)

    private fun emit(model: Modal.Model) {
        // Emitting suspends until every collector has taken the value, so it runs in its own
        // coroutine on the IO pool instead of holding AppKit's calling thread; the SupervisorJob
        // keeps one failed launch from cancelling the others.
        scope.launch { events.emit(model) }
    }
}
