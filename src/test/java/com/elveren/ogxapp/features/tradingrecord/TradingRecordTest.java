/*
 * Checks TradingRecordActivity's paged account log. setUp logs a user in and books 23 entries into
 * their wallet, and the test launches the screen by intent. It then scrolls to the end repeatedly,
 * and each scroll loads the next page of ten until all entries are shown. Entries come newest
 * first, so entry 23 is at the top.
 */
package com.elveren.ogxapp.features.tradingrecord;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trading record (declared, started by its intent): the account log, page by page. */
@RunWith(RobolectricTestRunner.class)
public class TradingRecordTest {

    private Db.Wallet wallet;

    @Before
    public void setUp() {
        Db.User user = TestSupport.login("13800000053");
        wallet = Db.get().wallet(user);
        for (int i = 1; i <= 23; i++) {
            // Entry i books 1000 * i, which the screen shows divided by 100. Entry 23 books 23000
            // and shows as 230.0, and the balance after all 23 is 1000 * 276 = 276000, shown as
            // "2760.00".
            wallet.book("订单退款" + i, 1000 * i, null);
        }
    }

    /** Scrolls to the list's end, which asks for the next page; the screen moves its page on a second later. */
    private void scrollToEnd(RecyclerView list, TradingRecordActivity screen, int rows) {
        // Scrolling to the last row triggers the load of the next page. The wait checks the row
        // count, and then the main looper clock moves one second ahead so the screen's delayed
        // page step runs before the next scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idleUntil(() -> screen.adapters.getData().size() == rows);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theTradingRecordListsTheEntriesPageByPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradingRecordActivity.class);
        TradingRecordActivity screen = TestSupport.launch(intent);
        TestSupport.idleUntil(() -> screen.adapters.getData().size() == 10);
        assertEquals("订单退款23", screen.adapters.getData().get(0).getTitle());
        assertEquals(230.0, screen.adapters.getData().get(0).getMoney(), 0);
        assertEquals("2760.00", screen.adapters.getData().get(0).getAccount_money());

        RecyclerView list = screen.findViewById(R.id.rv);
        View row = TestSupport.rowOnPhoneScreen(list, 0);
        assertTrue(TestSupport.text(row, R.id.tv_type).contains("订单退款23"));

        // Pages of ten give 10, then 20, then the last 3 for 23 rows. A further scroll at the end
        // leaves the count at 23.
        scrollToEnd(list, screen, 20);
        assertEquals("订单退款13", screen.adapters.getData().get(10).getTitle());
        scrollToEnd(list, screen, 23);
        assertEquals("订单退款1", screen.adapters.getData().get(22).getTitle());
        scrollToEnd(list, screen, 23);
        assertEquals(23, screen.adapters.getData().size());
    }
}
