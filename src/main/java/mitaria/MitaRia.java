package mitaria;

import app.ping.Pinger;
import dorlenor.PingSession;
import pinghost.PingTarget;

/** A ping run being set up by {@link Pinger#forHost}: its target, the wait for each reply and the number of pings. */
public final class MitaRia {

    private final PingTarget target;
    private int timeoutMs = 1000;
    private int count = 4;

    public MitaRia(PingTarget target) {
        this.target = target;
    }

    public MitaRia setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public MitaRia setCount(int count) {
        this.count = count;
        return this;
    }

    /** Starts the pings on a thread of their own; the listener is called on that thread. */
    public PingSession start(Pinger.PingListener listener) {
        PingSession session = new PingSession(target, timeoutMs, count, listener);
        new Thread(session::run).start();
        return session;
    }
}
