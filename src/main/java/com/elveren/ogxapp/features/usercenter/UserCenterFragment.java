/*
 * Drives the user-centre screen: a profile header, order shortcuts, a turnover section whose
 * layout depends on the user's status, and menu rows that open other screens. On every resume it
 * asks the presenter for user info. When stored preferences say the user is logged out, it also
 * resets the header to a login prompt. The presenter then calls showUserInfo, which fills the
 * header and switches the status-dependent panels. Every click rereads the login flag and sends
 * logged-out users to phone login. The share dialog routes its buttons back through the same click
 * handler to share a recommend link that carries the stored token.
 */
package com.elveren.ogxapp.features.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.config.Constants;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ObservableScrollView;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.common.utils.ShareUtils;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.album.AlbumActivity;
import com.elveren.ogxapp.features.capitalturnover.CapitalTurnoverActivity;
import com.elveren.ogxapp.features.capitalturnover.dredge.DredgeCapitalTurnoverInfoActivity;
import com.elveren.ogxapp.features.collect.CollectActivity;
import com.elveren.ogxapp.features.coupon.CouponActivity;
import com.elveren.ogxapp.features.creditscore.CreditScoreActivity;
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.myordermanager.MyOrderManagerActivity;
import com.elveren.ogxapp.features.mywallet.MyWalletActivity;
import com.elveren.ogxapp.features.personaldata.PersonalDataActivity;
import com.elveren.ogxapp.features.setting.SettingActivity;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the ButterKnife click target for the screen's rows and the plain OnClickListener
 * for the share dialog's buttons. Both kinds of click therefore pass through a single onClick.
 */
public class UserCenterFragment extends Fragment implements View.OnClickListener, UserCenterContract.View {
    Unbinder unbinder;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.iv_usercenter_header)
    ImageView ivUsercenterHeader;
    @BindView(R.id.tv_usercenter_name)
    TextView tvUsercenterName;
    @BindView(R.id.tv_usercenter_info)
    TextView tvUsercenterInfo;
    @BindView(R.id.tv_usercenter_xinyongfen)
    TextView tvUsercenterXinYongFen;
    @BindView(R.id.ll_usercenter_quanbu)
    LinearLayout llUsercenterQuanbu;
    @BindView(R.id.ll_usercenter_jinxing)
    LinearLayout llUsercenterJinxing;
    @BindView(R.id.ll_usercenter_daifu)
    LinearLayout llUsercenterDaifu;
    @BindView(R.id.tv_usercenter_daihuantv)
    TextView tvUsercenterDaihuantv;
    @BindView(R.id.tv_usercenter_zhoudaihuan)
    TextView tvUsercenterZhoudaihuan;
    @BindView(R.id.tv_usercenter_yuedaihuan)
    TextView tvUsercenterYuedaihuan;
    @BindView(R.id.tv_usercenter_yue)
    TextView tvUsercenterYue;
    @BindView(R.id.tv_zhuanzhuanyi_tiqian)
    TextView tvZhuanzhuanyiTiqian;
    @BindView(R.id.ll_user_logininfo)
    LinearLayout llUserLogininfo;
    @BindView(R.id.iv_zhouzhuan_new)
    ImageView ivZhouzhuanNew;
    @BindView(R.id.ll_user_zhouzhuanyi)
    LinearLayout llUserZhouzhuanyi;
    @BindView(R.id.ll_user_login_zhouzhuanyi)
    LinearLayout llUserLoginZhouZhuanYi;
    @BindView(R.id.ll_user_moneypage)
    LinearLayout llUserMoneypage;
    @BindView(R.id.ll_user_tuku)
    LinearLayout llUserTuku;
    @BindView(R.id.ll_user_shoucang)
    LinearLayout llUserShoucang;
    @BindView(R.id.ll_user_youhui)
    LinearLayout llUserYouhui;
    @BindView(R.id.ll_user_help)
    LinearLayout llUserHelp;
    @BindView(R.id.ll_user_fankui)
    LinearLayout llUserFankui;
    @BindView(R.id.ll_user_setting)
    LinearLayout llUserSetting;
    @BindView(R.id.tv_user_tuijian)
    TextView tvUserTuijian;

    /**
     * Created in initView, so showLoading and hideLoading only work after the view has been
     * created.
     */
    private DataLoadingDialog mDataLoadingDialog;
    Intent intent;
    Bundle bundle1;
    /**
     * Not a cached session state. It is reread from SharePreferencesUtils on every onResume and
     * every click, so a login or logout made on another screen takes effect the next time either
     * of those runs.
     */
    private boolean isLogin = false;
    private CustomDialog mCustomDialog;
    private CustomDialog mCustomDialog2;
    private TextView tvShareTitle;
    private String phoneNumber;
    @BindView(R.id.view_user_zhouzhuanyi)
    View viewUserZhouzhuanyi;
    @BindView(R.id.ll_user_tuijian)
    LinearLayout llUserTuijian;
    @BindView(R.id.ic_usercenter_list)
    View icUserCenterList;
    @BindView(R.id.ic_user_login)
    View icUserLogin;
    /**
     * Shared by every header image load in this fragment. circleCrop is applied to it before each
     * load, so whichever of onResume or showUserInfo loads last decides the final picture.
     */
    RequestOptions options;
    /**
     * Holds the stored token, read when the recommend row is tapped. The three share methods
     * append it to the recommend URL, so it has to be set before any share button can be pressed.
     */
    private String loginFlag;
    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;
    public LendListAdapter adapters;
    private List<String> list1 = new ArrayList<>();
    @BindView(R.id.fl_recycle)
    FrameLayout flRecycle;
    /**
     * Set to 1 when the response's overdue amount is above zero and to 0 otherwise. It only
     * selects which bill texts the turnover panel shows.
     */
    private int overdue ;
    /**
     * Built at field initialisation with this fragment as its view, before any layout exists. Its
     * callbacks touch bound views, so they must arrive between onCreateView and onDestroyView.
     */
    private UserCenterPresenter mPresenter = new UserCenterPresenter(this);
    /**
     * Copied from each successful response. 0 hides the whole turnover area, 1 shows only the
     * entry row, and any other value shows the credit score and the bill panel.
     */
    private int useZzyStatus = 0;
    private double weekRefund = 0;
    private double monthRefund;
    private double overdueprice = 0;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, and ButterKnife then binds every @BindView field
        // and @OnClick handler to this tree. Those fields stay null until this line runs.
        View view = View.inflate(getContext(), R.layout.frag_usercenter, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Prepares the list and the loading dialog, hides the login-info block until data arrives, and
     * builds the image options that are reused for every avatar load.
     */
    private void initView(View view) {
        mDataLoadingDialog = new DataLoadingDialog(getActivity());
        // The adapter starts with an empty list, so no menu rows appear until data is handed to it
        // with setNewData.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapters = new LendListAdapter(new ArrayList<String>(0));
        mRecyclerView.setAdapter(adapters);
        // Nested scrolling is turned off because the list sits inside the ObservableScrollView,
        // and the outer view should do all the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        llUserLogininfo.setVisibility(View.GONE);
        // The placeholder and error image are the same default header. Skipping the disk cache
        // means a changed logo URL or image is fetched again rather than served from disk.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_header1)
                .error(R.mipmap.icon_header1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Appends the labels to list1 rather than replacing them. A second call would leave list1
     * holding every label twice, sixteen rows in all.
     */
    private void initData() {
        list1.addAll(getData());
        adapters.setNewData(list1);
    }

    /**
     * The eight labels match the branches in LendListAdapter.convert exactly, so any change to
     * this text must be made in both places or the row loses its icon.
     */
    private List<String> getData() {
        List<String> list = new ArrayList<>();
        list.add("周转易");
        list.add("我的钱包");
        list.add("图库");
        list.add("收藏");
        list.add("优惠劵");
        list.add("帮助中心");
        list.add("意见反馈");
        list.add("设置");
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife unbinding clears the bound views. After this, nothing may call showUserInfo
        // or touch a bound field.
        unbinder.unbind();
    }

    public UserCenterFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request goes out before the login check and whatever the stored flag says. For a
        // logged-out user the presenter may answer with code -1, which showUserInfo only logs.
        getuserInfo();
        isLogin = SharePreferencesUtils.getSharePreferencesUtils().getUserLogin();
        // Only the logged-out case is reset here. The logged-in layout is filled later by
        // showUserInfo when the presenter answers.
        if (!isLogin) {
            tvUsercenterName.setText("点击登录");
            tvUsercenterInfo.setText("1秒登录,体验更多功能");
            tvUsercenterXinYongFen.setVisibility(View.GONE);
            llUserLoginZhouZhuanYi.setVisibility(View.GONE);
            llUserZhouzhuanyi.setVisibility(View.GONE);
            viewUserZhouzhuanyi.setVisibility(View.GONE);
            options.circleCrop();
            Glide.with(this)
                    .load(R.mipmap.icon_header1)
                    .apply(options)
                    .into(ivUsercenterHeader);
        }
        Log.e("LonResume", "//////////" + isLogin);
    }

    @Override
    @OnClick({R.id.ic_user_login, R.id.tv_usercenter_xinyongfen, R.id.ll_usercenter_quanbu, R.id.ll_usercenter_jinxing, R.id.ll_usercenter_daifu,
            R.id.ll_user_zhouzhuanyi, R.id.ll_user_login_zhouzhuanyi, R.id.ll_user_moneypage, R.id.ll_user_tuku, R.id.ll_user_shoucang,
            R.id.ll_user_youhui, R.id.ll_user_help, R.id.ll_user_fankui, R.id.ll_user_setting, R.id.ll_user_tuijian})
    public void onClick(View v) {
        // The flag is read again on each click, so a tap made after logging out elsewhere goes to
        // LoginPhoneActivity, including taps on the share dialog's buttons.
        isLogin = SharePreferencesUtils.getSharePreferencesUtils().getUserLogin();
        if (isLogin) {
            switch (v.getId()) {
                case R.id.ic_user_login:
                    //personal data
                    intent = new Intent(getActivity(), PersonalDataActivity.class);
                    startActivity(intent);
                    break;

                case R.id.tv_usercenter_xinyongfen:
                    //信用分
                    intent = new Intent(getActivity(), CreditScoreActivity.class);
                    startActivity(intent);
                    break;

                // The order screen receives 3 for the "all" row, 2 for the "in progress" row and 0
                // for the "awaiting payment" row, under the "ordermanager" key set in
                // setOrderManager.
                case R.id.ll_usercenter_quanbu:
                    //我的订单
                    setOrderManager(3);
                    break;

                case R.id.ll_usercenter_jinxing:
                    //我的订单
                    setOrderManager(2);
                    break;

                case R.id.ll_usercenter_daifu:
                    setOrderManager(0);
                    break;

                case R.id.ll_user_zhouzhuanyi:
                    //周转易
                    intent = new Intent(getActivity(), CapitalTurnoverActivity.class);
                    startActivity(intent);
                    SendAnalyticsUtil.onTouchButton(getActivity(), "我的-周转易");
                    break;

                case R.id.ll_user_login_zhouzhuanyi:
                    intent = new Intent(getActivity(), DredgeCapitalTurnoverInfoActivity.class);
                    startActivity(intent);
                    SendAnalyticsUtil.onTouchButton(getActivity(), "我的-周转易");
                    break;

                case R.id.ll_user_moneypage:
                    //我的钱包
                    intent = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(intent);
                    SendAnalyticsUtil.onTouchButton(getActivity(), "我的-我的钱包");
                    break;

                case R.id.ll_user_tuku:
                    //图库
                    intent = new Intent(getActivity(), AlbumActivity.class);
                    startActivity(intent);
                    break;

                case R.id.ll_user_shoucang:
                    //收藏
                    intent = new Intent(getActivity(), CollectActivity.class);
                    startActivity(intent);
                    SendAnalyticsUtil.onTouchButton(getActivity(), "我的-收藏");
                    break;

                case R.id.ll_user_youhui:
                    //优惠劵
                    intent = new Intent(getActivity(), CouponActivity.class);
                    startActivity(intent);
                    SendAnalyticsUtil.onTouchButton(getActivity(), "我的-优惠券");
                    break;

                case R.id.ll_user_help:
                    //帮助中心
                    SkipUtils.toWeb(Config.WEBVIEW_HELP, "帮助中心", WebViewActivityTwo.class);
                    SendAnalyticsUtil.onTouchButton(getActivity(), "我的-帮助中心");
                    break;

                case R.id.ll_user_fankui:
                    //意见反馈
                    SkipUtils.toWeb(Config.WEBVIEW_FEEDBACK, "意见反馈", WebViewActivityTwo.class);
                    SendAnalyticsUtil.onTouchButton(getActivity(), "我的-意见反馈");
                    break;

                case R.id.ll_user_setting:
                    //设置
                    intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                    break;

                // The token has to be read before the dialog opens, because the share buttons
                // inside it use loginFlag right away. A new dialog is built on each tap.
                case R.id.ll_user_tuijian:
                    //推荐好友
                    loginFlag = SharePreferencesUtils.getSharePreferencesUtils().getToken();
                    initCunguanDialog();
                    mCustomDialog.show();
                    SendAnalyticsUtil.onTouchButton(getActivity(), "我的-推荐好友");
                    break;
                // The five ids from here down belong to the share dialog's layout, not the
                // fragment's. They reach this switch because initCunguanDialog registers this
                // fragment as their listener.
                case R.id.ll_share_wx:
                    weiXin();
                    mCustomDialog.dismiss();
                    break;

                case R.id.ll_share_pyq:
                    weixinCircle();
                    mCustomDialog.dismiss();
                    break;

                case R.id.ll_share_qq:
                    qq();
                    mCustomDialog.dismiss();
                    break;

                // This button only closes the dialog and starts no share.
                case R.id.ll_share_wb:
                    mCustomDialog.dismiss();
                    break;

                case R.id.ll_share_cancle:
                    mCustomDialog.dismiss();
                    break;

            }
        } else {
            startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
        }
    }
    /**
     * Wraps the tab number in a Bundle under the key "ordermanager", opens MyOrderManagerActivity
     * with it, and records one analytics event that is the same for all three order rows.
     */
    private void setOrderManager(int num) {
        Bundle bundle = new Bundle();
        bundle.putInt("ordermanager", num);
        intent = new Intent(getActivity(), MyOrderManagerActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        SendAnalyticsUtil.onTouchButton(getActivity(), "我的-订单管理");
    }

    @Override
    public void getuserInfo() {
        mPresenter.userInfo();
    }

    @Override
    public void showUserInfo(WechatBean bean) {
        // Code 0 is the only value that changes the screen. -1 is logged, and any other code is
        // ignored.
        if (bean.getCode() == 0) {
            // This if has no braces, so only the name assignment depends on it. Everything from
            // the info text onward runs for every code 0 response.
            if (bean.getMerchant().getName() != null && !TextUtils.isEmpty(bean.getMerchant().getName() + ""))
                tvUsercenterName.setText(bean.getMerchant().getName() + "");
                tvUsercenterInfo.setText("点击查看或编辑个人信息");

                // getLogo() + "" turns a null logo into the text "null", which is not empty. For
                // that reason the explicit null check is what catches a missing logo, and the
                // default header is loaded then.
                if (TextUtils.isEmpty(bean.getMerchant().getLogo() + "") || bean.getMerchant().getLogo() == null) {
                    options.circleCrop();
                    Glide.with(this)
                            .load(R.mipmap.icon_header1)
                            .apply(options)
                            .into(ivUsercenterHeader);
                } else {
                    options.circleCrop();
                    Glide.with(this)
                            .load(bean.getMerchant().getLogo() + "")
                            .apply(options)
                            .into(ivUsercenterHeader);
                }
                useZzyStatus = bean.getUseZzyStatus();
                // For example, status 1 shows the turnover entry row and its divider while keeping
                // the credit score and bill panel hidden, and status 2 or any other value flips
                // all four views the other way.
                if (useZzyStatus==0){
                    tvUsercenterXinYongFen.setVisibility(View.GONE);
                    llUserZhouzhuanyi.setVisibility(View.GONE);
                    viewUserZhouzhuanyi.setVisibility(View.GONE);
                    llUserLoginZhouZhuanYi.setVisibility(View.GONE);
                }else if (useZzyStatus==1){
                    tvUsercenterXinYongFen.setVisibility(View.GONE);
                    llUserZhouzhuanyi.setVisibility(View.VISIBLE);
                    viewUserZhouzhuanyi.setVisibility(View.VISIBLE);
                    llUserLoginZhouZhuanYi.setVisibility(View.GONE);
                }else {
                    tvUsercenterXinYongFen.setVisibility(View.VISIBLE);
                    llUserZhouzhuanyi.setVisibility(View.GONE);
                    viewUserZhouzhuanyi.setVisibility(View.GONE);
                    llUserLoginZhouZhuanYi.setVisibility(View.VISIBLE);
                    // For example, an overdue price of 12.5 gives overdue 1, and the weekly slot
                    // then shows "12.5" labelled as the overdue bill. An overdue price of 0 gives
                    // 0, and the weekly slot shows weekRefund instead.
                    overdue = bean.getOverdueprice() > 0 ? 1 : 0;
                    if (overdue == 1) {
                        overdueprice = bean.getOverdueprice();
                        monthRefund = bean.getMonthRefund();
                        tvZhuanzhuanyiTiqian.setText("有逾期账单啦,赶快去还款吧");
                        // Concatenating a double with "" prints Java's default double format, so 0
                        // shows as "0.0" and 12.5 as "12.5".
                        tvUsercenterZhoudaihuan.setText(overdueprice + "");
                        tvUsercenterDaihuantv.setText("逾期账单");
                        tvUsercenterYuedaihuan.setText("" + monthRefund);
                        // The month bill uses monthRefund in both branches, and only the weekly
                        // slot changes meaning.
                        tvUsercenterYue.setText(bean.getMonth() + "月待还账单");
                    } else {
                        weekRefund = bean.getWeekRefund();
                        monthRefund = bean.getMonthRefund();
                        tvZhuanzhuanyiTiqian.setText("提前还款");
                        tvUsercenterDaihuantv.setText("本周待还账单");
                        tvUsercenterZhoudaihuan.setText(weekRefund + "");
                        tvUsercenterYuedaihuan.setText("" + monthRefund);
                        tvUsercenterYue.setText(bean.getMonth() + "月待还账单");
                    }
                }

        } else if (bean.getCode() == -1) {
            // A not-logged-in response only writes a log line. The header keeps whatever state
            // onResume set.
            LogUtil.e("UserCenterFragment**************************未登录*********************************************");
        }
    }

    @Override
    public void showLoading() {
        mDataLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mDataLoadingDialog.dismiss();
    }


    private void initCunguanDialog() {
        // Each call replaces the previous dialog object. Taps outside do not close it, so the
        // cancel button or a share button has to dismiss it.
        mCustomDialog = new CustomDialog(getActivity(), 200, 200, R.layout.dialog_share, R.style.Theme_dialog,
                Gravity.BOTTOM);
        mCustomDialog.setCanceledOnTouchOutside(false);

        // All five buttons send their clicks to this fragment's onClick, where they are matched by
        // id.
        mCustomDialog.findViewById(R.id.ll_share_wx).setOnClickListener(UserCenterFragment.this);
        mCustomDialog.findViewById(R.id.ll_share_pyq).setOnClickListener(UserCenterFragment.this);
        mCustomDialog.findViewById(R.id.ll_share_qq).setOnClickListener(UserCenterFragment.this);
        mCustomDialog.findViewById(R.id.ll_share_wb).setOnClickListener(UserCenterFragment.this);
        mCustomDialog.findViewById(R.id.ll_share_cancle).setOnClickListener(UserCenterFragment.this);

        tvShareTitle = (TextView) mCustomDialog.findViewById(R.id.tv_share_title);
        // The text is 25 characters long, counting the newline. The spans split it at 13 and 17,
        // so the orange part is "298元" and the grey parts are the text on either side. If the text
        // changes, these offsets must change too, because a span that runs past the end throws
        // IndexOutOfBoundsException.
        SpannableStringBuilder style = new SpannableStringBuilder("推荐好友注册下载\n即可获得298元的安装服务优惠券");
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#4F5054")), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6D00")), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#4F5054")), 17, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分颜色
        tvShareTitle.setText(style);
    }

    /**
     * Shares the recommend page URL with the stored token appended, using the app's fixed share
     * title, description and image. The three share methods differ only in the target platform
     * passed last.
     */
    public void qq() {
        ShareUtils.shareWeb(getActivity(), Config.WEBVIEW_RECOMMEND + loginFlag,
                Constants.SHARE_TITLE,
                Constants.SHARE_DESC,
                Constants.SHARE_IMG,
                R.mipmap.icon_about,
                SHARE_MEDIA.QQ);
    }

    public void weiXin() {
        ShareUtils.shareWeb(getActivity(), Config.WEBVIEW_RECOMMEND + loginFlag,
                Constants.SHARE_TITLE,
                Constants.SHARE_DESC,
                Constants.SHARE_IMG,
                R.mipmap.icon_about,
                SHARE_MEDIA.WEIXIN);
    }

    public void weixinCircle() {
        ShareUtils.shareWeb(getActivity(), Config.WEBVIEW_RECOMMEND + loginFlag,
                Constants.SHARE_TITLE,
                Constants.SHARE_DESC,
                Constants.SHARE_IMG,
                R.mipmap.icon_about,
                SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so the share library gets the outcome of the share screens it
        // opened from this fragment. Without this, its share callbacks may not complete.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A failed request leaves the current header and panels as they are.
     */
    @Override
    public void getuserInfoFail() {

    }
}
