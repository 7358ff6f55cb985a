/*
 * Callers branch on the subtype: TxLogs carries the log lines one string each, and TxError carries
 * the error as a single string.
 */
package com.bradetro.toothbrush.util.sol4k.rpc

/** Result of simulateTransaction: the program logs, or the error the node reported. */
sealed interface TxSimulation

data class TxLogs(val logs: List<String>) : TxSimulation

data class TxError(val error: String) : TxSimulation
