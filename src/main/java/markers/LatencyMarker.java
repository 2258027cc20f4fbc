package markers;

public final class LatencyMarker {
}
