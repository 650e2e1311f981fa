// Stand-in for the Geetest captcha SDK (not served here): a captcha that is passed at once. It
// shows nothing and asks no captcha server; it makes the two requests that the real SDK makes to
// the app's own backend: API1 (GET, answer to gt3FirstResult), then, unless the listener sends
// API2 itself (gt3SetIsCustom), API2 (POST of the passed captcha and gt3SecondResult, answer to
// gt3DialogSuccessResult). Callbacks come on the main thread; a failed request goes to
// gt3DialogOnError.
package com.geetest.sdk.Bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class GT3GeetestUtilsBind {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public GT3GeetestUtilsBind(Context context) {
    }

    public void getGeetest(Context context, final String api1, final String api2, String lang,
                           final GT3GeetestBindListener listener) {
        cancelled = false;
        final Map<String, String> api1Params = listener.gt3CaptchaApi1();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject first;
                try {
                    Map<String, String> query = new LinkedHashMap<>();
                    query.put("t", String.valueOf(System.currentTimeMillis()));
                    if (api1Params != null) {
                        query.putAll(api1Params);
                    }
                    String url = api1 + (api1.contains("?") ? "&" : "?") + encode(query);
                    first = new JSONObject(request(url, null));
                } catch (IOException | JSONException e) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.gt3DialogOnError(String.valueOf(e));
                        }
                    });
                    return;
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.gt3FirstResult(first);
                        listener.gt3DialogReady();
                        passed(first, api2, listener);
                    }
                });
            }
        }).start();
    }

    /** On the main thread: the captcha is passed; hands on its result. */
    private void passed(JSONObject first, final String api2, final GT3GeetestBindListener listener) {
        String validate = UUID.randomUUID().toString().replace("-", "");
        String challenge = first.optString("challenge", UUID.randomUUID().toString().replace("-", ""));
        final Map<String, String> form = new LinkedHashMap<>();
        form.put("geetest_challenge", challenge);
        form.put("geetest_validate", validate);
        form.put("geetest_seccode", validate + "|jordan");
        String result = new JSONObject(form).toString();
        if (listener.gt3SetIsCustom()) {
            listener.gt3GetDialogResult(true, result);
            return;
        }
        listener.gt3GetDialogResult(result);
        Map<String, String> extra = listener.gt3SecondResult();
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) {
                if (e.getValue() != null) {
                    form.put(e.getKey(), e.getValue());
                }
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = request(api2, encode(form));
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.gt3DialogSuccessResult(body);
                        }
                    });
                } catch (final IOException e) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.gt3DialogOnError(String.valueOf(e));
                        }
                    });
                }
            }
        }).start();
    }

    private void onMain(final Runnable r) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    r.run();
                }
            }
        });
    }

    /** GET when form is null, else a form POST; answers the body. */
    private static String request(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        try {
            if (form != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = c.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /** Nothing is shown, so there is no captcha dialog to finish, close, lay out or touch. */
    public void gt3TestFinish() {
    }

    public void gt3TestClose() {
    }

    public void changeDialogLayout() {
    }

    public void setDialogTouch(boolean touchOutsideDismiss) {
    }

    /** Drops the answers of a run still under way (the screen is going away). */
    public void cancelUtils() {
        cancelled = true;
    }
}
