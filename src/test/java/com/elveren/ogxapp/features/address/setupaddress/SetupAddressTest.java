/*
 * Sets up a service address from the set-up services screen, one part at a time. Save is refused
 * until a region, a map point and a detail have each been given, in that order. The saved address
 * fills the caller's region, is written as one row to the HeroSqliteManager history, and is
 * offered on the next visit, where tapping it fills the street again. AddressScreens' rule resets
 * the backend before the test and closes any screens left open after it.
 */
package com.elveren.ogxapp.features.address.setupaddress;

import android.support.v7.widget.RecyclerView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.bean.ogx.AddressHistoryListBean;
import com.elveren.ogxapp.common.db.HeroSqliteManager;
import com.elveren.ogxapp.features.address.AddressScreens;
import com.elveren.ogxapp.features.address.map.MapChooseAddress1Activity;
import com.elveren.ogxapp.features.setupservices.SetupServicesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.elveren.ogxapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A service address set up with the map is kept in the history and comes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SetupAddressTest {

    @Rule
    public final TestRule screens = AddressScreens.freshStartAndScreensClosedAfter();

    private static SetupAddressActivity setupAddress(SetupServicesActivity services) {
        AddressScreens.click(services, R.id.ll_step_address);
        return AddressScreens.launch(TestSupport.nextStarted(SetupAddressActivity.class));
    }

    /**
     * Returns the latest toast, which is still the previous one if the save shows none; the
     * successful saves below therefore ignore it.
     */
    private static String save(SetupAddressActivity setup) {
        AddressScreens.click(setup, R.id.ll_redbag);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anAddressSetUpOnTheMapIsKeptAndComesBack() {
        SetupServicesActivity services = AddressScreens.open(SetupServicesActivity.class);
        SetupAddressActivity setup = setupAddress(services);
        // each part is asked for in turn: the region, the point on the map, the detail
        assertEquals("请选择地区!", save(setup));
        AddressScreens.click(setup, R.id.ll_step_address_jiedao);
        // The map entry is refused until a region is chosen.
        assertEquals("请先选择城市!", ShadowToast.getTextOfLatestToast());
        AddressScreens.chooseCity(setup, "广东省", "深圳市", "南山区");
        assertEquals("请选择街道地址!", save(setup));
        // With a keyword, pickOnMap waits until the first nearby entry has that name, and only
        // then saves, so the chosen place is that entry.
        MapChooseAddress1Activity map = AddressScreens.pickOnMap(setup, "科技园");
        assertTrue(map.isFinishing());
        // The street text is city, then district, then the place name, with no separators.
        assertEquals("深圳市南山区科技园", text(setup, R.id.tv_step_address_jiedao));
        assertEquals("请输入详细地址!", save(setup));
        // The spaces around the detail test input with padding, and the save still goes through.
        TestSupport.type(setup, R.id.et_step_address_menmian, " 8栋101 ");
        save(setup);
        assertTrue(setup.isFinishing());

        // the map's region (the stand-in map knows no province for a city it was not told of)
        assertEquals("\t深圳市\t南山区", text(services, R.id.tv_step_address));
        // Exactly one history row is expected after the first save.
        List<AddressHistoryListBean> history = HeroSqliteManager.getInstance().selectData();
        assertEquals(1, history.size());
        AddressHistoryListBean kept = history.get(0);
        // street repeats city and district before the place name, while road holds only the
        // searched name.
        assertEquals("深圳市/南山区/深圳市南山区/科技园", kept.city + "/" + kept.district + "/" + kept.street + "/" + kept.road);
        // The kept coordinates equal the map screen's own latitude and longitude fields.
        assertEquals(map.latitude, kept.latitude);
        assertEquals(map.longitude, kept.longitude);

        // the next time the kept address is offered and fills the screen in
        SetupAddressActivity again = setupAddress(services);
        RecyclerView list = again.findViewById(R.id.rv_address_history);
        assertEquals(1, list.getAdapter().getItemCount());
        // The tap goes through AddressScreens.click, which first destroys the screens that already
        // finished.
        AddressScreens.click(TestSupport.rowOnPhoneScreen(list, 0));
        assertEquals("深圳市南山区科技园", text(again, R.id.tv_step_address_jiedao));
        TestSupport.type(again, R.id.et_step_address_menmian, "9栋");
        save(again);
        assertTrue(again.isFinishing());
        // Saving the same place again adds a second row rather than merging it with the first.
        assertEquals(2, HeroSqliteManager.getInstance().selectData().size());
    }
}
