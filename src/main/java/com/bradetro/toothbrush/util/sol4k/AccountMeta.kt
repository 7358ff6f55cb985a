package com.bradetro.toothbrush.util.sol4k

/**
 * An instruction account: signer comes before writable in the two-flag form.
 */
data class AccountMeta(val publicKey: PublicKey, val signer: Boolean = false, val writable: Boolean = false) {
    companion object {
        fun signer(publicKey: PublicKey) = AccountMeta(publicKey, signer = true)
        fun writable(publicKey: PublicKey) = AccountMeta(publicKey, writable = true)
        fun writableSigner(publicKey: PublicKey) = AccountMeta(publicKey, signer = true, writable = true)
    }
}
