package markers;

public final class ListenerMarker {
}
