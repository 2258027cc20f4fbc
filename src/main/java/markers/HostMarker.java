package markers;

public final class HostMarker {
}
