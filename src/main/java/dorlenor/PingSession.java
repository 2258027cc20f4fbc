package dorlenor;

public final class PingSession {
}
