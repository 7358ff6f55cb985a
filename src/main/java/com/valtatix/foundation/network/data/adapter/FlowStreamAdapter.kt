package com.valtatix.foundation.network.data.adapter

import em.k_2
import em.l_2
import java.lang.reflect.Type
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.openSubscription
import mm.c_2

// Collects the stream to emit the values into the returning [Flow].
internal class FlowStreamAdapter : l_2<Any, Flow<Any>> {

    override fun a(stream: k_2<Any>): Flow<Any> = flow {
        // Values are emitted in arrival order; consume cancels the subscription when the loop
        // ends, fails or the collector is cancelled.
        stream.openSubscription().consume {
            for (value in this) {
                emit(value)
            }
        }
    }

    class Factory : l_2.a_2 {
        override fun a(type: Type): l_2<Any, Any> {
            // Only a raw Flow type is accepted; any other type throws so the caller can look for
            // another adapter.
            if (c_2.b(type) != Flow::class.java) {
                throw IllegalArgumentException()
            }
            return FlowStreamAdapter()
        }
    }
}
