/*
 * A singleton HTTP client that runs requests on a cached thread pool and gives the results to a
 * ReportCallback, either on the main thread or on the worker thread. Each path has its own host
 * index in hostIndex. send builds the URL from the current host. On failure, deliverFailure
 * reports it, moves that path to the next host and sends again. The index only moves back through
 * resetHost, so later requests on a path start from the last host that was tried.
 */
package app.network;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.core.AppHelper;

// Talks to the app's backend. The hosts come from the system property "app.backend.hosts"
// (comma-separated base URLs, tried in turn); each path keeps the host it last reached.
public class HttpReporter {

    public static final String HOSTS_PROPERTY = "app.backend.hosts";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final HttpReporter INSTANCE = new HttpReporter();

    /**
     * The interceptor and the 15-second connect and read timeouts apply to every request made by
     * this class.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new RequestHeaderInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Maps each path to its host index, and null paths share the empty-string key. It is
     * concurrent because worker threads and the main thread both update it.
     */
    private final Map<String, Integer> hostIndex = new ConcurrentHashMap<>();

    public static HttpReporter getInstance() {
        return INSTANCE;
    }

    private HttpReporter() {
    }

    /**
     * This is a GET only because no body is passed; send makes a POST only when the body is
     * non-null.
     */
    public void get(Headers headers, String path, ReportCallback callback) {
        send(path, headers, null, callback, true);
    }

    /**
     * A null body here makes a GET with no body, unlike postBody.
     */
    public void post(String body, String path, ReportCallback callback) {
        send(path, null, body, callback, true);
    }

    // onMainThread: deliver the callback on the main thread, else on the request thread
    public void postBody(String body, String path, ReportCallback callback, boolean onMainThread) {
        // A null body becomes an empty string, so this request is always a POST.
        send(path, null, body == null ? "" : body, callback, onMainThread);
    }

    /**
     * The next send on this path starts again from the first host.
     */
    public void resetHost(String path) {
        hostIndex.remove(key(path));
    }

    public boolean isLastHost(String path) {
        // With no hosts, size - 1 is -1 and every index counts as last; with three hosts, index 2
        // is last.
        return currentIndex(path) >= getHosts().size() - 1;
    }

    private static String key(String path) {
        return path == null ? "" : path;
    }

    private int currentIndex(String path) {
        Integer index = hostIndex.get(key(path));
        return index == null ? 0 : index;
    }

    private static List<String> getHosts() {
        List<String> hosts = new ArrayList<>();
        // Read on every call, so a change to the property applies to the next request. Blank
        // entries are dropped: "a, ,b" gives [a, b].
        String value = System.getProperty(HOSTS_PROPERTY);
        if (!TextUtils.isEmpty(value)) {
            for (String host : value.split(",")) {
                if (!host.trim().isEmpty()) {
                    hosts.add(host.trim());
                }
            }
        }
        return hosts;
    }

    private void send(final String path, final Headers headers, final String body,
                      final ReportCallback callback, final boolean onMainThread) {
        final int index = currentIndex(path);
        List<String> hosts = getHosts();
        // An index beyond the list, or a host that does not parse, leaves base null.
        HttpUrl base = index < hosts.size() ? HttpUrl.parse(hosts.get(index)) : null;
        // resolve can also return null, and that case falls into the no-host failure below.
        HttpUrl url = base == null ? null : (path == null ? base : base.resolve(path));
        if (url == null) {
            // Reported with a null request and code -1; deliverFailure then moves on if other
            // hosts remain.
            deliverFailure(null, -1, "no backend host", path, index, headers, body, callback, onMainThread);
            return;
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            builder.headers(headers);
        }
        if (body != null) {
            builder.post(RequestBody.create(body, JSON));
        }
        final Request request = builder.build();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the response even when reading the body throws.
                try (Response response = client.newCall(request).execute()) {
                    ResponseBody responseBody = response.body();
                    // The body is read on the worker thread before delivery, because the response
                    // is closed once this block ends.
                    final String text = responseBody == null ? "" : responseBody.string();
                    if (response.isSuccessful()) {
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(text);
                                }
                            }
                        }, onMainThread);
                    } else {
                        deliverFailure(request, response.code(), response.message(), path, index, headers, body,
                                callback, onMainThread);
                    }
                } catch (Exception e) {
                    // Network errors and errors while reading the body both become code -1 with
                    // the exception text.
                    deliverFailure(request, -1, String.valueOf(e), path, index, headers, body, callback, onMainThread);
                }
            }
        });
    }

    // Reports the failure while the failed host is still current, then falls through to the next host.
    private void deliverFailure(final Request request, final int code, final String message, final String path,
                                final int index, final Headers headers, final String body,
                                final ReportCallback callback, final boolean onMainThread) {
        deliver(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(request, code, message);
                }
                // The index check lets only the first of several failures from the same host
                // advance and resend. For example, with hosts [A, B, C] at index 0, a failure sets
                // 1 and resends to B, while a failure at index 2 stops there.
                if (currentIndex(path) == index && index < getHosts().size() - 1) {
                    hostIndex.put(key(path), index + 1);
                    // The resend reuses the same headers, body and callback, so the callback can
                    // see one onFailure for each failed host before its onSuccess.
                    send(path, headers, body, callback, onMainThread);
                }
            }
        }, onMainThread);
    }

    /**
     * Off the main thread, the runnable runs on the calling thread: the worker for responses, or
     * the sending thread when no host is found.
     */
    private static void deliver(Runnable runnable, boolean onMainThread) {
        if (onMainThread) {
            AppHelper.getMainHandler().post(runnable);
        } else {
            runnable.run();
        }
    }
}
