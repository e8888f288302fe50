/*
 * Checks one server in the background: run asks the base URL for /ping once and sets the volatile
 * server field only on an HTTP 200 answer, leaving it null otherwise. The static fetch and open
 * helpers give the same timeouts to the ping and transfer requests of StartClickListener.
 */
package app.speedtest.worker;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Finds the test server: the base URL in the "speedtest.server" system property, or this machine's
 * port 8080, when it answers /ping.
 */
public class SpeedTestThread extends Thread {
    public static final String DEFAULT_SERVER = "http://localhost:8080";
    /**
     * Base URL of the server that answered, or null when none did. Read it after join().
     */
    public volatile String server;

    @Override
    public void run() {
        // Paths are appended to this base, so it is given without a trailing slash.
        String url = System.getProperty("speedtest.server", DEFAULT_SERVER);
        try {
            if (fetch(url + "/ping") == HttpURLConnection.HTTP_OK) {
                server = url;
            }
        } catch (IOException e) {
            // No server answered: server stays null.
        }
    }

    // Reads the whole answer of a GET and returns its status code
    public static int fetch(String url) throws IOException {
        HttpURLConnection connection = open(url);
        // getInputStream throws IOException for status 400 and above, so only lower codes are
        // returned; the body is read in full before the code is taken.
        try (InputStream in = connection.getInputStream()) {
            in.readAllBytes();
        }
        return connection.getResponseCode();
    }

    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take 3 s and each read may wait 10 s; past that an IOException ends the
        // request.
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(10000);
        return connection;
    }
}
