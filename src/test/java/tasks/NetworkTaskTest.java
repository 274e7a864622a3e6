/*
 * Tests the network layer against a MockWebServer bound to loopback on a free port, which is
 * started before and shut down after each test. The run and fetch helpers send one request with a
 * Recorder as callback and block until the Recorder holds a final event. The tests then compare
 * the recorded event strings with the expected order. Requests taken back from the server check
 * the method, path, headers and form body that were actually sent.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ixsalin.iptv.android.AppTestCase;
import com.ixsalin.iptv.android.fragments.LiveClassicFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import api.ApiCallback;
import em.ConfigFetcher;
import em.TokenChecks;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class NetworkTaskTest extends AppTestCase {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so url() must read getPort() only after this
        // has run.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** A 2xx answer reaches the callback as onStart, onResponse(body), onSuccess on the main thread; POST of the body, else GET. */
    @Test
    public void successPostsTheCallbackBodyAndReportsInOrder() throws Exception {
        // MockWebServer answers in the order responses were queued, and run() waits for each call
        // to finish, so "posted" answers the first request and "got" the second.
        server.enqueue(new MockResponse().setBody("posted"));
        server.enqueue(new MockResponse().setBody("got"));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Token", "secret");
        HashMap<String, String> query = new HashMap<>();
        query.put("action", "login");
        // The Recorder hands its headers and multipart body to the task through getHeaders and
        // getRequestBody. The query map is expected to be appended to the path, giving
        // "/api?action=login".
        Recorder post = run(url("/api"), query, new Recorder(headers,
                new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", "bob").build()));
        // With a null body and null headers, the task is expected to send a GET.
        Recorder get = run(url("/get"), null, new Recorder(null, null));

        assertEquals(Arrays.asList("start", "response:posted", "success"), post.events);
        assertEquals(Arrays.asList("start", "response:got", "success"), get.events);
        // offMain latches true if any callback of either call ran off the main looper.
        assertFalse(post.offMain || get.offMain);
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("/api?action=login", sent.getPath());
        assertEquals("secret", sent.getHeader("X-Token"));
        // Only the prefix is checked because the header also carries the generated boundary
        // parameter.
        assertTrue(sent.getHeader("Content-Type").startsWith("multipart/form-data"));
        String form = sent.getBody().readUtf8();
        assertTrue(form.contains("name=\"username\"") && form.contains("bob"));
        assertEquals("GET", server.takeRequest().getMethod());
    }

    /** A 4xx or 5xx status gives onError(status message, or "HTTP code" without one, status) and neither onResponse nor onSuccess. */
    @Test
    public void errorStatusReachesOnErrorOnly() {
        // setResponseCode(404) gives the reason phrase "Client Error", which is the message
        // expected below. The body "no such user" is not expected in any event.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("no such user"));
        // The status line has no reason phrase, so the expected message falls back to "HTTP 503".
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 503"));
        assertEquals(Arrays.asList("start", "error:404:Client Error"), run(url("/a"), null, new Recorder(null, null)).events);
        assertEquals(Arrays.asList("start", "error:503:HTTP 503"), run(url("/b"), null, new Recorder(null, null)).events);
    }

    /** An I/O failure and a null or malformed URL give onError. */
    @Test
    public void failuresBeforeAnAnswerReachOnError() throws Exception {
        // The URL is built while the server still has its port. After shutdown it points at a
        // closed port, so the request fails with an I/O error.
        String closed = url("/gone");
        server.shutdown();
        // Only the event kinds are compared, because the message and code of a connection failure
        // are not fixed.
        assertEquals(Arrays.asList("start", "error"), run(closed, null, new Recorder(null, null)).kinds());
        // Both invalid-URL cases expect status 0 and the URL text, or "null", after "Invalid URL:
        // ".
        assertEquals(Arrays.asList("start", "error:0:Invalid URL: null"), run(null, null, new Recorder(null, null)).events);
        assertEquals(Arrays.asList("start", "error:0:Invalid URL: not a url"), run("not a url", null, new Recorder(null, null)).events);
    }

    /** ConfigFetcher GETs the URL, with onResponse before onSuccess, or onError for a failure and a null URL. */
    @Test
    public void configFetcherGetsTheConfigOrReportsAnError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"enc_level\":0}"));
        server.enqueue(new MockResponse().setResponseCode(503));
        Recorder ok = fetch(url("/config"));
        assertEquals(Arrays.asList("start", "response:{\"enc_level\":0}", "success"), ok.events);
        assertEquals("GET", server.takeRequest().getMethod());
        assertEquals(Arrays.asList("start", "error"), fetch(url("/config")).kinds());
        // A null URL is expected to fail without a request, so no third response is queued.
        assertEquals(Arrays.asList("start", "error"), fetch(null).kinds());
    }

    /** resolveUrl follows a redirect and returns the URL that finally answered. */
    @Test
    public void resolveUrlFollowsARedirect() throws Exception {
        // The Location is relative, so the resolved URL must keep the mock server's host and port
        // to match url("/portal/final").
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/portal/final"));
        server.enqueue(new MockResponse().setBody("ok"));
        URL resolved = LiveClassicFragment.resolveUrl(new URL(url("/start")));
        assertEquals(url("/portal/final"), resolved.toString());
    }

    /** TokenChecks flags null, empty and blank tokens but not a real one. */
    @Test
    public void tokenCheckFlagsOnlyUnusableTokens() {
        assertTrue(TokenChecks.check(null));
        assertTrue(TokenChecks.check(""));
        assertTrue(TokenChecks.check(" \t "));
        assertFalse(TokenChecks.check("abc123"));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + path;
    }

    private static Recorder run(String url, HashMap<String, String> query, Recorder recorder) {
        new NetworkTask(context(), 1, url, query, recorder).execute();
        // The helper returns only after done() holds, so the assertions that follow see the whole
        // event list.
        waitFor(recorder::done);
        return recorder;
    }

    private static Recorder fetch(String url) {
        Recorder recorder = new Recorder(null, null);
        new ConfigFetcher().fetch(context(), url, recorder, null);
        waitFor(recorder::done);
        return recorder;
    }

    private static class Recorder implements ApiCallback {
        final List<String> events = new ArrayList<>();
        final HashMap<String, String> headers;
        final RequestBody body;
        boolean offMain;

        Recorder(HashMap<String, String> headers, RequestBody body) {
            this.headers = headers;
            this.body = body;
        }

        private void add(String event) {
            // The compound OR keeps the flag true once any callback has run off the main thread,
            // even if later ones run on it.
            offMain |= Looper.myLooper() != Looper.getMainLooper();
            events.add(event);
        }

        /**
         * An event list counts as finished when its last entry is a success, error or stream
         * event. For ["start","response:got"] this gives false, and once "success" is appended it
         * gives true. An empty list gives false.
         */
        boolean done() {
            return !events.isEmpty() && !events.get(events.size() - 1).startsWith("start")
                    && !events.get(events.size() - 1).startsWith("response");
        }

        List<String> kinds() {
            List<String> kinds = new ArrayList<>();
            for (String event : events) {
                // Splitting on ":" keeps only the kind. For example, "error:0:Invalid URL: null"
                // becomes "error".
                kinds.add(event.split(":")[0]);
            }
            return kinds;
        }

        @Override public void onStart() { add("start"); }
        @Override public void onSuccess() { add("success"); }
        @Override public void onError(String message, int statusCode) { add("error:" + statusCode + ":" + message); }
        @Override public void onResponse(String response) { add("response:" + response); }
        /**
         * A "stream" event also ends the wait in done(), since it starts with neither "start" nor
         * "response".
         */
        @Override public void onStream(InputStream inputStream) { add("stream"); }
        @Override public HashMap<String, String> getHeaders() { return headers; }
        @Override public RequestBody getRequestBody() { return body; }
    }
}
