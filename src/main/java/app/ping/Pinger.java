/*
 * The entry point for a ping run: forHost parses the host text into a PingTarget and wraps it in a
 * MitaRia, which the caller configures and starts with a PingListener.
 */
package app.ping;

import app.speedtest.PingResult;
import app.speedtest.SpeedTestStats;
import mitaria.MitaRia;
import pinghost.PingTarget;

/**
 * Pings a host from this machine: {@code Pinger.forHost(host).setTimeout(ms).setCount(n).start(listener)}. The host
 * is a name or address, optionally with ":port"; see {@link PingTarget} for what one ping is.
 */
public final class Pinger {

    /**
     * Never instantiated; only the static forHost is used.
     */
    private Pinger() {
    }

    public static MitaRia forHost(String host) {
        // The host is parsed here, before any timeout or count is set.
        return new MitaRia(PingTarget.parse(host));
    }

    /** Told of each ping, then once of the run's statistics, or of the error that ended the run. */
    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(SpeedTestStats pingStats);

        void onError(Exception e);
    }
}
