package markers;

public final class ResultMarker {
}
