package standin.server;

import java.nio.charset.StandardCharsets;

// One HTTP reply of the stand-in server.
final class Reply {
    final int status;
    final String contentType;
    final byte[] body;
    final String label;

    private Reply(int status, String contentType, byte[] body, String label) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.label = label;
    }

    static Reply proto(String type, byte[] body) {
        return new Reply(200, "application/x-protobuf", body, type);
    }

    static Reply json(String label, String text) {
        return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), label);
    }

    static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), text);
    }
}
