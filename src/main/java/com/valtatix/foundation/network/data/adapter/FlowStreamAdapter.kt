package com.valtatix.foundation.network.data.adapter

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

// Collects the stream to emit the values into the returning [Flow].
internal class FlowStreamAdapter : StreamAdapter<Any, Flow<Any>> {

    // Values are emitted in arrival order; the subscription is cancelled when collection
    // ends, fails or the collector is cancelled.
    override fun adapt(stream: Stream<Any>): Flow<Any> = stream.asFlow()

    class Factory : StreamAdapter.Factory {
        override fun create(type: Type): StreamAdapter<Any, Any> {
            // Only a raw Flow type is accepted; any other type throws so the caller can look for
            // another adapter.
            if (type.getRawType() != Flow::class.java) {
                throw IllegalArgumentException()
            }
            return FlowStreamAdapter()
        }
    }
}
