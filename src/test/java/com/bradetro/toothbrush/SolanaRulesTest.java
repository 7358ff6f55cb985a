package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bradetro.toothbrush.util.sol4k.Base58;
import com.bradetro.toothbrush.util.sol4k.ChainDefaults;
import com.bradetro.toothbrush.util.sol4k.ComputeBudgetProgram;
import com.bradetro.toothbrush.util.sol4k.Instruction;
import com.bradetro.toothbrush.util.sol4k.ProgramDerivedAddress;
import com.bradetro.toothbrush.util.sol4k.PublicKey;
import com.bradetro.toothbrush.util.sol4k.RpcClient;
import com.bradetro.toothbrush.util.sol4k.ShortVec;
import com.bradetro.toothbrush.util.sol4k.SolanaKeyPair;
import com.bradetro.toothbrush.util.sol4k.Transaction;
import com.bradetro.toothbrush.util.sol4k.TransactionMessage;
import com.bradetro.toothbrush.util.sol4k.rpc.CnftProofInfo;
import com.bradetro.toothbrush.util.sol4k.rpc.CompressionInfo;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import solana.node.SolanaNode;
import util.BrushUtils;
import util.GovernanceUtil;

/** The Base58, program-address, wire-format and fee rules the wallet's sends rest on, against known vectors. */
@RunWith(RobolectricTestRunner.class)
public class SolanaRulesTest {

    /**
     * 32 bytes all equal to b, the length every public key must have; keys made this way show up
     * in the expected hex as one byte repeated 32 times.
     */
    private static byte[] fill(int b) {
        byte[] a = new byte[32];
        Arrays.fill(a, (byte) b);
        return a;
    }

    private static String b58(int b) {
        return Base58.INSTANCE.encode(fill(b));
    }

    @Test
    public void base58MatchesKnownVectorsAndAddressesMustBe32Bytes() {
        String[][] vectors = {{"", ""}, {"61", "2g"}, {"626262", "a3gV"}, {"516b6fcd0f", "ABnLTmg"}, {"bf4f89001e670274dd", "3SEo3LWLoPntC"},
                {"00eb15231dfceb60925886b67d065299925915aeb172c06647", "1NS17iag9jJgTHD1VXjvLCEnZuQ3rJDE9L"}, {"00000000000000000000", "1111111111"},
                {"06ddf6e1d765a193d9cbe146ceeb79ac1cb485ed5f5b37913a8cf5857eff00a9", "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"},
                {"069b8857feab8184fb687f634618c035dac439dc1aeb3b5598a0f00000000001", "So11111111111111111111111111111111111111112"}};
        for (String[] v : vectors) {
            // Round trip both ways: each leading zero byte encodes as a single '1', so ten zero
            // bytes give ten '1's, and the empty input gives the empty string.
            assertEquals(v[1], Base58.INSTANCE.encode(Hex.decode(v[0])));
            assertEquals(v[0], Hex.toHexString(Base58.INSTANCE.decode(v[1])));
        }
        assertThrows(IllegalArgumentException.class, () -> new PublicKey("not-an-address"));
        // A valid Base58 string is still rejected when it decodes to anything but 32 bytes; this
        // one is the 5-byte vector above.
        assertThrows(IllegalArgumentException.class, () -> new PublicKey("ABnLTmg"));
    }

    @Test
    public void programAddressesTakeTheFirstOffCurveBumpFrom255() {
        // worked out apart from the app: the hash rule checked against web3.js's createProgramAddress vectors, the curve by Euler's criterion
        PublicKey loader = new PublicKey("BPFLoader1111111111111111111111111111111111");
        // Bumps are tried from 255 downward and the first hash that is not a point on the ed25519
        // curve is taken; the empty seed succeeds at once with 255.
        ProgramDerivedAddress empty = PublicKey.Companion.findProgramAddressOfSeeds(List.of(new byte[0]), loader);
        assertEquals("EXWkUCz3YJU9TDVk39ogA4TwoVsUi75ZDhH6yT7acPgQ", empty.getAddress().toBase58());
        assertEquals(255, empty.getBump());
        ProgramDerivedAddress voter = PublicKey.Companion.findProgramAddressOfSeeds(List.of("voter".getBytes()), loader);
        assertEquals("AQ7c5g3WTT9L1EL9xzVmDXaqHGFQ2htxnyPVddxUvwQE", voter.getAddress().toBase58());
        assertEquals(254, voter.getBump()); // bump 255 lies on the curve
        // The associated token address is itself a program-derived address, so it follows the same
        // bump search.
        PublicKey ata = GovernanceUtil.INSTANCE.getAssociatedTokenAddress(loader, new PublicKey("So11111111111111111111111111111111111111112")).getAddress();
        assertEquals("8HE1n9queCNsq8MK1KwBQoWigNBh9tkZQgKvLpaWdqEs", ata.toBase58());
    }

    @Test
    public void transfersAreLaidOutAsTheWireFormatSays() {
        String[] shortVec = {"00", "7f", "8001", "ff7f", "808001"};
        int[] lengths = {0, 127, 128, 16383, 16384};
        // Each byte carries 7 bits of the length, low bits first, with the top bit set when
        // another byte follows: 127 fits in one byte, while 128 needs 0x80 then 0x01.
        for (int i = 0; i < lengths.length; i++) assertEquals(shortVec[i], Hex.toHexString(ShortVec.INSTANCE.encodeLength(lengths[i])));

        SolanaKeyPair key = SolanaKeyPair.Companion.fromSeed(fill(1));
        PublicKey from = key.getPublicKey();
        List<Instruction> sol = GovernanceUtil.INSTANCE.buildTransferSolInstructions(new ArrayList<>(), from, new PublicKey(fill(2)), 1_500_000_000L);
        // The recent blockhash is the array of 3s, which is why 03 repeated 32 times follows the
        // three keys in the expected message.
        Transaction tx = new Transaction(TransactionMessage.Companion.create(from, b58(3), sol), new ArrayList<>());
        tx.sign(key);
        byte[] wire = tx.serialize();
        // 1 signature, 0 read-only signed, 1 read-only unsigned; keys payer, recipient, system program; blockhash;
        // one instruction: program 2, accounts [0, 1], 12 bytes = u32 2 (transfer) + u64 lamports
        String message = "010001" + "03" + Hex.toHexString(from.toBytes()) + "02".repeat(32) + "00".repeat(32) + "03".repeat(32)
                + "01" + "02" + "02" + "0001" + "0c" + "02000000" + "002f685900000000";
        // A signed legacy transaction starts with the signature count, then the 64-byte signature
        // at offsets 1 to 64, and the message from offset 65.
        assertEquals(1, wire[0]);
        assertEquals(message, Hex.toHexString(Arrays.copyOfRange(wire, 65, wire.length)));
        // The signature must verify against the expected message bytes, so it was made over
        // exactly that layout.
        assertTrue(from.verify(Arrays.copyOfRange(wire, 1, 65), Hex.decode(message)));

        // Bubblegum transfer: its discriminator, root, data hash, creator hash, u64 nonce, u32 index; the proof after 8 fixed accounts
        PublicKey owner = new PublicKey(fill(4));
        // The data below takes its two 32-byte hashes from this record's third and fourth fields
        // and the root from the proof's last field; nonce 0x0102 is written least significant byte
        // first, once as u64 and once as u32.
        CompressionInfo nft = new CompressionInfo(b58(6), b58(7), b58(8), b58(9), 0x0102L, owner.toBase58());
        Instruction cnft = GovernanceUtil.INSTANCE.buildTransferNftInstructions(new ArrayList<>(), new PublicKey(fill(5)), nft,
                new CnftProofInfo(List.of(b58(10), b58(11)), b58(7), b58(12))).get(0);
        assertEquals("a334c8e78c0345ba" + "0c".repeat(32) + "08".repeat(32) + "09".repeat(32) + "0201000000000000" + "02010000", Hex.toHexString(cnft.getData()));
        // The owner key fills two of the eight fixed slots, and the proof's two nodes follow in
        // the order given.
        assertEquals(List.of(b58(6), b58(4), b58(4), b58(5), b58(7), ChainDefaults.INSTANCE.noopProgram().toBase58(),
                ChainDefaults.INSTANCE.compressionProgram().toBase58(), b58(0), b58(10), b58(11)),
                cnft.getKeys().stream().map(k -> k.getPublicKey().toBase58()).collect(Collectors.toList()));
        // Position 4, the key given as the record's second field and the proof's middle field,
        // must be writable.
        assertTrue(cnft.getKeys().get(4).getWritable());
    }

    @Test
    public void feeIs5000LamportsASignaturePlusTheTokenSendsPriorityFee() throws Exception {
        assertEquals("02c05c1500", Hex.toHexString(ComputeBudgetProgram.INSTANCE.setComputeUnitLimit(1_400_000).getData()));
        assertEquals("03e093040000000000", Hex.toHexString(ComputeBudgetProgram.INSTANCE.setComputeUnitPrice(300_000).getData()));
        RpcClient rpc = new RpcClient(SolanaNode.start(0));
        try {
            PublicKey from = SolanaKeyPair.Companion.fromSeed(fill(5)).getPublicKey(), to = new PublicKey(fill(6));
            PublicKey mint = ChainDefaults.INSTANCE.tokenMint();
            // With one signer and no priority fee the quoted fee is 5000 lamports.
            assertEquals(5000, GovernanceUtil.INSTANCE.getTransferSolFee(rpc, from, to, 1));
            SolanaNode.setLamports(from.toBase58(), 1_000_000_000L);
            SolanaNode.setTokenBalance(from.toBase58(), mint.toBase58(), 6, 5_000_000L);
            // The transfer takes no key pair; Auth_S is set to the hex of the seed that made from,
            // and reset in finally so no later test inherits it.
            BrushUtils.Auth_S = Hex.toHexString(fill(5));
            GovernanceUtil.INSTANCE.transferToken(rpc, from, to, 2_000_000L, mint, rpc.getLatestBlockhash(null));
            // 5000 + 1 400 000 units x 300 000 micro-lamports, and the rent of the recipient's new token account
            assertEquals(1_000_000_000L - 5000 - 420_000 - SolanaNode.TOKEN_ACCOUNT_RENT, SolanaNode.lamports(from.toBase58()));
            // 2,000,000 base units at the mint's 6 decimals, i.e. 2 tokens, reach the recipient.
            assertEquals(2_000_000L, SolanaNode.tokenBalance(to.toBase58(), mint.toBase58()));
        } finally {
            BrushUtils.Auth_S = "";
            SolanaNode.stop();
        }
    }
}
