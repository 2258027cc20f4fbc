package markers;

public final class LossMarker {
}
