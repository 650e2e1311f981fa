/*
 * Walks the three-level city chooser from the set-up address screen, which is reached from set-up
 * services. Tapping an area that is not yet open shows a toast and keeps the level open. An open
 * district on the third level finishes all three levels and writes province, city and district
 * into the caller, separated by tabs. A city with no third level ends the choice at the second
 * level, which leaves the district part empty after its tab.
 */
package com.elveren.ogxapp.features.address.chooseCity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.address.AddressScreens;
import com.elveren.ogxapp.features.address.setupaddress.SetupAddressActivity;
import com.elveren.ogxapp.features.setupservices.SetupServicesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A city chosen through the chooser's levels comes back to the set-up address screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {

    @Rule
    public final TestRule screens = AddressScreens.freshStartAndScreensClosedAfter();

    /**
     * Opens set-up services, taps its address entry and launches the set-up screen from the next
     * started intent, so the chooser has a caller for its result.
     */
    private static SetupAddressActivity setupAddress() {
        SetupServicesActivity services = AddressScreens.open(SetupServicesActivity.class);
        AddressScreens.click(services, R.id.ll_step_address);
        return AddressScreens.launch(TestSupport.nextStarted(SetupAddressActivity.class));
    }

    private static String region(SetupAddressActivity setup) {
        return TestSupport.text(setup, R.id.tv_step_address_shengshiqu);
    }

    @Test
    public void threeLevelsComeBackToTheCaller() {
        SetupAddressActivity setup = setupAddress();
        // The levels are launched one by one here, rather than through chooseCity, so each can be
        // checked on its own.
        AddressScreens.click(setup, R.id.ll_step_address);
        ChooseCityActivity top = AddressScreens.launch(TestSupport.nextStarted(ChooseCityActivity.class));
        // open areas first, then the closed ones, each group headed by its label
        AddressScreens.tapCity(top, "湖南省");
        // A closed province is refused with a toast, and no second level opens.
        assertEquals("请选择已开放城市", ShadowToast.getTextOfLatestToast());
        RecyclerView list = top.findViewById(R.id.rv_lend);
        // Three rows are expected, and row 2 carries the heading for areas not yet open in
        // tv_account_year.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("即将开放城市", ((TextView) TestSupport.rowOnPhoneScreen(list, 2).findViewById(R.id.tv_account_year)).getText());
        AddressScreens.tapCity(top, "广东省");
        ChooseCityTwoActivity two = AddressScreens.launch(TestSupport.nextStarted(ChooseCityTwoActivity.class));
        AddressScreens.tapCity(two, "深圳市");
        ChooseCityThreeActivity three = AddressScreens.launch(TestSupport.nextStarted(ChooseCityThreeActivity.class));
        // A closed district is refused in the same way and leaves the third level open.
        AddressScreens.tapCity(three, "宝安区");
        assertEquals("请选择已开放城市", ShadowToast.getTextOfLatestToast());
        assertFalse(three.isFinishing());
        AddressScreens.tapCity(three, "南山区");
        // One accepted district ends all three levels together.
        assertTrue(top.isFinishing() && two.isFinishing() && three.isFinishing());
        assertEquals("广东省\t深圳市\t南山区", region(setup));
    }

    @Test
    public void aSecondLevelWithoutAThirdEndsTheChoice() {
        SetupAddressActivity setup = setupAddress();
        // With two names, chooseCity waits until ChooseCityTwoActivity's static reference reports
        // finishing, instead of opening a third level.
        AddressScreens.chooseCity(setup, "广东省", "广州市");
        assertEquals("广东省\t广州市\t", region(setup));
        // The top level's static reference is finishing too, so the second level ended the whole
        // chooser.
        assertTrue(ChooseCityActivity.ChooseCityActivity.isFinishing());
    }
}
