package com.elveren.ogxapp.common.bean.ogx;

/**
 * Face++ compare answer: error_message when it failed, else the confidence that both faces are
 * one person (75 or more passes).
 */
public class FaceCompareBean {

    private String error_message;
    /**
     * A float, because the screen keeps it in a float field.
     */
    private float confidence;

    public String getError_message() {
        return error_message;
    }

    public float getConfidence() {
        return confidence;
    }
}
