// Stand-in for Volley's RequestQueue as the app inlines it: see README.
package requests;

import android.os.Handler;
import android.os.Looper;
import com.android.volley.*;
import java.io.InputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final Map<String, Queue<QueuedRequest>> waitingRequests = new HashMap<>();
    public final Set<QueuedRequest> currentRequests = new HashSet<>();
    public final PriorityBlockingQueue<QueuedRequest> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<QueuedRequest> networkQueue = new PriorityBlockingQueue<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void start() {
        // Volley runs one cache dispatcher and four network dispatchers. Here each queue gets a
        // single thread that always fetches over the network, so requests in cacheQueue never read
        // a cache.
        for (PriorityBlockingQueue<QueuedRequest> queue : List.of(cacheQueue, networkQueue)) {
            Thread thread = new Thread(() -> {
                try {
                    while (true) {
                        QueuedRequest request = queue.take();
                        Object result = perform(request);
                        main.post(() -> {
                            request.deliver(result);
                            finish(request);
                        });
                    }
                } catch (InterruptedException e) {
                    // stop dispatching
                }
            }, "volley-dispatcher");
            thread.setDaemon(true);
            thread.start();
        }
    }

    // Returns the body String or a VolleyError.
    private static Object perform(QueuedRequest request) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
            c.setConnectTimeout(request.connectTimeoutMs);
            c.setReadTimeout(request.timeoutMs);
            int status = c.getResponseCode();
            boolean ok = status / 100 == 2;
            InputStream in = ok ? c.getInputStream() : c.getErrorStream();
            byte[] data = in == null ? new byte[0] : in.readAllBytes();
            if (ok) return new String(data, StandardCharsets.UTF_8);
            List<Header> headers = new ArrayList<>();
            c.getHeaderFields().forEach((name, values) -> {
                if (name != null) for (String v : values) headers.add(new Header(name, v));
            });
            return new ServerError(new NetworkResponse(status, data, false, 0, headers));
        } catch (SocketTimeoutException e) {
            return new TimeoutError();
        } catch (ConnectException e) {
            return new NoConnectionError(e);
        } catch (Exception e) {
            return new NetworkError(e);
        }
    }

    private void finish(QueuedRequest request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
        // Unlike Volley's finish, no request-finished listeners are notified.
        if (request.shouldCache) {
            synchronized (waitingRequests) {
                Queue<QueuedRequest> parked = waitingRequests.remove(request.cacheKey);
                if (parked != null) networkQueue.addAll(parked);
            }
        }
    }
}
