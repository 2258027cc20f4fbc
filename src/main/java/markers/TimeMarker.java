package markers;

public final class TimeMarker {
}
