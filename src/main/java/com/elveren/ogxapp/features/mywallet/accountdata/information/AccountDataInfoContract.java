package com.elveren.ogxapp.features.mywallet.accountdata.information;

import com.elveren.ogxapp.common.bean.ogx.AccountDataInfoBean;

/**
 * Contract between the account-entry detail screen and its presenter.
 */
public interface AccountDataInfoContract {
    interface View {
        //明细详情
        void transactionDetailInfo();
        void transactionDetailInfoFail();
        void showtransactionDetailInfo(AccountDataInfoBean t);

        //显示dialog
        void showLoading();
        //隐藏
        void hideLoading();
    }

    interface Presenter {
        //明细详情
        void transactionDetailInfo(String itemId);
    }
}
