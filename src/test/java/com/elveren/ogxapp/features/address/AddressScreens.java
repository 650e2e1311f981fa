package com.elveren.ogxapp.features.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.bean.ogx.AllCityBean;
import com.elveren.ogxapp.features.address.chooseCity.ChooseCityActivity;
import com.elveren.ogxapp.features.address.chooseCity.ChooseCityListAdapter;
import com.elveren.ogxapp.features.address.chooseCity.ChooseCityThreeActivity;
import com.elveren.ogxapp.features.address.chooseCity.ChooseCityTwoActivity;
import com.elveren.ogxapp.features.address.map.MapChooseAddress1Activity;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The address tests' way through the screens: the city chooser's levels and the map. */
public final class AddressScreens {

    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private AddressScreens() {
    }

    /**
     * The address tests' rule: each test starts fresh (TestSupport.backend()), and the screens it
     * left open are ended after it.
     */
    public static TestRule freshStartAndScreensClosedAfter() {
        return new ExternalResource() {
            @Override
            protected void before() {
                TestSupport.backend();
            }

            @Override
            protected void after() {
                closeAll();
            }
        };
    }

    /** Ends the screens still open, as the system would when the test's task goes. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Ends the screens that finished, as the system does once they are gone (they stop taking events). */
    public static void closeFinished() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (java.util.Iterator<ActivityController<? extends Activity>> it = opened.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                it.remove();
            }
        }
    }

    /** Creates, starts and resumes the screen the intent names, as the system would. */
    public static <T extends Activity> T launch(Intent intent) {
        ActivityController<T> controller = TestSupport.launchController(intent);
        opened.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    /** Taps the view, once the taps before it are over (ButterKnife lets one tap through per frame). */
    public static void click(View view) {
        closeFinished();
        view.performClick();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Waits for a chooser level's rows, then taps the row of the name. */
    public static void tapCity(Activity level, String name) {
        final RecyclerView list = level.findViewById(R.id.rv_lend);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        List<AllCityBean.CityBean> rows = ((ChooseCityListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getCityName().equals(name)) {
                TestSupport.rowOnPhoneScreen(list, i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * Taps the caller's region entry and goes through the chooser's levels with the names (two
     * when the second level has no third).
     */
    public static void chooseCity(Activity caller, String... names) {
        click(caller, R.id.ll_step_address);
        tapCity(launch(TestSupport.nextStarted(ChooseCityActivity.class)), names[0]);
        tapCity(launch(TestSupport.nextStarted(ChooseCityTwoActivity.class)), names[1]);
        if (names.length > 2) {
            tapCity(launch(TestSupport.nextStarted(ChooseCityThreeActivity.class)), names[2]);
        } else {
            TestSupport.idleUntil(() -> ChooseCityTwoActivity.ChooseCityTwoActivity.isFinishing());
        }
    }

    /**
     * Taps the caller's street entry, waits on the map until the region's point has places near it,
     * searches the keyword (when given) and taps 保存; a result is handed back to the caller.
     */
    public static MapChooseAddress1Activity pickOnMap(Activity caller, final String keyword) {
        click(caller, R.id.ll_step_address_jiedao);
        Intent request = TestSupport.nextStarted(MapChooseAddress1Activity.class);
        MapChooseAddress1Activity map = launch(request);
        final ListView near = map.findViewById(R.id.near_address_list);
        TestSupport.idleUntil(() -> near.getCount() > 0);
        if (keyword != null) {
            TestSupport.type(map, R.id.search_et, keyword);
            TestSupport.idleUntil(() -> keyword.equals(((com.baidu.mapapi.search.core.PoiInfo) near.getItemAtPosition(0)).name));
        }
        click(map, R.id.ll_redbag);
        if (map.isFinishing()) {
            shadowOf(caller).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        }
        return map;
    }
}
