package com.bradetro.toothbrush.util.sol4k

/**
 * Mints, program ids and names of the app's chain. The app-specific ones (token mint, USDT mint,
 * governance, voter plugin, distributor and windowed-breaker programs, realm name, distributor tag)
 * are read from the system property "solana.<name>" on each call, so a launcher or test can point
 * them at its own chain; the ORAL mint, distributor, windowed breaker, realm name and tag defaults
 * are placeholders, as the real values are supplied at init.
 */
object ChainDefaults {

    class Token(private val mint: PublicKey) {
        fun mintAddress(): String = mint.toBase58()
    }

    private fun setting(name: String, default: String): String = System.getProperty("solana.$name", default)

    private fun key(name: String, default: String) = PublicKey(setting(name, default))

    val ORAL_MINT: PublicKey get() = tokenMint()
    val USDT_MINT: PublicKey get() = key("usdtMint", "Es9vMFrzaCERmJfrF4H2FYD4KCoNkY11McCe8BenwNYB")

    /** Wrapped SOL's mint, which transfer records carry for SOL. */
    @JvmStatic fun sol() = Token(PublicKey("So11111111111111111111111111111111111111112"))
    @JvmStatic fun oral() = Token(ORAL_MINT)
    @JvmStatic fun usdt() = Token(USDT_MINT)

    fun tokenMint() = key("tokenMint", "oRALMint11111111111111111111111111111111111")
    fun realmName() = setting("realmName", "ORAL")
    fun distributorTag() = setting("distributorTag", "ORAL")
    fun governanceProgramId() = key("governanceProgramId", "GovER5Lthms3bLBqWub97yVrMPXVfxNr3ZKG7u8ZPHr")
    fun voterPluginProgramId() = key("voterPluginProgramId", "vsr2nfGVNHmSY8uxoBGqq8AQbwz3JwaEaHqGbsTPXqQ")
    fun distributorProgramId() = key("distributorProgramId", "Distributor11111111111111111111111111111111")
    fun windowedBreakerProgram() = key("windowedBreakerProgram", "WindowedBreaker1111111111111111111111111111")
    fun systemProgram() = PublicKey("11111111111111111111111111111111")
    fun tokenProgram() = PublicKey("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA")
    fun associatedTokenProgram() = PublicKey("ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL")
    fun rentSysvar() = PublicKey("SysvarRent111111111111111111111111111111111")
    fun noopProgram() = PublicKey("noopb9bkMVfRPU8AsbpTUg8AQkHtKwMYZiFUjNRtMmV")
    fun compressionProgram() = PublicKey("cmtDvXumGCrqC1Age74AVPhSRVXJMd8PJS91L8KbNCK")
    fun bubblegumProgram() = PublicKey("BGUMAp9Gq7iTEuizy4pqaxsTyUCBK68MDfK752saRPUY")
}
