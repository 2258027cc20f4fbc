package pinghost;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The host a ping goes to. A plain host is pinged the JDK's way ({@link InetAddress#isReachable}: an ICMP echo
 * where allowed, else a TCP echo, to which a refusal is an answer too); "host:port" is pinged with a TCP connection
 * to that port, which counts as answered only when it is accepted.
 */
public final class PingTarget {

    private final String host;
    private final int port;

    private PingTarget(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static PingTarget parse(String text) {
        String value = text.trim();
        int colon = value.lastIndexOf(':');
        if (colon > 0 && value.indexOf(':') == colon && colon < value.length() - 1) {
            String port = value.substring(colon + 1);
            if (port.chars().allMatch(Character::isDigit)) {
                return new PingTarget(value.substring(0, colon), Integer.parseInt(port));
            }
        }
        return new PingTarget(value, -1);
    }

    /** One ping: whether the host answered within timeoutMs. A host that cannot be resolved does not answer. */
    public boolean reach(int timeoutMs) {
        try {
            if (port < 0) {
                return InetAddress.getByName(host).isReachable(timeoutMs);
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), timeoutMs);
                return true;
            }
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return port < 0 ? host : host + ":" + port;
    }
}
