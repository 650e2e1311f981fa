/*
 * Tests evaluating an order. An order is created for the logged-in merchant with the OrderDataTest
 * helpers and moved to a status with taken. EvaluateActivity is then reached from the deal page's
 * button or launched directly with the order's taskID. The level helper sets the rating bar and
 * waits until the option list fills, because the options for a level arrive from the backend.
 * Results are read from the Db.Order's evaluation map, which the second test shows is null when a
 * submission was refused.
 */
package com.elveren.ogxapp.features.evaluate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.rowOnPhoneScreen;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.features.myservices.orderdata.OrderDataTest.order;
import static com.elveren.ogxapp.features.myservices.orderdata.OrderDataTest.taken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Evaluating a finished order. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    private Db.User user;

    @Before
    public void setUp() {
        user = TestSupport.login("13800000019");
    }

    /** Chooses a level and waits for its options. */
    private static RecyclerView level(final EvaluateActivity screen, int stars, final int options) {
        ((RatingBar) screen.findViewById(R.id.rb_evaluate_level)).setRating(stars);
        final RecyclerView list = screen.findViewById(R.id.rv_evaluate_option);
        // Setting the rating loads that level's options asynchronously; waiting for the exact
        // count (3 for four stars, 4 for five) makes sure the rows exist before any is clicked.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == options);
        return list;
    }

    @Test
    public void aFinishedOrderIsEvaluatedWithALevelAndOptions() {
        Db.Order order = order(user, "1", "0");
        // Status 3 counts as finished, and the second test sets the same value to get past the
        // unfinished check.
        taken(order, "3");
        // the deal page the services tab opens once the merchant confirmed the finished work
        DealDataActivity deal = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), DealDataActivity.class)
                .putExtra("dealType", "8").putExtra("taskID", order.id));
        // With dealType 8 the deal page labels its pay button as the evaluate action, and clicking
        // it starts EvaluateActivity.
        assertEquals("立即评价", text(deal, R.id.bt_pay_ok));
        deal.findViewById(R.id.bt_pay_ok).performClick();
        final EvaluateActivity screen = TestSupport.launch(TestSupport.nextStarted(EvaluateActivity.class));

        // Submitting with no level is refused locally, so the toast is read at once.
        screen.findViewById(R.id.bt_evaluate_submit).performClick();
        assertEquals("请选择评价等级!", ShadowToast.getTextOfLatestToast());

        RecyclerView options = level(screen, 4, 3);
        // Rows 0 and 2 are picked; they are stored as option ids 10 and 12, as the assertion below
        // shows.
        rowOnPhoneScreen(options, 0).performClick();
        rowOnPhoneScreen(options, 2).performClick();
        TestSupport.type(screen, R.id.et_evaluate_describe, "准时,装得好");
        screen.findViewById(R.id.bt_evaluate_submit).performClick();
        TestSupport.idleUntil(screen::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, order.evaluation.get("level"));
        assertEquals(Arrays.asList("10", "12"), order.evaluation.get("optionId"));
        assertEquals("准时,装得好", order.evaluation.get("describe"));
    }

    @Test
    public void anUnfinishedOrAlreadyEvaluatedOrderIsNotEvaluated() {
        Db.Order order = order(user, "2", "0");
        // Status 8 is not finished, so the submission below is refused and no evaluation is
        // stored.
        taken(order, "8");
        final EvaluateActivity screen = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("taskID", order.id));
        level(screen, 5, 4);
        screen.findViewById(R.id.bt_evaluate_submit).performClick();
        TestSupport.idleUntilToast("订单未完成,不能评价");
        assertNull(order.evaluation);

        // The order is made finished but given an existing level-2 evaluation, so the
        // already-evaluated refusal is checked apart from the unfinished one.
        order.status = "3";
        order.evaluation = Collections.<String, Object>singletonMap("level", 2);
        screen.findViewById(R.id.bt_evaluate_submit).performClick();
        TestSupport.idleUntilToast("该订单已评价");
        // The refused screen stays open and the stored level 2 is not replaced by the chosen 5
        // stars.
        assertFalse(screen.isFinishing());
        assertEquals(2, order.evaluation.get("level"));
    }
}
