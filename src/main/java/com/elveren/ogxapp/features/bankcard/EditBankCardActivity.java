/*
 * On creation the screen requests the supported banks. A successful reply fills bankList, which
 * the bank row's wheel dialog shows, and a pick there sets bankId and the shown bank name. The
 * confirm button reads the four text fields and, only when all five values including bankId are
 * non-empty, passes them to the presenter's add-card call. Results come back on the contract's
 * show and Fail methods; the other contract methods are left empty here.
 */
package com.elveren.ogxapp.features.bankcard;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddBankCardListBean;
import com.elveren.ogxapp.common.bean.ogx.BankListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.BankListWheelViewDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;

import java.util.ArrayList;

/*
* @描述       添加银行卡界面
*/

/**
 * Form for a new bank card: holder, ID number, bank (picked on a BankListWheelViewDialog from the
 * supported banks), card number and the phone number kept at the bank. It shares the card-list
 * contract and presenter with AddBankCardActivity and uses only the bank-list and add-card calls.
 * On success it finishes, and AddBankCardActivity reloads its list in onResume.
 */
public class EditBankCardActivity extends AppCompatActivity implements AddBankCardListContract.View, BankListWheelViewDialog.DateChooseInterface {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_editbankcard_name)
    EditText etEditbankcardName;
    @BindView(R.id.et_editbankcard_idcard)
    EditText etEditbankcardIdcard;
    @BindView(R.id.ll_editbankcard_bank)
    LinearLayout llEditbankcardBank;
    @BindView(R.id.tv_editbankcard_bank)
    TextView tvEditbankcardBank;
    @BindView(R.id.et_editbankcard_cardno)
    EditText etEditbankcardCardno;
    @BindView(R.id.et_editbankcard_phone)
    EditText etEditbankcardPhone;
    @BindView(R.id.bt_editbankcard_ok)
    Button btEditbankcardOk;

    /**
     * Created with this view at field init and disposed in onDestroy.
     */
    private AddBankCardListPresenter mPresenter = new AddBankCardListPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;

    //支持的银行
    private ArrayList<BankListBean.ListBean> bankList = new ArrayList<>();
    /**
     * Copied from the form on each confirm press. bankId is set only in getDateTime, so until a
     * bank is picked it stays null and the check in onClick refuses to submit.
     */
    private String bankId, cardNo, realName, bankPhone, idcardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editbankcard);
        // Binding looks views up under the content just set, so it must follow setContentView and
        // come before initView uses the toolbar and title.
        ButterKnife.bind(this);
        // initView creates the loading dialog that showLoading uses, so it runs before initData
        // starts the first request.
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar's own title is blanked so only tvTitle shows the screen name.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("添加银行卡");
        mDataLoadingDialog = new DataLoadingDialog(this);
    }

    private void initData() {
        getSportBankListInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow leaves without submitting, and the entered values are not kept.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    @OnClick({R.id.ll_editbankcard_bank, R.id.bt_editbankcard_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_editbankcard_bank://选择银行
                // The list stays empty until the bank request returns code 0 with a non-null list,
                // so a failed or slow load ends in the toast instead of an empty wheel.
                if (bankList.size() > 0) {
                    BankListWheelViewDialog bankDialog = new BankListWheelViewDialog(this, this, bankList, false);
                    bankDialog.showDateChooseDialog();
                } else {
                    ToastUtil.showMessage("暂无可选银行!", this);
                }
                break;
            case R.id.bt_editbankcard_ok://确认添加
                realName = etEditbankcardName.getText().toString().trim();
                idcardNo = etEditbankcardIdcard.getText().toString().trim();
                cardNo = etEditbankcardCardno.getText().toString().trim();
                bankPhone = etEditbankcardPhone.getText().toString().trim();
                // Values are trimmed first, so a field holding only spaces counts as empty; for
                // example a name of "  " becomes "" and stops the submit. No format or length
                // checks are made here.
                if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idcardNo) || TextUtils.isEmpty(bankId)
                        || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(bankPhone)) {
                    ToastUtil.showMessage("请填写完整的银行卡信息!", this);
                } else {
                    addbandCardInfo();
                }
                break;
        }
    }

    /**
     * The wheel reports the 0-based position of the chosen bank in bankList.
     */
    @Override
    public void getDateTime(int n_bank_id) {
        // The id is turned into a string by concatenation, for example 12 becomes "12", for the
        // add-card request.
        bankId = bankList.get(n_bank_id).getId() + "";
        tvEditbankcardBank.setText(bankList.get(n_bank_id).getBankName());
    }

    @Override
    public void getSportBankListInfo() {
        mPresenter.getSportBankListInfo();
    }

    @Override
    public void showgetSportBankListInfo(BankListBean bankListBean) {
        // Only code 0 fills the bank list. Any other code shows the server message.
        if (bankListBean.getCode() == 0) {
            // Clearing first means a repeated load replaces the list rather than appending
            // duplicates; a null list leaves it empty.
            bankList.clear();
            if (bankListBean.getList() != null) {
                bankList.addAll(bankListBean.getList());
            }
        } else {
            // A non-zero code leaves bankList as it was.
            ToastUtil.showMessage(bankListBean.getMsg(), this);
        }
    }

    @Override
    public void getSportBankListInfoFail() {
        ToastUtil.showMessage("获取银行列表失败!", this);
    }

    @Override
    public void addbandCardInfo() {
        // Uses the values stored by onClick; the argument order differs from the order of the
        // form's fields.
        mPresenter.addBankCardInfo(bankId, cardNo, realName, bankPhone, idcardNo);
    }

    @Override
    public void showaddbandCardInfo(WechatBean wechatBean) {
        // The server message is shown for success as well as failure. Code 0 closes the form.
        ToastUtil.showMessage(wechatBean.getMsg(), this);
        // Any other code keeps the form open with its entries, so the user can correct them.
        if (wechatBean.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void addbandCardInfoFail() {
        ToastUtil.showMessage("添加银行卡失败!", this);
    }

    //以下为银行卡列表界面的接口 本界面不使用
    @Override
    public void bandCardListInfo() {
    }

    @Override
    public void showbandCardListInfo(AddBankCardListBean orderPayParamModel) {
    }

    @Override
    public void bandCardListInfoFail() {
    }

    @Override
    public void rongBaoBindCardInfo() {
    }

    @Override
    public void showrongBaoBindCardInfo(WechatBean wechatBean) {
    }

    @Override
    public void rongBaoBindCardInfoFail() {
    }

    @Override
    public void zzyrongBaoBindCardInfo() {
    }

    @Override
    public void showzzyrongBaoBindCardInfo(WechatBean wechatBean) {
    }

    @Override
    public void zzyrongBaoBindCardInfoFail() {
    }

    @Override
    public void showLoading() {
        // Relies on mDataLoadingDialog having been created in initView.
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }
}
