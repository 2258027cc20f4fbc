package standin.server;

import androidx.core.app.proto.WithdrawalRecordOuterClass.WithdrawalRecord;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// What the stand-in server keeps for the run: users, the app installs calling it, devices, codes sent.
final class ServerState {

    static final class User {
        final String openid;
        final String nickname;
        final Set<LocalDate> loginDays = new HashSet<>();
        final Set<String> adsShown = new HashSet<>();
        final List<WithdrawalRecord> records = new ArrayList<>();
        final Map<String, Integer> tiersUsed = new HashMap<>();
        int coinsReported;
        int coinsWithdrawn;

        User(String openid, String nickname) {
            this.openid = openid;
            this.nickname = nickname;
        }

        int balance() {
            return coinsReported - coinsWithdrawn;
        }
    }

    // One installed app, told apart by its "<package>:<versionCode>" header.
    static final class Client {
        String openid;
        int ecpm;
    }

    final DataFiles data;
    final Map<String, User> users = new HashMap<>();
    final Map<String, Client> clients = new HashMap<>();
    final Map<String, Set<String>> usersByDevice = new HashMap<>();
    final Map<String, String> codesSent = new HashMap<>();
    String lastOpenid;

    ServerState(DataFiles data) {
        this.data = data;
    }

    Client client(String key) {
        return clients.computeIfAbsent(key, k -> new Client());
    }

    // The user signed in on this app install, or null.
    User userOf(String clientKey) {
        Client client = clients.get(clientKey);
        return client == null || client.openid == null ? null : users.get(client.openid);
    }

    void signIn(String clientKey, User user, String device) {
        client(clientKey).openid = user.openid;
        user.loginDays.add(LocalDate.now());
        usersByDevice.computeIfAbsent(device, d -> new LinkedHashSet<>()).add(user.openid);
        lastOpenid = user.openid;
    }

    void delete(User user) {
        users.remove(user.openid);
        for (Client client : clients.values()) {
            if (user.openid.equals(client.openid)) {
                client.openid = null;
            }
        }
        if (user.openid.equals(lastOpenid)) {
            lastOpenid = null;
        }
    }
}
