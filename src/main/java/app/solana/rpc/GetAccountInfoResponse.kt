/*
 * Serializable account-info response whose value is null when the field is absent from the input.
 */
package app.solana.rpc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bradetro.toothbrush.util.sol4k.rpc.GetAccountInfoResponse")
data class GetAccountInfoResponse(
    val value: GetAccountInfoValue? = null
)
