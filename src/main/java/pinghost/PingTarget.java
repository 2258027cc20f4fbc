package pinghost;

public final class PingTarget {
}
