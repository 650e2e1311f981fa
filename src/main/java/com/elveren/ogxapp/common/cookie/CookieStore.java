/*
 * Declares a cookie store for OkHttp: implementations save cookies per HttpUrl, look them up by
 * URL, list every stored cookie, and remove one or all, reporting removals as booleans.
 */
package com.elveren.ogxapp.common.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    //保存url对应所有cookie
    void add(HttpUrl url, List<Cookie> cookie);

    //根据url(可多个)返回cookie
    List<Cookie> get(HttpUrl url);


    //获取所有cookie
    List<Cookie> getCookies();

    //移除指定cookie
    boolean remove(HttpUrl url, Cookie cookie);

    //移除所有cookie
    boolean removeAll();
}
