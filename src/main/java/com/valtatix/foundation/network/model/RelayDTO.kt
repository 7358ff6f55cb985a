/*
 * Shapes the JSON-RPC traffic with the relay. For each method there is a Request with a fresh id
 * and a fixed method name, and a Result holding the acknowledgement and error reply shapes.
 * Because id, version and method have defaults, callers supply only params. Topic and
 * SubscriptionId fields are wrapper types rather than raw strings.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonClass
import model.SubscriptionId
import model.Topic

/**
 * Milliseconds times 1000 plus a random 0–999, so at millisecond 5 the id falls in 5000–5999. Two
 * ids made in the same millisecond are equal only if the random parts match.
 */
private fun relayId(): Long = System.currentTimeMillis() * 1000 + (0..999).random()

/** JSON-RPC messages exchanged with the relay (irn_* methods). */
object RelayDTO {
    object Publish {
        @JsonClass(generateAdapter = true)
        data class Request(
            val id: Long = relayId(),
            val jsonrpc: String = "2.0",
            val method: String = "irn_publish",
            val params: Params,
        ) {
            /**
             * ttl and tag are sent as given; no default or range is set here.
             */
            data class Params(val topic: Topic, val message: String, val ttl: Long, val tag: Int)
        }

        /**
         * Every Result object holds the two reply shapes for its method: an acknowledgement
         * carrying result, or a JSON-RPC error with a code and message.
         */
        object Result {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean)
            @JsonClass(generateAdapter = true)
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    object Subscribe {
        @JsonClass(generateAdapter = true)
        data class Request(
            val id: Long = relayId(),
            val jsonrpc: String = "2.0",
            val method: String = "irn_subscribe",
            val params: Params,
        ) {
            @JsonClass(generateAdapter = true)
            data class Params(val topic: Topic)
        }

        object Result {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: SubscriptionId)
            @JsonClass(generateAdapter = true)
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    object BatchSubscribe {
        @JsonClass(generateAdapter = true)
        data class Request(
            val id: Long = relayId(),
            val jsonrpc: String = "2.0",
            val method: String = "irn_batchSubscribe",
            val params: Params,
        ) {
            @JsonClass(generateAdapter = true)
            data class Params(val topics: List<String>)
        }

        object Result {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: List<String>)
            @JsonClass(generateAdapter = true)
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    object Subscription {
        @JsonClass(generateAdapter = true)
        data class Request(
            val id: Long = relayId(),
            val jsonrpc: String = "2.0",
            val method: String = "irn_subscription",
            val params: Params,
        ) {
            @JsonClass(generateAdapter = true)
            data class Params(val subscriptionId: SubscriptionId, val subscriptionData: SubscriptionData) {
                @JsonClass(generateAdapter = true)
                data class SubscriptionData(
                    val topic: Topic,
                    val message: String,
                    val publishedAt: Long,
                    val attestation: String?,
                    val tag: Int,
                )
            }
        }

        object Result {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean)
            @JsonClass(generateAdapter = true)
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    object Unsubscribe {
        @JsonClass(generateAdapter = true)
        data class Request(
            val id: Long = relayId(),
            val jsonrpc: String = "2.0",
            val method: String = "irn_unsubscribe",
            val params: Params,
        ) {
            @JsonClass(generateAdapter = true)
            data class Params(val topic: Topic, val subscriptionId: SubscriptionId)
        }

        object Result {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean)
            @JsonClass(generateAdapter = true)
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long)
        }
    }

    // Shared by every JsonRpcError above; code is a Long, so any JSON-RPC integer code fits.
    @JsonClass(generateAdapter = true)
    data class Error(val code: Long, val message: String)
}
