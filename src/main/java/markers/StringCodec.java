package markers;

public final class StringCodec {
}
