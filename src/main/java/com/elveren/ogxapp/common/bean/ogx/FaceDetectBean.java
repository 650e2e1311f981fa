package com.elveren.ogxapp.common.bean.ogx;

import java.util.List;

/**
 * Face++ detect answer: error_message when it failed, else the faces found.
 */
public class FaceDetectBean {

    private String error_message;
    private List<FacesBean> faces;

    public String getError_message() {
        return error_message;
    }

    public List<FacesBean> getFaces() {
        return faces;
    }

    public static class FacesBean {

        private String face_token;

        public String getFace_token() {
            return face_token;
        }
    }
}
