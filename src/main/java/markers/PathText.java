package markers;

import okio.Path;

public final class PathText {
    public static String append(String base, Path path) {
        return new StringBuilder(base).append(path).toString();
    }
}
