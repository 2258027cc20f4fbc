package markers;

public final class StopMarker {
}
