/*
 * Sums up a list of PingResults in one pass through of, which skips unanswered pings and returns a
 * result that cannot change.
 */
package app.speedtest;

import java.util.List;

/**
 * What a ping run came to: pings sent ({@code totalCount}) and unanswered ({@code timeoutCount}); over the answered
 * ones, the spread of the round trips ({@code range} = slowest - fastest, ms) and the {@code jitter} (mean change
 * between consecutive round trips, ms); and a {@code score} from 0 to 100: the share of answered pings in percent,
 * less a tenth of the mean round trip and a tenth of the jitter. A run with no answer scores 0.
 */
public final class SpeedTestStats {

    private final long totalCount;
    private final long timeoutCount;
    private final double range;
    private final double jitter;
    private final double score;

    public SpeedTestStats(long totalCount, long timeoutCount, double range, double jitter, double score) {
        this.totalCount = totalCount;
        this.timeoutCount = timeoutCount;
        this.range = range;
        this.jitter = jitter;
        this.score = score;
    }

    public static SpeedTestStats of(List<PingResult> results) {
        long answered = 0;
        // min starts at MAX_VALUE and max at 0, so the first answered time replaces both; max
        // relies on times not being negative.
        double min = Double.MAX_VALUE;
        double max = 0;
        double sum = 0;
        double changes = 0;
        // -1 marks that no answered ping has come yet. An unanswered ping does not reset it, so
        // jitter compares answered pings across any gap.
        double previous = -1;
        for (PingResult result : results) {
            if (!result.isAnswered()) {
                continue;
            }
            double time = result.getTimeMs();
            if (previous >= 0) {
                changes += Math.abs(time - previous);
            }
            previous = time;
            answered++;
            sum += time;
            min = Math.min(min, time);
            max = Math.max(max, time);
        }
        long total = results.size();
        // With no answer, including an empty list, every ping counts as a timeout, and the
        // divisions below never see zero.
        if (answered == 0) {
            return new SpeedTestStats(total, total, 0, 0, 0);
        }
        double range = max - min;
        double jitter = answered > 1 ? changes / (answered - 1) : 0;
        // Example: 4 pings, of which 3 are answered in 20, 30 and 25 ms. The score is 100·3/4 −
        // 75/3/10 − (10+5)/2/10 = 75 − 2.5 − 0.75 = 71.75, with range 30 − 20 = 10 and one
        // timeout.
        double score = 100.0 * answered / total - sum / answered / 10 - jitter / 10;
        // Slow pings can push the score below 0, and the clamp brings it back to 0; the upper
        // clamp keeps it at 100 or less.
        return new SpeedTestStats(total, total - answered, range, jitter, Math.max(0, Math.min(100, score)));
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getTimeoutCount() {
        return timeoutCount;
    }

    public double getRange() {
        return range;
    }

    public double getJitter() {
        return jitter;
    }

    public double getScore() {
        return score;
    }
}
