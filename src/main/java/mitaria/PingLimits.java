package mitaria;

public final class PingLimits {
}
