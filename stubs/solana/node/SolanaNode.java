// Stand-in for a Solana JSON-RPC node (the app's RPC hosts rpc-node/tidy/toothcare.example are not to be had):
// an in-memory chain on 127.0.0.1 answering the methods the app calls. It keeps lamports, SPL token accounts
// (an owner's associated account for a mint), raw data accounts and DAS assets (compressed NFTs).
// sendTransaction parses a legacy transaction, checks the blockhash and every ed25519 signature, charges the
// fee (5000 lamports a signature plus the compute-budget priority fee) and runs system transfers, SPL
// Transfer/TransferChecked, associated-token-account creation, Bubblegum transfers and, once createRegistrar
// has made its registrar, the voter-stake-registry program (voters, deposits, release, withdraw, rewards,
// log_voter_info); other programs' instructions are accepted and only recorded (processed()).
// simulateTransaction runs the same on a copy; an instruction that names an account given event data
// (setEventData) logs "Program data: <Base64>" as an Anchor event does. GET answers files put with putFile (NFT metadata, images). Point the app at it with
// -Dsolana.rpc.node/tidy/toothcare=<start(0)>.
package solana.node;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SolanaNode {
    public static final String SYSTEM = "11111111111111111111111111111111";
    public static final String TOKEN = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";
    public static final String ATA = "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL";
    public static final String BUDGET = "ComputeBudget111111111111111111111111111111";
    public static final String BUBBLEGUM = "BGUMAp9Gq7iTEuizy4pqaxsTyUCBK68MDfK752saRPUY";
    public static final long FEE_PER_SIGNATURE = 5000, TOKEN_ACCOUNT_RENT = 2039280;
    private static final int VSR_ENTRIES = 10, VOTER_SIZE = 72, NODE_LOCKUP_MONTHS = 6;
    private static final BigInteger REWARD_SCALE = BigInteger.TEN.pow(18);
    private static final String B58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long T0 = System.currentTimeMillis(), SLOT0 = 1000;

    /** An instruction of a committed transaction, as sent. */
    public static final class Processed {
        public final String signature, programId;
        public final List<String> accounts;
        public final byte[] data;

        Processed(String signature, String programId, List<String> accounts, byte[] data) {
            this.signature = signature;
            this.programId = programId;
            this.accounts = accounts;
            this.data = data;
        }
    }

    private static final class Token {
        final String mint, owner;
        long amount;

        Token(String mint, String owner, long amount) {
            this.mint = mint;
            this.owner = owner;
            this.amount = amount;
        }
    }

    /** The voter-stake-registry program's registrar (createRegistrar): its addresses and settings. */
    private static final class Registrar {
        String program, governance, realm, address, mint, vault;
        long rewardPerSecond, nodeSecurityDeposit, releaseDays;
    }

    /** A voter's deposit entry: lockup kind as the app reads it (0 Daily, 1 Monthly, 2 Constant), its duration and start. */
    private static final class Entry {
        int kind, unit; // unit 0 Day, 1 Month
        long periods, startTs, amount, reward;
        BigInteger index = BigInteger.ZERO; // the registrar's reward index when reward was last settled

        Entry copy() {
            Entry e = new Entry();
            e.kind = kind;
            e.unit = unit;
            e.periods = periods;
            e.startTs = startTs;
            e.amount = amount;
            e.reward = reward;
            e.index = index;
            return e;
        }

        long endTs() {
            return startTs + periods * (unit == 0 ? 86_400 : 2_628_000);
        }
    }

    private static final class Voter {
        String authority;
        final Entry[] entries = new Entry[VSR_ENTRIES];
        long reward; // settled rewards of entries since emptied

        Voter copy() {
            Voter v = new Voter();
            v.authority = authority;
            v.reward = reward;
            for (int i = 0; i < VSR_ENTRIES; i++) v.entries[i] = entries[i] == null ? null : entries[i].copy();
            return v;
        }
    }

    /** A committed voter-stake-registry event (OrdinaryDepositEvent, OrdinaryReleaseDepositEvent, WithdrawEvent, NodeDepositEvent, ClaimRewardEvent). */
    public static final class StakeEvent {
        public final String type, owner;
        public final int entry, target;
        public final long amount, slot, blockTime;
        public String signature;

        StakeEvent(String type, String owner, int entry, int target, long amount) {
            this.type = type;
            this.owner = owner;
            this.entry = entry;
            this.target = target;
            this.amount = amount;
            this.slot = slot();
            this.blockTime = now();
        }
    }

    /** What a transaction can change; simulation and failed sends work on a copy. */
    private static final class Ledger {
        final Map<String, Long> lamports = new HashMap<>();
        final Map<String, Token> tokens = new HashMap<>();
        final Map<String, String> nftOwners = new HashMap<>(), roots = new HashMap<>(); // asset id -> its tree's root
        final Map<String, Voter> voters = new HashMap<>(); // voter account -> its deposits
        final List<StakeEvent> stakeEvents = new ArrayList<>();
        BigInteger rewardIndex = BigInteger.ZERO; // registrar's reward per staked raw unit, scaled by REWARD_SCALE
        long rewardAccrualTs, issuedReward;
        byte[] emitted; // "Program data" of the instruction run last

        Ledger copy() {
            Ledger c = new Ledger();
            c.lamports.putAll(lamports);
            tokens.forEach((k, t) -> c.tokens.put(k, new Token(t.mint, t.owner, t.amount)));
            c.nftOwners.putAll(nftOwners);
            c.roots.putAll(roots);
            voters.forEach((k, v) -> c.voters.put(k, v.copy()));
            c.stakeEvents.addAll(stakeEvents);
            c.rewardIndex = rewardIndex;
            c.rewardAccrualTs = rewardAccrualTs;
            c.issuedReward = issuedReward;
            return c;
        }

        long lamports(String key) {
            return lamports.getOrDefault(key, 0L);
        }
    }

    private static final class RpcError extends RuntimeException {
        final int code;
        final JsonElement data;

        RpcError(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A transaction error: a string such as "BlockhashNotFound" or {"InstructionError":[index, detail]}. */
    private static final class Failure extends Exception {
        final JsonElement err;

        Failure(JsonElement err) {
            super(err.toString());
            this.err = err;
        }

        static Failure at(int index, Object detail) {
            JsonArray a = new JsonArray();
            a.add(index);
            if (detail instanceof Integer) {
                JsonObject custom = new JsonObject();
                custom.addProperty("Custom", (Integer) detail);
                a.add(custom);
            } else a.add(detail.toString());
            JsonObject o = new JsonObject();
            o.add("InstructionError", a);
            return new Failure(o);
        }
    }

    private static final class Ix {
        int program;
        int[] accounts;
        byte[] data;
    }

    private static final class Tx {
        byte[][] signatures = new byte[0][];
        byte[] message;
        int required, readonlySigned, readonlyUnsigned;
        String[] keys;
        String blockhash;
        final List<Ix> ixs = new ArrayList<>();

        boolean signer(int i) {
            return i < required;
        }

        boolean writable(int i) {
            return i < required ? i < required - readonlySigned : i < keys.length - readonlyUnsigned;
        }

        String key(Ix ix, int n) throws Failure {
            if (n >= ix.accounts.length) throw Failure.at(ixs.indexOf(ix), "NotEnoughAccountKeys");
            return keys[ix.accounts[n]];
        }
    }

    private static HttpServer server;
    private static ExecutorService pool;
    private static Ledger ledger = new Ledger();
    private static final Map<String, Integer> decimals = new HashMap<>();
    private static final Map<String, byte[]> data = new HashMap<>();
    private static final Map<String, String> dataOwners = new HashMap<>();
    private static final Map<String, byte[]> events = new HashMap<>();
    private static final Map<String, JsonObject> nfts = new LinkedHashMap<>();
    private static final Set<String> blockhashes = new HashSet<>();
    private static final Set<String> seen = new HashSet<>();
    private static final List<Processed> processed = new ArrayList<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static Registrar registrar;

    private SolanaNode() {
    }

    /** Starts the node on 127.0.0.1 (port 0 = any free port); returns its URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", SolanaNode::exchange);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops the node and forgets all state. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
        ledger = new Ledger();
        for (Map<?, ?> m : Arrays.asList(decimals, data, dataOwners, events, nfts, files)) m.clear();
        blockhashes.clear();
        registrar = null;
        seen.clear();
        processed.clear();
    }

    public static synchronized void setLamports(String address, long lamports) {
        ledger.lamports.put(address, lamports);
    }

    public static synchronized long lamports(String address) {
        return ledger.lamports(address);
    }

    /** Gives the owner's associated token account of the mint (made, with the mint, if new) this raw amount; returns its address. */
    public static synchronized String setTokenBalance(String owner, String mint, int mintDecimals, long amount) {
        decimals.put(mint, mintDecimals);
        String account = associatedTokenAddress(owner, mint);
        ledger.tokens.put(account, new Token(mint, owner, amount));
        ledger.lamports.putIfAbsent(account, TOKEN_ACCOUNT_RENT);
        return account;
    }

    /** Raw amount in the owner's associated token account of the mint (0 when there is none). */
    public static synchronized long tokenBalance(String owner, String mint) {
        Token t = ledger.tokens.get(associatedTokenAddress(owner, mint));
        return t == null ? 0 : t.amount;
    }

    /** An account holding raw data, owned by a program (e.g. a voter or registrar account). */
    public static synchronized void setAccount(String address, String programOwner, byte[] bytes) {
        data.put(address, bytes.clone());
        dataOwners.put(address, programOwner);
    }

    /** Bytes an instruction naming this account emits as "Program data" (discriminator included). */
    public static synchronized void setEventData(String account, byte[] bytes) {
        events.put(account, bytes.clone());
    }

    /** A compressed NFT in a collection; imageUri null gives no files (the app then reads jsonUri). */
    public static synchronized void addNft(String owner, String id, String name, String collection, String imageUri, String jsonUri) {
        JsonObject item = new JsonObject();
        item.addProperty("interface", "V1_NFT");
        item.addProperty("id", id);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("name", name);
        metadata.addProperty("symbol", "");
        metadata.addProperty("token_standard", "NonFungible");
        JsonArray files = new JsonArray();
        if (imageUri != null) files.add(object("uri", imageUri, "mime", "image/png"));
        JsonObject content = object("json_uri", jsonUri == null ? "" : jsonUri);
        content.add("metadata", metadata);
        content.add("files", files);
        item.add("content", content);
        item.add("authorities", new JsonArray());
        JsonObject compression = object("data_hash", randomKey(), "creator_hash", randomKey(), "asset_hash", randomKey(), "tree", randomKey());
        compression.addProperty("eligible", false);
        compression.addProperty("compressed", true);
        compression.addProperty("seq", 1);
        compression.addProperty("leaf_id", nfts.size());
        item.add("compression", compression);
        JsonArray grouping = new JsonArray();
        grouping.add(object("group_key", "collection", "group_value", collection));
        item.add("grouping", grouping);
        JsonObject royalty = object("royalty_model", "creators");
        royalty.addProperty("primary_sale_happened", false);
        royalty.addProperty("locked", false);
        item.add("royalty", royalty);
        item.add("creators", new JsonArray());
        JsonObject ownership = object("ownership_model", "single", "owner", owner);
        ownership.addProperty("frozen", false);
        ownership.addProperty("delegated", false);
        item.add("ownership", ownership);
        JsonObject supply = new JsonObject();
        supply.addProperty("print_max_supply", 0);
        supply.addProperty("print_current_supply", 0);
        item.add("supply", supply);
        item.addProperty("mutable", true);
        item.addProperty("burnt", false);
        nfts.put(id, item);
        ledger.nftOwners.put(id, owner);
        ledger.roots.put(id, randomKey());
        JsonArray proof = new JsonArray();
        for (int i = 0; i < 3; i++) proof.add(randomKey());
        compression.add("proof", proof);
    }

    /** A file answered to GET on this path (e.g. an NFT's metadata JSON or image); returns its URL. */
    public static synchronized String putFile(String path, byte[] bytes) {
        files.put("/" + path, bytes.clone());
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    public static synchronized String nftOwner(String id) {
        return ledger.nftOwners.get(id);
    }

    /** The instructions of every committed transaction, oldest first. */
    public static synchronized List<Processed> processed() {
        return new ArrayList<>(processed);
    }

    /**
     * Makes the voter-stake-registry registrar the app reads (fetchRegistrar), at the address derived from the realm
     * (seeds "governance" and the realm name under the governance program) and the mint, under the program. Its
     * stakers share rewardPerSecond raw units a second, paid from the registrar's token account, which holds
     * rewardPool; released deposits can be withdrawn after releaseDays; a node deposit is nodeSecurityDeposit.
     * Returns its address.
     */
    public static synchronized String createRegistrar(String program, String governanceProgram, String realmName, String mint,
                                                      long rewardPerSecond, long rewardPool, long releaseDays, long nodeSecurityDeposit) {
        Registrar r = new Registrar();
        r.program = program;
        r.governance = governanceProgram;
        r.mint = mint;
        r.realm = findProgramAddress(governanceProgram, "governance".getBytes(StandardCharsets.UTF_8), realmName.getBytes(StandardCharsets.UTF_8));
        r.address = findProgramAddress(program, base58(r.realm), "registrar".getBytes(StandardCharsets.UTF_8), base58(mint));
        r.vault = setTokenBalance(r.address, mint, 6, rewardPool);
        r.rewardPerSecond = rewardPerSecond;
        r.releaseDays = releaseDays;
        r.nodeSecurityDeposit = nodeSecurityDeposit;
        registrar = r;
        ledger.rewardAccrualTs = now();
        return r.address;
    }

    /** Gives the owner's voter (made if new) a node deposit of this raw amount: entry 0, the voter's first deposit, held in its vault. */
    public static synchronized void nodeDeposit(String owner, long amount) {
        nodeDeposit(owner, amount, 0);
    }

    /** The same, made daysAgo days ago: its lockup runs from then. */
    public static synchronized void nodeDeposit(String owner, long amount, long daysAgo) {
        accrue(ledger);
        Voter v = ledger.voters.get(voterAddress(owner));
        if (v == null) v = newVoter(ledger, owner);
        Entry e = new Entry();
        e.kind = 1;
        e.unit = 1;
        e.periods = NODE_LOCKUP_MONTHS;
        e.startTs = now() - daysAgo * 86_400;
        e.amount = amount;
        e.index = ledger.rewardIndex;
        v.entries[0] = e;
        ledger.tokens.get(associatedTokenAddress(voterAddress(owner), registrar.mint)).amount += amount;
        // the owner's token account the deposit came from (a withdrawal pays back into it)
        if (!ledger.tokens.containsKey(associatedTokenAddress(owner, registrar.mint))) setTokenBalance(owner, registrar.mint, 6, 0);
        ledger.stakeEvents.add(new StakeEvent("NodeDepositEvent", owner, 0, 0, amount));
    }

    /** The owner's committed voter-stake-registry events, oldest first. */
    public static synchronized List<StakeEvent> stakeEvents(String owner) {
        List<StakeEvent> list = new ArrayList<>();
        for (StakeEvent e : ledger.stakeEvents) if (e.owner.equals(owner)) list.add(e);
        return list;
    }

    /** Staking rewards the program has accrued to the owner and not yet paid (raw units). */
    public static synchronized long pendingStakeReward(String owner) {
        Voter v = registrar == null ? null : ledger.voters.get(voterAddress(owner));
        if (v == null) return 0;
        accrue(ledger);
        return reward(ledger, v);
    }

    public static String associatedTokenAddress(String owner, String mint) {
        return findProgramAddress(ATA, base58(owner), base58(TOKEN), base58(mint));
    }

    private static void exchange(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("GET")) {
            byte[] file;
            synchronized (SolanaNode.class) {
                file = files.get(ex.getRequestURI().getPath());
            }
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            ex.close();
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        try {
            // A batch request (a JSON array body) ends here as -32602, and so does a body that is
            // not JSON. A Solana node answers batches and reports a parse error as -32700.
            JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            reply.add("id", req.get("id"));
            JsonElement params = req.has("params") ? req.get("params") : new JsonArray();
            synchronized (SolanaNode.class) {
                reply.add("result", call(req.get("method").getAsString(), params));
            }
        } catch (RpcError e) {
            reply.add("error", error(e.code, e.getMessage(), e.data));
        } catch (RuntimeException e) {
            reply.add("error", error(-32602, "Invalid params: " + e, null));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonElement call(String method, JsonElement params) {
        // No method reads a commitment: every answer comes from the one in-memory ledger, which is
        // always up to date.
        JsonArray p = params.isJsonArray() ? params.getAsJsonArray() : null;
        switch (method) {
            case "getBalance":
                return context(new JsonPrimitive(ledger.lamports(p.get(0).getAsString())));
            case "getLatestBlockhash": {
                // Every call makes a new random blockhash that stays usable until stop().
                // lastValidBlockHeight is reported but never checked, while a node lets a
                // blockhash expire after 150 blocks.
                byte[] hash = new byte[32];
                RANDOM.nextBytes(hash);
                String blockhash = base58(hash);
                blockhashes.add(blockhash);
                JsonObject v = object("blockhash", blockhash);
                v.addProperty("lastValidBlockHeight", slot() + 150);
                return context(v);
            }
            case "getAccountInfo":
                return context(accountInfo(p.get(0).getAsString()));
            case "getTokenAccountsByOwner":
                return context(tokenAccounts(p.get(0).getAsString(), p.get(1).getAsJsonObject()));
            case "sendTransaction": {
                Tx tx = transaction(p);
                // Preflight always runs here, signature checks included, and the transaction
                // commits before the reply. skipPreflight is not read, and a transaction that
                // fails leaves no trace, not even its fee. On a cluster, a landed transaction that
                // fails still pays its fee.
                Ledger work = ledger.copy();
                List<String> logs = new ArrayList<>();
                try {
                    run(tx, work, logs, true);
                } catch (Failure f) {
                    JsonObject detail = new JsonObject();
                    detail.add("err", f.err);
                    detail.add("logs", strings(logs));
                    throw new RpcError(-32002, "Transaction simulation failed: " + f.err, detail);
                }
                ledger = work;
                String signature = base58(tx.signatures[0]);
                seen.add(signature);
                for (StakeEvent e : ledger.stakeEvents) if (e.signature == null) e.signature = signature;
                for (Ix ix : tx.ixs) {
                    List<String> accounts = new ArrayList<>();
                    for (int a : ix.accounts) accounts.add(tx.keys[a]);
                    processed.add(new Processed(signature, tx.keys[ix.program], accounts, ix.data));
                }
                return new JsonPrimitive(signature);
            }
            case "simulateTransaction": {
                Tx tx = transaction(p);
                // Only sigVerify is read from the config; replaceRecentBlockhash and the accounts
                // option are not. So the blockhash must be one getLatestBlockhash gave, accounts
                // is always null and unitsConsumed is always 0.
                JsonObject config = p.size() > 1 ? p.get(1).getAsJsonObject() : new JsonObject();
                List<String> logs = new ArrayList<>();
                JsonElement err = JsonNull.INSTANCE;
                try {
                    run(tx, ledger.copy(), logs, config.has("sigVerify") && config.get("sigVerify").getAsBoolean());
                } catch (Failure f) {
                    err = f.err;
                }
                JsonObject v = new JsonObject();
                v.add("err", err);
                v.add("logs", strings(logs));
                v.add("accounts", JsonNull.INSTANCE);
                v.addProperty("unitsConsumed", 0);
                return context(v);
            }
            case "getSlot":
                return new JsonPrimitive(slot());
            case "getBlockTime":
                // Any slot gets a time from the 400 ms slot clock, a future one too: slot 1250 is
                // 100 seconds after T0. A node answers with an error for a slot that has no block.
                return new JsonPrimitive((T0 + (p.get(0).getAsLong() - SLOT0) * 400) / 1000);
            case "getFeeForMessage": {
                // The fee is given whatever blockhash the message holds. A node returns null when
                // that blockhash is no longer valid.
                Tx tx = new Tx();
                tx.message = decode(p.get(0).getAsString(), "base64");
                parseMessage(tx, tx.message, 0);
                return context(new JsonPrimitive(fee(tx)));
            }
            case "getAssetProof": {
                String id = (params.isJsonObject() ? params.getAsJsonObject() : p.get(0).getAsJsonObject()).get("id").getAsString();
                JsonObject c = nfts.get(id).getAsJsonObject("compression");
                // Root, leaf and proof are random keys with no hash relation between them, where a
                // DAS provider returns the real Merkle path of the leaf.
                JsonObject r = object("root", ledger.roots.get(id), "tree_id", c.get("tree").getAsString(), "leaf", c.get("asset_hash").getAsString());
                r.add("proof", c.get("proof"));
                r.add("node_index", c.get("leaf_id"));
                return r;
            }
            case "getAssetsByOwner":
                return assets(params.isJsonObject() ? params.getAsJsonObject() : p.get(0).getAsJsonObject());
            default:
                throw new RpcError(-32601, "Method not found", null);
        }
    }

    private static JsonElement accountInfo(String address) {
        byte[] bytes;
        String owner;
        Token token = ledger.tokens.get(address);
        Voter voter = ledger.voters.get(address);
        if (registrar != null && (address.equals(registrar.address) || voter != null)) {
            bytes = address.equals(registrar.address) ? registrarData(ledger) : voterData(voter);
            owner = registrar.program;
        } else if (data.containsKey(address)) {
            bytes = data.get(address);
            owner = dataOwners.get(address);
        } else if (token != null) {
            bytes = new byte[165];
            System.arraycopy(base58(token.mint), 0, bytes, 0, 32);
            System.arraycopy(base58(token.owner), 0, bytes, 32, 32);
            putU64(bytes, 64, token.amount);
            bytes[108] = 1;
            owner = TOKEN;
        } else if (decimals.containsKey(address)) {
            bytes = new byte[82];
            long supply = 0;
            for (Token t : ledger.tokens.values()) if (t.mint.equals(address)) supply += t.amount;
            putU64(bytes, 36, supply);
            bytes[44] = (byte) (int) decimals.get(address);
            bytes[45] = 1;
            owner = TOKEN;
        } else if (ledger.lamports(address) > 0) {
            bytes = new byte[0];
            owner = SYSTEM;
        } else return JsonNull.INSTANCE;
        // Data is always base64, whatever encoding the request names. A node also serves base58,
        // base64+zstd and jsonParsed.
        JsonArray encoded = new JsonArray();
        encoded.add(Base64.getEncoder().encodeToString(bytes));
        encoded.add("base64");
        JsonObject v = new JsonObject();
        v.add("data", encoded);
        v.addProperty("executable", false);
        v.addProperty("lamports", ledger.lamports(address));
        v.addProperty("owner", owner);
        v.addProperty("rentEpoch", new BigInteger("18446744073709551615"));
        v.addProperty("space", bytes.length);
        return v;
    }

    private static JsonArray tokenAccounts(String owner, JsonObject filter) {
        JsonArray list = new JsonArray();
        ledger.tokens.forEach((address, t) -> {
            // Of the filter only mint is read. A programId filter, even one naming Token-2022,
            // matches every account here, and the reply is always jsonParsed whatever encoding is
            // asked.
            if (!t.owner.equals(owner) || (filter.has("mint") && !filter.get("mint").getAsString().equals(t.mint))) return;
            int d = decimals.get(t.mint);
            BigDecimal ui = BigDecimal.valueOf(t.amount, d);
            JsonObject amount = object("amount", Long.toString(t.amount), "uiAmountString", ui.stripTrailingZeros().toPlainString());
            amount.addProperty("decimals", d);
            amount.addProperty("uiAmount", ui.doubleValue());
            JsonObject info = object("mint", t.mint, "owner", t.owner, "state", "initialized");
            info.addProperty("isNative", false);
            info.add("tokenAmount", amount);
            JsonObject parsed = object("type", "account");
            parsed.add("info", info);
            JsonObject accountData = object("program", "spl-token");
            accountData.add("parsed", parsed);
            accountData.addProperty("space", 165);
            JsonObject account = object("owner", TOKEN);
            account.add("data", accountData);
            account.addProperty("executable", false);
            account.addProperty("lamports", ledger.lamports(address));
            account.addProperty("rentEpoch", new BigInteger("18446744073709551615"));
            account.addProperty("space", 165);
            JsonObject entry = object("pubkey", address);
            entry.add("account", account);
            list.add(entry);
        });
        return list;
    }

    private static JsonObject assets(JsonObject q) {
        String owner = q.get("ownerAddress").getAsString();
        int page = q.has("page") ? q.get("page").getAsInt() : 1, limit = q.has("limit") ? q.get("limit").getAsInt() : 1000;
        List<JsonObject> owned = new ArrayList<>();
        nfts.forEach((id, item) -> {
            if (!owner.equals(ledger.nftOwners.get(id))) return;
            JsonObject copy = item.deepCopy();
            copy.getAsJsonObject("ownership").addProperty("owner", owner);
            copy.getAsJsonObject("compression").remove("proof");
            owned.add(copy);
        });
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(owned.size(), page * limit); i++) items.add(owned.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("total", items.size());
        r.addProperty("limit", limit);
        r.addProperty("page", page);
        r.addProperty("cursor", items.size() == 0 ? "" : items.get(items.size() - 1).getAsJsonObject().get("id").getAsString());
        r.add("items", items);
        return r;
    }

    /** Runs every instruction on the ledger given; throws at the first error. */
    private static void run(Tx tx, Ledger l, List<String> logs, boolean verify) throws Failure {
        if (verify) {
            if (tx.signatures.length != tx.required) throw new RpcError(-32602, "invalid transaction: wrong number of signatures", null);
            for (int i = 0; i < tx.required; i++)
                if (!Ed25519.verify(tx.signatures[i], 0, base58(tx.keys[i]), 0, tx.message, 0, tx.message.length))
                    throw new RpcError(-32003, "Transaction signature verification failure", null);
            if (seen.contains(base58(tx.signatures[0]))) throw new Failure(new JsonPrimitive("AlreadyProcessed"));
        }
        if (!blockhashes.contains(tx.blockhash)) throw new Failure(new JsonPrimitive("BlockhashNotFound"));
        long fee = fee(tx);
        if (l.lamports(tx.keys[0]) < fee) throw new Failure(new JsonPrimitive("InsufficientFundsForFee"));
        l.lamports.put(tx.keys[0], l.lamports(tx.keys[0]) - fee);
        for (int i = 0; i < tx.ixs.size(); i++) {
            Ix ix = tx.ixs.get(i);
            String program = tx.keys[ix.program];
            // Logs hold only invoke, one Instruction line and success for each instruction. A node
            // also logs the compute units each instruction consumed, and the system program logs
            // no instruction name.
            logs.add("Program " + program + " invoke [1]");
            logs.add("Program log: Instruction: " + execute(tx, i, ix, program, l));
            if (l.emitted != null) logs.add("Program data: " + Base64.getEncoder().encodeToString(l.emitted));
            l.emitted = null;
            for (int a : ix.accounts)
                if (events.containsKey(tx.keys[a])) {
                    logs.add("Program data: " + Base64.getEncoder().encodeToString(events.get(tx.keys[a])));
                    break;
                }
            logs.add("Program " + program + " success");
        }
    }

    /** Does one instruction; returns its name for the log. */
    private static String execute(Tx tx, int i, Ix ix, String program, Ledger l) throws Failure {
        byte[] d = ix.data;
        switch (program) {
            case SYSTEM: {
                // Only Transfer is run; any other system instruction, CreateAccount among them,
                // fails here with InvalidInstructionData. Only the first byte of the four-byte
                // little-endian tag is compared.
                if (d.length < 12 || d[0] != 2) throw Failure.at(i, "InvalidInstructionData");
                String from = tx.key(ix, 0), to = tx.key(ix, 1);
                long lamports = u64(d, 4);
                if (!tx.signer(ix.accounts[0])) throw Failure.at(i, "MissingRequiredSignature");
                if (!tx.writable(ix.accounts[0]) || !tx.writable(ix.accounts[1])) throw Failure.at(i, "ReadonlyLamportChange");
                if (l.lamports(from) < lamports) throw Failure.at(i, 1);
                l.lamports.put(from, l.lamports(from) - lamports);
                l.lamports.put(to, l.lamports(to) + lamports);
                return "Transfer";
            }
            case TOKEN: {
                boolean checked = d.length == 10 && d[0] == 12;
                // Only Transfer and TransferChecked are run, and any other token instruction fails
                // with InvalidInstructionData. A delegate cannot sign for the owner, and the
                // accounts' writability is not checked, though the runtime fails an instruction
                // that changes a read-only account.
                if (!checked && (d.length != 9 || d[0] != 3)) throw Failure.at(i, "InvalidInstructionData");
                Token source = l.tokens.get(tx.key(ix, 0)), dest = l.tokens.get(tx.key(ix, checked ? 2 : 1));
                int authority = checked ? 3 : 2;
                long amount = u64(d, 1);
                if (source == null || dest == null) throw Failure.at(i, "InvalidAccountData");
                if (!source.mint.equals(dest.mint)) throw Failure.at(i, 3);
                // A wrong mint account fails with Custom 18 here, as wrong decimals do. The token
                // program reports a wrong mint as MintMismatch (3).
                if (checked && (!tx.key(ix, 1).equals(source.mint) || d[9] != decimals.get(source.mint))) throw Failure.at(i, 18);
                if (!tx.key(ix, authority).equals(source.owner)) throw Failure.at(i, 4);
                if (!tx.signer(ix.accounts[authority])) throw Failure.at(i, "MissingRequiredSignature");
                if (source.amount < amount) throw Failure.at(i, 1);
                source.amount -= amount;
                dest.amount += amount;
                return checked ? "TransferChecked" : "Transfer";
            }
            case ATA: {
                if (d.length > 1 || (d.length == 1 && d[0] > 1)) throw Failure.at(i, "InvalidInstructionData");
                String funder = tx.key(ix, 0), account = tx.key(ix, 1), owner = tx.key(ix, 2), mint = tx.key(ix, 3);
                // The address is always derived with the classic Token program, whatever token
                // program the instruction names, so no Token-2022 account is made. The ATA program
                // derives it with the token program passed in.
                if (!account.equals(associatedTokenAddress(owner, mint))) throw Failure.at(i, "InvalidSeeds");
                if (!decimals.containsKey(mint)) throw Failure.at(i, "IncorrectProgramId");
                if (l.tokens.containsKey(account)) {
                    if (d.length == 1 && d[0] == 1) return "CreateIdempotent";
                    throw Failure.at(i, "IllegalOwner");
                }
                if (!tx.signer(ix.accounts[0])) throw Failure.at(i, "MissingRequiredSignature");
                if (l.lamports(funder) < TOKEN_ACCOUNT_RENT) throw Failure.at(i, 1);
                l.lamports.put(funder, l.lamports(funder) - TOKEN_ACCOUNT_RENT);
                l.lamports.put(account, l.lamports(account) + TOKEN_ACCOUNT_RENT);
                l.tokens.put(account, new Token(mint, owner, 0));
                return "Create";
            }
            case BUDGET:
                return d.length > 0 && d[0] == 2 ? "SetComputeUnitLimit" : "SetComputeUnitPrice";
            case BUBBLEGUM:
                if (d.length == 116 && Arrays.equals(Arrays.copyOf(d, 8), discriminator("transfer"))) {
                    String leafOwner = tx.key(ix, 1), newOwner = tx.key(ix, 3), tree = tx.key(ix, 4);
                    long index = u64(Arrays.copyOfRange(d, 112, 120), 0) & 0xffffffffL;
                    if (!tx.signer(ix.accounts[1]) && !tx.signer(ix.accounts[2])) throw Failure.at(i, "MissingRequiredSignature");
                    for (Map.Entry<String, JsonObject> e : nfts.entrySet()) {
                        JsonObject c = e.getValue().getAsJsonObject("compression");
                        if (c.get("tree").getAsString().equals(tree) && c.get("leaf_id").getAsLong() == index) {
                            if (!leafOwner.equals(l.nftOwners.get(e.getKey()))) break;
                            // the leaf must be proven against the tree's current root: its hashes, the proof nodes, the tree's authority
                            List<String> proof = new ArrayList<>();
                            for (int a = 8; a < ix.accounts.length; a++) proof.add(tx.key(ix, a));
                            // Root, hashes and proof accounts are only compared with what addNft
                            // stored, and the nonce in bytes 104 to 111 is not read. Bubblegum
                            // hashes the nonce into the leaf and verifies the proof against the
                            // tree through the account-compression program.
                            if (!base58(Arrays.copyOfRange(d, 8, 40)).equals(l.roots.get(e.getKey())) || !base58(Arrays.copyOfRange(d, 40, 72)).equals(c.get("data_hash").getAsString())
                                    || !base58(Arrays.copyOfRange(d, 72, 104)).equals(c.get("creator_hash").getAsString()) || !proof.equals(strings(c.getAsJsonArray("proof")))
                                    || !tx.key(ix, 0).equals(findProgramAddress(BUBBLEGUM, base58(tree)))) throw Failure.at(i, 6001);
                            l.nftOwners.put(e.getKey(), newOwner);
                            l.roots.put(e.getKey(), randomKey());
                            return "Transfer";
                        }
                    }
                    throw Failure.at(i, 6001);
                }
                // any other Bubblegum instruction is only recorded
            default:
                // Instructions of any other program change nothing and succeed, even when the key
                // names no deployed program. A node fails an instruction whose program account is
                // missing or not executable.
                if (registrar != null && program.equals(registrar.program)) return vsr(tx, i, ix, l);
                return toHex(Arrays.copyOf(d, Math.min(8, d.length)));
        }
    }

    /**
     * A voter-stake-registry instruction: create_voter, ordinary_deposit, node_deposit, ordinary_release_deposit
     * (from a constant entry into a free one, locked for the registrar's release days), node_release_deposit (the
     * node deposit of entry 0, once its lockup has ended, likewise), withdraw (from an entry whose
     * lockup has ended), claim_reward (from the registrar's token account) and log_voter_info (emits the voter's
     * VoterInfo event). Rewards accrue to constant (staked) entries in proportion to their amounts.
     */
    private static String vsr(Tx tx, int i, Ix ix, Ledger l) throws Failure {
        byte[] d = ix.data;
        String name = null;
        for (String n : new String[]{"create_voter", "ordinary_deposit", "node_deposit", "ordinary_release_deposit", "node_release_deposit", "withdraw", "claim_reward", "log_voter_info"})
            if (d.length >= 8 && Arrays.equals(Arrays.copyOf(d, 8), discriminator(n))) name = n;
        if (name == null) throw Failure.at(i, 101);
        if (!tx.key(ix, 0).equals(registrar.address)) throw Failure.at(i, 2006);
        accrue(l);
        if (name.equals("create_voter")) {
            String voterKey = tx.key(ix, 2), authority = tx.key(ix, 3), payer = tx.key(ix, 6);
            if (!voterKey.equals(voterAddress(authority)) || !tx.key(ix, 4).equals(associatedTokenAddress(voterKey, registrar.mint))) throw Failure.at(i, 2006);
            if (!tx.signer(ix.accounts[3]) || !tx.signer(ix.accounts[6])) throw Failure.at(i, "MissingRequiredSignature");
            if (l.voters.containsKey(voterKey)) throw Failure.at(i, 0);
            long rent = TOKEN_ACCOUNT_RENT + (128 + VOTER_SIZE) * 6960L;
            if (l.lamports(payer) < rent) throw Failure.at(i, 1);
            l.lamports.put(payer, l.lamports(payer) - rent);
            newVoter(l, authority);
            return "CreateVoter";
        }
        String voterKey = tx.key(ix, 1);
        Voter v = l.voters.get(voterKey);
        if (v == null && data.containsKey(voterKey)) return toHex(Arrays.copyOf(d, 8)); // a voter put with setAccount: only recorded
        if (v == null) throw Failure.at(i, 3012);
        if (name.equals("log_voter_info")) {
            l.emitted = voterInfo(l, v);
            return "LogVoterInfo";
        }
        String vault = associatedTokenAddress(voterKey, registrar.mint);
        if (name.endsWith("_deposit") && !name.contains("release")) {
            boolean node = name.equals("node_deposit");
            int index = node ? 0 : d[8] & 0xff;
            long amount = node ? registrar.nodeSecurityDeposit : u64(d, 9);
            Token source = l.tokens.get(tx.key(ix, 3));
            if (!tx.key(ix, 2).equals(vault)) throw Failure.at(i, 2006);
            if (!tx.signer(ix.accounts[4])) throw Failure.at(i, "MissingRequiredSignature");
            if (source == null || !source.owner.equals(tx.key(ix, 4)) || !source.mint.equals(registrar.mint)) throw Failure.at(i, 2003);
            if (index >= VSR_ENTRIES || amount <= 0) throw Failure.at(i, 6002);
            Entry e = v.entries[index];
            if (node ? e != null : e != null && e.kind != 2) throw Failure.at(i, 6002);
            if (source.amount < amount) throw Failure.at(i, 1);
            if (e == null) {
                e = new Entry();
                e.kind = node ? 1 : 2;
                e.unit = node ? 1 : d[25];
                e.periods = node ? NODE_LOCKUP_MONTHS : u64(d, 17);
                e.startTs = now();
                e.index = l.rewardIndex;
                v.entries[index] = e;
            } else settle(l, e);
            source.amount -= amount;
            l.tokens.get(vault).amount += amount;
            e.amount += amount;
            l.stakeEvents.add(new StakeEvent(node ? "NodeDepositEvent" : "OrdinaryDepositEvent", v.authority, index, index, amount));
            return node ? "NodeDeposit" : "OrdinaryDeposit";
        }
        if (!tx.key(ix, 2).equals(v.authority)) throw Failure.at(i, 2001);
        if (!tx.signer(ix.accounts[2])) throw Failure.at(i, "MissingRequiredSignature");
        if (name.equals("ordinary_release_deposit")) {
            int index = d[8] & 0xff, target = d[9] & 0xff;
            long amount = u64(d, 10);
            Entry e = index < VSR_ENTRIES ? v.entries[index] : null;
            if (e == null || e.kind != 2 || target == 0 || target >= VSR_ENTRIES || v.entries[target] != null) throw Failure.at(i, 6002);
            if (amount <= 0 || amount > e.amount) throw Failure.at(i, 6001);
            settle(l, e);
            e.amount -= amount;
            v.entries[target] = released(l, amount);
            l.stakeEvents.add(new StakeEvent("OrdinaryReleaseDepositEvent", v.authority, index, target, amount));
            return "OrdinaryReleaseDeposit";
        }
        if (name.equals("node_release_deposit")) {
            // the node deposit, once its lockup has ended, moves whole into the first free entry, locked for the release days
            int index = d.length > 8 ? d[8] & 0xff : -1, target = 1;
            while (target < VSR_ENTRIES && v.entries[target] != null) target++;
            Entry e = index == 0 ? v.entries[0] : null;
            if (e == null || target == VSR_ENTRIES) throw Failure.at(i, 6002);
            if (now() < e.endTs()) throw Failure.at(i, 6003);
            v.entries[target] = released(l, e.amount);
            v.entries[0] = null;
            l.stakeEvents.add(new StakeEvent("NodeReleaseDepositEvent", v.authority, 0, target, e.amount));
            return "NodeReleaseDeposit";
        }
        if (name.equals("withdraw")) {
            int index = d[8] & 0xff;
            long amount = u64(d, 9);
            Entry e = index < VSR_ENTRIES ? v.entries[index] : null;
            Token dest = l.tokens.get(tx.key(ix, 6));
            if (e == null) throw Failure.at(i, 6002);
            if (e.kind == 2 || now() < e.endTs()) throw Failure.at(i, 6003);
            if (amount <= 0 || amount > e.amount) throw Failure.at(i, 6001);
            if (!tx.key(ix, 5).equals(vault) || dest == null || !dest.mint.equals(registrar.mint)) throw Failure.at(i, 2003);
            settle(l, e);
            l.tokens.get(vault).amount -= amount;
            dest.amount += amount;
            e.amount -= amount;
            if (e.amount == 0) {
                v.reward += e.reward;
                v.entries[index] = null;
            }
            l.stakeEvents.add(new StakeEvent("WithdrawEvent", v.authority, index, index, amount));
            return "Withdraw";
        }
        // claim_reward: Some(amount) or all that has accrued
        long available = reward(l, v), amount = d.length >= 17 && d[8] == 1 ? u64(d, 9) : available;
        Token pool = l.tokens.get(registrar.vault), dest = l.tokens.get(tx.key(ix, 5));
        if (amount <= 0 || amount > available) throw Failure.at(i, 6004);
        if (!tx.key(ix, 3).equals(registrar.vault) || dest == null || !dest.mint.equals(registrar.mint)) throw Failure.at(i, 2003);
        if (pool.amount < amount) throw Failure.at(i, 1);
        pool.amount -= amount;
        dest.amount += amount;
        for (Entry e : v.entries) if (e != null) e.reward = 0;
        v.reward = available - amount;
        l.issuedReward += amount;
        l.stakeEvents.add(new StakeEvent("ClaimRewardEvent", v.authority, 0, 0, amount));
        return "ClaimReward";
    }

    /** A released amount's entry: a daily lockup of the registrar's release days from now. */
    private static Entry released(Ledger l, long amount) {
        Entry r = new Entry();
        r.periods = registrar.releaseDays;
        r.startTs = now();
        r.amount = amount;
        r.index = l.rewardIndex;
        return r;
    }

    private static Voter newVoter(Ledger l, String authority) {
        String voterKey = voterAddress(authority), vault = associatedTokenAddress(voterKey, registrar.mint);
        Voter v = new Voter();
        v.authority = authority;
        l.voters.put(voterKey, v);
        l.tokens.put(vault, new Token(registrar.mint, voterKey, 0));
        l.lamports.put(vault, l.lamports(vault) + TOKEN_ACCOUNT_RENT);
        l.lamports.put(voterKey, l.lamports(voterKey) + (128 + VOTER_SIZE) * 6960L);
        return v;
    }

    private static String voterAddress(String authority) {
        return findProgramAddress(registrar.program, base58(registrar.address), "voter".getBytes(StandardCharsets.UTF_8), base58(authority));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Moves the registrar's reward index on: rewardPerSecond shared by all constant (staked) amounts since the last accrual. */
    private static void accrue(Ledger l) {
        long now = now(), staked = 0;
        for (Voter v : l.voters.values()) for (Entry e : v.entries) if (e != null && e.kind == 2) staked += e.amount;
        if (staked > 0 && now > l.rewardAccrualTs)
            l.rewardIndex = l.rewardIndex.add(BigInteger.valueOf(registrar.rewardPerSecond).multiply(BigInteger.valueOf(now - l.rewardAccrualTs))
                    .multiply(REWARD_SCALE).divide(BigInteger.valueOf(staked)));
        l.rewardAccrualTs = Math.max(now, l.rewardAccrualTs);
    }

    private static void settle(Ledger l, Entry e) {
        if (e.kind == 2) e.reward += BigInteger.valueOf(e.amount).multiply(l.rewardIndex.subtract(e.index)).divide(REWARD_SCALE).longValueExact();
        e.index = l.rewardIndex;
    }

    private static long reward(Ledger l, Voter v) {
        long sum = v.reward;
        for (Entry e : v.entries)
            if (e != null) {
                settle(l, e);
                sum += e.reward;
            }
        return sum;
    }

    /** The VoterInfo event: voting power, its baseline and rewards, then each entry slot (0, or 1 and the entry). */
    private static byte[] voterInfo(Ledger l, Voter v) {
        ByteBuffer b = ByteBuffer.allocate(32 + VSR_ENTRIES * 66).order(ByteOrder.LITTLE_ENDIAN);
        long power = 0;
        for (Entry e : v.entries) if (e != null) power += e.amount;
        b.put(Arrays.copyOf(sha256("event:VoterInfo".getBytes(StandardCharsets.UTF_8)), 8)).putLong(power).putLong(power).putLong(reward(l, v));
        for (Entry e : v.entries) {
            b.put((byte) (e == null ? 0 : 1));
            if (e == null) continue;
            b.putLong(e.periods).put((byte) e.unit).put(new byte[7]).put((byte) e.kind).put(new byte[7]).putLong(e.startTs)
                    .putLong(e.amount).putLong(e.amount).putLong(e.amount).putLong(e.reward).put((byte) 0);
        }
        return Arrays.copyOf(b.array(), b.position());
    }

    private static byte[] voterData(Voter v) {
        return ByteBuffer.allocate(VOTER_SIZE).put(Arrays.copyOf(sha256("account:Voter".getBytes(StandardCharsets.UTF_8)), 8))
                .put(base58(v.authority)).put(base58(registrar.address)).array();
    }

    /** The Registrar account as the app's RegistrarKt reads it (440 bytes). */
    private static byte[] registrarData(Ledger l) {
        ByteBuffer b = ByteBuffer.allocate(440).order(ByteOrder.LITTLE_ENDIAN);
        b.put(Arrays.copyOf(sha256("account:Registrar".getBytes(StandardCharsets.UTF_8)), 8)).put(base58(registrar.governance))
                .put(base58(registrar.realm)).put(base58(registrar.realm)).put(base58(registrar.mint));
        b.putLong(1_000_000_000L).putLong(0).putLong(0).put(new byte[40]); // voting config: weight = amount
        b.putLong(registrar.releaseDays).put((byte) 0).put(new byte[7]).putLong(NODE_LOCKUP_MONTHS).put((byte) 1).put(new byte[7])
                .putLong(registrar.nodeSecurityDeposit).put(new byte[40]);
        b.putLong(registrar.rewardPerSecond).putLong(0).putLong(0).putLong(l.rewardAccrualTs)
                .putLong(l.rewardIndex.longValue()).putLong(l.rewardIndex.shiftRight(64).longValue()).putLong(l.issuedReward);
        return b.array();
    }

    /** 5000 lamports a signature plus limit × price / 1e6 (limit: set, or 200000 an instruction). */
    private static long fee(Tx tx) {
        long limit = -1, price = 0, count = 0;
        for (Ix ix : tx.ixs) {
            if (!tx.keys[ix.program].equals(BUDGET)) count++;
            else if (ix.data.length >= 5 && ix.data[0] == 2) limit = u64(Arrays.copyOf(Arrays.copyOfRange(ix.data, 1, 5), 8), 0);
            else if (ix.data.length >= 9 && ix.data[0] == 3) price = u64(ix.data, 1);
        }
        // A limit set by SetComputeUnitLimit is used as given, while the runtime caps it at
        // 1,400,000. A limit of 2,000,000 at price 1,000 adds 2,000 lamports here and 1,400 on a
        // cluster.
        if (limit < 0) limit = Math.min(1_400_000, 200_000 * count);
        return FEE_PER_SIGNATURE * tx.required + BigInteger.valueOf(limit).multiply(BigInteger.valueOf(price))
                .add(BigInteger.valueOf(999_999)).divide(BigInteger.valueOf(1_000_000)).longValue();
    }

    private static Tx transaction(JsonArray p) {
        JsonObject config = p.size() > 1 ? p.get(1).getAsJsonObject() : new JsonObject();
        byte[] b = decode(p.get(0).getAsString(), config.has("encoding") ? config.get("encoding").getAsString() : "base58");
        Tx tx = new Tx();
        try {
            int[] pos = {0};
            tx.signatures = new byte[shortVec(b, pos)][];
            for (int i = 0; i < tx.signatures.length; i++, pos[0] += 64) tx.signatures[i] = Arrays.copyOfRange(b, pos[0], pos[0] + 64);
            int end = parseMessage(tx, b, pos[0]);
            tx.message = Arrays.copyOfRange(b, pos[0], end);
        } catch (RuntimeException e) {
            throw new RpcError(-32602, "failed to deserialize transaction: " + e, null);
        }
        return tx;
    }

    /** Reads a legacy message from start; returns where it ends (later bytes are ignored, as a node does). */
    private static int parseMessage(Tx tx, byte[] b, int start) {
        int[] pos = {start + 3};
        // Only legacy messages are read; a node also takes v0 messages with address lookup tables.
        if ((b[start] & 0x80) != 0) throw new IllegalArgumentException("versioned messages are not supported");
        tx.required = b[start];
        tx.readonlySigned = b[start + 1];
        tx.readonlyUnsigned = b[start + 2];
        tx.keys = new String[shortVec(b, pos)];
        for (int i = 0; i < tx.keys.length; i++, pos[0] += 32) tx.keys[i] = base58(Arrays.copyOfRange(b, pos[0], pos[0] + 32));
        tx.blockhash = base58(Arrays.copyOfRange(b, pos[0], pos[0] + 32));
        pos[0] += 32;
        for (int n = shortVec(b, pos); n > 0; n--) {
            Ix ix = new Ix();
            ix.program = b[pos[0]++] & 0xff;
            ix.accounts = new int[shortVec(b, pos)];
            for (int i = 0; i < ix.accounts.length; i++) ix.accounts[i] = b[pos[0]++] & 0xff;
            int len = shortVec(b, pos);
            ix.data = Arrays.copyOfRange(b, pos[0], pos[0] + len);
            pos[0] += len;
            if (ix.program >= tx.keys.length || Arrays.stream(ix.accounts).anyMatch(a -> a >= tx.keys.length) || pos[0] > b.length)
                throw new IllegalArgumentException("index out of range");
            tx.ixs.add(ix);
        }
        return pos[0];
    }

    private static int shortVec(byte[] b, int[] pos) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int x = b[pos[0]++] & 0xff;
            value |= (x & 0x7f) << shift;
            if ((x & 0x80) == 0) return value;
        }
    }

    private static byte[] decode(String s, String encoding) {
        return "base64".equals(encoding) ? Base64.getDecoder().decode(s) : base58(s);
    }

    private static long u64(byte[] b, int off) {
        long v = 0;
        for (int i = 7; i >= 0; i--) v = (v << 8) | (b[off + i] & 0xff);
        return v;
    }

    private static void putU64(byte[] b, int off, long v) {
        for (int i = 0; i < 8; i++) b[off + i] = (byte) (v >>> (8 * i));
    }

    private static long slot() {
        return SLOT0 + (System.currentTimeMillis() - T0) / 400;
    }

    private static byte[] discriminator(String name) {
        return Arrays.copyOf(sha256(("global:" + name).getBytes(StandardCharsets.UTF_8)), 8);
    }

    private static String findProgramAddress(String program, byte[]... seeds) {
        // Seed length is not checked here. Solana rejects a seed over 32 bytes, which a realm name
        // of that length would reach.
        for (int bump = 255; bump >= 0; bump--) {
            byte[][] parts = Arrays.copyOf(seeds, seeds.length + 3);
            parts[seeds.length] = new byte[]{(byte) bump};
            parts[seeds.length + 1] = base58(program);
            parts[seeds.length + 2] = "ProgramDerivedAddress".getBytes(StandardCharsets.UTF_8);
            byte[] hash = sha256(parts);
            if (!Ed25519.validatePublicKeyPartial(hash, 0)) return base58(hash);
        }
        throw new IllegalStateException("no viable bump");
    }

    private static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (byte[] p : parts) md.update(p);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomKey() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return base58(b);
    }

    static String base58(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (BigInteger n = new BigInteger(1, b); n.signum() > 0; n = n.divide(BigInteger.valueOf(58)))
            sb.append(B58.charAt(n.mod(BigInteger.valueOf(58)).intValue()));
        for (int i = 0; i < b.length && b[i] == 0; i++) sb.append('1');
        return sb.reverse().toString();
    }

    static byte[] base58(String s) {
        BigInteger n = BigInteger.ZERO;
        int zeros = 0;
        for (char c : s.toCharArray()) {
            int d = B58.indexOf(c);
            if (d < 0) throw new IllegalArgumentException("invalid Base58: " + s);
            if (n.signum() == 0 && d == 0) zeros++;
            n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(d));
        }
        byte[] body = n.signum() == 0 ? new byte[0] : n.toByteArray();
        int skip = body.length > 1 && body[0] == 0 ? 1 : 0;
        byte[] out = new byte[zeros + body.length - skip];
        System.arraycopy(body, skip, out, zeros, body.length - skip);
        return out;
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static JsonObject context(JsonElement value) {
        JsonObject c = new JsonObject();
        c.addProperty("slot", slot());
        JsonObject r = new JsonObject();
        r.add("context", c);
        r.add("value", value);
        return r;
    }

    private static JsonObject error(int code, String message, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        if (data != null) e.add("data", data);
        return e;
    }

    private static JsonObject object(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
