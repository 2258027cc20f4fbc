package markers;

public final class ParseMarker {
}
