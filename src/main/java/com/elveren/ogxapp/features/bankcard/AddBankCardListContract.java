/*
 * Declares the two halves of the bank card list screen's MVP contract. Apart from the loading
 * pair, the View's operations come in triples: a request method, a show method given the parsed
 * response, and a Fail method for errors. Each View request forwards to the matching Presenter
 * call, which answers through the show or Fail method.
 */
package com.elveren.ogxapp.features.bankcard;

import com.elveren.ogxapp.common.bean.ogx.AddBankCardListBean;
import com.elveren.ogxapp.common.bean.ogx.BankListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;

public interface AddBankCardListContract {
    interface View{
        void showLoading();
        void hideLoading();

        void bandCardListInfo();
        void showbandCardListInfo(AddBankCardListBean orderPayParamModel);
        void bandCardListInfoFail();

        void getSportBankListInfo();
        void showgetSportBankListInfo(BankListBean orderPayParamModel);
        void getSportBankListInfoFail();

        void addbandCardInfo();
        void showaddbandCardInfo(WechatBean wechatBean);
        void addbandCardInfoFail();

        void rongBaoBindCardInfo();
        void showrongBaoBindCardInfo(WechatBean wechatBean);
        void rongBaoBindCardInfoFail();

        void  zzyrongBaoBindCardInfo();
        void  showzzyrongBaoBindCardInfo(WechatBean wechatBean);
        void  zzyrongBaoBindCardInfoFail();


    }

    interface Presenter{

        void bandCardListInfo();

        void getSportBankListInfo();

        /**
         * cardPhoneNumber and bankLocal go to the service as given. AddBankCardActivity passes
         * empty strings for both.
         */
        void addBankCardInfo(String bankId,String cardNo,String realName,String cardPhoneNumber,String bankLocal);

        void rongBaoBindCardInfo(String orderId,String teamId,String cardId);

        /**
         * Takes only an order and a card id. The activity passes its orderId as orderSn and the
         * tapped card's id as bankcardId.
         */
        void zzyrongBaoBindCardInfo(String orderSn, String bankcardId);

    }
}
