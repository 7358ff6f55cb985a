/*
 * Builds, signs and sends Solana transactions for a staking and governance setup: voter deposits
 * and releases, withdrawals, reward claims for voters and for compressed NFTs, and plain SOL,
 * token and NFT transfers. Program addresses come from fixed seeds in a chain rooted at the realm.
 * The registrar, voter, voter weight record, distributor and recipient addresses all follow from
 * it, so changing an upstream seed moves every address below it. Each build function appends
 * instructions to the caller's mutable list and returns that same list. Each send function wraps
 * the list in a message with a fresh or supplied blockhash, signs it with the key pair built from
 * BrushUtils.Auth_S and submits it. Voter state is read by simulating a log_voter_info instruction
 * and parsing the event on the third log line, and several builders choose their instructions from
 * that result and from whether accounts already exist.
 */
package util

import android.util.Log
import com.bradetro.toothbrush.util.sol4k.Transaction
import com.bradetro.toothbrush.util.sol4k.TransactionMessage
import com.bradetro.toothbrush.util.sol4k.api.Commitment
import com.bradetro.toothbrush.util.sol4k.rpc.CnftArgs
import com.bradetro.toothbrush.util.sol4k.rpc.CnftProofInfo
import com.bradetro.toothbrush.util.sol4k.rpc.CompressionInfo
import com.bradetro.toothbrush.util.sol4k.rpc.DistArgs
import com.bradetro.toothbrush.util.sol4k.rpc.DistProofInfo
import com.bradetro.toothbrush.util.sol4k.MessageEncoder
import app.solana.rpc.LockupTimeDuration
import app.solana.rpc.RegistrarKt
import app.solana.rpc.VoterInfoKt
import org.web3j.utils.Numeric
import com.bradetro.toothbrush.util.sol4k.Instruction
import com.bradetro.toothbrush.util.sol4k.ComputeBudgetProgram
import com.bradetro.toothbrush.util.sol4k.rpc.TxError
import com.bradetro.toothbrush.util.sol4k.rpc.TxLogs
import com.bradetro.toothbrush.util.sol4k.AccountMeta
import com.bradetro.toothbrush.util.sol4k.ChainDefaults
import com.bradetro.toothbrush.util.sol4k.NumberBytes
import com.bradetro.toothbrush.util.sol4k.ProgramDerivedAddress
import com.bradetro.toothbrush.util.sol4k.PublicKey
import com.bradetro.toothbrush.util.sol4k.RpcClient
import com.bradetro.toothbrush.util.sol4k.SolanaKeyPair
import java.io.ByteArrayOutputStream

/**
 * Holds no state. Every address is recomputed through findProgramAddressOfSeeds or
 * findProgramAddressOfKeys on each call, so building one instruction repeats the realm and
 * registrar derivations several times.
 */
object GovernanceUtil {

/**
 * Derives the distributor under the distributor program from four seeds in this order: the realm
 * address, the literal "distributor", the token mint and ChainDefaults.distributorTag(). Seed
 * order is part of the address, so reordering the list yields a different account.
 */
fun getDistributorPda(): ProgramDerivedAddress {
    val realm = getRealmPda()
    val seeds =
        listOf(realm.address.toBytes(), "distributor".toByteArray(), ChainDefaults.tokenMint().toBytes(), ChainDefaults.distributorTag().toByteArray())
    return PublicKey.findProgramAddressOfSeeds(seeds, ChainDefaults.distributorProgramId())
}

/**
 * This is the distributor's token account for the configured mint.
 * buildCnftDistributionInstruction passes it as the writable source of reward tokens.
 */
fun getDistributorAta(): ProgramDerivedAddress {
    val distributor = getDistributorPda()
    return getAssociatedTokenAddress(distributor.address, ChainDefaults.tokenMint())
}

/**
 * There is one recipient account per asset under the distributor, so each cNFT claim is tracked at
 * an address that depends on both the distributor and the asset key.
 */
fun getRecipientPda(asset: PublicKey): ProgramDerivedAddress {
    val distributor = getDistributorPda()
    val seeds = listOf("recipient".toByteArray(), distributor.address.toBytes(), asset.toBytes())
    return PublicKey.findProgramAddressOfSeeds(seeds, ChainDefaults.distributorProgramId())
}

/**
 * This is the governance program's record for one owner, seeded by the realm, the mint and the
 * owner. Withdraw instructions list it as the token owner record, and
 * buildCreateDepositEntryInstruction creates it.
 */
fun getGovernancePda(voterAuthority: PublicKey): ProgramDerivedAddress {
    val realm = getRealmPda()
    val seeds =
        listOf("governance".toByteArray(), realm.address.toBytes(), ChainDefaults.tokenMint().toBytes(), voterAuthority.toBytes())
    return PublicKey.findProgramAddressOfSeeds(seeds, ChainDefaults.governanceProgramId())
}

/**
 * This is the root of the derivation chain. The realm address depends only on
 * ChainDefaults.realmName(), and the registrar, distributor and governance record derivations all
 * take it as a seed.
 */
fun getRealmPda(): ProgramDerivedAddress {
    val seeds =
        listOf("governance".toByteArray(), ChainDefaults.realmName().toByteArray())
    return PublicKey.findProgramAddressOfSeeds(seeds, ChainDefaults.governanceProgramId())
}

/**
 * Derives the registrar under the voter plugin program. getVoterPda, getVoterWeightRecordPda and
 * getWindowedBreakerPda all start from this address.
 */
fun getRegistrarPda(): ProgramDerivedAddress {
    val realm = getRealmPda()
    val seeds =
        listOf(realm.address.toBytes(), "registrar".toByteArray(), ChainDefaults.tokenMint().toBytes())
    return PublicKey.findProgramAddressOfSeeds(seeds, ChainDefaults.voterPluginProgramId())
}

/**
 * There is one voter account per authority under the registrar. getVoterInfo treats a missing
 * account at this address as "not a voter" and returns null.
 */
fun getVoterPda(voterAuthority: PublicKey): ProgramDerivedAddress {
    val registrar = getRegistrarPda()
    val seeds =
        listOf(registrar.address.toBytes(), "voter".toByteArray(), voterAuthority.toBytes())
    return PublicKey.findProgramAddressOfSeeds(seeds, ChainDefaults.voterPluginProgramId())
}

/**
 * Uses the seed order of getAssociatedTokenAddress (holder, token program, mint, under the
 * associated token program) with the voter address as holder. Deposit, withdraw and create_voter
 * instructions list the result as the voter token account.
 */
fun getDepositPda(voter: PublicKey): ProgramDerivedAddress {
    val seeds =
        listOf(voter.toBytes(), ChainDefaults.tokenProgram().toBytes(), ChainDefaults.tokenMint().toBytes())
    return PublicKey.findProgramAddressOfSeeds(seeds, ChainDefaults.associatedTokenProgram())
}

/**
 * There is one voter weight record per authority, also derived under the registrar. Its bump is
 * written into the create_voter data, so it must come from this same derivation.
 */
fun getVoterWeightRecordPda(voterAuthority: PublicKey): ProgramDerivedAddress {
    val registrar = getRegistrarPda()
    val seeds =
        listOf(registrar.address.toBytes(), "voter-weight-record".toByteArray(), voterAuthority.toBytes())
    return PublicKey.findProgramAddressOfSeeds(seeds, ChainDefaults.voterPluginProgramId())
}

/**
 * Only computes the address and never checks that the account exists. Callers that need the
 * account must check for it themselves, as buildTransferTokenInstructions does before
 * transferring.
 */
fun getAssociatedTokenAddress(holderAddress: PublicKey, tokenMintAddress: PublicKey): ProgramDerivedAddress {
    val seeds = listOf(holderAddress, ChainDefaults.tokenProgram(), tokenMintAddress)
    return PublicKey.findProgramAddressOfKeys(seeds, ChainDefaults.associatedTokenProgram())
}

/**
 * The breaker is keyed to the registrar's token account for the mint, not to the registrar itself.
 * Claim and cNFT distribution instructions both resolve the same breaker through this function.
 */
fun getWindowedBreakerPda(): ProgramDerivedAddress {
    val associatedTokenAccount = getAssociatedTokenAddress(getRegistrarPda().address, ChainDefaults.tokenMint())
    val seeds = listOf("account_windowed_breaker".toByteArray(), associatedTokenAccount.address.toBytes())
    return PublicKey.findProgramAddressOfSeeds(seeds, ChainDefaults.windowedBreakerProgram())
}

/// Fetches the registrar
fun fetchRegistrar(
    connection: RpcClient,
    commitment: Commitment = Commitment.PROCESSED
): RegistrarKt? {
    val governor = getRealmPda()
    val registrar = getRegistrarPda()
    // The registrar is read at whatever commitment the client uses by default. When the account is
    // missing or carries no data, the function returns null, so callers such as
    // buildDepositInstructions must handle a null registrar.
    val info = connection.getAccountInfo(registrar.address)
    val data = info?.data
    if (data != null) {
        val registrarAccount = RegistrarKt.deserialize(data)
        Log.e("AssetUtil", "data==$registrarAccount==gover==${governor.address}==registerM==${registrar.address}")
        return registrarAccount
    }
    return null
}

fun getVoterInfo(
    voterAuthority: PublicKey,
    connection: RpcClient,
    commitment: Commitment = Commitment.PROCESSED
): VoterInfoKt? {
    // The registrar and voter are listed read-only in the instruction below. Simulating the call
    // changes no account.
    val registrar = getRegistrarPda()

    // Get the PDA that stores voter informations
    val voter = getVoterPda(voterAuthority)

    // Check if the PDA exists
    val votingAccount = connection.getAccountInfo(voter.address)
    // A missing voter returns null before any blockhash or simulation request. Wallets that never
    // created a voter therefore cost one RPC call here.
    if (votingAccount == null) {
        return null
    }
    // The instruction data is only this discriminator, built from the namespace "global" and the
    // name "log_voter_info". No argument bytes follow it.
    val discriminatorLogVoterInfo = PublicKey.anchorDiscriminator("global", "log_voter_info")
    val instructionLogVoterInfo = listOf(
        Instruction(
            discriminatorLogVoterInfo,
            listOf(
                AccountMeta(registrar.address, false, false),  // registrar
                AccountMeta(voter.address, false, false)  // voter
            ),
            ChainDefaults.voterPluginProgramId()
        )
    )
    Log.e("AssetUtil", "voterInfo=instructions=$instructionLogVoterInfo")
    // The commitment argument only affects which blockhash is fetched for the simulated message.
    val blockhash = connection.getLatestBlockhash(commitment)
    // The message is built for the voter authority, but the transaction is never signed. It only
    // goes to simulateTransaction, which sends nothing to the chain.
    val messageLogVoterInfo =
        TransactionMessage.create(voterAuthority, blockhash, instructionLogVoterInfo)
    val transaction = Transaction(messageLogVoterInfo)
    val s = connection.simulateTransaction(transaction.serialize())
    when (s) {
        is TxLogs -> {
            // The event must be on the third log line (index 2) and that line must contain
            // "Program data". With two or fewer lines, or any other text there, control falls
            // through to the final null.
            if (s.logs.size > 2 && s.logs[2].contains("Program data")) {
                // Drops the first 14 characters, the length of "Program data: ", so the line must
                // begin with exactly that prefix. The contains check above also accepts the text
                // further along the line.
                val data = s.logs[2].substring("Program data: ".length)
                val rawData = MessageEncoder.decode(data)
                // The first 8 decoded bytes are the event discriminator and are dropped;
                // VoterInfoKt.parse sees only the event body.
                val bytes = rawData.copyOfRange(8, rawData.size)
                // copyOfRange throws if the decoded payload is shorter than the 8 bytes it skips.
                val voterInfo = VoterInfoKt.parse(bytes)
                Log.e(
                    "AssetUtil",
                    "voterInfo=votingPower=${voterInfo.votingPower}==votingPowerBaseline==" +
                            "${voterInfo.votingPowerBaseline}==rewardAmount==${voterInfo.rewardAmount}" +
                            "==list==${voterInfo.depositEntries}"
                )
                return voterInfo
            }
        }

        is TxError -> {
            // A failed simulation is reported as null, the same as a missing voter, so callers
            // cannot tell the two cases apart.
            return null
        }
    }
    // Reached when the simulation produced logs but the third line carries no event.
    return null
}

/// Sends a node deposit, creating the token owner record and the voter first when they are missing
fun sendDepositTransaction(
    connection: RpcClient,
    walletAddress: PublicKey,
    amount: Long,
    commitment: Commitment = Commitment.PROCESSED
): String {
    // The list starts empty. buildDepositInstructions fills it with any missing-account creations
    // and the node deposit, then returns the same list object.
    var instructions: MutableList<Instruction> = mutableListOf()
    instructions = buildDepositInstructions(connection, instructions, walletAddress, amount)
    Log.e("AssetUtil", "instruction==$instructions")
    val messageDeposit =
        TransactionMessage.create(walletAddress, connection.getLatestBlockhash(), instructions)
    val transaction = Transaction(messageDeposit)
    // Only one signature is applied, from the key pair built from the hex seed BrushUtils.Auth_S.
    // Every account flagged as a signer in the built instructions (walletAddress here) has to be
    // that key's public key for the network to accept the transaction.
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    // Returns whatever sendTransaction returns for the serialized, signed transaction.
    return connection.sendTransaction(transaction.serialize())
}

/**
 * Follows the same build, sign and send sequence as sendDepositTransaction, with a single
 * node_release_deposit instruction for entry 0.
 */
fun sendNodeReleaseTransaction(
    connection: RpcClient,
    walletAddress: PublicKey
): String {
    var instructions: MutableList<Instruction> = mutableListOf()
    instructions = buildNodeReleaseInstructions(connection, instructions, walletAddress)
    val messageDeposit =
        TransactionMessage.create(walletAddress, connection.getLatestBlockhash(), instructions)
    val transaction = Transaction(messageDeposit)
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    return connection.sendTransaction(transaction.serialize())
}

/// Creates a voter if there isn't one, then deposits to entry 1.
fun sendOrdinaryDepositTransaction(
    connection: RpcClient,
    walletAddress: PublicKey,
    amount: Long,
    commitment: Commitment = Commitment.PROCESSED
): String {
    var instructions: MutableList<Instruction> = mutableListOf()
    // amount is in whole units here. buildOrdinaryDepositInstruction multiplies it by 1,000,000,
    // so 2 becomes 2,000,000 on chain.
    instructions = buildOrdinaryDepositInstructions(connection, instructions, walletAddress, amount)
    Log.e("AssetUtil", "instruction==$instructions")
    val messageDeposit =
        TransactionMessage.create(walletAddress, connection.getLatestBlockhash(), instructions)
    val transaction = Transaction(messageDeposit)
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    return connection.sendTransaction(transaction.serialize())
}

fun sendOrdinaryReleaseDepositTransaction(
    connection: RpcClient,
    walletAddress: PublicKey,
    amount: Long
): String {
    var instructions: MutableList<Instruction> = mutableListOf()
    // amount is in whole units. buildOrdinaryReleaseDepositInstruction scales it by 1,000,000
    // before encoding, so 3 becomes 3,000,000.
    instructions = buildOrdinaryReleaseInstructions(connection, instructions, walletAddress, amount)
    Log.e("AssetUtil", "OrdinaryReleaseDeposit==$instructions")
    val messageDeposit =
        TransactionMessage.create(walletAddress, connection.getLatestBlockhash(), instructions)
    val transaction = Transaction(messageDeposit)
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    return connection.sendTransaction(transaction.serialize())
}

/// This transaction claims a reward
fun sendClaimRewardTransaction(connection: RpcClient, walletAddress: PublicKey,amount: String?, commitment: Commitment = Commitment.PROCESSED): String {
    var instructions: MutableList<Instruction> = mutableListOf()
    // amount stays a string or null all the way to buildClaimRewardInstruction, where null is
    // encoded as "no amount" by a zero option byte.
    instructions = addClaimRewardInstruction(connection, instructions, walletAddress, amount)
    Log.e("AssetUtil", "==instructions==$instructions")
    val messageClaimReward =
        TransactionMessage.create(walletAddress, connection.getLatestBlockhash(), instructions)
    val transaction = Transaction(messageClaimReward)
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    val result =  connection.sendTransaction(transaction.serialize())
    Log.e("AssetUtil", "==result==$result")
    return result
}

fun addClaimRewardInstruction(
    connection: RpcClient,
    instructions: MutableList<Instruction>,
    walletAddress: PublicKey,
    amount: String?
): MutableList<Instruction> {
    // The result is only a guard. A wallet without a voter account, or whose simulation fails,
    // throws here before any instruction is built.
    val voterInfo =
        getVoterInfo(walletAddress, connection) ?: throw Exception("Not a voter yet")
    val instruction = buildClaimRewardInstruction(amount, walletAddress)
    instructions.add(instruction)
    return instructions
}

fun buildClaimRewardInstruction(
    amount: String?,
    voterAuthority: PublicKey
): Instruction {
    // The claim data is this discriminator followed by an optional amount in the voter plugin's
    // option encoding.
    val discriminator = PublicKey.anchorDiscriminator("global", "claim_reward")
    // Stays all zero when amount is null. It is then never written, because the null branch below
    // writes only the option byte.
    var amountBytes = ByteArray(8)

    if (amount != null) {
        // toLong truncates the result of multiplyToDouble, so a result of 1500000.9 is written as
        // 1,500,000, in 8 little-endian bytes.
        val convertedAmount = BigDecimalUtils.multiplyToDouble(amount, BrushUtils.millionAmount)
        ByteUtils.writeLongLittleEndian(convertedAmount.toLong(), amountBytes, 0)
    }
    val destinationAta = getAssociatedTokenAddress(voterAuthority, ChainDefaults.tokenMint())
    val voter = getVoterPda(voterAuthority)
    val registrarAta = getAssociatedTokenAddress(getRegistrarPda().address, ChainDefaults.tokenMint())
    // The discriminator is followed either by the single byte 0 (null amount) or by the byte 1 and
    // the 8 amount bytes, so the two encodings differ in length by 8 bytes.
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(discriminator)
        if (amount == null) {
            write(0)
        } else {
            write(1)
            write(amountBytes)
        }
    }.toByteArray()
    // Accounts are matched by position, so the order below is part of the instruction's interface.
    // Only the voter authority has the signer flag. The registrar, voter, both token accounts and
    // the breaker are writable, and the two program ids are read-only.
    return Instruction(
        data,
        listOf(
            AccountMeta(getRegistrarPda().address, false, true),  // registrar
            AccountMeta(voter.address, false, true),  // voter
            AccountMeta(voterAuthority, true, false),  // voter authority
            AccountMeta(registrarAta.address, false, true),  // registrar token account
            AccountMeta(getWindowedBreakerPda().address, false, true),  // windowed breaker
            AccountMeta(destinationAta.address, false, true),  // destination token account
            AccountMeta(ChainDefaults.windowedBreakerProgram(), false, false),  // wb program id
            AccountMeta(ChainDefaults.tokenProgram(), false, false)  // token program id
        ),
        ChainDefaults.voterPluginProgramId()
    )
}

fun buildCnftClaimInstructions(
    connection: RpcClient,
    instructions: MutableList<Instruction>,
    nftId: PublicKey,
    compressionInfo: CompressionInfo,
    cnftProofInfo: CnftProofInfo,
    distProofInfo: DistProofInfo,
    from: PublicKey
): MutableList<Instruction> {
    // Repacks the three fetched proof objects into CnftArgs and DistArgs. compressionInfo.owner
    // becomes the owner whose token account receives the reward, and the distribution tree and
    // canopy addresses pass through as strings.
    val cnftInstruction = buildCnftDistributionInstruction(
        nftId,
        compressionInfo.owner,
        CnftArgs(
            cnftProofInfo.root,
            compressionInfo.leafId,
            compressionInfo.dataHash,
            compressionInfo.creatorHash,
            compressionInfo.tree,
            cnftProofInfo.proof
        ),
        DistArgs(
            distProofInfo.leaf.index,
            distProofInfo.leaf.witnessRoot,
            distProofInfo.leaf.currentPeriodRewards,
            distProofInfo.leaf.totalRewards,
            distProofInfo.proof
        ),
        distProofInfo.distributionTree,
        distProofInfo.canopyData,
        from
    )
    // Appends to and returns the caller's own list, so the caller's `instructions` already holds
    // the claim after this call.
    instructions.add(cnftInstruction)
    return instructions
}

fun sendClaimCnftRewardTransaction(
    connection: RpcClient,
    from: PublicKey,
    nftId: PublicKey,
    compressionInfo: CompressionInfo,
    cnftProofInfo: CnftProofInfo,
    distProofInfo: DistProofInfo
): String {
    var instructions: MutableList<Instruction> = mutableListOf()
    // After this call, claimRewardsInstruction and instructions refer to the same list object.
    val claimRewardsInstruction = buildCnftClaimInstructions(connection, instructions, nftId, compressionInfo, cnftProofInfo, distProofInfo, from)
    // find a lookup table
    val lookupTable = distProofInfo.lookupTable
    val pubkeyLookupTable = PublicKey(lookupTable)
    // The lookup table address comes from the distribution proof. When the account is missing,
    // lookupTableData stays the empty array and is passed on as is.
    val lookupTableInfo = connection.getAccountInfo(pubkeyLookupTable)
    var lookupTableData = ByteArray(0)
    if (lookupTableInfo != null) {
        Log.e("AssetUtil", "lookupTableData==" + MessageEncoder.encode(lookupTableInfo.data))
        // The first 8 bytes of the account data are dropped, and only the rest is handed to
        // serializeWithLookupTable.
        lookupTableData = lookupTableInfo.data.drop(8).toByteArray()
    }
    Log.e("AssetUtil", "claimRewardsInstruction==$claimRewardsInstruction")
    val messageClaimReward =
        TransactionMessage.create(from, connection.getLatestBlockhash(), instructions)
    val transaction = Transaction(messageClaimReward)
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    // This is the only sender that serializes with lookup-table bytes. The other senders use plain
    // serialize.
    return connection.sendTransaction(transaction.serializeWithLookupTable(lookupTableData))
}


fun buildCnftDistributionInstruction(
    nftId: PublicKey,
    owner: String,
    cnftArgs: CnftArgs,
    distArgs: DistArgs,
    distributionTree: String,
    distCanopyData: String,
    from: PublicKey
): Instruction {
    // The data starts directly with the 32-byte proof root. With the u32 and u64 fields and the
    // single length byte, the whole payload is 153 bytes.
    val data = ByteArrayOutputStream().apply {
        write(PublicKey(cnftArgs.root).toBytes())  // proof root
        // The indexes are u32 and the rewards u64, little-endian; only the proof length is one byte.
        write(NumberBytes.toU32Bytes(cnftArgs.index))  // leaf index
        write(PublicKey(cnftArgs.dataHash).toBytes())  // leaf data hash
        write(PublicKey(cnftArgs.creatorHash).toBytes())  // leaf creator hash
        // write(Int) keeps only the low 8 bits, so a proof of 256 entries would be written as 0.
        // Proof lists must stay below 256 entries.
        write(cnftArgs.proof.size)  // remaining_accounts len
        // distArgs.index is widened to Long for toU32Bytes. For example, index 7 is written as 07
        // 00 00 00.
        write(NumberBytes.toU32Bytes(distArgs.index.toLong()))  // dist_proof index
        write(PublicKey(distArgs.dataHash).toBytes())  // dist_proof dataHash
        write(NumberBytes.toU64Bytes(distArgs.currentPeriodRewards))  // dist_proof current_period_rewards
        write(NumberBytes.toU64Bytes(distArgs.totalRewards))  // dist_proof total_rewards
    }.toByteArray()
    val distributor = getDistributorPda()  // distributor

    val recipient = getRecipientPda(nftId)  // recipient_account

    // The destination token account belongs to the cNFT owner, not to `from`. The reward therefore
    // goes to the owner even when another wallet pays and signs.
    val distATA = getAssociatedTokenAddress(PublicKey(owner), ChainDefaults.tokenMint()) // dist_ata - destination

    // Only `from` is built with writableSigner. The recipient, both token accounts and the breaker
    // are built with writable, and the other accounts use the plain constructor.
    return Instruction(
        data,
        listOf(
            AccountMeta.writableSigner(from),  // purchase_authority
            AccountMeta(distributor.address),  // distributor
            AccountMeta(PublicKey(distributionTree)),  // dist_tree
            AccountMeta(PublicKey(distCanopyData)),  // dist_canopy
            AccountMeta.writable(recipient.address),  // recipient_account
            AccountMeta(ChainDefaults.tokenMint()),  // mint
            AccountMeta.writable(getDistributorAta().address),  // dist_ata (source) - voting mint ata for the distributor
            AccountMeta.writable(getWindowedBreakerPda().address),  // windowed_breaker
            AccountMeta(PublicKey(owner)),  // owner of the cNFT
            AccountMeta.writable(distATA.address),  // dist_ata (destination) - the ATA for the owner of the NFT
            AccountMeta(PublicKey(cnftArgs.merkleTree)), // the merkle tree containing the cNFT
            AccountMeta(ChainDefaults.compressionProgram()),
            AccountMeta(ChainDefaults.associatedTokenProgram()),
            AccountMeta(ChainDefaults.windowedBreakerProgram())
        ),
        ChainDefaults.distributorProgramId()
    )
}


/// Sends a transaction that withdraws from the ordinary deposit entries
fun sendWithdrawTransaction(
    connection: RpcClient,
    walletAddress: PublicKey,
    amount: Long,
    commitment: Commitment = Commitment.PROCESSED
): String {
    // amount is in whole units. buildWithdrawInstructions scales it by 1,000,000 and may emit
    // several withdraw instructions, one for each entry it draws from.
    var instructions: MutableList<Instruction> = mutableListOf()
    instructions = buildWithdrawInstructions(connection, instructions, walletAddress, amount)
    Log.e("AssetUtil", "withdraw====$instructions")

    val messageWithdraw =
        TransactionMessage.create(walletAddress, connection.getLatestBlockhash(), instructions)
    val transaction = Transaction(messageWithdraw)
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    return connection.sendTransaction(transaction.serialize())
}

fun buildNodeReleaseInstructions(
    connection: RpcClient,
    instructions: MutableList<Instruction>,
    walletAddress: PublicKey
): MutableList<Instruction> {
    // The slot and its block time give `now`, which is compared with the node entry's lockup.endTs
    // below.
    val slotResult = connection.getSlot(Commitment.PROCESSED)
    val slot = slotResult
    val now = connection.getBlockTime(slot)
    // check if lockup has expired
    val voterInfo = getVoterInfo(walletAddress, connection)
    if (voterInfo == null) {
        Log.e("AssetUtil", "Not a voter yet")
    } else {
        // Entry 0 holds the node deposit. Indexing [0] throws on an empty entry list, and a null
        // entry skips the lockup check.
        val depositEntry = voterInfo.depositEntries[0]
        if (depositEntry != null) {
            // These checks only log. The release instruction below is added whatever they find.
            if (now < depositEntry.lockup.endTs) {
                Log.e("AssetUtil", "Node deposit not releaseable yet")
            }
        }
    }
    // Entry index 0 is fixed. The instruction needs no amount because it names only the entry.
    val instruction = buildNodeReleaseDepositInstruction(0, walletAddress)

    instructions.add(instruction)

    return instructions
}

fun buildDepositInstructions(
    connection: RpcClient,
    instructions: MutableList<Instruction>,
    walletAddress: PublicKey,
    amount: Long
): MutableList<Instruction> {
    // A null voterInfo here later causes a create_voter instruction to be added.
    val voterInfo = getVoterInfo(walletAddress, connection)
    val depositEntry = getGovernancePda(walletAddress)
    val registrar = fetchRegistrar(connection)
    if (registrar != null) {
        // The ordinary deposit is added only when amount equals
        // registrar.votingConfig.lockupSeconds, so that deposit always carries 0. For example,
        // amount 86400 with lockupSeconds 86400 gives 0. Any other amount adds no ordinary
        // deposit, and a null registrar skips this block.
        val amountWithoutLockup = amount - registrar.votingConfig.lockupSeconds
        val depositEntryIndex = 1
        if (amountWithoutLockup == 0L) {
            instructions.add(
                buildOrdinaryDepositInstruction(
                    depositEntryIndex,
                    amountWithoutLockup,
                    registrar.depositConfig.ordinaryDepositMinLockupDuration,
                    walletAddress,
                    walletAddress
                )
            )
        }
    }
    // The governance record is created only when its account does not exist yet, so a repeated
    // deposit does not try to create it again. The value 3 is passed through as depositMint.
    if (connection.getAccountInfo(depositEntry.address) == null) {
        instructions.add(
            buildCreateDepositEntryInstruction(
                ChainDefaults.governanceProgramId(),
                3,
                walletAddress,
                walletAddress
            )
        )
    }
    // The voter is created only when getVoterInfo returned null. That also happens when the
    // simulation failed for an existing voter.
    if (voterInfo == null) {
        instructions.add(
            buildCreateVoterInstruction(
                ChainDefaults.voterPluginProgramId(),
                walletAddress,
                walletAddress
            )
        )
    }
    // The node deposit is appended last and unconditionally, after any creation instructions.
    // Instructions in one transaction run in list order, so the record and voter are created
    // before it executes.
    instructions.add(buildNodeDepositInstruction(walletAddress, walletAddress))
    return instructions
}

fun buildNodeDepositInstruction(
    voterAuthority: PublicKey,
    depositAuthority: PublicKey
): Instruction {
    // node_deposit data is only the discriminator. The amount given to sendDepositTransaction is
    // not encoded in this instruction.
    val discriminator = PublicKey.anchorDiscriminator("global", "node_deposit")
    val voter = getVoterPda(voterAuthority)
    // The tokens move from depositAta (the deposit authority's token account) into
    // voterTokenHolding, the voter token account.
    val voterTokenHolding = getDepositPda(voter.address)
    val depositAta = getAssociatedTokenAddress(depositAuthority, ChainDefaults.tokenMint())
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(discriminator)
    }.toByteArray()
    // The deposit authority is both signer and writable. The token program is read-only.
    return Instruction(
        data,
        listOf(
            AccountMeta(getRegistrarPda().address, false, true),  // registrar
            AccountMeta(voter.address, false, true),  // voter
            AccountMeta(voterTokenHolding.address, false, true),  // voter token account
            AccountMeta(depositAta.address, false, true),  // deposit token
            AccountMeta(depositAuthority, true, true),  // deposit authority
            AccountMeta(ChainDefaults.tokenProgram(), false, false)  // token program
        ),
        ChainDefaults.voterPluginProgramId()
    )
}

/// Creates a voter if there isn't one, then deposits to entry 1.
fun buildOrdinaryDepositInstructions(
    connection: RpcClient,
    instructions: MutableList<Instruction>,
    walletAddress: PublicKey,
    amount: Long
): MutableList<Instruction> {
    val voterInfo = getVoterInfo(walletAddress, connection)
    val registrar = fetchRegistrar(connection)
    val depositEntry = getGovernancePda(walletAddress)
    // The creation steps come before the deposit in the list, so on a first deposit the record and
    // voter exist by the time the deposit instruction runs.
    if (connection.getAccountInfo(depositEntry.address) == null) {
        instructions.add(
            buildCreateDepositEntryInstruction(
                ChainDefaults.governanceProgramId(),
                3,
                walletAddress,
                walletAddress
            )
        )
    }
    // Both creation checks use the wallet as voter authority and as payer.
    if (voterInfo == null) {
        instructions.add(
            buildCreateVoterInstruction(
                ChainDefaults.voterPluginProgramId(),
                walletAddress,
                walletAddress
            )
        )
    }
    // Without a registrar account, no deposit is added. The list may then hold only creation
    // instructions, or nothing at all, and the caller still sends it.
    if (registrar != null) {
        instructions.add(
            buildOrdinaryDepositInstruction(
                1,
                amount,
                registrar.depositConfig.ordinaryDepositMinLockupDuration,
                walletAddress,
                walletAddress
            )
        )
    }
    return instructions
}

fun buildOrdinaryReleaseInstructions(
    connection: RpcClient,
    instructions: MutableList<Instruction>,
    walletAddress: PublicKey,
    amount: Long
): MutableList<Instruction> {
    val voterInfo = getVoterInfo(walletAddress, connection)
    val depositEntryIndex = 1
    // Stays 0 when the wallet has no voter. Otherwise it takes the voter's firstGapIndex, which is
    // encoded as one byte next to the fixed entry index 1.
    var voterStakeRegistryIndex = 0
    if (voterInfo == null) {
        Log.e("AssetUtil", "Not a voter yet")
    } else {
        val depositEntry = voterInfo.depositEntries[1]
        voterStakeRegistryIndex = voterInfo.firstGapIndex
    }
    // Entry 1 is always the ordinary entry released here, and amount is still in whole units at
    // this point.
    val instruction = buildOrdinaryReleaseDepositInstruction(
        depositEntryIndex,
        voterStakeRegistryIndex,
        amount,
        walletAddress
    )

    instructions.add(instruction)
    return instructions
}

fun buildTransferNftInstructions(
    instructions: MutableList<Instruction>,
    to: PublicKey,
    compressionInfo: CompressionInfo,
    cnftProofInfo: CnftProofInfo
): MutableList<Instruction> {
    // Builds one transfer instruction for a compressed NFT. The leaf is identified by the proof
    // root, the two hashes and the leaf id.
    val discriminator = PublicKey.anchorDiscriminator("global", "transfer")
    val authAddress = PublicKey(compressionInfo.authAddress)
    val owner = PublicKey(compressionInfo.owner)
    val treeId = PublicKey(cnftProofInfo.treeId)
    val noopProgram = ChainDefaults.noopProgram()
    val compressionProgram = ChainDefaults.compressionProgram()
    // The leaf id serves as both the nonce and the leaf index in the data below.
    val nonce = compressionInfo.leafId
    val root = PublicKey(cnftProofInfo.root)
    val dataHash = PublicKey(compressionInfo.dataHash)
    val creatorHash = PublicKey(compressionInfo.creatorHash)
    // Each proof node becomes an account appended after the eight fixed accounts, in proof order.
    val remainingAccounts = cnftProofInfo.proof.map { AccountMeta(PublicKey(it)) }
    // After the discriminator come three 32-byte hashes, then the leaf id twice: first as u64,
    // then as u32. For example, leaf id 5 gives 05 00 00 00 00 00 00 00 followed by 05 00 00 00.
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(discriminator)
        write(root.toBytes())
        write(dataHash.toBytes())
        write(creatorHash.toBytes())
        write(NumberBytes.toU64Bytes(nonce))
        write(NumberBytes.toU32Bytes(nonce))
    }.toByteArray()
    // owner fills both the owner and delegate slots. Among the fixed accounts, only the merkle
    // tree is built with writable.
    val accounts = mutableListOf(
        AccountMeta(authAddress),  // authorityAddress
        AccountMeta(owner),  // owner
        AccountMeta(owner),  // delegate
        AccountMeta(to),  // to
        AccountMeta.writable(treeId),  // merkle tree
        AccountMeta(noopProgram),  // log wrapper
        AccountMeta(compressionProgram),  // compression program
        AccountMeta(ChainDefaults.systemProgram())  // system program
    )
    accounts.addAll(remainingAccounts)
    val transferNftInstructions =
        Instruction(data, accounts, ChainDefaults.bubblegumProgram())
    instructions.add(transferNftInstructions)
    return instructions
}


/**
 * Uses the caller's blockhash. The only RPC call made here is the final send.
 */
fun transferNft(
    connection: RpcClient,
    from: PublicKey,
    to: PublicKey,
    compressionInfo: CompressionInfo,
    cnftProofInfo: CnftProofInfo,
    latestBlockhash: String
): String {
    var instructions: MutableList<Instruction> = mutableListOf()
    instructions = buildTransferNftInstructions(instructions, to, compressionInfo, cnftProofInfo)
    Log.e("AssetUtil", "transferNft==$instructions")
    val messageTransferNft =
        TransactionMessage.create(from, latestBlockhash, instructions)
    val transaction = Transaction(messageTransferNft)
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    return connection.sendTransaction(transaction.serialize())
}

/**
 * Uses the caller's blockhash, so no blockhash request is made. amount is passed through unscaled
 * to the system transfer data.
 */
fun transferSol(
    connection: RpcClient,
    from: PublicKey,
    to: PublicKey,
    amount: Long,
    latestBlockhash: String
): String {
    var instructions: MutableList<Instruction> = mutableListOf()
    instructions = buildTransferSolInstructions(instructions, from, to, amount)
    Log.e("AssetUtil", "transferSol==$instructions")
    val messageTransferSol =
        TransactionMessage.create(from, latestBlockhash, instructions)
    val transaction = Transaction(messageTransferSol)
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    return connection.sendTransaction(transaction.serialize())
}

fun transferToken(
    connection: RpcClient,
    from: PublicKey,
    to: PublicKey,
    amount: Long,
    mint: PublicKey,
    latestBlockhash: String
): String {
    var instructions: MutableList<Instruction> = mutableListOf()
    instructions = buildTransferTokenInstructions(connection, instructions, from, to, mint, amount)
    // The compute budget instructions are appended after the transfer instructions: a unit limit
    // of 1,400,000 and a unit price of 300,000.
    instructions.add(ComputeBudgetProgram.setComputeUnitLimit(1400000))
    instructions.add(ComputeBudgetProgram.setComputeUnitPrice(300000))
    Log.e("AssetUtil", "transferToken==$instructions")
    val messageTransferToken =
        TransactionMessage.create(from, latestBlockhash, instructions)
    val transaction = Transaction(messageTransferToken)
    transaction.sign(SolanaKeyPair.fromSeed(Numeric.hexStringToByteArray(BrushUtils.Auth_S)))
    return connection.sendTransaction(transaction.serialize())
}

/**
 * Builds the same message as transferSol, with a freshly fetched blockhash, but does not sign it.
 * The RPC prices the serialized message, and the result is returned as is.
 */
fun getTransferSolFee(
    connection: RpcClient,
    from: PublicKey,
    to: PublicKey,
    amount: Long
): Long {
    var instructions: MutableList<Instruction> = mutableListOf()
    instructions = buildTransferSolInstructions(instructions, from, to, amount)
    Log.e("AssetUtil", "transferSol==$instructions")
    val messageTransferSol =
        TransactionMessage.create(from, connection.getLatestBlockhash(), instructions)
    return connection.getFeeForMessage(messageTransferSol.serialize())
}

fun buildTransferSolInstructions(
    instructions: MutableList<Instruction>,
    from: PublicKey,
    to: PublicKey,
    amount: Long
): MutableList<Instruction> {
    // The system program data is 12 bytes: a 4-byte tag of 2, then the 8-byte little-endian amount
    // in lamports.
    val transfer = NumberBytes.toU32Bytes(2L)
    val amountBytes = ByteArray(8)
    ByteUtils.writeLongLittleEndian(amount, amountBytes, 0)
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(transfer)
        write(amountBytes)
    }.toByteArray()
    // from is a signer and to is writable. No other accounts are passed.
    val instruction = Instruction(
        data,
        listOf(
            AccountMeta.signer(from),  // sender
            AccountMeta.writable(to)  // receiver
        ),
        ChainDefaults.systemProgram()
    )
    instructions.add(instruction)
    return instructions
}

fun buildTransferTokenInstructions(
    connection: RpcClient,
    instructions: MutableList<Instruction>,
    from: PublicKey,
    to: PublicKey,
    mint: PublicKey,
    amount: Long
): MutableList<Instruction> {
    // The token data is 10 bytes: the tag byte 12, the 8-byte little-endian amount, then the byte
    // 6.
    val amountBytes = ByteArray(8)
    ByteUtils.writeLongLittleEndian(amount, amountBytes, 0)
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(12)
        write(amountBytes)
        write(6)
    }.toByteArray()
    // The source is from's associated token account for the mint. Its existence is not checked.
    val associatedAddress = getAssociatedTokenAddress(from, mint)
    val associatedTo = getAssociatedTokenAddress(to, mint)
    // Only the recipient's token account is checked. When it is missing, a create instruction
    // funded by `from` is added first, so the account exists when the transfer runs in the same
    // transaction.
    val existsAssociatedAddress = connection.getAccountInfo(associatedTo.address)
    if (existsAssociatedAddress == null) {
        // Empty data for the associated token program, with accounts in this order: funder,
        // address to create, owner, mint, system program, token program.
        val instruction = Instruction(
            ByteArray(0),
            listOf(
                AccountMeta.writableSigner(from),  // funder address
                AccountMeta.writable(associatedTo.address),  // address to create
                AccountMeta(to),  // account owner
                AccountMeta(mint),  // token address
                AccountMeta(ChainDefaults.systemProgram()),  // system program
                AccountMeta(ChainDefaults.tokenProgram())  // token program
            ),
            ChainDefaults.associatedTokenProgram()
        )
        instructions.add(instruction)
    }
    // Accounts are source, mint, destination, then the owner `from` as a signer.
    val instruction = Instruction(
        data,
        listOf(
            AccountMeta.writable(associatedAddress.address),  // sender
            AccountMeta(mint),
            AccountMeta.writable(associatedTo.address),  // receiver
            AccountMeta.signer(from)
        ),
        ChainDefaults.tokenProgram()
    )
    instructions.add(instruction)
    Log.e("brusho", "instructions==$instructions==data==${Numeric.toHexStringNoPrefix(data)}")
    return instructions
}

fun buildWithdrawInstructions(
    connection: RpcClient,
    instructions: MutableList<Instruction>,
    walletAddress: PublicKey,
    amount: Long
): MutableList<Instruction> {
    // Each nonzero lockup entry (a released deposit; entry 0 and the staked constant entries stay)
    // is withdrawn only up to the part still owed. The loop stops once the remainder reaches
    // zero. For example, amount 3 gives 3,000,000 here; entries holding 2,000,000 and 1,000,000
    // bring it to 0 and stop the loop.
    val voterInfo = getVoterInfo(walletAddress, connection) ?: throw Exception("Not a voter yet")

    // Converts whole units to base units at 1,000,000 each. Amounts above about 9.2 trillion
    // overflow Long.
    var remainsToWithdraw = amount * 1000000
    // Withdraw all lockup deposits
    for (index in voterInfo.depositEntries.indices) {
        if (remainsToWithdraw <= 0L) break
        val depositEntryIndex = index
        if (depositEntryIndex != 0) { // don't withdraw from node deposit
            // Get max amount we can withdraw for this entry
            val withdrawAmount = voterInfo.depositEntries[depositEntryIndex]?.takeIf { it.isLocked }?.amount
            if (withdrawAmount != null && withdrawAmount > 0) {
                Log.e(
                    "AssetUtil",
                    "withdrawAmount====$withdrawAmount==index==$index" +
                            "==remainsToWithdraw==$remainsToWithdraw"
                )
                // For example, with 1,000,000 still owed and an entry holding 2,500,000, this
                // withdraws 1,000,000 and the next pass breaks.
                val toWithdraw = minOf(withdrawAmount, remainsToWithdraw)
                val instruction = buildWithdrawInstruction(index, toWithdraw, walletAddress)
                instructions.add(instruction)
                remainsToWithdraw -= toWithdraw
            }
        }
    }
    // If the qualifying entries hold less than requested, the remainder stays unwithdrawn with no
    // error. A voter with no qualifying entry produces no withdraw instruction at all.
    return instructions
}

fun buildOrdinaryDepositInstruction(
    depositEntryIndex: Int,
    amount: Long,
    lockupTimeDuration: LockupTimeDuration,
    voterAuthority: PublicKey,
    depositAuthority: PublicKey
): Instruction {
    val discriminator = PublicKey.anchorDiscriminator("global", "ordinary_deposit")

    val voter = getVoterPda(voterAuthority)
    val voterTokenHolding = getDepositPda(voter.address)
    val depositAta = getAssociatedTokenAddress(depositAuthority, ChainDefaults.tokenMint())
    val amountBytes = ByteArray(8)
    // Whole units become base units, so amount 2 becomes 2,000,000. There is no overflow check.
    val convertedAmount = amount * 1000000
    ByteUtils.writeLongLittleEndian(convertedAmount, amountBytes, 0)
    // The data is the discriminator, one byte for the entry index (low 8 bits of the Int, so 256
    // writes 0), the 8-byte amount, then the lockup duration's own bytes.
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(discriminator)
        write(depositEntryIndex)
        write(amountBytes)
        write(lockupTimeDuration.toBytes())
    }.toByteArray()

    // The account order matches buildNodeDepositInstruction, and only the deposit authority is a
    // signer.
    return Instruction(
        data,
        listOf(
            AccountMeta(getRegistrarPda().address, false, true),  // registrar
            AccountMeta(voter.address, false, true),  // voter
            AccountMeta(voterTokenHolding.address, false, true),  // voter token account
            AccountMeta(depositAta.address, false, true),//voter_deposit_token, deposit token (of the current wallet)
            AccountMeta(depositAuthority, true, true),  // deposit authority
            AccountMeta(ChainDefaults.tokenProgram(), false, false)  // token program
        ), ChainDefaults.voterPluginProgramId()
    )
}

fun buildOrdinaryReleaseDepositInstruction(
    depositEntryIndex: Int,
    voterStakeRegistryIndex: Int,
    amount: Long,
    voterAuthority: PublicKey
): Instruction {
    val discriminator = PublicKey.anchorDiscriminator("global", "ordinary_release_deposit")

    val voter = getVoterPda(voterAuthority)
    val amountBytes = ByteArray(8)
    // amount 3 becomes 3,000,000 in 8 little-endian bytes.
    val convertedAmount = amount * 1000000
    ByteUtils.writeLongLittleEndian(convertedAmount, amountBytes, 0)
    // The data is the discriminator, then two one-byte indexes (entry index, then
    // voterStakeRegistryIndex), then the 8-byte amount.
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(discriminator)
        write(depositEntryIndex)
        write(voterStakeRegistryIndex)
        write(amountBytes)
    }.toByteArray()

    // No token accounts are passed, only the registrar, the voter and the signing voter authority.
    return Instruction(
        data,
        listOf(
            AccountMeta(getRegistrarPda().address, false, true),  // registrar
            AccountMeta(voter.address, false, true),  // voter
            AccountMeta(voterAuthority, true, false)  // voter authority
        ), ChainDefaults.voterPluginProgramId()
    )
}

fun buildNodeReleaseDepositInstruction(
    depositEntryIndex: Int,
    voterAuthority: PublicKey
): Instruction {
    val discriminator = PublicKey.anchorDiscriminator("global", "node_release_deposit")

    val voter = getVoterPda(voterAuthority)

    // The data is the discriminator plus a single entry-index byte.
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(discriminator)
        write(depositEntryIndex)
    }.toByteArray()

    return Instruction(
        data,
        listOf(
            AccountMeta(getRegistrarPda().address, false, true),  // registrar
            AccountMeta(voter.address, false, true),  // voter
            AccountMeta(voterAuthority, true, false)  // voter authority
        ), ChainDefaults.voterPluginProgramId()
    )
}

fun buildWithdrawInstruction(
    depositEntryIndex: Int,
    amount: Long,
    voterAuthority: PublicKey

): Instruction {
    val discriminator = PublicKey.anchorDiscriminator("global", "withdraw")
    // Index 0 is refused before any address is derived, which matches buildWithdrawInstructions
    // skipping that index.
    if (depositEntryIndex == 0) { // node deposit
        throw Exception("Deposit entry index 0 is reserved for node deposit")
    }
    val amountBytes = ByteArray(8)
    // amount is already in base units here and is written as given, unlike the ordinary deposit
    // and release builders, which multiply by 1,000,000.
    ByteUtils.writeLongLittleEndian(amount, amountBytes, 0)
    val depositAta = getAssociatedTokenAddress(voterAuthority, ChainDefaults.tokenMint())
    val voter = getVoterPda(voterAuthority)
    val voterWeight = getVoterWeightRecordPda(voterAuthority)
    val voterTokenHolding = getDepositPda(voter.address)
    val governance = getGovernancePda(voterAuthority)
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(discriminator)
        write(depositEntryIndex)
        write(amountBytes)
    }.toByteArray()
    // The token owner record is read-only, while the voter weight record, the voter token account
    // and the destination are writable. Only the voter authority signs.
    return Instruction(
        data,
        listOf(
            AccountMeta(getRegistrarPda().address, false, true),  // registrar
            AccountMeta(voter.address, false, true),  // voter
            AccountMeta(voterAuthority, true, false),  // voter authority
            AccountMeta(governance.address, false, false),  // token owner record
            AccountMeta(voterWeight.address, false, true),  // voter weight record
            AccountMeta(voterTokenHolding.address, false, true),  // voter token account
            AccountMeta(depositAta.address, false, true),  // destination
            AccountMeta(ChainDefaults.tokenProgram(), false, false)  // the token program
        ),
        ChainDefaults.voterPluginProgramId()
    )
}

fun buildCreateVoterInstruction(
    programId: PublicKey,
    voterAuthority: PublicKey,
    payer: PublicKey
): Instruction {

    val discriminator = PublicKey.anchorDiscriminator("global", "create_voter")

    val registrar = getRegistrarPda()
    val voter = getVoterPda(voterAuthority)
    val voterWeight =
        getVoterWeightRecordPda(voterAuthority)
    val voterTokenHolding = getDepositPda(voter.address)

    // The data is the discriminator plus the voter and voter weight record bumps, one byte each.
    // The bumps come from the derivations above, so they match the addresses listed below.
    val data: ByteArray = ByteArrayOutputStream().apply {
        write(discriminator)
        write(voter.bump)
        write(voterWeight.bump)
    }.toByteArray()

    // There are 11 accounts in fixed order. voterAuthority and payer are signers and payer is
    // writable. This file passes walletAddress for both.
    val keys: MutableList<AccountMeta> = mutableListOf(
        AccountMeta(registrar.address, false, true),
        AccountMeta(ChainDefaults.tokenMint()),
        AccountMeta(voter.address, false, true),
        AccountMeta(voterAuthority, true, false),
        AccountMeta(voterTokenHolding.address, false, true),
        AccountMeta(voterWeight.address, false, true),
        AccountMeta(payer, true, true),
        AccountMeta(ChainDefaults.systemProgram()),
        AccountMeta(ChainDefaults.rentSysvar()),
        AccountMeta(ChainDefaults.associatedTokenProgram()),
        AccountMeta(ChainDefaults.tokenProgram())
    )

    return Instruction(data, keys, programId)
}


/// Builds the governance instruction (tag 0x17) for the token owner record
fun buildCreateDepositEntryInstruction(
    programId: PublicKey,
    depositMint: Int,
    governingTokenOwner: PublicKey,
    payer: PublicKey
): Instruction {
    // The record address is derived for the governing token owner and is the only writable account
    // in the list.
    val governance = getGovernancePda(governingTokenOwner)
    val discriminator = Numeric.hexStringToByteArray("0x17")
    // Only the payer is built with the signer flag. The realm, owner, mint and system program use
    // the plain constructor.
    return Instruction(
        discriminator,
        listOf(
            AccountMeta(getRealmPda().address),  // realm
            AccountMeta(governingTokenOwner),  // Governing Token Owner
            AccountMeta(
                governance.address,
                false,
                true
            ),  //  Token Owner Record (Governance)
            AccountMeta(ChainDefaults.tokenMint()),  // token mint
            AccountMeta(payer, true, true),  //  Payer
            AccountMeta(ChainDefaults.systemProgram())  // system program
        ),
        programId
    )
}
}
