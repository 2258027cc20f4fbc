package dorlenor;

import app.ping.Pinger;
import app.speedtest.PingResult;
import app.speedtest.SpeedTestStats;
import pinghost.PingTarget;

import java.util.ArrayList;
import java.util.List;

/** The pings of one run, one after another, each waiting for its answer at most timeoutMs. */
public final class PingSession {

    private final PingTarget target;
    private final int timeoutMs;
    private final int count;
    private final Pinger.PingListener listener;

    public PingSession(PingTarget target, int timeoutMs, int count, Pinger.PingListener listener) {
        this.target = target;
        this.timeoutMs = timeoutMs;
        this.count = count;
        this.listener = listener;
    }

    public void run() {
        SpeedTestStats stats;
        try {
            List<PingResult> results = new ArrayList<>();
            for (int sequence = 1; sequence <= count; sequence++) {
                long start = System.nanoTime();
                boolean answered = target.reach(timeoutMs);
                double timeMs = (System.nanoTime() - start) / 1_000_000.0;
                PingResult result = new PingResult(sequence, answered, answered ? timeMs : -1);
                results.add(result);
                listener.onResult(result);
            }
            stats = SpeedTestStats.of(results);
        } catch (RuntimeException e) {
            listener.onError(e);
            return;
        }
        listener.onFinished(stats);
    }
}
