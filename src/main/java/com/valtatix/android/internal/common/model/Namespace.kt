/*
 * A sealed type with a single Session variant; chains may be null, while accounts, methods and
 * events are always lists.
 */
package com.valtatix.android.internal.common.model

/** Chains, accounts, methods and events a session allows. */
sealed class Namespace {
    data class Session(
        val chains: List<String>?,
        val accounts: List<String>,
        val methods: List<String>,
        val events: List<String>,
    ) : Namespace()
}
