/*
 * Adds, lists, picks and deletes shop addresses for a logged-in user, whose backend address list
 * is cleared before each test. The add screen's validation is stepped through one field at a time.
 * The saved address is checked in the backend, and the add screen's result is delivered to the
 * manager by hand. A manager opened with the "shopMall" extra posts the tapped address on
 * EventBus, which Picked records. Deleting through the confirm dialog empties both the list and
 * the backend. A second test removes the user's session first, so loading the list asks the user
 * to log in again.
 */
package com.elveren.ogxapp.features.address.shopaddress;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.bean.ogx.ShopAddressListBean;
import com.elveren.ogxapp.features.address.AddressScreens;
import com.elveren.ogxapp.features.address.shopaddress.addaddress.ShopAddressActivity;
import com.elveren.ogxapp.features.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop addresses are added, listed and deleted (the screens offer no editing: the add
 * screen only makes new ones, and a tap on a row only picks it for the mall).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressTest {

    @Rule
    public final TestRule screens = AddressScreens.freshStartAndScreensClosedAfter();

    /**
     * The Db record behind the logged-in session; the test reads and clears its shopAddresses
     * directly.
     */
    private Db.User user;

    /**
     * Subscribed to EventBus only while the mall list is tapped, it keeps the last ShippingAddress
     * posted so the test can check which one was picked.
     */
    public static class Picked {
        ShopAddressListBean.ShippingAddress address;

        @Subscribe
        public void on(ShopAddressListBean.ShippingAddress address) {
            this.address = address;
        }
    }

    @Before
    public void setUp() {
        user = TestSupport.login("13800000631");
        user.shopAddresses.clear();
    }


    /**
     * Goes from settings to the manager and returns it only once the latest dialog is no longer
     * showing. This needs a dialog to have been shown, because getLatestDialog returns null
     * otherwise.
     */
    private static ShopAddressManagerActivity fromSettings() {
        SettingActivity settings = AddressScreens.open(SettingActivity.class);
        AddressScreens.click(settings, R.id.ll_setting_address);
        ShopAddressManagerActivity manager = AddressScreens.launch(TestSupport.nextStarted(ShopAddressManagerActivity.class));
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return manager;
    }

    /**
     * Types name and phone, taps save and returns the latest toast, which stays the previous one
     * if the save shows none.
     */
    private static String save(ShopAddressActivity add, String name, String phone) {
        TestSupport.type(add, R.id.et_input_address_name, name);
        TestSupport.type(add, R.id.et_input_address_phone, phone);
        AddressScreens.click(add, R.id.bt_address_save);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given text.
     * It returns null when none matches, and it is used to find the picker's confirm button.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addListPickAndDelete() {
        ShopAddressManagerActivity manager = fromSettings();
        RecyclerView list = manager.findViewById(R.id.rv_address);
        assertEquals(0, list.getAdapter().getItemCount());
        AddressScreens.click(manager, R.id.bt_shopaddress_add);
        Intent request = TestSupport.nextStarted(ShopAddressActivity.class);
        ShopAddressActivity add = AddressScreens.launch(request);

        // Checks come in a fixed order: name, phone, then phone format, where a 10-digit number is
        // refused.
        assertEquals("请输入收货人姓名!", save(add, "", "13912345678"));
        assertEquals("请输入收货人手机号码!", save(add, "王五", ""));
        assertEquals("请输入正确的手机号码!", save(add, "王五", "1391234567"));
        TestSupport.type(add, R.id.et_input_address_detail, "漕溪北路1号");
        // A detail without a region is refused on the region, so the region is checked before the
        // detail.
        assertEquals("请选择收货人地址!", save(add, "王五", "13912345678"));
        // Clearing the detail makes the next refusal come from the detail check once the region is
        // set.
        TestSupport.type(add, R.id.et_input_address_detail, "");
        AddressScreens.click(add, R.id.ll_address_city);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker without turning it gives the region asserted on the next line.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("上海市\t上海市\t徐汇区", TestSupport.text(add, R.id.tv_address_city));
        assertEquals("请输入详细地址!", save(add, "王五", "13912345678"));
        TestSupport.type(add, R.id.et_input_address_detail, "漕溪北路1号");
        save(add, "王五", "13912345678");
        TestSupport.idleUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Db.ShopAddress kept = user.shopAddresses.get(0);
        // The stored address joins province, city, district and detail with no separators, while
        // province and city are also kept on their own.
        assertEquals("上海市上海市徐汇区漕溪北路1号/上海市/上海市", kept.address + "/" + kept.province + "/" + kept.city);

        // Robolectric does not route the add screen's result, so it is handed to the manager,
        // which the test then waits on until its list shows the new row.
        shadowOf(manager).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = TestSupport.rowOnPhoneScreen(list, 0);
        assertEquals("王五", ((TextView) row.findViewById(R.id.tv_address_shopaddress_name)).getText());
        assertEquals("13912345678", ((TextView) row.findViewById(R.id.tv_address_shopaddress_phone)).getText());
        assertEquals("上海市上海市徐汇区漕溪北路1号", ((TextView) row.findViewById(R.id.tv_address_shopaddress)).getText());

        // opened from the mall, a tap picks the address and closes the list
        Picked picked = new Picked();
        // Registered just before the tap and unregistered just after it. picked.address is still
        // set once unregistered, so the event reached Picked during the tap.
        EventBus.getDefault().register(picked);
        ShopAddressManagerActivity forMall = AddressScreens.launch(new Intent(manager, ShopAddressManagerActivity.class)
                .putExtra("shopMall", "shopMall"));
        RecyclerView mallList = forMall.findViewById(R.id.rv_address);
        TestSupport.idleUntil(() -> mallList.getAdapter().getItemCount() == 1);
        TestSupport.rowOnPhoneScreen(mallList, 0).findViewById(R.id.ll_content).performClick();
        EventBus.getDefault().unregister(picked);
        assertTrue(forMall.isFinishing());
        assertEquals("13912345678", picked.address.getTelephone());

        // Deleting from the first manager's row opens a confirm dialog; confirming it gives a
        // toast, an empty list and an empty backend list.
        TestSupport.rowOnPhoneScreen(list, 0).findViewById(R.id.btnDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定删除该地址吗?", ((TextView) confirm.findViewById(R.id.tv_dialog_title)).getText());
        confirm.findViewById(R.id.tv_exit_confirm).performClick();
        TestSupport.idleUntilToast("删除成功");
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(user.shopAddresses.isEmpty());
    }

    @Test
    public void anEndedSessionIsToldToLogInAgain() {
        // Dropping every session that maps to this user leaves the app's login without a backend
        // session.
        Db.get().sessions.values().removeIf(u -> u == user);
        fromSettings();
        assertEquals("未登录,请重新登录!", ShadowToast.getTextOfLatestToast());
    }
}
