/*
 * Shows an about screen with the app version, a dial row, a web-link row and a row that checks for
 * a newer version. Each onResume asks SettingAboutPresenter, which was created with this activity
 * as its view, for update info. The contract callback showupdateAppInfo then refreshes the
 * new-version label, and it opens an update dialog only while isClick was set by a tap on the row.
 * One onClick handles the three rows bound by ButterKnife and the two dialog buttons, which
 * initAppUpdateDialog wires by hand.
 */
package com.elveren.ogxapp.features.setting.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.IsUpdateBean;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.StrUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.UpdateDownloadDialog;

public class SettingAboutActivity extends AppCompatActivity implements SettingAboutContract.View,View.OnClickListener {

    /**
     * Created in initView, so showLoading and hideLoading must not run before onCreate.
     */
    private DataLoadingDialog mDataLoadingDialog;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.about_icon)
    ImageView aboutIcon;
    @BindView(R.id.about_version)
    TextView aboutVersion;
    @BindView(R.id.ll_setting_dianhua)
    LinearLayout llSettingDianhua;
    /**
     * Number placed after "tel:" in the dial intent.
     */
    private String telphone="01000000000";
    @BindView(R.id.ll_setting_web)
    LinearLayout llSettingWeb;
    /**
     * Opened with ACTION_VIEW by whichever app handles the URL.
     */
    private String webUrl="http://www.company.example";
    @BindView(R.id.tv_setting_newversion)
    TextView tvSettingNewversion;
    @BindView(R.id.ll_setting_newversion)
    LinearLayout llSettingNewversion;

    /**
     * Built during field initialization, before onCreate, with this activity as its view, and
     * disposed in onDestroy.
     */
    private SettingAboutPresenter mPresenter = new SettingAboutPresenter(this);
    /**
     * Null until the first accepted update result; each accepted result replaces it with a new
     * dialog.
     */
    private CustomDialog mCustomDialog;
    private String updateAppUrl;
    private TextView tvUpdateOK;
    private String updateContent;
    private String updateVersion;
    private TextView tvUpdateCancel;
    private TextView tvUpdateContent;
    /**
     * Copied from the result's isIsupdate flag. When true, the dialog hides cancel and its
     * divider, and confirm logs an analytics event.
     */
    private boolean isUpdate=false;
    /**
     * Starts as an empty bean. Confirm can only be tapped after showupdateAppInfo has replaced it
     * with a result whose getVa() is non-null.
     */
    private IsUpdateBean isUpdateBean=new IsUpdateBean();
    private View viewDialogLine;

    /**
     * Set by the new-version row and cleared at the end of most showupdateAppInfo calls; a result
     * opens the dialog only while it is true.
     */
    private boolean isClick=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ogxabout);
        // Binding must follow setContentView so the lookups see the layout, and must come before
        // initView, which uses the bound toolbar and labels.
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("关于我们");
        mDataLoadingDialog=new DataLoadingDialog(this);

        // Shown with a "V" prefix, so a version name of 2.1.0 displays as V2.1.0.
        String appVersionName = StrUtils.getAppVersionName(this);
        aboutVersion.setText("V"+appVersionName);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Nothing returns true here, so the home case still returns super's result after
                // finish().
                finish();;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen re-checks for updates; with isClick false, a result only
        // refreshes the label.
        updateAppInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    /**
     * The annotation covers only the three rows. The two dialog ids reach this method because
     * initAppUpdateDialog registers this activity as their listener.
     */
    @OnClick({R.id.ll_setting_dianhua, R.id.ll_setting_web, R.id.ll_setting_newversion})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_setting_dianhua:
                // ACTION_DIAL only fills in the number in the dialer and needs no call permission;
                // NEW_TASK starts it in its own task.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ telphone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_setting_web:
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(webUrl);
                intent.setData(content_url);
                startActivity(intent);
                break;
            //手动是否更新
            case R.id.ll_setting_newversion:
                // The flag is set before the request so that the resulting showupdateAppInfo call
                // opens the dialog.
                isClick=true;
                updateAppInfo();
                break;
            //更新dialog
            case R.id.tv_update_cancel:
                //取消
                mCustomDialog.dismiss();
                break;
            case R.id.tv_update_confirm:
                //确定
                if(isUpdate)
                    SendAnalyticsUtil.onTouchButton(this,"强制更新-立即更新");
                // From API 26, installing a package needs the per-app unknown-sources permission,
                // which canRequestPackageInstalls reports.
                if (Build.VERSION.SDK_INT >= 26) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if(!b){
                        ToastUtil.showMessage("请打开未知来源权限才能安装新版APP",this);
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
                        // The download dialog below opens right after, without waiting for the
                        // result of this settings screen.
                        startActivityForResult(intent1,10086);
                    }
                    mCustomDialog.dismiss();
                    // Passes on the accepted result's URL and version number from isUpdateBean,
                    // which was set just before this dialog was built.
                    UpdateDownloadDialog.getUpdateDialog(this,true,isUpdateBean.getVa().getUrl(),isUpdateBean.getVa().getVersionNo()).show();
                }else{
                    mCustomDialog.dismiss();
                    UpdateDownloadDialog.getUpdateDialog(this,true,isUpdateBean.getVa().getUrl(),isUpdateBean.getVa().getVersionNo()).show();
                }
                break;
        }
    }

    @Override
    public void updateAppInfo() {
        //更新版本信息
        mPresenter.updateAppList();
    }

    @Override
    public void showupdateAppInfo(IsUpdateBean isUpdateBean) {
        // A result with a nonzero code or no getVa() changes nothing except clearing isClick at
        // the end.
        if(isUpdateBean.getCode()==0&& isUpdateBean.getVa()!=null){
            // While a dialog is showing, a new result is dropped so the open dialog keeps its
            // text. This early return also skips the isClick reset.
            if (mCustomDialog != null && mCustomDialog.isShowing()) {
                return;
            }
            updateAppUrl = isUpdateBean.getVa().getUrl();
            updateContent = isUpdateBean.getVa().getContent();
            updateVersion = isUpdateBean.getVa().getVersionNo();
            isUpdate = isUpdateBean.getVa().isIsupdate();
            this.isUpdateBean=isUpdateBean;
            // A new dialog is built for each accepted result while none is showing, and replaces
            // the previous mCustomDialog.
            initAppUpdateDialog();
            if(!TextUtils.isEmpty(updateContent)) {
                StringBuffer stringBuffer = new StringBuffer();
                // Splits on semicolons into lines, so "Fix A;Fix B" becomes "Fix A\nFix B\n".
                String[] split = updateContent.split("[;]");
                for (int i = 0; i < split.length; i++) {
                    stringBuffer.append(split[i] + "\n");
                }
                String s = stringBuffer.toString();
                tvUpdateContent.setText(s);
            }
            if(!TextUtils.isEmpty(updateVersion)&&updateVersion!=null) {
                // parseInt throws NumberFormatException if the version number is not a plain
                // integer.
                int updateVersion = Integer.parseInt(this.updateVersion);
                // Compares version codes as integers. An installed code of 12 against a result of
                // 13 updates the label and may open the dialog; 12 against 12 changes nothing.
                if (StrUtils.getAppVersionCode(this) < updateVersion) {
                    tvSettingNewversion.setText("有新版本" + isUpdateBean.getVa().getVersionName());
                    if(isClick){
                        // A forced update hides cancel and its divider, so the dialog can only be
                        // confirmed; initAppUpdateDialog also blocks back presses and outside
                        // taps.
                        if(isUpdate){
                            tvUpdateCancel.setVisibility(View.GONE);
                            viewDialogLine.setVisibility(View.GONE);
                            tvUpdateOK.setVisibility(View.VISIBLE);
                            mCustomDialog.show();
                        }else{
                            tvUpdateCancel.setVisibility(View.VISIBLE);
                            viewDialogLine.setVisibility(View.VISIBLE);
                            tvUpdateOK.setVisibility(View.VISIBLE);
                            mCustomDialog.show();
                        }
                    }
                }
            }
        }
        // Reset after each result, so only the result of a click opens the dialog.
        isClick=false;
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @Override
    public void updateAppInfoFail() {

    }
    /**
     * Inflates a fresh dialog and looks up its two buttons, divider and content text. The fields
     * are replaced each time, so they always point into the latest dialog.
     */
    private void initAppUpdateDialog() {
        //弹出式样
        mCustomDialog = new CustomDialog(this, 200, 200,
                R.layout.dialog_appupdate, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog.setCancelable(false);    //不能手机返回取消
        mCustomDialog.setCanceledOnTouchOutside(false);    //不能点击屏幕取消
        //取消
        tvUpdateCancel = mCustomDialog.findViewById(R.id.tv_update_cancel);
        tvUpdateCancel.setOnClickListener(this);
        //确定
        tvUpdateOK = mCustomDialog.findViewById(R.id.tv_update_confirm);
        tvUpdateOK.setOnClickListener(this);
        viewDialogLine = mCustomDialog.findViewById(R.id.view_dialog_line);
        //更新内容
        tvUpdateContent = mCustomDialog.findViewById(R.id.tv_update_content);
    }
}
