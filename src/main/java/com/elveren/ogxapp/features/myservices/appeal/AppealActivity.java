/*
 * Lets the user file a complaint against a task. The task ID comes from the launching Intent, one
 * of five radio buttons chooses the complaint type, and the text box gives the description. The
 * submit button checks the text, then postComplain passes type, task ID and text to
 * AppealPresenter, which reports back through shopostComplain or postComplainFail. The screen
 * closes only when the server replies with code 0.
 */
package com.elveren.ogxapp.features.myservices.appeal;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;

public class AppealActivity extends AppCompatActivity implements AppealContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_appeal1)
    RadioButton rbAppeal1;
    @BindView(R.id.rb_appeal2)
    RadioButton rbAppeal2;
    @BindView(R.id.rb_appeal3)
    RadioButton rbAppeal3;
    @BindView(R.id.rb_appeal4)
    RadioButton rbAppeal4;
    @BindView(R.id.rb_appeal5)
    RadioButton rbAppeal5;
    @BindView(R.id.rg_appeal)
    RadioGroup rgAppeal;
    @BindView(R.id.bt_appeal_tijiao)
    Button btAppealTijiao;
    @BindView(R.id.tv_appeal_desc)
    EditText tvAppealDesc;

    private DataLoadingDialog mDataLoadingDialog;
    /**
     * Created during field initialization, before onCreate; this works because the presenter's
     * constructor only stores this reference.
     */
    private AppealPresenter mPresenter = new AppealPresenter(AppealActivity.this);
    /**
     * Null when the Intent has no extras or no taskID entry, and then passed on to the presenter
     * as null.
     */
    private String taskId;
    /**
     * Server code for the chosen type, from 1 to 5; set to 1 in initView and changed only through
     * onCheckedChanged.
     */
    private String complainType;
    private String complainDesc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {
    }

    private void initView() {
        setSupportActionBar(tbToobar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        //左侧按钮
        actionBar.setDisplayHomeAsUpEnabled(true);

        tvTitle.setText("我要申诉");

        mDataLoadingDialog = new DataLoadingDialog(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The key taskID must match the extra the caller put in; any other key leaves taskId
            // null.
            taskId = bundle.getString("taskID");
        }

        rgAppeal.setOnCheckedChangeListener(this);
        // The default type 1 applies when the user submits without touching the radio group.
        complainType = "1";
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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


    @Override
    public void getAllComplainType() {
        mPresenter.getAllComplainType();
    }

    @Override
    public void showAllComplainType(WechatBean value) {

    }

    @Override
    public void getAllComplainTypeFail() {

    }

    @Override
    public void postComplain() {
        // Reached with empty text only when postComplain is called without going through onClick,
        // which already rejects empty input; the fixed text then keeps the request from carrying
        // an empty description.
        if(TextUtils.isEmpty(complainDesc)){
            complainDesc = "没有没有没有没有";
        }
        mPresenter.postComplain(complainType,taskId,complainDesc);
    }

    @Override
    public void shopostComplain(WechatBean value) {
        // Code 0 finishes the screen, but for every code the server's message is still toasted,
        // with the activity as context even while it finishes.
        if(value.getCode() == 0){
            finish();
        }
        ToastUtil.showMessage(value.getMsg(),AppealActivity.this);

    }

    @Override
    public void postComplainFail() {
        ToastUtil.showMessage("申诉发布失败!",AppealActivity.this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    @OnClick(R.id.bt_appeal_tijiao)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_appeal_tijiao:
                // The text is stored in complainDesc before it is checked, so postComplain sends
                // exactly what was typed.
                complainDesc = tvAppealDesc.getText().toString();
                if(!TextUtils.isEmpty(complainDesc)){
                    this.postComplain();
                }else {
                    ToastUtil.showMessage("请填写申诉内容!",AppealActivity.this);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the five buttons to codes 1 to 5; any other ID leaves the previous code in place.
        if(R.id.rb_appeal1 == checkedId){
            complainType = "1";
        }else if(R.id.rb_appeal2 == checkedId){
            complainType = "2";
        }else if(R.id.rb_appeal3 == checkedId) {
            complainType = "3";
        }else if(R.id.rb_appeal4 == checkedId) {
            complainType = "4";
        }else if(R.id.rb_appeal5 == checkedId) {
            complainType = "5";
        }
    }
}
