package com.elveren.ogxapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.elveren.ogxapp.common.api.ApiManager;
import com.elveren.ogxapp.common.api.ApiManagerNoHttpsFacePlus;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.HeroSqliteManager;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.store.PersistentCookieStore;
import com.elveren.ogxapp.features.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Db;
import backend.HomeRoutes;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in (one per JVM, which Config points at), running
 * the main looper until an answer from the io thread has arrived, following the screen a screen
 * opened, and the taps, typing, list rows, toasts, codes and pictures the screens are driven with.
 */
public final class TestSupport {

    /** The application of the test that last had its fresh start. */
    private static Application startedFor;

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in on a free loopback port once, and points Config at it.
     * The first call of a test (each test has its own application) gives it a fresh start: the
     * backend stand-in's state is emptied, and what the app keeps in statics beyond one
     * application is dropped to be made again for this one: EventBus's default instance (screens
     * an earlier test left alive stay subscribed to it and would take this test's posts), the
     * address history's manager (it keeps the database of the application that first asked for
     * it) and the Face++ client. A later call in the same test (a login) keeps them, so that the
     * screens already open stay subscribed.
     * Every call drops the app's one ApiManager, so that it is built again on the cookie store as
     * login() leaves it, and lets ButterKnife's clicks through again: a click shuts them until a
     * runnable on the main looper, which an earlier test's end may have dropped, opens them.
     */
    public static BackendServer backend() {
        try {
            Application application = RuntimeEnvironment.getApplication();
            if (startedFor != application) {
                startedFor = application;
                Db.reset();
                setStatic(EventBus.class, "defaultInstance", null);
                setStatic(HeroSqliteManager.class, "instance", null);
                setStatic(ApiManagerNoHttpsFacePlus.class, "apiManager", null);
            }
            setStatic(ApiManager.class, "apiManager", null);
            setStatic(DebouncingOnClickListener.class, "enabled", true);
            return BackendServer.shared();
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The value of the object's own (declared, possibly private) field. */
    public static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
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
        // visited today already, so Home's sign-in offer cannot pop up over a later dialog
        user.lastVisit = HomeRoutes.today();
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

    /** Runs the main looper until the latest toast says the text; fails after ten seconds. */
    public static void idleUntilToast(final String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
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
    public static <T extends Activity> T launch(Intent intent) {
        return TestSupport.<T>launchController(intent).get();
    }

    /** Creates, starts and resumes the activity the intent names, and answers its controller. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launchController(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** MainActivity started as the launcher starts it, with the tab of the button chosen. */
    public static ActivityController<MainActivity> mainOnTab(int tabButton) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), tabButton);
        return main;
    }

    /** The screen's fragment of the type, as it is shown now. */
    public static <T> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Taps the view and runs the main looper, as a tap does (a bound click is taken again only
     * after that: ButterKnife lets one click through per turn of the looper).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /**
     * Runs the main looper, then taps the view (so ButterKnife takes the tap): what the test reads
     * right after is what the tap itself did, not an answer the looper ran after it.
     */
    public static void idleThenClick(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    public static void idleThenClick(Activity screen, int id) {
        idleThenClick(screen.findViewById(id));
    }

    /** Types the text into the screen's bound EditText. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The view of a list's row, the list laid out as a phone screen of 1080 x 1920 shows it. */
    public static View rowOnPhoneScreen(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of a list's row, the list laid out 1080 wide and as tall as all its rows. */
    public static View rowOfWholeList(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The code the backend stand-in keeps for the phone, the one it sent last (null if none). */
    public static String codeSentTo(String phone) {
        synchronized (Db.get()) {
            return Db.get().smsCodes.get(phone);
        }
    }

    /** Waits for the toast that answers a code request, then answers the code kept for the phone. */
    public static String codeAfterToast(String toast, String phone) {
        idleUntilToast(toast);
        return codeSentTo(phone);
    }

    /**
     * Types the phone, taps the screen's get-code button (the captcha stand-in passes at once),
     * waits for the toast and answers the code the backend stand-in then keeps for the phone.
     */
    public static String askCode(Activity screen, int phoneField, int getCodeButton, String phone, String toast) {
        type(screen, phoneField, phone);
        click(screen, getCodeButton);
        return codeAfterToast(toast, phone);
    }

    /**
     * Taps the screen's picture, chooses the album in the photo dialog and answers the album's
     * request with the picture, as the phone's gallery would, once storage is allowed.
     */
    public static void pickFromGallery(Activity screen, int image, File picture) {
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_photo));
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Gallery.add(picture)));
    }

    /** The phone's gallery: a picked content uri's DATA column is the picture's file. */
    public static class Gallery extends ContentProvider {
        private static final List<String> pictures = new ArrayList<>();

        /** The content uri the gallery answers for the picture (its place in the list). */
        static Uri add(File picture) {
            pictures.add(picture.getAbsolutePath());
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(pictures.size() - 1));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{pictures.get(Integer.parseInt(uri.getLastPathSegment()))});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
