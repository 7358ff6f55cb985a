/*
 * Checks a Cacao's signature for the two accepted header types. It rebuilds the message text from
 * the payload and takes the address from the issuer field. It then asks the imported verify
 * function to accept the signature over either the plain text or its hex form; any other header
 * throws.
 */
package com.valtatix.android.internal.common.signing.cacao

import com.valtatix.android.cacao.signature.SignatureType
import com.valtatix.android.internal.common.model.ProjectId
import com.valtatix.android.internal.common.signing.signature.verify
import org.json.JSONException
import org.web3j.utils.Numeric
import java.security.SignatureException

class CacaoVerifier(private val projectId: ProjectId) {

    @Throws(SignatureException::class, JSONException::class)
    fun verify(cacao: Cacao): Boolean =
        when (cacao.signature.t) {
            SignatureType.EIP191.header, SignatureType.EIP1271.header -> {
                val formattedMessage = toCAIP222Message(cacao.payload)
                val formattedPersonalSignMessage = Numeric.toHexString(toCAIP222Message(cacao.payload).toByteArray())
                val address = Issuer(cacao.payload.iss).address
                // The hex-encoded, "0x"-prefixed form is tried only when the plain message fails,
                // because || short-circuits; exceptions from either call propagate.
                verify(toSignature(cacao.signature), formattedMessage, address, cacao.signature.t, projectId) || verify(
                    toSignature(cacao.signature),
                    formattedPersonalSignMessage,
                    address,
                    cacao.signature.t,
                    projectId
                )
            }
            else -> throw RuntimeException("Invalid header")
        }
}
