package dorlenor;

public final class PingStatus {
}
