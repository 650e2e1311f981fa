/*
 * Pairs the coupon screen's presenter, which starts the fetch, with the view callbacks it drives
 * for loading, results and failure.
 */
package com.elveren.ogxapp.features.coupon;

import com.elveren.ogxapp.common.bean.ogx.CouponBean;

public interface CouponContract {

    interface Presenter {

        void getCouponList();
    }

    interface View {
        void showgetCouponList(CouponBean data);
        void getCouponListFail();

        void getCouponList();

        void showLoading();
        void hideLoading();
    }
}
