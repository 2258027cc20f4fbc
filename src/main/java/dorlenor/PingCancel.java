package dorlenor;

public final class PingCancel {
}
