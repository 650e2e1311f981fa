/*
 * Checks the team screen that opens from the second row of the Home tab's list. The test logs in
 * as a user with a team, clicks that row, launches the intent the click started, and waits until
 * the adapter holds the team's two finished tasks. The list shows a header row at position 0 with
 * the team's name, size, phone and tag badges, and then one row per task. The expected values are
 * read from Db's first team.
 */
package com.elveren.ogxapp.features.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.home.HomeTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.rowOfWholeList;
import static com.elveren.ogxapp.TestSupport.text;
import static org.junit.Assert.assertEquals;

/** A team's page, opened from its row on the Home tab: the team and its finished tasks. */
@RunWith(RobolectricTestRunner.class)
public class TeamDataTest {

    @Before
    public void setUp() {
        TestSupport.login("13800000803");
    }

    @Test
    public void teamDataListsTheFinishedTasks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTest.openHome(main);
        rowOfWholeList((RecyclerView) main.findViewById(R.id.rv), 1).performClick();
        TeamDataActivity team = TestSupport.launch(TestSupport.nextStarted(TeamDataActivity.class));
        // The adapter data counts only the two tasks: the header occupies list position 0, so the
        // tasks are at positions 1 and 2.
        TestSupport.idleUntil(() -> team.adapters.getData().size() == 2);

        RecyclerView list = team.findViewById(R.id.rv);
        View header = rowOfWholeList(list, 0);
        assertEquals("金牌安装队", text(header, R.id.tv_team_name));
        assertEquals("6人", text(header, R.id.tv_team_count));
        assertEquals("13900000001", text(header, R.id.tv_team_telphone));
        // tags "1,2": the first two badges only
        int[] tags = {R.id.tv_home_order_tag1, R.id.tv_home_order_tag2, R.id.tv_home_order_tag3, R.id.tv_home_order_tag4};
        for (int i = 0; i < tags.length; i++) {
            // For i = 0 and 1 the badge is expected to be VISIBLE; for 2 and 3 it is expected to
            // be GONE.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, header.findViewById(tags[i]).getVisibility());
        }
        Db.Task done = Db.get().teams.get(0).finishtask.get(0);
        View first = rowOfWholeList(list, 1);
        assertEquals("浙江省杭州市西湖区文三路100号", text(first, R.id.tv_teamdata_address));
        // Area and height are shown with their units appended to the stored numbers.
        assertEquals("12m²", text(first, R.id.tv_teamdata_are));
        assertEquals("3m", text(first, R.id.tv_teamdata_height));
        // The expected time goes through the same SimpleDateUtils formatter as the screen, so the
        // check holds in any time zone.
        assertEquals(SimpleDateUtils.getMCHString1("" + done.predictTime), text(first, R.id.tv_teamdata_time));
        // two photos show both slots, one photo the first slot only
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_teamdata_img2).getVisibility());
        View second = rowOfWholeList(list, 2);
        assertEquals("浙江省杭州市上城区解放路8号", text(second, R.id.tv_teamdata_address));
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_teamdata_img1).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_teamdata_img2).getVisibility());
    }
}
