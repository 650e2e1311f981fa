package com.elveren.ogxapp.features.bankcard.rechargecode;

import com.elveren.ogxapp.common.bean.ogx.DredgeCapitalInfoBean;
import com.elveren.ogxapp.common.bean.ogx.GeeTestBean;
import com.elveren.ogxapp.common.bean.ogx.RongbaoPayBean;
import com.elveren.ogxapp.common.bean.ogx.TixianDataInfoBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

/**
 * Contract between the SMS-code screen and its presenter. Each request has a trigger, a show
 * method that takes the parsed body and a Fail method for errors.
 */
public interface RechargeCodeContract {
    interface View {
        //融宝提现 发送短信验证码(极验验证之后)
        void getGeetTestInfo();
        void showgetGeetTestInfo(GeeTestBean data);
        void getGeetTestInfoFail();

        //融宝提现
        void getRongBaoTiXianInfo();
        void showgetRongBaoTiXianInfo(TixianDataInfoBean data);
        void getRongBaoTiXianInfoFail();

        //融宝支付
        void rongbaoPayInfo();
        void showrongbaoPayInfo(RongbaoPayBean data);
        void rongbaoPayInfoFail();

        //融宝支付 重新发送验证码
        void rongbaoPayReSendMsgInfo();
        void showrongbaoPayReSendMsgInfo(WechatBean data);
        void rongbaoPayReSendMsgInfoFail();

        //周转易支付 获取验证码
        void zzyPayCodeInfo();
        void showzzyPayCodeInfo(DredgeCapitalInfoBean data);
        void zzyPayCodeInfoFail();

        //周转易支付
        void zzyPayInfo();
        void showzzyPayInfo(DredgeCapitalInfoBean data);
        void zzyPayInfoFail();

        //周转易融宝支付
        void zzyrongbaoPayInfo();
        void showzzyrongbaoPayInfo(RongbaoPayBean data);
        void zzyrongbaoPayInfoFail();

        //周转易融宝支付 重新发送验证码
        void zzyrongbaoPayReSendMsgInfo();
        void showzzyrongbaoPayReSendMsgInfo(WechatBean data);
        void zzyrongbaoPayReSendMsgInfoFail();

        //显示dialog
        void showLoading();
        //隐藏
        void hideLoading();
    }

    interface Presenter {
        /**
         * Asks for the withdrawal SMS code with the three captcha results and the captcha userid.
         */
        void getcodeInfo(String geetest_challenge, String geetest_validate, String geetest_seccode, String userid);

        void getRongBaoTiXianInfo(String batch_amount, String cardId, String code);

        void rongbaoPayInfo(String orderId, String teamId, String sms_code, String address);

        void rongbaoPayReSendMsgInfo(String orderId);

        void zzyPayCodeInfo(String orderId, String teamId);

        void zzyPayInfo(String orderId, String teamId, String code);

        /**
         * Unlike rongbaoPayInfo, this variant takes no team id.
         */
        void zzyrongbaoPayInfo(String orderId, String sms_code, String address);

        void zzyrongbaoPayReSendMsgInfo(String orderId);
    }
}
