package markers;

public final class ErrorMarker {
}
