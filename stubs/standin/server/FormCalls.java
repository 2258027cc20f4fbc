package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;

/**
 * The JSON calls: server time, the MD5-signed form calls of app/json/PureRequest (region) and
 * app/auth/LoginViewModel (phone-number lookup, which also sends a verification code), and the coin reports of
 * app/reward2/WalletManager. Replies are {code, msg, data}. Field names come from stubs/data/form-keys.properties.
 */
final class FormCalls {

    private final ServerState state;
    private final SecureRandom random = new SecureRandom();

    FormCalls(ServerState state) {
        this.state = state;
    }

    String serverTime() {
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return reply(200, "ok", data);
    }

    /**
     * Checks the signature the way PureRequest.sign makes it: md5(prefix + the fields but the two left out, in
     * key order, as "k=v" joined by "&" + the tail field's value + suffix); a missing or wrong one is refused.
     */
    String answerForm(Map<String, String> fields, String callerAddress) {
        String sign = fields.get(key("sign"));
        if (sign == null || !sign.equals(sign(fields))) {
            return reply(403, "bad signature", null);
        }
        synchronized (state) {
            String phone = fields.get(key("phone"));
            return phone != null && phone.matches("\\d{11}") ? lookUpPhone(phone) : region(callerAddress);
        }
    }

    private String sign(Map<String, String> fields) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            if (!field.getKey().equals(key("skip1")) && !field.getKey().equals(key("skip2"))) {
                joined.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        if (joined.length() > 0) {
            joined.setLength(joined.length() - 1);
        }
        return md5(key("prefix") + joined + fields.get(key("tail")) + key("suffix"));
    }

    // The number's place and carrier from its first seven digits; a verification code is sent to it (logged).
    private String lookUpPhone(String phone) {
        for (String[] row : state.data.phonePrefixes) {
            if (phone.startsWith(row[0])) {
                String code = String.format("%06d", random.nextInt(1_000_000));
                state.codesSent.put(phone, code);
                System.out.println("verification code for " + phone + ": " + code);
                JsonObject data = new JsonObject();
                data.addProperty("phone", phone);
                data.addProperty("province", row[1]);
                data.addProperty("city", row[2]);
                data.addProperty("cardType", row[3]);
                data.addProperty("areaCode", row[4]);
                data.addProperty("zip", row[5]);
                return reply(200, "ok", data);
            }
        }
        return reply(404, "unknown number", null);
    }

    // The region of the caller's address.
    private String region(String callerAddress) {
        for (String[] row : state.data.regions) {
            if (callerAddress.startsWith(row[0])) {
                JsonObject data = new JsonObject();
                data.addProperty("province", row[1]);
                data.addProperty("city", row[2]);
                data.addProperty("county", row[3]);
                data.addProperty("lat", Double.parseDouble(row[4]));
                data.addProperty("lon", Double.parseDouble(row[5]));
                return reply(200, "ok", data);
            }
        }
        return reply(404, "unknown region", null);
    }

    /**
     * A report from the app: its cash field holds {"cashValue": coins} as text, the coins the user has. The
     * report names its user in the openid field, else it is the user who signed in last.
     */
    String answerReport(String body) {
        JsonObject report;
        try {
            report = JsonParser.parseString(body).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            return reply(400, "not a JSON object", null);
        }
        synchronized (state) {
            JsonElement openid = report.get(key("openid"));
            ServerState.User user = openid != null && openid.isJsonPrimitive() && state.users.containsKey(openid.getAsString())
                    ? state.users.get(openid.getAsString()) : state.lastOpenid == null ? null : state.users.get(state.lastOpenid);
            if (user == null) {
                return reply(401, "not signed in", null);
            }
            Integer coins = coinsIn(report.get(key("cash")));
            if (coins != null) {
                user.coinsReported = coins;
            }
            return reply(200, "ok", null);
        }
    }

    private Integer coinsIn(JsonElement cash) {
        if (cash == null || !cash.isJsonPrimitive() || !cash.getAsJsonPrimitive().isString()) {
            return null;
        }
        try {
            JsonElement value = JsonParser.parseString(cash.getAsString()).getAsJsonObject().get(key("cashValue"));
            return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsInt() : null;
        } catch (JsonSyntaxException | IllegalStateException e) {
            return null;
        }
    }

    private String key(String name) {
        return state.data.formKeys.getProperty(name, "");
    }

    private static String reply(int code, String msg, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply.toString();
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
