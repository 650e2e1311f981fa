/*
 * Pairs the team-detail view, which shows a team header and finished tasks, with a presenter that
 * loads team data by phone number.
 */
package com.elveren.ogxapp.features.team;

import com.elveren.ogxapp.common.bean.ogx.TeamDataListBean;

public interface TeamDataContract {
    interface View {
        void getTeamDataInfo();

        void getTeamDataMoreInfo();

        void getTeamDataInfoFail();

        void showGetTeamDataInfo(TeamDataListBean dataBean);

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void getTeamData(String phone);
    }
}
