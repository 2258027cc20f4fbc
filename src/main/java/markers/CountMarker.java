package markers;

public final class CountMarker {
}
