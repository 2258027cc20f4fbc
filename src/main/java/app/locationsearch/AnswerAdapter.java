/*
 * Runnable that streams one URL to its end and adds each chunk's size to a shared static counter;
 * several instances can run at once on separate threads.
 */
package app.locationsearch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** One of the download test's threads: fetches the file once, adding what it reads to {@link SpeedTester#totalBytes}. */
public class AnswerAdapter implements Runnable {

    private final URL url;

    public AnswerAdapter(URL url) {
        this.url = url;
    }

    @Override
    public void run() {
        // Reads up to 8 KB at a time; read returns -1 at the end of the stream.
        byte[] buffer = new byte[8192];
        try (InputStream in = url.openStream()) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Every instance adds to the same static field, so each += holds the class lock to
                // keep concurrent updates from being lost.
                synchronized (SpeedTester.class) {
                    SpeedTester.totalBytes += read;
                }
            }
        } catch (IOException e) {
            // A failed open or read ends the thread after printing the trace; bytes counted before
            // the failure stay counted.
            e.printStackTrace();
        }
    }
}
