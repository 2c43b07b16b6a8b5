// Stand-in for Fast Android Networking's request and its builders (com.androidnetworking.common):
// a GET with query parameters answered as JSON, or a download into a file, each run on a
// background thread with its callbacks on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "networking");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final StringBuilder query = new StringBuilder();
    private final String url;
    private final String dirPath;
    private final String fileName;
    private DownloadProgressListener progressListener;

    public ANRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public ANRequest addQueryParameter(String key, String value) {
        query.append(query.length() == 0 ? "" : "&").append(encode(key)).append('=').append(encode(value));
        return this;
    }

    /**
     * The tag is ignored here, while the library keeps it so requests can be cancelled by tag.
     */
    public ANRequest setTag(Object tag) {
        return this;
    }

    /**
     * Priority is ignored here and every request starts at once on a cached pool, while the
     * library queues requests by priority.
     */
    public ANRequest setPriority(Priority priority) {
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        EXECUTOR.execute(() -> {
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                fetch(body, null);
                JSONObject json = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
                MAIN.post(() -> listener.onResponse(json));
            } catch (IOException | JSONException e) {
                MAIN.post(() -> listener.onError(new ANError(e.toString(), e)));
            }
        });
    }

    /** Writes to a temporary file that replaces the target only once the whole body has arrived. */
    public void startDownload(DownloadListener listener) {
        EXECUTOR.execute(() -> {
            File target = new File(dirPath, fileName);
            File partial = new File(dirPath, fileName + ".part");
            try {
                try (OutputStream out = new FileOutputStream(partial)) {
                    fetch(out, progressListener);
                }
                if (!partial.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                MAIN.post(listener::onDownloadComplete);
            } catch (IOException e) {
                partial.delete();
                MAIN.post(() -> listener.onError(new ANError(e.toString(), e)));
            }
        });
    }

    private void fetch(OutputStream out, DownloadProgressListener progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl()).openConnection();
        try {
            int status = connection.getResponseCode();
            // A non-2xx status reaches onError only as an IOException's text, without the error
            // code and response body that the library's ANError provides.
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream()) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progress != null) {
                        long bytes = done;
                        MAIN.post(() -> progress.onProgress(bytes, total));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The URL as given (spaces and other unsafe characters quoted) with the query parameters added. */
    private String fullUrl() throws IOException {
        try {
            URL parsed = new URL(url);
            String given = new URI(parsed.getProtocol(), parsed.getUserInfo(), parsed.getHost(), parsed.getPort(),
                    parsed.getPath(), parsed.getQuery(), null).toASCIIString();
            if (query.length() == 0) {
                return given;
            }
            return given + (parsed.getQuery() == null ? "?" : "&") + query;
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
