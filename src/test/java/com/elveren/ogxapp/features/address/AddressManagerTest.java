/*
 * Drives the address manager through Robolectric. In the first test it is opened from the
 * maintain-services screen, where it refuses to save an empty list, takes addresses built on the
 * set-up screen through the city chooser and the map, refuses a second point more than 2 km from
 * the first, lists both, and hands the main point's region back on save. The second test launches
 * it with ten prepared beans to check the cap and the read-only order mode. For each address the
 * helpers must run in order: addOnMap first, then saveWithDetail on the screen it returns.
 */
package com.elveren.ogxapp.features.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.features.address.map.MapChooseAddress1Activity;
import com.elveren.ogxapp.features.address.setupaddress.SetupAddressActivity;
import com.elveren.ogxapp.features.maintainservices.MaintainServicesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.elveren.ogxapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address manager lists the addresses set up from it and hands them to its caller. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerTest {

    /**
     * before() resets the backend through TestSupport.backend(), and after() destroys every
     * controller that launch() recorded, so screens from one test never receive events in the
     * next.
     */
    @Rule
    public final TestRule screens = AddressScreens.freshStartAndScreensClosedAfter();

    /** 新增 on the manager, then a region through the chooser and a point on the map. */
    private static SetupAddressActivity addOnMap(AddressManagerActivity manager, String... region) {
        // On the manager, ll_redbag is the add entry; the set-up screen is launched from the next
        // started intent, so AddressScreens tracks it for closing.
        AddressScreens.click(manager, R.id.ll_redbag);
        SetupAddressActivity setup = AddressScreens.launch(TestSupport.nextStarted(SetupAddressActivity.class));
        AddressScreens.chooseCity(setup, region);
        // A null keyword saves the first nearby point without searching, and the result reaches
        // setup only if the map finished; a refused point leaves setup without a street.
        AddressScreens.pickOnMap(setup, null);
        return setup;
    }

    /**
     * The finishing check proves all three parts (region, map point, detail) were accepted,
     * because the save only ends the screen then.
     */
    private static void saveWithDetail(SetupAddressActivity setup, String detail) {
        TestSupport.type(setup, R.id.et_step_address_menmian, detail);
        AddressScreens.click(setup, R.id.ll_redbag);
        assertTrue(setup.isFinishing());
    }

    @Test
    public void addressesSetUpFromTheManagerGoBackToTheCaller() {
        // The manager is opened from a real caller so that its result can be checked on
        // tv_maintain_address at the end.
        MaintainServicesActivity services = AddressScreens.open(MaintainServicesActivity.class);
        AddressScreens.click(services, R.id.ll_maintain_address);
        AddressManagerActivity manager = AddressScreens.launch(TestSupport.nextStarted(AddressManagerActivity.class));
        AddressScreens.click(manager, R.id.bt_addressmanager_save);
        assertEquals("请先添加1个地址!", ShadowToast.getTextOfLatestToast());

        // The first saved address becomes the main point shown in row 0.
        saveWithDetail(addOnMap(manager, "广东省", "深圳市", "南山区"), "A座");
        // a further address must lie within 2 km of the first one
        SetupAddressActivity second = addOnMap(manager, "北京市", "朝阳区");
        // Beijing lies far outside 2 km of the Nanshan point, so the map refuses it and stays
        // open, and setup gets no result.
        assertEquals("与主地点距离超过2km,请重新选择!", ShadowToast.getTextOfLatestToast());
        // The same set-up screen is reused: the region is chosen again and the map is asked again,
        // and the test expects this point to pass the distance check.
        AddressScreens.chooseCity(second, "广东省", "深圳市", "福田区");
        MapChooseAddress1Activity map = AddressScreens.pickOnMap(second, null);
        assertTrue(map.isFinishing());
        saveWithDetail(second, "B座");

        RecyclerView list = manager.findViewById(R.id.rv_lend);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("主地点", text(TestSupport.rowOnPhoneScreen(list, 0), R.id.tv_address_title));
        // Row content joins city, district and detail with no province, as in "深圳市" + "南山区" +
        // "A座".
        assertEquals("深圳市南山区A座", text(TestSupport.rowOnPhoneScreen(list, 0), R.id.tv_address_content));
        assertEquals("地点2", text(TestSupport.rowOnPhoneScreen(list, 1), R.id.tv_address_title));
        assertEquals("深圳市福田区B座", text(TestSupport.rowOnPhoneScreen(list, 1), R.id.tv_address_content));

        AddressScreens.click(manager, R.id.bt_addressmanager_save);
        assertTrue(manager.isFinishing());
        // The province part is empty, so the caller's text begins with a tab before the city and
        // district of the main point.
        assertEquals("\t深圳市\t南山区", text(services, R.id.tv_maintain_address));
    }

    @Test
    public void aFullListTakesNoMoreAndAnOrdersListIsOnlyShown() {
        // Ten beans, with only orderAddress set, exactly fill the list to its cap.
        ArrayList<AddressMapBean> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            AddressMapBean bean = new AddressMapBean();
            bean.setOrderAddress("地址" + i);
            ten.add(bean);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class)
                .putExtra("addressMapListBean", ten);
        AddressManagerActivity full = AddressScreens.launch(intent);
        // Adding to a full list is refused with a toast and no new screen.
        AddressScreens.click(full, R.id.ll_redbag);
        assertEquals("最多只能添加10个地址!", ShadowToast.getTextOfLatestToast());
        // Titles after the main point count from 2, so the row at index 9 is "地点10".
        assertEquals("地点10", text(TestSupport.rowOnPhoneScreen((RecyclerView) full.findViewById(R.id.rv_lend), 9), R.id.tv_address_title));

        // Copying the intent keeps the ten beans and adds orderBoolean. In order mode the
        // right-hand title and the save button are hidden, while the list still shows each
        // orderAddress.
        AddressManagerActivity order = AddressScreens.launch(new Intent(intent).putExtra("orderBoolean", true));
        assertEquals(View.GONE, order.findViewById(R.id.tv_right_title).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.bt_addressmanager_save).getVisibility());
        assertEquals("地址0", text(TestSupport.rowOnPhoneScreen((RecyclerView) order.findViewById(R.id.rv_lend), 0), R.id.tv_address_content));
        assertFalse(order.isFinishing());
    }
}
