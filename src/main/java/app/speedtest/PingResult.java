/*
 * Holds the outcome of one ping, which never changes after construction; SpeedTestStats.of reads
 * the times of answered pings only.
 */
package app.speedtest;

/** One ping of a run: its number (from 1), whether it was answered, and the round trip in ms (-1 when not). */
public final class PingResult {

    private final int sequence;
    private final boolean answered;
    /**
     * Meaningful only when answered is true; SpeedTestStats.of ignores the time of an unanswered
     * ping.
     */
    private final double timeMs;

    public PingResult(int sequence, boolean answered, double timeMs) {
        this.sequence = sequence;
        this.answered = answered;
        this.timeMs = timeMs;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isAnswered() {
        return answered;
    }

    public double getTimeMs() {
        return timeMs;
    }
}
