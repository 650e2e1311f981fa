/*
 * Defines the two sides of the licence upload screen. The view shows or hides loading and receives
 * the upload result or the failure, and the presenter takes the part map and performs the upload.
 */
package com.elveren.ogxapp.features.capitalturnover.apply.companyupload;

import com.elveren.ogxapp.common.bean.ogx.DredgeInfoBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ApplyCapitalTurnoverCompanyContract {

    interface View{
        void showLoading();

        void hideLoading();

        //解析图片照片成功，调用接口
        void uploadbusinessLicenseInfo();

        //显示提交营业执照照片
        void showuploadbusinessLicenseInfo(DredgeInfoBean bean);

        //提交营业执照照片异常
        void uploadbusinessLicenseInfoFail();

    }

    interface Presenter{

        //上传营业执照照片
        void uploadbusinessLicenseInfo(Map<String, RequestBody> map);

    }

}
