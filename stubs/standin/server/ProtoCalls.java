package standin.server;

import androidx.core.app.proto.AccountDel;
import androidx.core.app.proto.AdSetting;
import androidx.core.app.proto.Common.CommonParams;
import androidx.core.app.proto.El;
import androidx.core.app.proto.FirstTask;
import androidx.core.app.proto.GetAppCfg;
import androidx.core.app.proto.GetMarketingRisk;
import androidx.core.app.proto.GetPaymentPolicy;
import androidx.core.app.proto.GetUinfo;
import androidx.core.app.proto.Load;
import androidx.core.app.proto.PrePay;
import androidx.core.app.proto.PrePayAll;
import androidx.core.app.proto.Response.CommonResponse;
import androidx.core.app.proto.RewardAdReportDot;
import androidx.core.app.proto.UserLogin;
import androidx.core.app.proto.UserVipInfo;
import androidx.core.app.proto.WithdrawalRecordOuterClass;
import androidx.core.app.proto.WithdrawalRecordOuterClass.WithdrawalRecord;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.okhtp3ex.Entry;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import commonproto.Common;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// The protobuf calls: each request, read by the type its Content-Type names, is answered with a CommonResponse.
final class ProtoCalls {

    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int NOT_SIGNED_IN = 401;
    static final int NOT_ENOUGH_COINS = 402;
    static final int FORBIDDEN = 403;
    static final int USED_UP = 409;

    private interface Call {
        CommonResponse answer(String client, byte[] body) throws InvalidProtocolBufferException;
    }

    private final ServerState state;
    private final Map<String, Call> calls = new HashMap<>();

    ProtoCalls(ServerState state) {
        this.state = state;
        calls.put(name(GetAppCfg.GetAppCfgRequest.getDescriptor()), (c, b) -> appConfig(GetAppCfg.GetAppCfgRequest.parseFrom(b)));
        calls.put(name(AdSetting.GetAdStrategyRequest.getDescriptor()), (c, b) -> adStrategy(AdSetting.GetAdStrategyRequest.parseFrom(b)));
        calls.put(name(UserLogin.UserLoginReq.getDescriptor()), (c, b) -> login(c, UserLogin.UserLoginReq.parseFrom(b)));
        calls.put(name(Load.LoadReq.getDescriptor()), (c, b) -> load(c, Load.LoadReq.parseFrom(b)));
        calls.put(name(GetUinfo.GetUserInfoReq.getDescriptor()), (c, b) -> userInfo(c));
        calls.put(name(El.GetEcpmLevelReq.getDescriptor()), (c, b) -> ecpmLevel(c));
        calls.put(name(GetMarketingRisk.GetMarketingReq.getDescriptor()), (c, b) -> marketingRisk(GetMarketingRisk.GetMarketingReq.parseFrom(b)));
        calls.put(name(AccountDel.AccountDelReq.getDescriptor()), (c, b) -> deleteAccount(c, AccountDel.AccountDelReq.parseFrom(b)));
        calls.put(name(UserVipInfo.UserVipInfoReq.getDescriptor()), (c, b) -> vipInfo(c));
        calls.put(name(FirstTask.GetFirstTaskStatusReq.getDescriptor()), (c, b) -> firstTask(c));
        calls.put(name(RewardAdReportDot.TaskReportDotRequest.getDescriptor()), (c, b) -> reportDot(c, RewardAdReportDot.TaskReportDotRequest.parseFrom(b)));
        calls.put(name(Common.CommonRequest.getDescriptor()), (c, b) -> withdrawConfigs(c));
        calls.put(name(GetPaymentPolicy.GetPaymentPolicyReq.getDescriptor()), (c, b) -> paymentPolicy(c, GetPaymentPolicy.GetPaymentPolicyReq.parseFrom(b)));
        calls.put(name(PrePay.PrePayReq.getDescriptor()), (c, b) -> prePay(c, PrePay.PrePayReq.parseFrom(b)));
        calls.put(name(PrePayAll.PrePayAllReq.getDescriptor()), (c, b) -> prePayAll(c, PrePayAll.PrePayAllReq.parseFrom(b)));
        calls.put(name(WithdrawalRecordOuterClass.WithdrawalRecordReq.getDescriptor()), (c, b) -> records(c, WithdrawalRecordOuterClass.WithdrawalRecordReq.parseFrom(b)));
    }

    Reply answer(String type, String client, byte[] body) throws InvalidProtocolBufferException {
        Call call = calls.get(type);
        if (call == null) {
            return Reply.status(400, "unknown message type " + type);
        }
        synchronized (state) {
            return Reply.proto(type, call.answer(client, body).toByteArray());
        }
    }

    private static String name(com.google.protobuf.Descriptors.Descriptor descriptor) {
        return descriptor.getFullName();
    }

    private static CommonResponse ok(Message data) {
        CommonResponse.Builder reply = CommonResponse.newBuilder().setCode(OK).setMsg("ok");
        if (data != null) {
            reply.setData(Any.pack(data));
        }
        return reply.build();
    }

    private static CommonResponse error(int code, String msg) {
        return CommonResponse.newBuilder().setCode(code).setMsg(msg).build();
    }

    private CommonResponse appConfig(GetAppCfg.GetAppCfgRequest request) {
        JsonObject config = DataFiles.forChannel(state.data.appConfig, request.getCommon().getApkchn());
        return ok(GetAppCfg.GetAppCfgResponse.newBuilder().setContent(encrypt(config.toString())).build());
    }

    // The channel's slots, less the disabled ones; "contents" lists the slot ids served.
    private CommonResponse adStrategy(AdSetting.GetAdStrategyRequest request) {
        JsonObject strategy = DataFiles.forChannel(state.data.adStrategy, request.getCommon().getApkchn());
        JsonArray slots = new JsonArray();
        JsonArray contents = new JsonArray();
        for (JsonElement slot : strategy.getAsJsonArray("adList")) {
            if (slot.getAsJsonObject().get("enable").getAsInt() == 1) {
                slots.add(slot);
                contents.add(slot.getAsJsonObject().get("slotId"));
            }
        }
        strategy.add("adList", slots);
        strategy.add("contents", contents);
        return ok(AdSetting.GetAdStrategyResponse.newBuilder().setStrategy(encrypt(strategy.toString())).build());
    }

    // A sign-in code names one user; a new code makes a new user.
    private CommonResponse login(String client, UserLogin.UserLoginReq request) {
        if (request.getCode().isEmpty()) {
            return error(BAD_REQUEST, "no sign-in code");
        }
        String openid = "o" + sha256(request.getCode()).substring(0, 24);
        ServerState.User user = state.users.computeIfAbsent(openid, id -> new ServerState.User(id, "user-" + id.substring(1, 7)));
        state.signIn(client, user, device(request.getCommon()));
        return ok(null);
    }

    private CommonResponse load(String client, Load.LoadReq request) {
        state.client(client).ecpm = request.getEcpm();
        ServerState.User user = state.userOf(client);
        if (user != null) {
            state.signIn(client, user, device(request.getCommon()));
        }
        return ok(Load.LoadResp.newBuilder().setLogined(user != null ? 1 : 0).build());
    }

    private CommonResponse userInfo(String client) {
        ServerState.User user = state.userOf(client);
        if (user == null) {
            return error(NOT_SIGNED_IN, "not signed in");
        }
        return ok(GetUinfo.GetUserInfoResp.newBuilder().setAvatar("").setNickname(user.nickname).setOpenid(user.openid).build());
    }

    // The level of the eCPM the app last reported (Load).
    private CommonResponse ecpmLevel(String client) {
        int ecpm = state.client(client).ecpm;
        int level = ecpm <= 0 ? 0 : ecpm < 20 ? 1 : ecpm < 50 ? 2 : ecpm < 100 ? 3 : 4;
        return ok(El.GetEcpmLevelResp.newBuilder().setLevel(level).build());
    }

    // A device that has signed in more than one user is a risk.
    private CommonResponse marketingRisk(GetMarketingRisk.GetMarketingReq request) {
        Set<String> users = state.usersByDevice.get(device(request.getCommon()));
        return ok(GetMarketingRisk.GetMarketingResp.newBuilder().setRisk(users != null && users.size() > 1 ? 1 : 0).build());
    }

    private CommonResponse deleteAccount(String client, AccountDel.AccountDelReq request) {
        ServerState.User user = state.userOf(client);
        if (user == null || !user.openid.equals(request.getOpenid())) {
            return error(FORBIDDEN, "not the signed-in user");
        }
        state.delete(user);
        return ok(AccountDel.AccountDelResp.getDefaultInstance());
    }

    // The stand-in sells no membership: every signed-in user is a free user.
    private CommonResponse vipInfo(String client) {
        if (state.userOf(client) == null) {
            return error(NOT_SIGNED_IN, "not signed in");
        }
        return ok(UserVipInfo.UserVipInfoResp.newBuilder().setUserType(0).setExpireTime(0).build());
    }

    // The first task stays open (1) until the user's first withdrawal.
    private CommonResponse firstTask(String client) {
        ServerState.User user = state.userOf(client);
        return ok(FirstTask.GetFirstTaskStatusResp.newBuilder().setStatus(user == null || user.records.isEmpty() ? 1 : 0).build());
    }

    // Each ad the user was shown reports under its own uuid; they count towards the tiers' view counts.
    private CommonResponse reportDot(String client, RewardAdReportDot.TaskReportDotRequest request) {
        ServerState.User user = state.userOf(client);
        if (user != null && !request.getUuid().isEmpty()) {
            user.adsShown.add(request.getUuid());
        }
        return ok(null);
    }

    private CommonResponse withdrawConfigs(String client) {
        return ok(Common.CommonReply.newBuilder().setContent(tiers(state.userOf(client), null).toString()).build());
    }

    private CommonResponse paymentPolicy(String client, GetPaymentPolicy.GetPaymentPolicyReq request) {
        ServerState.User user = state.userOf(client);
        if (user == null || !user.openid.equals(request.getOpenid())) {
            return error(NOT_SIGNED_IN, "not signed in");
        }
        return ok(GetPaymentPolicy.GetPaymentPolicyResp.newBuilder().setContent(tiers(user, request.getType()).toString()).build());
    }

    // The withdrawal tiers (of one type, or all) as the user stands: the app's CoinRecord form.
    private JsonObject tiers(ServerState.User user, Integer type) {
        JsonArray list = new JsonArray();
        for (JsonElement element : state.data.withdrawTiers.getAsJsonArray("tiers")) {
            JsonObject tier = element.getAsJsonObject();
            if (type != null && tier.get("type").getAsInt() != type) {
                continue;
            }
            String flag = tier.get("flag").getAsString();
            int remain = tier.get("limit").getAsInt() - (user == null ? 0 : user.tiersUsed.getOrDefault(flag, 0));
            int viewCount = user == null ? 0 : user.adsShown.size();
            int loginDay = user == null ? 0 : user.loginDays.size();
            int coin = tier.get("coin").getAsInt();
            JsonObject task = new JsonObject();
            task.addProperty("flag", flag);
            task.addProperty("viewCount", viewCount);
            task.addProperty("needViewCount", tier.get("needViewCount").getAsInt());
            task.addProperty("loginDay", loginDay);
            task.addProperty("needLoginDays", tier.get("needLoginDays").getAsInt());
            task.addProperty("canWithDraw", user != null && remain > 0 && user.balance() >= coin
                    && viewCount >= tier.get("needViewCount").getAsInt() && loginDay >= tier.get("needLoginDays").getAsInt());
            JsonObject entry = new JsonObject();
            entry.addProperty("coin", coin);
            entry.addProperty("remain", remain);
            entry.add("additional", task);
            list.add(entry);
        }
        JsonObject page = new JsonObject();
        page.addProperty("coin", user == null ? 0 : user.balance());
        page.add("list", list);
        page.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return page;
    }

    // A withdrawal of goldAmount coins (amount in 1/10000 yuan), paid from the coins the app reported.
    private CommonResponse prePay(String client, PrePay.PrePayReq request) {
        ServerState.User user = state.userOf(client);
        if (user == null || !user.openid.equals(request.getOpenid())) {
            return error(NOT_SIGNED_IN, "not signed in");
        }
        String flag = request.getFlag();
        JsonObject tier = tier(flag);
        if (tier != null && user.tiersUsed.getOrDefault(flag, 0) >= tier.get("limit").getAsInt()) {
            return error(USED_UP, "this withdrawal is used up");
        }
        CommonResponse refused = pay(user, request.getGoldAmount(), request.getAmount());
        if (refused == null && tier != null) {
            user.tiersUsed.merge(flag, 1, Integer::sum);
        }
        return refused != null ? refused : ok(null);
    }

    private CommonResponse prePayAll(String client, PrePayAll.PrePayAllReq request) {
        ServerState.User user = state.userOf(client);
        if (user == null || !user.openid.equals(request.getOpenid())) {
            return error(NOT_SIGNED_IN, "not signed in");
        }
        CommonResponse refused = pay(user, request.getAmount() / 10000, request.getAmount());
        return refused != null ? refused : ok(null);
    }

    // Records the withdrawal, or returns why it is refused.
    private static CommonResponse pay(ServerState.User user, int coins, int amount) {
        if (coins <= 0 || amount <= 0) {
            return error(BAD_REQUEST, "nothing to withdraw");
        }
        if (coins > user.balance()) {
            return error(NOT_ENOUGH_COINS, "not enough coins: " + user.balance() + " < " + coins);
        }
        user.coinsWithdrawn += coins;
        user.records.add(WithdrawalRecord.newBuilder().setAmount(amount).setTime(System.currentTimeMillis() / 1000).setStatus(1).build());
        return null;
    }

    // The user's withdrawals, newest first.
    private CommonResponse records(String client, WithdrawalRecordOuterClass.WithdrawalRecordReq request) {
        ServerState.User user = state.userOf(client);
        if (user == null || !user.openid.equals(request.getOpenid())) {
            return error(NOT_SIGNED_IN, "not signed in");
        }
        List<WithdrawalRecord> newestFirst = new ArrayList<>(user.records);
        java.util.Collections.reverse(newestFirst);
        return ok(WithdrawalRecordOuterClass.WithdrawalRecordResp.newBuilder().addAllRecords(newestFirst).build());
    }

    private JsonObject tier(String flag) {
        for (JsonElement element : state.data.withdrawTiers.getAsJsonArray("tiers")) {
            if (element.getAsJsonObject().get("flag").getAsString().equals(flag)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String device(CommonParams common) {
        return common.getLdid().isEmpty() ? common.getAnid() : common.getLdid();
    }

    // AES/CBC with the signer's key (its first 16 bytes the IV), as Base64: what RequestSigner.sign/decodeContent read.
    static String encrypt(String text) {
        try {
            byte[] key = Entry.decode().getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
