/*
 * Defines both sides of the wallet screen's MVP pair: the view callbacks the presenter calls, and
 * the single balance request the presenter serves.
 */
package com.elveren.ogxapp.features.mywallet;

import com.elveren.ogxapp.common.bean.ogx.MyWalletBean;

public interface MyWalletContract {
    interface View{
        //获取钱包信息
        void myBalanceInfo();
        void myBalanceInfoFail();
        void showmyBalanceInfo(MyWalletBean t);
        //显示dialog
        void showLoading();
        //隐藏
        void hideLoading();
    }
    interface Presenter{
        //获取钱包信息
        void myBalanceInfo();
    }
}
