package markers;

public final class FinishMarker {
}
