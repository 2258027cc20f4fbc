package pinghost;

public final class PingHost {
}
