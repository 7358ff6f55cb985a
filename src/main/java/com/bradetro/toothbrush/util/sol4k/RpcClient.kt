package com.bradetro.toothbrush.util.sol4k

import app.solana.rpc.GetAccountInfoResponse
import app.solana.rpc.RpcError
import app.solana.rpc.RpcRequest
import app.solana.rpc.RpcRequest2
import app.solana.rpc.TokenInfo
import app.solana.rpc.TokenMintBalanceResult
import com.bradetro.toothbrush.util.sol4k.api.Commitment
import com.bradetro.toothbrush.util.sol4k.exception.RpcException
import com.bradetro.toothbrush.util.sol4k.rpc.CnftProofInfoDetail
import com.bradetro.toothbrush.util.sol4k.rpc.NftDataDetail
import com.bradetro.toothbrush.util.sol4k.rpc.NftDataItemDetail
import com.bradetro.toothbrush.util.sol4k.rpc.TxError
import com.bradetro.toothbrush.util.sol4k.rpc.TxLogs
import com.bradetro.toothbrush.util.sol4k.rpc.TxSimulation
import java.math.BigInteger
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Solana JSON-RPC over HTTP POST. Calls block, so they belong off the main thread; an error reply
 * throws RpcException.
 */
class RpcClient(private val rpcUrl: String) {

    private val json = Json { ignoreUnknownKeys = true }

    /** Lamports held by the account. */
    fun getBalance(publicKey: PublicKey): BigInteger =
        BigInteger(value(call("getBalance", key(publicKey))).jsonPrimitive.content)

    /** The owner's balance of the mint (its first token account), "0" when it holds no account. */
    fun getTokenBalance(owner: PublicKey, mint: PublicKey): TokenInfo.TokenAmount {
        val result = json.decodeFromJsonElement<TokenMintBalanceResult>(
            call(
                "getTokenAccountsByOwner", key(owner),
                buildJsonObject { put("mint", mint.toBase58()) },
                buildJsonObject { put("encoding", "jsonParsed") }
            )
        )
        return result.value.firstOrNull()?.account?.data?.parsed?.info?.tokenAmount ?: TokenInfo.TokenAmount("0")
    }

    /** The owner's assets (DAS getAssetsByOwner, first page of up to 1000). */
    fun getNfts(owner: PublicKey): List<NftDataItemDetail> {
        val params = buildJsonObject {
            put("ownerAddress", owner.toBase58())
            put("page", 1)
            put("limit", 1000)
        }
        return json.decodeFromJsonElement<NftDataDetail>(send(json.encodeToString(RpcRequest2("getAssetsByOwner", params)))).items
    }

    /** The Merkle proof of a compressed asset (DAS getAssetProof), for transferring it. */
    fun getAssetProof(id: String): CnftProofInfoDetail =
        json.decodeFromJsonElement(send(json.encodeToString(RpcRequest2("getAssetProof", buildJsonObject { put("id", id) }))))

    fun getLatestBlockhash(commitment: Commitment? = null): String =
        value(call("getLatestBlockhash", *listOfNotNull(commitment?.let { config(it) }).toTypedArray()))
            .jsonObject["blockhash"]!!.jsonPrimitive.content

    /** Null when the account does not exist. */
    fun getAccountInfo(publicKey: PublicKey): AccountInfo? {
        val response = json.decodeFromJsonElement<GetAccountInfoResponse>(call("getAccountInfo", key(publicKey), BASE64))
        return response.value?.let { AccountInfo(MessageEncoder.decode(it.data[0])) }
    }

    /** Sends a signed transaction; returns its signature. */
    fun sendTransaction(transaction: ByteArray): String =
        call("sendTransaction", JsonPrimitive(MessageEncoder.encode(transaction)), BASE64).jsonPrimitive.content

    fun simulateTransaction(transaction: ByteArray): TxSimulation {
        val result = value(call("simulateTransaction", JsonPrimitive(MessageEncoder.encode(transaction)), BASE64)).jsonObject
        val err = result["err"]
        return if (err != null && err !is JsonNull) TxError(err.toString())
        else TxLogs(result["logs"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    fun getSlot(commitment: Commitment): Long = call("getSlot", config(commitment)).jsonPrimitive.long

    /** Unix time in seconds of the slot's block. */
    fun getBlockTime(slot: Long): Long = call("getBlockTime", JsonPrimitive(slot)).jsonPrimitive.long

    /** Fee in lamports of a serialized message. */
    fun getFeeForMessage(message: ByteArray): Long =
        value(call("getFeeForMessage", JsonPrimitive(MessageEncoder.encode(message)))).jsonPrimitive.long

    private fun key(publicKey: PublicKey) = JsonPrimitive(publicKey.toBase58())

    private fun config(commitment: Commitment) = buildJsonObject { put("commitment", commitment.name.lowercase()) }

    private fun value(result: JsonElement) = result.jsonObject["value"]!!

    private fun call(method: String, vararg params: JsonElement): JsonElement =
        send(json.encodeToString(RpcRequest(method, params.toList())))

    private fun send(body: String): JsonElement {
        val request = Request.Builder().url(rpcUrl).post(body.toRequestBody("application/json".toMediaType())).build()
        val raw = http.newCall(request).execute().use { it.body!!.string() }
        val reply = json.parseToJsonElement(raw).jsonObject
        reply["error"]?.let {
            val error = json.decodeFromJsonElement<RpcError>(it)
            throw RpcException(error.code, error.message, raw)
        }
        return reply["result"]!!
    }

    private companion object {
        val http = OkHttpClient()
        val BASE64: JsonObject = buildJsonObject { put("encoding", "base64") }
    }
}
