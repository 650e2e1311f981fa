package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Face++ ID card OCR answer: error_message when it failed, else the cards found.
 */
public class FaceOcridCardBean {

    private String error_message;
    private List<CardsBean> cards;

    public String getError_message() {
        return error_message;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public static class CardsBean {

        /**
         * "front" for the portrait side, "back" for the emblem side.
         */
        private String side;

        public String getSide() {
            return side;
        }
    }
}
