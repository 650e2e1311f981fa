/*
 * Implements CookieStore over one private preferences file, keeping no copy in memory. Each read
 * parses every stored entry again, so it sees earlier writes as soon as apply has updated the
 * preferences in memory.
 */
package com.elveren.ogxapp.common.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.elveren.ogxapp.common.cookie.CookieStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps the backend's cookies (the login session among them) in SharedPreferences, so that they
 * outlive the process. A cookie is stored under its host, name, domain and path; an expired one is
 * dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "CookiePrefsFile";

    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The same name under another domain or path gets its own entry, while a cookie with the same
     * name, domain and path overwrites the old one.
     */
    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private Map<String, Cookie> load() {
        Map<String, Cookie> cookies = new LinkedHashMap<>();
        HttpUrl base = HttpUrl.get("http://localhost/");
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // A limit of 2 splits only at the first newline, so the cookie text keeps everything
            // after it; an entry with no newline is skipped.
            String[] parts = String.valueOf(entry.getValue()).split("\n", 2);
            if (parts.length < 2) {
                continue;
            }
            HttpUrl url = HttpUrl.parse(parts[0]);
            // The cookie's text form carries its expiry as a date, so a persistent cookie keeps
            // it; a session cookie has none and comes back with the far-future expiry, so it
            // outlives the process too.
            Cookie cookie = Cookie.parse(url != null ? url : base, parts[1]);
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
        return cookies;
    }

    @Override
    public void add(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key(cookie));
            } else {
                // The request url is stored beside the cookie, so a host-only cookie, whose text
                // names no domain, can be parsed against its own host later.
                editor.putString(key(cookie), url + "\n" + cookie);
            }
        }
        editor.apply();
    }

    @Override
    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : getCookies()) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public List<Cookie> getCookies() {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : load().values()) {
            // A cookie expiring exactly now still passes here (>=), while add drops one only when
            // its expiry is strictly earlier.
            if (cookie.expiresAt() >= System.currentTimeMillis()) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public boolean remove(HttpUrl url, Cookie cookie) {
        // Uses the same key as add, so the url argument plays no part; false means nothing was
        // stored under that key.
        if (!prefs.contains(key(cookie))) {
            return false;
        }
        prefs.edit().remove(key(cookie)).apply();
        return true;
    }

    @Override
    public boolean removeAll() {
        prefs.edit().clear().apply();
        return true;
    }
}
