/*
 * Couples the trading record screen and its presenter: the presenter fetches a page, and the view
 * gets the bean or a failure, wrapped in loading calls.
 */
package com.elveren.ogxapp.features.tradingrecord;

import com.elveren.ogxapp.common.bean.TradingRecordBean;

public interface TradingListContract {
    interface View {
        void tradingInfo();
        void tradingMoreInfo();
        void showTradingInfo(TradingRecordBean tradingRecordBean);
        void tradingInfoFail();

        void showLoading();
        void hideLoading();
    }

    interface Presenter {
        void tradingData(String num, String typeName, String page);
    }
}
