/*
 * Shows the details of one repayment instalment and offers a bottom payment dialog with three
 * options. onCreate binds the views, reads the extras, registers the WeChat API and asks the
 * presenter for details by repOrder. The presenter answers through showLoading,
 * showgetSeparateRepaymentdetailsInfo or getSeparateRepaymentdetailsInfoFail, and hideLoading. The
 * details callback fills the labels and stores the amount in workerPrice. The pay dialog, the
 * WeChat pay event and the Handler's pay result later read workerPrice. EventBus registration
 * starts in onResume and ends in onDestroy, where the presenter is also disposed.
 */
package com.elveren.ogxapp.features.capitalturnover.repaymentdetails.separaterepyment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AliRePayBean;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.bean.ogx.ZzyLookRepaymentDetailsBean;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.pay.PayResult;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.BillingDetailsManagerActivity;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.succeed.RepaymentSucceedActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the click listener for both the bound ll_redbag row and the
 * views inside the pay dialog.
 */
public class SeparateRepaymentDetailsActivity extends AppCompatActivity implements View.OnClickListener, SeparateRepaymentDetailsContract.View {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_separaterepayment_money)
    TextView tvSeparaterepaymentMoney;
    @BindView(R.id.tv_separaterepayment_day)
    TextView tvSeparaterepaymentDay;
    @BindView(R.id.tv_separaterepayment_title)
    TextView tvSeparaterepaymentTitle;
    @BindView(R.id.tv_separaterepayment_status)
    TextView tvSeparaterepaymentStatus;
    @BindView(R.id.tv_separaterepayment_orderid)
    TextView tvSeparaterepaymentOrderid;
    @BindView(R.id.tv_separaterepayment_time)
    TextView tvSeparaterepaymentTime;
    @BindView(R.id.tv_separaterepayment_retype)
    TextView tvSeparaterepaymentRetype;
    @BindView(R.id.tv_separaterepayment_huankuanfaqitime)
    TextView tvSeparaterepaymentHuankuanfaqitime;
    @BindView(R.id.tv_separaterepayment_liushuiid)
    TextView tvSeparaterepaymentLiushuiid;
    @BindView(R.id.ll_repayment_ok)
    LinearLayout llRepaymentOk;
    private CustomDialog mCustomDialog;
    private CustomDialog mCustomDialog2;
    private DataLoadingDialog mDataLoadingDialog;
    RequestOptions options;
    private int positionId;
    private String orderId;
    private String workerPrice;
    private String taskStatus;
    private long stupTimes;
    private long maintainTimes;
    private String trade_info;
    private String zzyId;

    /**
     * Index 0 to 2 of the chosen pay option. It survives dialog rebuilds, because
     * initCunguanDialog restores it through initSelect.
     */
    private int selectId = 0;//选中的位置

    /**
     * Built at field initialisation with this activity as its view, so the presenter can call back
     * into it until dispose runs in onDestroy.
     */
    private SeparateRepaymentDetailsPresenter mPresenter = new SeparateRepaymentDetailsPresenter(this);
    /**
     * Views from the pay dialog. They stay null until initCunguanDialog has run, and initSelect
     * dereferences them, so it must only run after that.
     */
    private TextView tvPayMoney;
    private ImageView iv_select_bt1;
    private ImageView iv_select_bt2;
    private ImageView iv_select_bt3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_separaterepaymentdetails);
        // Must precede initView, which reads tbToobar and tvTitle.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // Clears the toolbar's own title; the visible title is the text set on tvTitle.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        mDataLoadingDialog = new DataLoadingDialog(this);
        // With no extras, repOrder stays null and positionId stays 0, so the title reads as the
        // first item and the request goes out with a null key.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            repOrder = bundle.getString("repOrder");
            orderId = bundle.getString("orderId");
            positionId = bundle.getInt("positionId");
        }
        // positionId is zero-based: a positionId of 2 is shown as item 3.
        tvTitle.setText("第" + (positionId + 1) + "笔");

    }

    private void initData() {
        // Creates and registers the WeChat API with the app ID from Constants before the details
        // request starts.
        iwxapi = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APPID, true);
        iwxapi.registerApp(Constants.WECHAT_APPID);
        getSeparateRepaymentdetailsInfo();
    }

    /**
     * Delivered on the main thread so it can start activities directly. Type 2 results are only
     * logged. A type 3 result leads on only when errCode is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreads(WeiXin weiXin) {
        Log.i("wxevent", "收到eventbus请求 type:" + weiXin.getType());
        if (weiXin.getType() == 2) {
            //微信分享回调
            switch (weiXin.getErrCode()) {
                case 0://发送成功
                    Log.i("wxevent", "微信分享成功.....");

                    break;

                case -2://发送取消
                    Log.i("wxevent", "微信分享取消.....");

                    break;

                case -4://发送被拒绝
                    Log.i("wxevent", "微信分享被拒绝.....");

                    break;
            }
        } else if (weiXin.getType() == 3) {
            //微信支付回调
            if (weiXin.getErrCode() == 0) {
                Log.i("wxevent", "微信支付成功.....");
                // dealType "2" marks the WeChat path; the Alipay path in mHandler sends "1".
                // dealPrice is whatever the last code-0 details response stored in workerPrice.
                Bundle bundle = new Bundle();
                bundle.putString("dealType", "2");
                bundle.putString("dealPrice", workerPrice);
                Intent intent = new Intent();
                intent = new Intent(SeparateRepaymentDetailsActivity.this, DealDataActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen; the item still passes on to super.
            case android.R.id.home: {
                finish();
            }
            break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // onResume runs on every return to the foreground, and EventBus throws if the same
        // subscriber is registered twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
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
        // Unregistered only here, so pay events still arrive while another screen, such as
        // DealDataActivity, is on top.
        EventBus.getDefault().unregister(this);
        // Lets the presenter stop work tied to this screen; it handed each request's Disposable to
        // its base class through addDisposable.
        mPresenter.dispose();
    }


    /**
     * Only ll_redbag is bound through the annotation. The dialog's close, pay and option rows
     * reach this method through setOnClickListener(this) in initCunguanDialog.
     */
    @OnClick({R.id.ll_redbag})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_redbag://账单
                startActivity(new Intent(SeparateRepaymentDetailsActivity.this, BillingDetailsManagerActivity.class));
                break;
            case R.id.bt_workerwithdrawdata_ok://确定支付
                // A new dialog is built on each tap, so its views are looked up again; selectId
                // carries the last choice over.
                initCunguanDialog();
                mCustomDialog.show();
                break;
            case R.id.ll_pay_close:
                mCustomDialog.dismiss();
                break;
            case R.id.bt_pay_ok:
                // The success screen is started first, whatever the option. For option 2,
                // AddBankCardActivity is started after it with isPay 0 and the amount as
                // batch_amount.
                Intent intent = new Intent(this, RepaymentSucceedActivity.class);
                startActivity(intent);
                mCustomDialog.dismiss();
                if (selectId == 0) {
                } else if (selectId == 1) {
                } else if (selectId == 2) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("isPay",0);
                    bundle1.putString("batch_amount",workerPrice);
                    Intent intent1 = new Intent(SeparateRepaymentDetailsActivity.this,AddBankCardActivity.class);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }
                break;
            // The three option rows map to indexes 0, 1 and 2 in initSelect.
            case R.id.ll_select_bt1:
                initSelect(0);
                break;
            case R.id.ll_select_bt2:
                initSelect(1);

                break;
            case R.id.ll_select_bt3:
                initSelect(2);

                break;
            default:
                break;
        }
    }

    /**
     * Builds a bottom-anchored dialog from dialog_pay that is not closed by an outside touch. It
     * wires its close, pay and option rows back to onClick and shows the amount in the Impact font
     * from assets. For example, a workerPrice of "150.0" is shown as ￥150.0元. It ends by restoring
     * the selection held in selectId.
     */
    private void initCunguanDialog() {
        mCustomDialog = new CustomDialog(this, 0, 0,
                R.layout.dialog_pay, R.style.Theme_dialog, Gravity.BOTTOM);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.findViewById(R.id.ll_pay_close).setOnClickListener(this);
        mCustomDialog.findViewById(R.id.bt_pay_ok).setOnClickListener(this);
        iv_select_bt1 = mCustomDialog.findViewById(R.id.iv_select_bt1);
        mCustomDialog.findViewById(R.id.ll_select_bt1).setOnClickListener(this);
        iv_select_bt2 = mCustomDialog.findViewById(R.id.iv_select_bt2);
        mCustomDialog.findViewById(R.id.ll_select_bt2).setOnClickListener(this);
        iv_select_bt3 = mCustomDialog.findViewById(R.id.iv_select_bt3);
        mCustomDialog.findViewById(R.id.ll_select_bt3).setOnClickListener(this);
        tvPayMoney = mCustomDialog.findViewById(R.id.tv_pay_money);
        Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/Impact.ttf");
        tvPayMoney.setTypeface(typeFace);
        tvPayMoney.setText("￥" + workerPrice + "元");
        initSelect(selectId);
    }

    /**
     * Stores the index and marks exactly one of the three icons as selected for 0, 1 or 2. Any
     * other value is stored but leaves the icons as they were.
     */
    private void initSelect(int id) {
        selectId = id;
        if (id == 0) {
            iv_select_bt1.setSelected(true);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(false);
        } else if (id == 1) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(true);
            iv_select_bt3.setSelected(false);
        } else if (id == 2) {
            iv_select_bt1.setSelected(false);
            iv_select_bt2.setSelected(false);
            iv_select_bt3.setSelected(true);
        }
    }



    @Override
    public void getSeparateRepaymentdetailsInfo() {
        mPresenter.getSeparateRepaymentdetailsInfo(repOrder);
    }

    private String repOrder;
    /**
     * Message.what value for a pay result whose obj is a Map<String, String>.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private String payInfo;
    private AliRePayBean.ResultBean sResultBean;
    private int isOrderstatus;

    /**
     * Runs on the main looper and handles only SDK_PAY_FLAG. Status "9000" opens DealDataActivity
     * with dealType "1" and workerPrice. Every other status, including "8000", shows the same
     * failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast requires the sender to put a Map<String, String> in obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dealType", "1");
                        bundle.putString("dealPrice", workerPrice);
                        Intent intent = new Intent();
                        intent = new Intent(SeparateRepaymentDetailsActivity.this, DealDataActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showMessage("支付失败!", SeparateRepaymentDetailsActivity.this);
                        } else {
                            ToastUtil.showMessage("支付失败!", SeparateRepaymentDetailsActivity.this);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void showgetSeparateRepaymentdetailsInfo(ZzyLookRepaymentDetailsBean bean) {
        if (bean.getCode() == 0) {
            int idType = bean.getRepStatus();
            tvSeparaterepaymentMoney.setText("¥" + bean.getRepayment());
            // The amount goes both to the label and to workerPrice. For example, a repayment of
            // 150.0 gives "¥150.0" and workerPrice "150.0".
            workerPrice = "" + bean.getRepayment();
            tvSeparaterepaymentTitle.setText(bean.getTitle());
            // The start time is repaymentTime turned into a string and formatted by
            // SimpleDateUtils.getMCHString8.
            tvSeparaterepaymentHuankuanfaqitime.setText(SimpleDateUtils.getMCHString8("" + bean.getRepaymentTime()));
            // A null or empty water number is shown as a placeholder instead of blank text.
            if (bean.getWaterNum() == null || TextUtils.isEmpty(bean.getWaterNum())) {
                tvSeparaterepaymentLiushuiid.setText("无");
            } else {
                tvSeparaterepaymentLiushuiid.setText("" + bean.getWaterNum());
            }

            // repaymentWay 1, 2 and 3 select the Alipay, WeChat and bank card labels. Any other
            // value leaves the label's layout text.
            int payType = bean.getRepaymentWay();
            if (payType == 1) {
                tvSeparaterepaymentRetype.setText("支付宝");
            } else if (payType == 2) {
                tvSeparaterepaymentRetype.setText("微信");
            } else if (payType == 3) {
                tvSeparaterepaymentRetype.setText("银行卡");
            }
            // Status 3 overrides the way label, shows payTime in place of repaymentTime and writes
            // the water number without the placeholder check. That runs after the generic handling
            // above.
            if (idType == 1) {
                tvSeparaterepaymentStatus.setText("待还款");
            } else if (idType == 2) {
                tvSeparaterepaymentStatus.setText("已逾期");
            } else if (idType == 3) {
                tvSeparaterepaymentRetype.setText("移动支付");
                tvSeparaterepaymentHuankuanfaqitime.setText(SimpleDateUtils.getMCHString8("" + bean.getPayTime()));
                tvSeparaterepaymentLiushuiid.setText(bean.getWaterNum());
                tvSeparaterepaymentStatus.setText("已还款");
            } else if (idType == 4) {
                tvSeparaterepaymentStatus.setText("已退款");
            }
            // The order id and the pay time are set for every status once the code is 0.
            tvSeparaterepaymentOrderid.setText(bean.getRepOrder());
            tvSeparaterepaymentTime.setText(SimpleDateUtils.getMCHString8("" + bean.getPayTime()));


        }
    }

    @Override
    public void getSeparateRepaymentdetailsInfoFail() {
        ToastUtil.showMessage("获取详情失败!", SeparateRepaymentDetailsActivity.this);
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }

    /**
     * Set in initData, once per activity instance.
     */
    private IWXAPI iwxapi;

}
