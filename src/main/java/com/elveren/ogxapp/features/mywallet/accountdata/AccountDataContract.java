/*
 * Declares the account details MVP pair: view callbacks for the first page, loading more, failure,
 * showing a result and the loading dialog, and one presenter request that takes the page number as
 * a string.
 */
package com.elveren.ogxapp.features.mywallet.accountdata;

import com.elveren.ogxapp.common.bean.ogx.AccountDataListBean;

public interface AccountDataContract {
    interface View{
        //账户明细
        void transactionDetailListInfo();
        void transactionDetailListMoreInfo();
        void transactionDetailListInfoFail();
        void showtransactionDetailListInfo(AccountDataListBean t);

        //显示dialog
        void showLoading();
        //隐藏
        void hideLoading();
    }
    interface Presenter{
        //账户明细
        void transactionDetailListInfo(String page);
    }
}
