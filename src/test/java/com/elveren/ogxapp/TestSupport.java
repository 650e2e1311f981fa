package com.elveren.ogxapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.store.PersistentCookieStore;

import java.util.Collections;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Db;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in (one per JVM, which Config points at), running
 * the main looper until an answer from the io thread has arrived, and following the screen a
 * screen opened.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in on a free loopback port once, and points Config at it. Each test
     * has its own application: the app's one ApiManager is dropped so that it is built again on
     * this test's cookie store (the one login() writes), not on an earlier test's. ButterKnife's
     * clicks are let through again: a click shuts them until a runnable on the main looper, which
     * an earlier test's end may have dropped, opens them.
     */
    public static BackendServer backend() {
        try {
            java.lang.reflect.Field instance = ApiManager.class.getDeclaredField("apiManager");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            return BackendServer.shared();
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs a merchant in as the sign-in screens leave it: a session on the backend stand-in, its
     * cookie in the app's cookie store, and the stored login state.
     */
    public static Db.User login(String phone) {
        backend();
        Db.User user = Db.get().user(phone);
        String session = "session-" + phone + "-" + Db.get().nextId();
        Db.get().sessions.put(session, user);
        HttpUrl url = HttpUrl.get(Config.BASE_URL);
        new PersistentCookieStore(RuntimeEnvironment.getApplication())
                .add(url, Collections.singletonList(Cookie.parse(url, "JSESSIONID=" + session + "; Path=/")));
        SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(true);
        SharePreferencesUtils.getSharePreferencesUtils().setUserName(phone);
        SharePreferencesUtils.getSharePreferencesUtils().setToken(session);
        return user;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent of the next activity the app started, waiting for it (null after ten seconds). */
    public static Intent nextStarted() {
        final Intent[] found = new Intent[1];
        try {
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    return found[0] != null;
                }
            });
        } catch (AssertionError e) {
            return null;
        }
        return found[0];
    }

    /** The next started intent for the given screen, passing over the others (e.g. permission requests). */
    public static Intent nextStarted(Class<? extends Activity> screen) {
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
