package com.elveren.ogxapp.features.mywallet.withdraw;

import com.elveren.ogxapp.common.bean.ogx.BalanceTixianBean;

/**
 * Contract between the withdraw screen and its presenter.
 */
public interface WithdrawContract {
    interface View {
        //获取可提现余额
        void balanceTixianInfo();
        void balanceTixianInfoFail();
        void showbalanceTixianInfo(BalanceTixianBean t);

        //显示dialog
        void showLoading();
        //隐藏
        void hideLoading();
    }

    interface Presenter {
        //获取可提现余额
        void balanceTixianInfo();
    }
}
