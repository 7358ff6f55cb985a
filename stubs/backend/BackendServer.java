// Stand-in for the app's backend (https://www.brand.example/api/, not to be had): a small in-memory HTTP
// server on 127.0.0.1 answering the app's endpoints with its envelope {code:"0"|other, message, data}.
// Staking records and totals are read from the Solana node stand-in's voter-stake-registry events.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import backend.Store.*;
import com.bradetro.toothbrush.util.sol4k.ChainDefaults;
import solana.node.SolanaNode;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_TTL = 10 * 60_000L, TOKEN_TTL = 7 * 86_400_000L, REFRESH_TTL = 30 * 86_400_000L;
    private static HttpServer server;
    private static ExecutorService pool;

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port); returns the base URL ending in "/api/". */
    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::exchange);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** By hand: java backend.BackendServer [port], then try it with curl; codes are printed here. */
    public static void main(String[] args) throws IOException {
        System.out.println("[backend] listening at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Stops the server and forgets all state. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
        Store.reset();
    }

    /** The last one-time code sent to this e-mail (any type), or null. */
    public static String lastCode(String email) {
        Store s = Store.get();
        synchronized (s) {
            return s.lastCodes.get(email.trim().toLowerCase());
        }
    }

    /** The wallet address bound to the account with this e-mail ("" if none). */
    public static String addressOf(String email) {
        Store s = Store.get();
        synchronized (s) {
            User u = s.userByEmail(email);
            return u == null ? "" : u.address;
        }
    }

    /** The account's brushes (relation ids) in its order. */
    public static List<String> brushes(String email) {
        Store s = Store.get();
        synchronized (s) {
            List<String> ids = new ArrayList<>();
            for (Relation rel : myList(s, s.userByEmail(email))) ids.add(rel.id);
            return ids;
        }
    }

    /** The head bound to a brush, or null. */
    public static String headOf(String deviceId) {
        Store s = Store.get();
        synchronized (s) {
            Relation rel = s.activeRelation(deviceId);
            return rel == null ? null : rel.head_device_id;
        }
    }

    /** A brush's uploaded records in upload order, each as "score x times it was sent" (a record is stored once). */
    public static List<String> sessions(String deviceId) {
        Store s = Store.get();
        synchronized (s) {
            List<String> out = new ArrayList<>();
            for (Session rec : s.records.values()) if (rec.deviceId.equals(deviceId)) out.add(rec.score + "x" + rec.sent);
            return out;
        }
    }

    /** Makes a brush known to the maker's registry: its 14-char id and ed25519 public key (hex or Base58). */
    public static void registerBrush(String deviceId, String publicKey) {
        byte[] key = Crypto.hex(publicKey);
        if (key == null || key.length != 32) key = Crypto.base58(publicKey);
        if (key == null || key.length != 32) throw new IllegalArgumentException("not a 32-byte key: " + publicKey);
        Store s = Store.get();
        synchronized (s) {
            s.brushKeys.put(deviceId, key);
        }
    }

    /** Adds a product (brush handle or head) to the goods catalogue read by goods/info. */
    public static void addGoods(String deviceId, String category, String type, String model, String image) {
        Store s = Store.get();
        synchronized (s) {
            Goods g = new Goods();
            g.device_id = deviceId;
            g.category = category;
            g.type = type;
            g.model = model;
            g.image = image;
            g.id = s.goods.size() + 1;
            g.product_id = 1;
            for (Goods o : s.goods.values()) {
                if (o.category.equals(category) && o.model.equals(model)) { g.product_id = o.product_id; break; }
                g.product_id = Math.max(g.product_id, o.product_id + 1);
            }
            s.goods.put(deviceId, g);
        }
    }

    /** Puts a catalogue device into a node's stock (node/storeSale, node/listActivationRewards type=stock). */
    public static void stockToNode(String deviceId, String nodeEmail) {
        Store s = Store.get();
        synchronized (s) {
            Goods g = s.goods.get(deviceId);
            User node = s.userByEmail(nodeEmail);
            if (g == null || node == null || node.nodeInfo == null) throw new IllegalArgumentException("unknown device or node");
            g.stockNode = node.id;
            g.stocked = Store.now();
        }
    }

    /** Publishes the latest version for a platform ("Android", "Firmware") read by config/getGrayAppVersion. */
    public static void publishVersion(String platform, String version, boolean force, String url, String md5, String desc) {
        Store s = Store.get();
        synchronized (s) {
            if ("-".equals(url)) {
                // "-": the backend makes the file itself and serves it; an md5 of "-" becomes the file's real one
                String name = platform + "-" + version + (platform.equals("Firmware") ? ".bin" : ".apk");
                byte[] file = makeFile(platform, version);
                s.files.put(name, file);
                url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
                if ("-".equals(md5)) {
                    try {
                        md5 = Crypto.toHex(MessageDigest.getInstance("MD5").digest(file));
                    } catch (NoSuchAlgorithmException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            Map<String, Object> v = new HashMap<>();
            v.put("id", s.nextId());
            v.put("platform", platform);
            v.put("version", version);
            v.put("isForce", force);
            v.put("url", url);
            v.put("md5", md5);
            v.put("desc", desc);
            v.put("effective_time", Store.now());
            v.put("created_date", Store.now());
            v.put("updated_date", Store.now());
            s.versions.put(platform, v);
        }
    }

    /**
     * A published file: a firmware image is "BRFW", the version's three numbers as bytes, then 24 KiB of
     * the build (random here); an APK is "PK", 3, 4, then 128 KiB.
     */
    private static byte[] makeFile(String platform, String version) {
        boolean firmware = platform.equals("Firmware");
        byte[] b = new byte[firmware ? 24 * 1024 : 128 * 1024];
        RANDOM.nextBytes(b);
        byte[] head = firmware ? new byte[]{'B', 'R', 'F', 'W', 0, 0, 0} : new byte[]{'P', 'K', 3, 4};
        String[] n = version.split("\\.");
        for (int i = 0; firmware && i < 3; i++) head[4 + i] = (byte) Integer.parseInt(i < n.length ? n[i] : "0");
        System.arraycopy(head, 0, b, 0, head.length);
        return b;
    }

    /** Makes the account with this e-mail (created if new) a node; returns its invite code. */
    public static String makeNode(String email, String level, String inviteRatePercent) {
        Store s = Store.get();
        synchronized (s) {
            User u = s.userByEmail(email) != null ? s.userByEmail(email) : s.createUser(email);
            Node n = new Node();
            n.invite_code = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36).substring(0, 8).toUpperCase();
            n.node_level = level;
            n.invite_rate = new BigDecimal(inviteRatePercent).movePointLeft(2).toPlainString(); // the app reads a fraction
            n.node_time = Store.now();
            u.nodeInfo = n;
            return n.invite_code;
        }
    }

    /** Records that the account with this e-mail (created if new) was invited with a node's invite code. */
    public static void setInviter(String email, String inviteCode) {
        Store s = Store.get();
        synchronized (s) {
            User node = s.nodeByCode(inviteCode);
            if (node == null) throw new IllegalArgumentException("no node with code " + inviteCode);
            User u = s.userByEmail(email) != null ? s.userByEmail(email) : s.createUser(email);
            u.inviter = node.email;
        }
    }

    /** Seeds a wallet bound to the account with this e-mail (created if new), as user/bindAddress would leave it. */
    public static void bindWallet(String email, String address) {
        Store s = Store.get();
        synchronized (s) {
            User u = s.userByEmail(email) != null ? s.userByEmail(email) : s.createUser(email);
            u.address = address;
            if (u.reward_address.isEmpty()) u.reward_address = address;
        }
    }

    /** Seeds a brush bound to the account with this e-mail (created if new), as hardware/bind would leave it; returns the relation id. */
    public static String bindBrush(String email, String deviceId, String name) {
        Store s = Store.get();
        synchronized (s) {
            Relation rel = new Relation();
            rel.id = s.nextId();
            rel.user_id = (s.userByEmail(email) != null ? s.userByEmail(email) : s.createUser(email)).id;
            rel.device_id = deviceId;
            rel.name = name;
            rel.created_date = rel.updated_date = Store.now();
            rel.sort = s.relations.size();
            s.relations.put(rel.id, rel);
            Goods g = s.goods.get(deviceId);
            if (g != null && g.activated == null) {
                g.activatedBy = s.users.get(rel.user_id).email;
                g.activated = rel.created_date;
            }
            return rel.id;
        }
    }

    /** Issues a coupon from a node (nodeEmail), bound to an account (ownerEmail, null = not yet bound); accounts are created if new. */
    public static void addCoupon(String nodeEmail, String ownerEmail, String couponCode, String type, String parameter,
                                 int bindingCount, int validDays) {
        Store s = Store.get();
        synchronized (s) {
            User node = s.userByEmail(nodeEmail) != null ? s.userByEmail(nodeEmail) : s.createUser(nodeEmail);
            User owner = ownerEmail == null ? null : s.userByEmail(ownerEmail) != null ? s.userByEmail(ownerEmail) : s.createUser(ownerEmail);
            Coupon c = new Coupon();
            c.id = s.nextId();
            c.coupon_code = couponCode;
            c.coupon_type = type;
            c.parameter = parameter;
            c.binding_count = bindingCount;
            c.valid_day = validDays;
            c.created_date = c.start_date = Store.now();
            c.end_date = Instant.now().plus(validDays, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
            c.usage_method = "Enter the code at checkout";
            c.usage_instruction = "Valid " + validDays + " days, up to " + bindingCount + " uses";
            c.node_id = node.id;
            c.node_email = node.email;
            if (owner != null) {
                c.user_id = owner.id;
                c.user_email = owner.email;
                c.binded_count = 1;
                c.activate_date = c.created_date;
            }
            s.coupons.add(c);
        }
    }

    /**
     * Records an order the shop reports, made with a node's invite code: its amount and the buyer's e-mail
     * (null if the shop gives none). The buyer's first unused, unexpired coupon from that node is used by it.
     * Returns the order number.
     */
    public static String addOrder(String inviteCode, String amount, String buyerEmail) {
        Store s = Store.get();
        synchronized (s) {
            User node = s.nodeByCode(inviteCode);
            if (node == null) throw new IllegalArgumentException("no node with code " + inviteCode);
            if (new BigDecimal(amount).signum() <= 0) throw new IllegalArgumentException("not a positive amount: " + amount);
            Order o = new Order();
            o.order = "SO" + (100000 + Integer.parseInt(s.nextId()));
            o.date = Store.now();
            o.user = buyerEmail == null ? "" : buyerEmail.trim();
            o.amount = new BigDecimal(amount).toPlainString();
            o.nodeId = node.id;
            s.orders.add(o);
            for (Coupon c : s.coupons) {
                if (!node.id.equals(c.node_id) || !o.user.equalsIgnoreCase(c.user_email) || c.use_date != null
                        || !Instant.now().isBefore(Instant.parse(c.end_date))) continue;
                c.use_date = o.date;
                c.used_count++;
                c.order_id = o.order;
                break;
            }
            return o.order;
        }
    }

    /**
     * Sends the user a push of this type with its data through the push service (the OneSignal stand-in),
     * under the kind the user can switch off in the app's push settings; returns its id on the device, or -1.
     */
    public static int push(String userId, String type, Map<String, String> data) {
        Map<String, String> all = new HashMap<>(data);
        all.put("type", type);
        return com.onesignal.OneSignal.deliver(userId, pushKind(type), type, data.toString(), all);
    }

    /** The push settings' kind (OneSignal tag) of a push type; null: none, sent to all. */
    private static String pushKind(String type) {
        switch (type) {
            case "Brush_Calculation": case "Brush_Reward": case "Brush_Data_Upload": return "Brush";
            case "Continuous_Reward": case "Active_Week_Reward": case "Active_Reward_Stock": case "Active_Reward_Refer":
            case "Coupon_Expiration": return "Wallet";
            case "Wallet_Transfer": return "Transaction";
            case "Event": case "Marketing": return type;
            default: return null;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Fail extends RuntimeException {
        final String code;
        final int http;

        Fail(String code, String message, int http) {
            super(message);
            this.code = code;
            this.http = http;
        }

        Fail(String code, String message) {
            this(code, message, 200);
        }
    }

    private static final class Req {
        String path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String auth;

        String q(String k) {
            return query.get(k);
        }

        String b(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String k) {
            String v = b(k) != null ? b(k) : q(k);
            if (v == null || v.trim().isEmpty()) throw new Fail("1001", "Missing parameter: " + k);
            return v.trim();
        }

        int page(String k, int dflt) {
            try {
                return Math.max(1, Integer.parseInt(q(k)));
            } catch (Exception e) {
                return dflt;
            }
        }
    }

    private static void exchange(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/files/")) {
            serveFile(ex);
            return;
        }
        int http = 200;
        JsonObject env = new JsonObject();
        try {
            Req r = new Req();
            String p = ex.getRequestURI().getPath();
            r.path = p.startsWith("/api/") ? p.substring(5) : p;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    r.body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail("1001", "Body is not a JSON object");
                }
            }
            r.auth = ex.getRequestHeaders().getFirst("authorization");
            Store s = Store.get();
            JsonElement data;
            synchronized (s) {
                data = GSON.toJsonTree(route(s, r));
            }
            env.addProperty("code", "0");
            env.addProperty("message", "success");
            env.add("data", data);
        } catch (Fail f) {
            http = f.http;
            env.addProperty("code", f.code);
            env.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            http = 500;
            env.addProperty("code", "500");
            env.addProperty("message", "Server error: " + e);
        }
        byte[] out = env.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A published file's bytes (404 when none has the name), 8 KiB each 30 ms as over a slow link. */
    private static void serveFile(HttpExchange ex) throws IOException {
        Store s = Store.get();
        byte[] file;
        synchronized (s) {
            file = s.files.get(ex.getRequestURI().getPath().substring(7));
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream os = ex.getResponseBody()) {
            for (int at = 0; file != null && at < file.length; at += 8192) {
                os.write(file, at, Math.min(8192, file.length - at));
                os.flush();
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private static User auth(Store s, Req r, boolean refresh) {
        Object[] t = r.auth == null ? null : s.tokens.get(r.auth.trim());
        if (t == null || (Boolean) t[2] != refresh || (Long) t[1] < System.currentTimeMillis()) {
            throw new Fail("401", refresh ? "Refresh token invalid or expired" : "Please log in again", 401);
        }
        return s.users.get((String) t[0]);
    }

    private static String issue(Store s, User u, boolean refresh) {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        String token = Crypto.toHex(b);
        s.tokens.put(token, new Object[]{u.id, System.currentTimeMillis() + (refresh ? REFRESH_TTL : TOKEN_TTL), refresh});
        return token;
    }

    // ---------------------------------------------------------------- endpoints

    private static Object route(Store s, Req r) {
        switch (r.path) {
            case "user/sendCode": return sendCode(s, r);
            case "user/login": return login(s, r);
            case "user/refreshToken": return issue(s, auth(s, r, true), false);
            case "config": {
                Map<String, Object> c = new HashMap<>();
                long q = 0;
                for (User u : s.users.values()) q += new BigDecimal(u.accumulateStaked).longValue();
                c.put("q", q);
                c.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
                return c;
            }
            case "config/getGrayAppVersion": {
                Object v = s.versions.get(r.need("platform"));
                if (v == null) throw new Fail("1004", "No version published for " + r.q("platform"));
                return v;
            }
        }
        User u = auth(s, r, false);
        switch (r.path) {
            case "user/info": return userJson(s, u);
            case "user/checkEmail": {
                User o = s.userByEmail(r.need("email"));
                Map<String, Object> m = new HashMap<>();
                m.put("isExist", o != null);
                m.put("address", o == null ? "" : o.address);
                return m;
            }
            case "user/changeDelegate": return changeDelegate(s, r, u);
            case "user/bindAddress": return bindAddress(s, r, u);
            case "hardware/myList": return myList(s, u);
            case "hardware/bindInfo": {
                Relation rel = s.activeRelation(r.need("deviceId"));
                return rel == null ? "" : s.users.get(rel.user_id).email;
            }
            case "hardware/bind": return bind(s, r, u);
            case "hardware/checkPubKey": return proof(s, r).substring(0, 14);
            case "hardware/updateRelationName": {
                Relation rel = own(s, u, r.need("id"));
                String name = r.need("name");
                if (name.length() > 32) throw new Fail("1001", "Name is longer than 32 characters");
                rel.name = name;
                rel.updated_date = Store.now();
                return rel.id;
            }
            case "hardware/updateRelationSort": {
                JsonElement ids = r.body.get("relationIds");
                if (ids == null || !ids.isJsonArray()) throw new Fail("1001", "Missing parameter: relationIds");
                List<Relation> order = new ArrayList<>();
                for (JsonElement e : ids.getAsJsonArray()) order.add(own(s, u, e.getAsString()));
                for (int i = 0; i < order.size(); i++) order.get(i).sort = i;
                return String.valueOf(order.size());
            }
            case "hardware/deleteRelation": {
                Relation rel = own(s, u, r.need("relationId"));
                s.relations.remove(rel.id);
                return rel.id;
            }
            case "hardware/bindBrushHead": return bindHead(s, r, u);
            case "hardware/batchUpload": return batchUpload(s, r, u);
            case "hardware/modeRecommendation": return recommend(r);
            case "goods/info": {
                String id = r.need("device_id");
                Goods g = s.goods.get(id);
                if (g == null) throw new Fail("2004", "Unknown device: " + id);
                Relation rel = s.activeRelation(id);
                if (rel == null) for (Relation o : s.relations.values()) if (id.equals(o.head_device_id)) rel = o;
                g.user_id = rel == null ? "" : rel.user_id;
                return List.of(g);
            }
            case "user/rewardInfo": return rewardInfo(s, u, "1".equals(r.q("isMine")));
            case "user/rewardList": return rewardList(s, r, u);
            case "user/rewardDetail": return rewardDetail(s, r, u);
            case "user/canApplyDelegateClaim": {
                Map<String, Object> m = new HashMap<>();
                Instant next = Instant.ofEpochMilli(u.lastClaim).plus(7, ChronoUnit.DAYS);
                m.put("canApply", u.lastClaim == 0 || !Instant.now().isBefore(next));
                m.put("waitUntil", u.lastClaim == 0 ? null : next.truncatedTo(ChronoUnit.SECONDS).toString());
                return m;
            }
            case "user/delegateClaim": {
                if (u.address.isEmpty()) throw new Fail("3002", "Bind a wallet before claiming");
                if (u.lastClaim != 0 && Instant.now().isBefore(Instant.ofEpochMilli(u.lastClaim).plus(7, ChronoUnit.DAYS)))
                    throw new Fail("3003", "Rewards can be claimed once every 7 days");
                BigDecimal sum = BigDecimal.ZERO;
                for (Session rec : s.records.values())
                    if (u.id.equals(rec.recipientId) && !rec.claimed) { rec.claimed = true; sum = sum.add(rec.reward); }
                if (sum.signum() == 0) throw new Fail("3004", "No rewards to claim");
                u.lastClaim = System.currentTimeMillis();
                // the payout: the claimed ORAL (6 decimals) to the account's wallet on the Solana node stand-in
                String oral = ChainDefaults.INSTANCE.getORAL_MINT().toBase58();
                SolanaNode.setTokenBalance(u.address, oral, 6, SolanaNode.tokenBalance(u.address, oral) + sum.movePointRight(6).longValueExact());
                return sum.toPlainString();
            }
            case "transfer/record/add": return addTransfer(s, r, u);
            case "transfer/record/get": {
                String mint = r.q("token_mint");
                List<Transfer> mine = new ArrayList<>();
                for (Transfer t : s.transfers.values())
                    if (s.transferUsers.get(t.id).contains(u.id) && (mint == null || mint.isEmpty() || mint.equals(t.token_mint)))
                        mine.add(0, withStatus(t));
                return pageOf(mine, r);
            }
            case "transfer/record/detail": {
                Transfer t = s.transfers.get(r.need("id"));
                if (t == null || !s.transferUsers.get(t.id).contains(u.id)) throw new Fail("4001", "Record not found");
                return withStatus(t);
            }
            case "node/nodeRewardInfo": case "node/inviteInfo": return nodeInfo(s, r, node(u));
            case "node/listReferralOrders": {
                List<Order> mine = new ArrayList<>();
                for (Order o : s.orders) if (node(u).id.equals(o.nodeId)) mine.add(0, o);
                return pageOf(mine, r);
            }
            case "node/storeSale": {
                int total = 0, active = 0;
                BigDecimal claimed = BigDecimal.ZERO, pending = BigDecimal.ZERO;
                for (Goods g : s.goods.values()) {
                    if (!node(u).id.equals(g.stockNode)) continue;
                    total++;
                    if (g.activated == null) continue;
                    active++;
                    Map<String, Object> d = activation(g, "stock", new BigDecimal(u.nodeInfo.invite_rate));
                    claimed = claimed.add(new BigDecimal((String) d.get("claimedRewards")));
                    pending = pending.add(new BigDecimal((String) d.get("pendingClaimRewards")));
                }
                Map<String, Object> m = new HashMap<>();
                m.put("totalStockDeviceCount", String.valueOf(total));
                m.put("activatedStockDeviceCount", String.valueOf(active));
                m.put("pendingActivationStockCount", String.valueOf(total - active));
                m.put("claimedReward", claimed.toPlainString());
                m.put("pendingClaimReward", pending.toPlainString());
                return m;
            }
            case "node/listActivationRewards": {
                String type = "referral".equals(r.q("type")) ? "referral" : "stock", st = r.q("activationStatus"), dev = r.q("deviceId");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Goods g : s.goods.values()) {
                    if (!type.equals(activationType(s, node(u), g))) continue;
                    if ("activated".equals(st) && g.activated == null || "pendingActivated".equals(st) && g.activated != null) continue;
                    if (dev != null && !dev.isEmpty() && !g.device_id.contains(dev)) continue;
                    Map<String, Object> d = activation(g, type, new BigDecimal(u.nodeInfo.invite_rate)), row = new HashMap<>();
                    for (String k : new String[]{"deviceId", "activatedBy", "activationRewards", "activationDate"}) row.put(k, d.get(k));
                    row.put("isActivated", g.activated != null);
                    rows.add(row);
                }
                return pageOf(rows, r);
            }
            case "node/activationRewardsDetail": {
                Goods g = s.goods.get(r.need("deviceId"));
                String type = g == null ? null : activationType(s, node(u), g);
                if (type == null) throw new Fail("5002", "No such device in your records");
                return activation(g, type, new BigDecimal(u.nodeInfo.invite_rate));
            }
            case "user/stakeRecord": return stakeRecords(u, false, r);
            case "user/claimStakeRewardRecord": return stakeRecords(u, true, r);
            case "user/stakeRewardInfo": {
                long claimed = 0;
                for (SolanaNode.StakeEvent e : SolanaNode.stakeEvents(u.address)) if (e.type.equals("ClaimRewardEvent")) claimed += e.amount;
                Map<String, Object> m = new HashMap<>();
                m.put("totalStakeReward", BigDecimal.valueOf(claimed, 6).toPlainString());
                m.put("totalStakeBounsReward", BigDecimal.valueOf(SolanaNode.pendingStakeReward(u.address), 6).toPlainString());
                return m;
            }
            case "coupon/list": return couponsWhere(s, c -> u.id.equals(c.user_id));
            case "coupon/nodeList": {
                // one row a code: the accounts it is bound to are counted (coupon/nodeBindedList lists them)
                Map<String, Coupon> byCode = new java.util.LinkedHashMap<>();
                for (Coupon c : couponsWhere(s, c -> node(u).id.equals(c.node_id)))
                    byCode.putIfAbsent(c.coupon_code, GSON.fromJson(GSON.toJson(c), Coupon.class));
                for (Coupon row : byCode.values()) {
                    row.binded_count = couponsWhere(s, c -> row.node_id.equals(c.node_id) && row.coupon_code.equals(c.coupon_code) && c.user_id != null).size();
                    row.user_id = row.user_email = row.activate_date = row.use_date = null;
                }
                return new ArrayList<>(byCode.values());
            }
            case "coupon/nodeBindedList": {
                String code = r.need("coupon_code");
                return couponsWhere(s, c -> node(u).id.equals(c.node_id) && code.equals(c.coupon_code) && c.user_id != null);
            }
            case "/test/testNotification": {
                if (!s.users.containsKey(r.need("user_id"))) throw new Fail("1001", "Unknown user: " + r.b("user_id"));
                Map<String, String> data = new HashMap<>();
                for (String k : new String[]{"record_id", "amount", "device_id"}) data.put(k, r.b(k) == null ? "" : r.b(k));
                int id = push(r.need("user_id"), r.need("type"), data);
                return id < 0 ? "" : String.valueOf(id);
            }
        }
        throw new Fail("404", "No such endpoint: " + r.path, 404);
    }

    private static Object sendCode(Store s, Req r) {
        String email = r.need("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("1001", "Invalid e-mail address");
        String type = r.b("type") == null ? "USER_LOGIN" : r.b("type");
        // The real endpoint has to deliver the code to the e-mail address for login to work, but
        // this stub sends nothing: it only prints the code and keeps it for lastCode, even though
        // the answer says it was sent.
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String key = email.toLowerCase();
        s.codes.put(key + "|" + type, new Code(code, System.currentTimeMillis() + CODE_TTL));
        s.lastCodes.put(key, code);
        System.out.println("[backend] code for " + email + ": " + code);
        return "The code was sent to " + email;
    }

    /** Checks and uses up a one-time code; a code allows 5 wrong tries. */
    private static void useCode(Store s, String email, String type, String code) {
        String key = email.toLowerCase() + "|" + type;
        Code c = s.codes.get(key);
        if (c == null || c.expires < System.currentTimeMillis()) {
            s.codes.remove(key);
            throw new Fail("1002", "The verification code has expired, please request a new one");
        }
        if (!c.code.equals(code.trim())) {
            if (++c.tries >= 5) s.codes.remove(key);
            throw new Fail("1002", "Wrong verification code");
        }
        s.codes.remove(key);
    }

    private static Object login(Store s, Req r) {
        String email = r.need("email");
        String isCode = r.b("isCode");
        if (isCode != null && !Boolean.parseBoolean(isCode)) throw new Fail("1003", "Log in with an e-mail code");
        useCode(s, email, "USER_LOGIN", r.need("code"));
        User u = s.userByEmail(email) != null ? s.userByEmail(email) : s.createUser(email);
        Map<String, Object> m = new HashMap<>();
        m.put("token", issue(s, u, false));
        m.put("refresh_token", issue(s, u, true));
        m.put("refreshToken", m.get("refresh_token"));
        m.put("user_id", u.id);
        return m;
    }

    private static JsonObject userJson(Store s, User u) {
        if (u.nodeInfo != null) { // growth points, as NodeActivity tells: one a device sold, stocked or ordered with its code
            int points = 0;
            for (Goods g : s.goods.values()) if (u.id.equals(g.stockNode)) points++;
            for (Order o : s.orders) if (u.id.equals(o.nodeId)) points++;
            u.nodeInfo.score = String.valueOf(points);
        }
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        User inv = s.userByEmail(u.inviter);
        if (inv != null && inv.nodeInfo != null) {
            JsonObject i = new JsonObject();
            i.addProperty("email", inv.email);
            i.addProperty("invite_code", inv.nodeInfo.invite_code);
            i.addProperty("node_level", inv.nodeInfo.node_level);
            o.add("inviterInfo", i);
        }
        return o;
    }

    private static Object changeDelegate(Store s, Req r, User u) {
        String email = r.need("email");
        User to = s.userByEmail(email);
        if (to == null) throw new Fail("1005", "No account with this e-mail");
        useCode(s, email, "CHANGE_DELEGATE", r.need("code"));
        Relation rel = s.activeRelation(r.need("device_id"));
        if (rel == null || !rel.user_id.equals(u.id)) throw new Fail("2003", "This brush is not bound to your account");
        rel.inspire = to.email;
        rel.updated_date = Store.now();
        return "Rewards of this brush now go to " + to.email;
    }

    private static Object bindAddress(Store s, Req r, User u) {
        String address = r.need("address"), message = r.need("message");
        byte[] key = Crypto.base58(address);
        if (key == null || key.length != 32) throw new Fail("3001", "Not a Solana address");
        JsonObject msg;
        try {
            msg = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("3001", "Message is not the signed JSON");
        }
        if (!msg.has("userId") || !u.id.equals(msg.get("userId").getAsString()))
            throw new Fail("3001", "Message was signed for another account");
        long expired;
        try {
            expired = msg.get("expiredTime").getAsLong();
        } catch (RuntimeException e) {
            throw new Fail("3001", "Message has no expiredTime");
        }
        long now = Instant.now().getEpochSecond();
        if (expired > now + 60 || now - expired > 600) throw new Fail("3001", "Signed message has expired");
        if (!Crypto.verify(key, message, decode(r.need("signature"), 64)))
            throw new Fail("3001", "Signature does not match the address");
        for (User o : s.users.values())
            if (o != u && address.equals(o.address)) throw new Fail("3001", "This wallet is bound to another account");
        u.address = address;
        if (u.reward_address.isEmpty()) u.reward_address = address;
        String mpc = r.b("is_mpc");
        u.is_mpc = mpc != null && !mpc.equals("0") && !mpc.equals("false");
        u.mpc_account = u.is_mpc && r.b("mpc_account") != null ? r.b("mpc_account") : "";
        u.mpc_login_type = u.is_mpc && r.b("mpc_login_type") != null ? r.b("mpc_login_type") : "";
        u.updated_date = Store.now();
        return address;
    }

    private static Relation own(Store s, User u, String relationId) {
        Relation rel = s.relations.get(relationId);
        if (rel == null || !rel.user_id.equals(u.id)) throw new Fail("2003", "No such brush on your account");
        return rel;
    }

    private static List<Relation> myList(Store s, User u) {
        List<Relation> list = new ArrayList<>();
        for (Relation rel : s.relations.values()) {
            if (!rel.user_id.equals(u.id)) continue;
            int times = 0;
            Instant since = rel.head_bound_date == null ? Instant.EPOCH : Instant.parse(rel.head_bound_date);
            for (Session rec : s.records.values())
                if (rec.relationId.equals(rel.id) && !rec.uploaded.isBefore(since)) times++;
            rel.times = String.valueOf(times);
            rel.head_bound_days = rel.head_bound_date == null ? null
                    : String.valueOf(Duration.between(since, Instant.now()).toDays());
            list.add(rel);
        }
        list.sort(Comparator.comparingInt(x -> x.sort));
        return list;
    }

    /** Bytes sent as hex, Base64 or Base58 (the first that decodes, to length len when len >= 0). */
    private static byte[] decode(String v, int len) {
        for (byte[] b : new byte[][]{Crypto.hex(v), Crypto.base64(v), Crypto.base58(v)})
            if (b != null && (len < 0 || b.length == len)) return b;
        throw new Fail("1001", "Data is not hex, Base64 or Base58" + (len < 0 ? "" : " of " + len + " bytes"));
    }

    /** A brush's 0x7c proof: data = 14-char brush id + account id, sign = Ed25519 over data by that brush's key. */
    private static String proof(Store s, Req r) {
        byte[] bytes = decode(r.need("data"), -1);
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (text.length() < 14 || !Crypto.verify(s.brushKeys.get(text.substring(0, 14)), bytes, decode(r.need("sign"), 64)))
            throw new Fail("2001", "The brush's signature could not be verified");
        return text;
    }

    private static Object bind(Store s, Req r, User u) {
        String text = proof(s, r), deviceId = text.substring(0, 14);
        if (!text.substring(14).equals(u.id)) throw new Fail("2001", "The brush did not sign for this account");
        Relation rel = s.activeRelation(deviceId);
        if (rel != null && !rel.user_id.equals(u.id)) {
            rel.status = 0; // reset by its holder and signed for this account (0x70 comes only when unbound): it moves here
            rel = null;
        }
        if (rel != null) return rel.id;
        String name = r.b("name") == null ? "" : r.b("name").trim();
        if ("1".equals(r.b("type"))) {
            rel = own(s, u, r.need("relationId"));
            rel.device_id = deviceId;
            if (!name.isEmpty()) rel.name = name;
        } else {
            rel = new Relation();
            rel.id = s.nextId();
            rel.user_id = u.id;
            rel.device_id = deviceId;
            rel.name = name.isEmpty() ? "Toothbrush " + deviceId.substring(Math.max(0, deviceId.length() - 4)) : name;
            rel.created_date = Store.now();
            for (Relation o : s.relations.values()) if (o.user_id.equals(u.id)) rel.sort = Math.max(rel.sort, o.sort + 1);
            s.relations.put(rel.id, rel);
        }
        rel.updated_date = Store.now();
        Goods g = s.goods.get(deviceId);
        if (g != null && g.activated == null) {
            g.activatedBy = u.email;
            g.activated = rel.updated_date;
        }
        return rel.id;
    }

    private static Object bindHead(Store s, Req r, User u) {
        Relation rel = s.activeRelation(r.need("deviceId"));
        if (rel == null || !rel.user_id.equals(u.id)) throw new Fail("2003", "This brush is not bound to your account");
        String head = r.need("brushHeadDeviceId");
        if (!s.goods.containsKey(head)) throw new Fail("2004", "Unknown brush head: " + head);
        for (Relation o : s.relations.values()) {
            if (o == rel || !head.equals(o.head_device_id)) continue;
            if (!o.user_id.equals(u.id)) throw new Fail("2002", "This brush head is bound to another account");
            o.head_device_id = o.head_bound_date = null;
        }
        if (!head.equals(rel.head_device_id)) {
            rel.head_device_id = head;
            rel.head_bound_date = rel.updated_date = Store.now();
        }
        return rel.id;
    }

    /**
     * Each row: sign (64-byte signature), data (the 19 signed 0x6b bytes: score, big-endian date, 14-char brush id)
     * and relationId. Rows are stored once per signed bytes; a record earns score/100 ORAL, for at most two
     * sessions per brush per UTC day, to the brush's delegate (inspire) or else its owner.
     * Returns how many rows were new.
     */
    private static Object batchUpload(Store s, Req r, User u) {
        JsonElement datas = r.body.get("datas");
        if (datas == null || !datas.isJsonArray()) throw new Fail("1001", "Missing parameter: datas");
        int added = 0;
        for (JsonElement e : datas.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            Req rr = new Req();
            rr.body = row;
            String relId = rr.need("relationId");
            byte[] bytes = decode(rr.need("data"), 19);
            String key = Crypto.toHex(bytes);
            if (s.records.containsKey(key)) {
                s.records.get(key).sent++;
                continue;
            }
            Relation rel = own(s, u, relId);
            String deviceId = new String(bytes, 5, 14, StandardCharsets.ISO_8859_1);
            byte[] pub = s.brushKeys.get(deviceId);
            if (pub == null || !Crypto.verify(pub, bytes, decode(rr.need("sign"), 64)))
                throw new Fail("2001", "Record signature of brush " + deviceId + " could not be verified");
            Session rec = new Session();
            rec.relationId = rel.id;
            rec.deviceId = deviceId;
            rec.score = bytes[0] & 0xff;
            rec.date = ByteBuffer.wrap(bytes, 1, 4).getInt() & 0xffffffffL;
            User to = s.userByEmail(rel.inspire);
            rec.recipientId = to != null ? to.id : u.id;
            LocalDate day = Instant.ofEpochSecond(rec.date).atZone(ZoneOffset.UTC).toLocalDate();
            int sameDay = 0;
            for (Session o : s.records.values())
                if (o.deviceId.equals(deviceId) && o.reward.signum() > 0
                        && Instant.ofEpochSecond(o.date).atZone(ZoneOffset.UTC).toLocalDate().equals(day)) sameDay++;
            rec.reward = sameDay < 2 ? BigDecimal.valueOf(Math.min(rec.score, 100), 2) : BigDecimal.ZERO.setScale(2);
            rec.uploaded = Instant.now();
            s.records.put(key, rec);
            added++;
        }
        return String.valueOf(added);
    }

    /**
     * Presets as BrushUtils.getPresetBrushModes orders them: 0 Clean, 1 White+, 2 Gum Care, 3 Sensitive,
     * 4 Deep Clean, 5 Ultra-Gentle, 6 Orth, 7 Smoky. toothType: 0 normal, 1 smoky, 2 correction (braces),
     * 3 deformity. targetTypes: 0 fresh, 1 white, 2 cor, 3 eli, 4 pro, 5 tartar, 6 per(iodontal), 7 mou(th).
     * whiteningDegree: shade 1 (light) .. 8 (dark), as the app numbers its swatches.
     */
    private static Object recommend(Req r) {
        int tooth, degree;
        List<Integer> goals = new ArrayList<>();
        try {
            tooth = Integer.parseInt(r.need("toothType"));
            degree = Integer.parseInt(r.need("whiteningDegree"));
            for (JsonElement e : r.body.getAsJsonArray("targetTypes")) goals.add(e.getAsInt());
        } catch (RuntimeException e) {
            throw new Fail("1001", "toothType, targetTypes and whiteningDegree must be numbers");
        }
        int mode;
        if (tooth == 2) mode = 6;
        else if (goals.contains(6) || goals.contains(4)) mode = goals.contains(7) ? 5 : 2;
        else if (goals.contains(7) || tooth == 3) mode = 3;
        else if (tooth == 1 || goals.contains(5)) mode = goals.contains(1) || degree >= 5 ? 7 : 4;
        else if (goals.contains(3) || goals.contains(2)) mode = 4;
        else if (goals.contains(1) || degree >= 5) mode = 1;
        else mode = 0;
        return String.valueOf(mode);
    }

    private static Object rewardInfo(Store s, User u, boolean mine) {
        BigDecimal total = BigDecimal.ZERO, wait = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Relation rel : s.relations.values()) {
            boolean owned = rel.user_id.equals(u.id);
            BigDecimal relTotal = BigDecimal.ZERO, relWait = BigDecimal.ZERO;
            boolean any = false;
            for (Session rec : s.records.values()) {
                if (!rec.relationId.equals(rel.id) || !u.id.equals(rec.recipientId)) continue;
                any = true;
                relTotal = relTotal.add(rec.reward);
                if (!rec.claimed) relWait = relWait.add(rec.reward);
            }
            if (mine ? !any : !(owned || any)) continue;
            User owner = s.users.get(rel.user_id);
            Map<String, Object> m = new HashMap<>();
            m.put("record_id", rel.id);
            m.put("user_id", owner.id);
            int type = rewardType(s, rel, u);
            m.put("user_email", type == 2 ? rel.inspire : owner.email);
            m.put("device_id", rel.device_id);
            m.put("brush_name", rel.name);
            m.put("bound_date", rel.created_date);
            m.put("bound_days", (int) Duration.between(Instant.parse(rel.created_date), Instant.now()).toDays());
            m.put("type", type);
            m.put("nft_id", rel.nft_id);
            m.put("nftOwnerAddress", owner.address);
            m.put("totalReward", relTotal.toPlainString());
            m.put("waitReward", relWait.toPlainString());
            m.put("totalWaitReward", relWait.toPlainString());
            list.add(m);
        }
        for (Session rec : s.records.values()) {
            if (!u.id.equals(rec.recipientId)) continue;
            total = total.add(rec.reward);
            if (!rec.claimed) wait = wait.add(rec.reward);
        }
        Map<String, Object> m = new HashMap<>();
        m.put("totalReward", total.toPlainString());
        m.put("totalWait", wait.toPlainString());
        m.put("toWallet", total.subtract(wait).toPlainString());
        m.put("list", list);
        return m;
    }

    /**
     * How a brush's rewards went, as the app labels them: 1 another account's brush rewarding this one, 2 this
     * account's brush sending them to another account (its delegate changed), 3 claimed to the wallet, else 0.
     */
    private static int rewardType(Store s, Relation rel, User u) {
        if (!rel.user_id.equals(u.id)) return 1;
        User to = s.userByEmail(rel.inspire);
        if (to != null && to != u) return 2;
        for (Session rec : s.records.values())
            if (rec.relationId.equals(rel.id) && rec.claimed && u.id.equals(rec.recipientId)) return 3;
        return 0;
    }

    /** A brush's records whose reward went to this account, oldest first. */
    private static List<Session> rewardsOf(Store s, String deviceId, User u) {
        List<Session> out = new ArrayList<>();
        for (Session rec : s.records.values()) if (rec.deviceId.equals(deviceId) && u.id.equals(rec.recipientId)) out.add(rec);
        out.sort(Comparator.comparingLong(x -> x.date));
        return out;
    }

    /**
     * The brush's rewards to this account by UTC day of brushing, newest first: sessions (times), mean score,
     * amount, and the staking bonus within it (the reward rule of batchUpload adds none), claimed count (sent).
     */
    private static Object rewardList(Store s, Req r, User u) {
        String deviceId = r.need("device_id");
        Map<LocalDate, List<Session>> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (Session rec : rewardsOf(s, deviceId, u))
            days.computeIfAbsent(Instant.ofEpochSecond(rec.date).atZone(ZoneOffset.UTC).toLocalDate(), d -> new ArrayList<>()).add(rec);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Session>> day : days.entrySet()) {
            BigDecimal amount = BigDecimal.ZERO, score = BigDecimal.ZERO;
            int sent = 0;
            for (Session rec : day.getValue()) {
                amount = amount.add(rec.reward);
                score = score.add(BigDecimal.valueOf(rec.score));
                if (rec.claimed) sent++;
            }
            Map<String, Object> m = new HashMap<>();
            m.put("id", (int) day.getKey().toEpochDay());
            m.put("device_id", deviceId);
            m.put("user_id", u.id);
            m.put("date", day.getKey().atStartOfDay(ZoneOffset.UTC).toInstant().toString());
            m.put("times", day.getValue().size());
            m.put("score", score.divide(BigDecimal.valueOf(day.getValue().size()), 2, RoundingMode.HALF_UP).toPlainString());
            m.put("amount", amount.toPlainString());
            m.put("stake_bonus", BigDecimal.ZERO.setScale(2).toPlainString());
            m.put("sent", sent);
            rows.add(m);
        }
        return pageOf(rows, r);
    }

    /** A brush's rewards to this account: totals, sessions, its bind days and its head's. */
    private static Object rewardDetail(Store s, Req r, User u) {
        String deviceId = r.need("deviceId");
        Relation rel = s.activeRelation(deviceId);
        List<Session> recs = rewardsOf(s, deviceId, u);
        if (rel == null || !rel.user_id.equals(u.id) && recs.isEmpty()) throw new Fail("2003", "No rewards of this brush on your account");
        BigDecimal total = BigDecimal.ZERO, wait = BigDecimal.ZERO;
        for (Session rec : recs) {
            total = total.add(rec.reward);
            if (!rec.claimed) wait = wait.add(rec.reward);
        }
        User owner = s.users.get(rel.user_id);
        Map<String, Object> m = new HashMap<>();
        m.put("device_id", deviceId);
        m.put("email", owner.email);
        m.put("nftOwnerAddress", owner.address);
        m.put("totalReward", total.toPlainString());
        m.put("waitReward", wait.toPlainString());
        m.put("times", recs.size());
        m.put("bound_days", (int) Duration.between(Instant.parse(rel.created_date), Instant.now()).toDays());
        m.put("type", rewardType(s, rel, u));
        m.put("head_device_id", rel.head_device_id);
        if (rel.head_bound_date != null)
            m.put("head_bound_days", (int) Duration.between(Instant.parse(rel.head_bound_date), Instant.now()).toDays());
        return m;
    }

    private static Object addTransfer(Store s, Req r, User u) {
        String signature = r.need("signature");
        for (Transfer t : s.transfers.values()) if (t.signature.equals(signature)) return t.id;
        String from = r.need("from");
        if (!from.equals(u.address)) throw new Fail("4002", "The sender is not your wallet");
        Transfer t = GSON.fromJson(r.body, Transfer.class);
        r.need("to");
        if (r.b("nft_id") == null || r.b("nft_id").isEmpty()) {
            try {
                if (new BigDecimal(r.need("amount")).signum() <= 0) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                throw new Fail("1001", "Amount must be a positive number");
            }
        }
        t.id = s.nextId();
        t.status = "pending";
        t.time = Store.now();
        List<String> readers = new ArrayList<>(List.of(u.id));
        for (User o : s.users.values()) if (o != u && t.to.equals(o.address)) readers.add(o.id);
        s.transfers.put(t.id, t);
        s.transferUsers.put(t.id, readers);
        return t.id;
    }

    /** A transfer is "confirmed" once the Solana node has applied the transaction of its signature, else "pending". */
    private static Transfer withStatus(Transfer t) {
        for (SolanaNode.Processed p : SolanaNode.processed()) if (p.signature.equals(t.signature)) t.status = "confirmed";
        return t;
    }

    private static User node(User u) {
        if (u.nodeInfo == null) throw new Fail("5001", "This account is not a node");
        return u;
    }

    /**
     * Node figures from its invitees (accounts whose inviter is the node, their brushes and brushing rewards, of
     * which the node earns its invite_rate), the activation rewards paid for its devices and the shop orders
     * made with its invite code.
     */
    private static Object nodeInfo(Store s, Req r, User node) {
        BigDecimal rate = new BigDecimal(node.nodeInfo.invite_rate), ongoing = BigDecimal.ZERO, today = BigDecimal.ZERO;
        int invitees = 0, hardware = 0, activeHardware = 0;
        LocalDate now = LocalDate.now(ZoneOffset.UTC);
        for (User o : s.users.values()) {
            if (!node.email.equals(o.inviter)) continue;
            invitees++;
            for (Relation rel : s.relations.values()) {
                if (!rel.user_id.equals(o.id)) continue;
                hardware++;
                boolean used = false;
                for (Session rec : s.records.values()) {
                    if (!rec.relationId.equals(rel.id)) continue;
                    used = true;
                    ongoing = ongoing.add(rec.reward.multiply(rate));
                    if (rec.uploaded.atZone(ZoneOffset.UTC).toLocalDate().equals(now)) today = today.add(rec.reward.multiply(rate));
                }
                if (used) activeHardware++;
            }
        }
        boolean invite = r.path.equals("node/inviteInfo");
        BigDecimal activation = BigDecimal.ZERO, orderSum = BigDecimal.ZERO;
        for (Goods g : s.goods.values()) {
            String type = activationType(s, node, g);
            if (type != null && (!invite || type.equals("referral")))
                activation = activation.add(new BigDecimal((String) activation(g, type, rate).get("claimedRewards")));
        }
        Map<String, Object> m = new HashMap<>();
        m.put("activeReward", activation.setScale(2, RoundingMode.DOWN).toPlainString());
        if (!invite) {
            m.put("dailyInviteReward", today.setScale(2, RoundingMode.DOWN).toPlainString());
            return m;
        }
        int orders = 0;
        for (Order o : s.orders) {
            if (!node.id.equals(o.nodeId)) continue;
            orders++;
            orderSum = orderSum.add(new BigDecimal(o.amount));
        }
        m.put("inviteUserCount", String.valueOf(invitees));
        m.put("inviteHardwareCount", String.valueOf(hardware));
        m.put("inviteHardwareActiveCount", String.valueOf(activeHardware));
        m.put("continuousReward", ongoing.setScale(2, RoundingMode.DOWN).toPlainString());
        m.put("referralOrderCount", String.valueOf(orders));
        m.put("referralOrderAmountSum", orderSum.toPlainString());
        return m;
    }

    /** "stock" for the node's stock, "referral" for a device activated by one of its invitees, else null. */
    private static String activationType(Store s, User node, Goods g) {
        if (node.id.equals(g.stockNode)) return "stock";
        User by = s.userByEmail(g.activatedBy);
        return by != null && node.email.equals(by.inviter) ? "referral" : null;
    }

    /**
     * An activation earns 10 ORAL (stock) or 5 ORAL (referral), paid as StockActivity tells: the node's invite
     * rate of it on the activation day, the rest over 25 weeks in weekly parts.
     */
    private static Map<String, Object> activation(Goods g, String type, BigDecimal rate) {
        BigDecimal total = new BigDecimal("stock".equals(type) ? "10" : "5"), first = total.multiply(rate);
        BigDecimal weekly = total.subtract(first).divide(BigDecimal.valueOf(25), 6, RoundingMode.DOWN).stripTrailingZeros();
        BigDecimal sent = BigDecimal.ZERO;
        List<Map<String, Object>> parts = new ArrayList<>();
        for (int w = 0; g.activated != null && w <= 25; w++) {
            Instant when = Instant.parse(g.activated).plus(7L * w, ChronoUnit.DAYS);
            BigDecimal part = w == 0 ? first : w < 25 ? weekly : total.subtract(first).subtract(weekly.multiply(BigDecimal.valueOf(24)));
            Map<String, Object> p = new HashMap<>();
            p.put("amount", part.stripTrailingZeros().toPlainString());
            p.put("sentDate", when.toString());
            p.put("sentFlag", !when.isAfter(Instant.now()));
            if (!when.isAfter(Instant.now())) sent = sent.add(part);
            parts.add(p);
        }
        Map<String, Object> m = new HashMap<>();
        m.put("deviceId", g.device_id);
        m.put("activatedBy", g.activatedBy == null ? "" : g.activatedBy);
        m.put("activationDate", g.activated); // absent until activated, as the record rows read it
        m.put("activationRewards", total.toPlainString());
        m.put("weeklyRewards", weekly.toPlainString());
        m.put("claimedRewards", sent.toPlainString());
        m.put("pendingClaimRewards", g.activated == null ? "0" : total.subtract(sent).toPlainString());
        m.put("stockedDate", g.stocked);
        m.put("expectCompletionDate", g.activated == null ? null : Instant.parse(g.activated).plus(175, ChronoUnit.DAYS).toString());
        m.put("rewardRecords", parts);
        return m;
    }

    private static List<Coupon> couponsWhere(Store s, java.util.function.Predicate<Coupon> p) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : s.coupons) if (p.test(c)) out.add(c);
        return out;
    }

    /** The wallet's staking events on the Solana node (claims, or the deposits, releases and withdrawals), newest first. */
    private static Map<String, Object> stakeRecords(User u, boolean claims, Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SolanaNode.StakeEvent e : SolanaNode.stakeEvents(u.address)) {
            if (claims != e.type.equals("ClaimRewardEvent")) continue;
            Map<String, Object> row = new HashMap<>();
            row.put("id", rows.size() + 1);
            row.put("voter", e.owner);
            row.put("slot", e.slot);
            row.put("block_time", e.blockTime);
            row.put("signature", e.signature);
            row.put("depositEntryIndex", e.entry);
            row.put("targetDepositEntryIndex", e.target);
            row.put("amount", BigDecimal.valueOf(e.amount, 6).toPlainString());
            row.put("type", e.type);
            row.put("is_node", e.type.startsWith("Node"));
            row.put("created_date", Instant.ofEpochSecond(e.blockTime).toString());
            rows.add(0, row);
        }
        return pageOf(rows, r);
    }

    /** A list answer: the asked page of the rows ("page", "size") and how many there are. */
    private static Map<String, Object> pageOf(List<?> all, Req r) {
        Map<String, Object> m = new HashMap<>();
        m.put("list", page(all, r.page("page", 1), r.page("size", 20)));
        m.put("total", all.size());
        return m;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
