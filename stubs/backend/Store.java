// Stand-in for the app's backend (not to be had): the in-memory state of the stand-in server.
// Field names of the row classes are the JSON keys the app's beans read; transient fields stay server-side.
package backend;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final class User {
        String id, email, address = "", mpc_account = "", mpc_login_type = "", reward_address = "";
        String created_date, updated_date, inviter = "", lastRemoveStakeTime = "", accumulateStaked = "0";
        boolean is_mpc, is_gift;
        Node nodeInfo;
        transient long lastClaim;
    }

    static final class Node {
        String invite_code, node_level, score = "0", node_time, invite_rate;
    }

    static final class Code {
        final String code;
        final long expires;
        int tries;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static final class Relation {
        String id, name, user_id, device_id, created_date, updated_date, head_bound_date, head_device_id, nft_id,
                head_bound_days, inspire, times;
        int status = 1;
        transient int sort;
    }

    static final class Goods {
        int id, product_id;
        String category, device_id, image, model, type, user_id;
        transient String stockNode, stocked, activatedBy, activated;
    }

    static final class Session {
        String relationId, deviceId, recipientId;
        long date;
        int score;
        BigDecimal reward;
        boolean claimed;
        Instant uploaded;
        transient int sent = 1;
    }

    static final class Transfer {
        String amount, fee, from, id, nft_id, nft_image, nft_name, signature, status, time, to, token_mint;
        long last_valid_block_height;
    }

    static final class Coupon {
        String id, coupon_code, coupon_type, parameter, start_date, end_date, created_date, usage_method,
                usage_instruction, node_id, node_email, user_id, user_email;
        int binding_count, binded_count, valid_day;
    }

    private static Store current;

    static synchronized Store get() {
        if (current == null) current = new Store();
        return current;
    }

    static synchronized void reset() {
        current = null;
    }

    final Map<String, User> users = new LinkedHashMap<>();          // by id
    final Map<String, String> emails = new HashMap<>();            // lower-case e-mail -> user id
    final Map<String, Code> codes = new HashMap<>();               // e-mail|type -> pending code
    final Map<String, String> lastCodes = new HashMap<>();         // lower-case e-mail -> last code sent
    final Map<String, Object[]> tokens = new HashMap<>();          // token -> {user id, expiry millis, isRefresh}
    final Map<String, Relation> relations = new LinkedHashMap<>(); // by id
    final Map<String, byte[]> brushKeys = new HashMap<>();         // device id -> ed25519 public key
    final Map<String, Goods> goods = new LinkedHashMap<>();        // device id -> catalogue row
    final Map<String, Session> records = new LinkedHashMap<>();     // signed bytes (hex) -> record
    final Map<String, Transfer> transfers = new LinkedHashMap<>(); // by id
    final Map<String, List<String>> transferUsers = new HashMap<>(); // transfer id -> user ids that may read it
    final Map<String, Map<String, Object>> versions = new HashMap<>(); // platform -> VersionBean fields
    final Map<String, byte[]> files = new HashMap<>();               // name -> bytes served at /files/name
    final List<Coupon> coupons = new ArrayList<>();
    long stakedTotal;
    int seq;

    String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    User userByEmail(String email) {
        String id = email == null ? null : emails.get(email.trim().toLowerCase());
        return id == null ? null : users.get(id);
    }

    User createUser(String email) {
        User u = new User();
        u.id = String.valueOf(100_000_000_000_000_000L + users.size() + 1);
        u.email = email.trim();
        u.created_date = u.updated_date = now();
        users.put(u.id, u);
        emails.put(u.email.toLowerCase(), u.id);
        return u;
    }

    Relation activeRelation(String deviceId) {
        for (Relation r : relations.values()) if (r.device_id.equals(deviceId) && r.status == 1) return r;
        return null;
    }

    User nodeByCode(String inviteCode) {
        for (User u : users.values()) if (u.nodeInfo != null && u.nodeInfo.invite_code.equals(inviteCode)) return u;
        return null;
    }
}
