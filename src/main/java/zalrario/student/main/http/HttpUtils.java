/*
 * Runs HTTP requests on a shared cached thread pool and posts every outcome to the main thread
 * through one Handler. The public methods encode a body (none, a Gson-serialized map, a
 * JsonObject, or a multipart file) and pass the method, content type and bytes to execute. That
 * method rewrites the address with toServerUrl, adds the stored token header, sends the body and
 * reads the reply. Each request ends in exactly one callback: onSusscess with the UTF-8 body for a
 * 2xx code, otherwise onError with "HTTP code" or the exception text.
 */
package zalrario.student.main.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：在后台线程执行，结果回到主线程。
 * 服务器地址统一取系统属性 school.server，只保留调用方写的路径。
 */
public class HttpUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    /**
     * A cached pool creates threads as needed and reuses idle ones, so the number of requests
     * running at once has no cap.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread issued the
     * request.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    public void getHttp(String url, HttpCallBack cb) {
        request("GET", url, null, null, cb);
    }

    public void postJson1(String url, Map<String, Object> params, HttpCallBack cb) {
        // The map is serialized to a JSON object and encoded as UTF-8, matching the charset
        // declared in JSON_TYPE.
        request("POST", url, JSON_TYPE, new Gson().toJson(params).getBytes(UTF8), cb);
    }

    public void postJson2(String url, JsonObject json, HttpCallBack cb) {
        request("POST", url, JSON_TYPE, json.toString().getBytes(UTF8), cb);
    }

    public void putJson(String url, Map<String, Object> params, HttpCallBack cb) {
        request("PUT", url, JSON_TYPE, new Gson().toJson(params).getBytes(UTF8), cb);
    }

    public void postFile(final String url, final String filePath, final HttpCallBack cb) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                byte[] body;
                // The boundary is built from the current time, so requests started in different
                // milliseconds get different boundaries.
                String boundary = "----school" + System.currentTimeMillis();
                try {
                    File file = new File(filePath);
                    // The type is guessed from the file extension alone. An unknown extension
                    // yields null and falls back to a generic binary type.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    if (type == null) {
                        type = "application/octet-stream";
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(("--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                            + "Content-Type: " + type + "\r\n\r\n").getBytes(UTF8));
                    // The whole file is held in memory before sending, and readAll closes the
                    // input stream.
                    out.write(readAll(new FileInputStream(file)));
                    // The closing delimiter ends in "--", which tells the server the multipart
                    // body is finished.
                    out.write(("\r\n--" + boundary + "--\r\n").getBytes(UTF8));
                    body = out.toByteArray();
                } catch (Exception e) {
                    deliverError(cb, e.toString());
                    return;
                }
                // Called directly because this is already a pool thread, and building the body
                // here keeps file reading off the caller's thread.
                execute("POST", url, "multipart/form-data; boundary=" + boundary, body, cb);
            }
        });
    }

    /**
     * 把调用方拼好的地址换成 school.server 的协议、主机和端口，路径不变。
     */
    public static String toServerUrl(String url) {
        // The server address is read on every call, so changing the property redirects later
        // requests. A trailing slash is cut so it cannot double up with the path's leading slash.
        String server = System.getProperty("school.server", "http://127.0.0.1:8080");
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int start = url.indexOf("://");
        int slash = url.indexOf('/', start < 0 ? 0 : start + 3);
        return slash < 0 ? server : server + url.substring(slash);
    }

    private void request(final String method, final String url, final String contentType,
                         final byte[] body, final HttpCallBack cb) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                execute(method, url, contentType, body, cb);
            }
        });
    }

    // 在后台线程中调用
    private static void execute(String method, String url, String contentType, byte[] body,
                                final HttpCallBack cb) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(toServerUrl(url)).openConnection();
            conn.setRequestMethod(method);
            // Connect and read timeouts are 15 s and 30 s. Exceeding either throws, lands in the
            // catch and reaches onError.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // The token is read fresh for each request, so a login or logout applies to the next
            // call. An empty value leaves the header out entirely.
            String token = SettingPrefences.getIntance().getTokenValue();
            if (!TextUtils.isEmpty(token)) {
                conn.setRequestProperty("token", token);
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                // The exact byte count is declared up front, so the body streams with a
                // Content-Length header instead of being buffered by the connection.
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream os = conn.getOutputStream();
                os.write(body);
                os.close();
            }
            int code = conn.getResponseCode();
            // Any code outside 200–299, including 3xx, counts as a failure, and the body is not
            // read.
            if (code < 200 || code >= 300) {
                deliverError(cb, "HTTP " + code);
                return;
            }
            // The whole response is decoded as UTF-8 before posting, whatever charset the server
            // declares, so the callback receives a finished String.
            final String result = new String(readAll(conn.getInputStream()), UTF8);
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    cb.onSusscess(result);
                }
            });
        } catch (Exception e) {
            deliverError(cb, e.toString());
        } finally {
            // Runs on every path, including errors and the early return after a non-2xx code.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void deliverError(final HttpCallBack cb, final String msg) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                cb.onError(msg);
            }
        });
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1. The stream is closed in finally even
     * if reading throws.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * 请求回调，都在主线程执行。
     */
    public static abstract class HttpCallBack {
        /**
         * Subclasses must implement the success handler, while onError defaults to doing nothing,
         * so failures pass silently unless it is overridden.
         */
        public abstract void onSusscess(String data);

        public void onError(String msg) {
        }
    }
}
