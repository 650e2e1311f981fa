/*
 * Shows the signed-in user's shipping addresses in a swipe-to-delete list. When opened with the
 * "shopMall" extra set to "shopMall", a tapped address is sent back to the shopping flow over
 * EventBus. The activity is the View for ShopAddressManagerPresenter: getShopAddressListInfo
 * clears list1 and asks the presenter for a fetch, and the presenter answers on the main thread
 * through showgetShopAddressListInfo, which refills list1 behind the adapter. Deleting runs onDel
 * (stores addressId, opens a confirm dialog), then onClick confirm, deleteShopAddressInfo and
 * showdeleteShopAddressInfo, which reloads on success. Adding runs through ShopAddressActivity for
 * a result that can trigger the same reload.
 */
package com.elveren.ogxapp.features.address.shopaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.bean.ogx.ShopAddressListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.common.view.swipmenu.SwipeMenuLayout;
import com.elveren.ogxapp.features.address.shopaddress.addaddress.ShopAddressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class  ShopAddressManagerActivity extends AppCompatActivity implements ShopAddressManagerContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, ShopAddressManagerDelAdapter.onSwipeListener {
    /**
     * Request code for the add-address screen; onActivityResult reloads only for this code.
     */
    private static final int    GO_FOR_ADDRESS            = 0x001;
    private              ShopAddressManagerDelAdapter    managerDelAdapter;
    private              LinearLayoutManager       mLayoutManager;

    private boolean mError = true;
    private boolean mNoData = true;
    private View errorView;
    private View notDataView;


    private int page = 1;
    private int page_total = 0;
    private int page_size = 0;
    private int pageCounter = 1;
    private int delayMillis = 1000;

    @BindView(R.id.tb_toobar) Toolbar tbToobar;
    @BindView(R.id.tv_title)  TextView  tvTitle;
    @BindView(R.id.ll_redbag)  LinearLayout  llRedbag;
    @BindView(R.id.tv_right_title)  TextView  tvRightTitle;
    @BindView(R.id.rv_address)  RecyclerView  mRecyclerView;
    @BindView(R.id.bt_shopaddress_add)  Button  btShopaddressAdd;

    private DataLoadingDialog mDataLoadingDialog;

    //要删除的地址ID
    private String addressId;

    private CustomDialog mCustomDialog1;
    private TextView  taskText;

    private boolean isErr = true;

    /**
     * Shared by reference with every ShopAddressManagerDelAdapter built here, so clearing or
     * filling it changes what the adapter shows once it is notified or replaced.
     */
    private List<ShopAddressListBean.ShippingAddress> list1 = new ArrayList<>();

    //过来的标志(如果不为空，则为商城购物跳转过来)
    private String shopMall;
    private AddressMapBean addressMapBean = new AddressMapBean();

    /**
     * One instance is reused for every selection; its five fields are overwritten before each
     * EventBus post.
     */
    private ShopAddressListBean.ShippingAddress shopMap = new ShopAddressListBean.ShippingAddress();

    /**
     * Built during field initialisation with this activity as its View, so it exists before
     * onCreate runs.
     */
    private           ShopAddressManagerPresenter mPresenter = new ShopAddressManagerPresenter(this);


    //是否刷新
    private String isResher = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopaddressmanager);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        // 设置默认的Title
        actionBar.setDisplayHomeAsUpEnabled(true);// 显示默认的返回图标
        // Without an extras bundle shopMall stays null, which turns off returning a selection on
        // row taps.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            shopMall = bundle.getString("shopMall");
        }
        tvTitle.setText("收货地址");
        // Created before the first fetch below, because the presenter calls showLoading
        // synchronously when a request starts.
        mDataLoadingDialog = new DataLoadingDialog(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this);

        // The fetch starts before the adapter exists; its reply is delivered later on the main
        // thread, by which time initView has installed the adapter.
        getShopAddressListInfo();
        managerDelAdapter = new ShopAddressManagerDelAdapter(this, list1);
        managerDelAdapter.setOnDelListener(this);
        managerDelAdapter.setItemListener(this);
        mRecyclerView.setAdapter(managerDelAdapter);

        // Replaces the WrapContentLinearLayoutManager set above, so the list is laid out by this
        // plain vertical LinearLayoutManager.
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting a finger anywhere on the list closes whichever swipe menu
                // SwipeMenuLayout has cached as open.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (null != viewCache) {
                        viewCache.smoothClose();
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and rows still get their taps.
                return false;
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initView, closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter, which collected each request's Disposable through addDisposable,
        // once the activity is torn down.
        mPresenter.dispose();
    }


    @OnClick({2131297227, 2131296517})
    @Override
    public void onClick(View view) {
        Intent intent;
        // Handles the add button and the two buttons of the delete dialog, which initExitDialog
        // wires to this method.
        switch (view.getId()) {

            case R.id.bt_shopaddress_add:
                //页面跳转
                intent = new Intent(this, ShopAddressActivity.class);
                // The add screen's reply comes back in onActivityResult under GO_FOR_ADDRESS.
                startActivityForResult(intent, GO_FOR_ADDRESS);
                break;
            case R.id.tv_exit_confirm:
                // Sends the delete for the addressId stored by onDel; the answer arrives later in
                // showdeleteShopAddressInfo.
                deleteShopAddressInfo();
                mCustomDialog1.dismiss();
                break;
            case R.id.tv_exit_cancel:
                mCustomDialog1.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same selection logic as onClickItems: only when shopMall equals "shopMall" are the row's
        // name, telephone, address, province and city copied into shopMap, posted, and the screen
        // closed.
        if (!TextUtils.isEmpty(shopMall)) {
            if(shopMall.equals("shopMall")){
                shopMap.setName(list1.get(position).getName());
                shopMap.setTelephone(list1.get(position).getTelephone());
                shopMap.setAddress(list1.get(position).getAddress());
                shopMap.setProvince(list1.get(position).getProvince());
                shopMap.setCity(list1.get(position).getCity());
                EventBus.getDefault().post(shopMap);
                finish();
            }
        }
    }




    //获取列表接口
    @Override
    public void getShopAddressListInfo() {
        // list1 is the adapter's own list, so the adapter is notified at once to drop the old rows
        // while the new fetch runs; on the first call from initView the adapter is still null and
        // the notify is skipped.
        if(list1!=null){
            list1.clear();
            // 列表已清空，让适配器不再显示旧条目
            if (managerDelAdapter != null) {
                managerDelAdapter.notifyDataSetChanged();
            }
        }
        mPresenter.getShopAddressListInfo();
    }

    @Override
    public void showgetShopAddressListInfo(ShopAddressListBean shopAddressListBean) {
        // Code 0 is success and -1 an expired login; any other code is ignored without feedback.
        if (shopAddressListBean.getCode() == 0) {
            if (shopAddressListBean.getShipping_address() != null && shopAddressListBean.getShipping_address().size() > 0) {
                // list1 was cleared when the fetch began, so addAll leaves exactly the server's
                // rows, e.g. 3 addresses returned give 3 rows; a null or empty list leaves the
                // screen blank.
                list1.addAll(shopAddressListBean.getShipping_address());
                // A fresh adapter and layout manager are installed over the same list1;
                // setOnDelListener also covers row taps, since both adapter setters fill the same
                // listener field.
                managerDelAdapter = new ShopAddressManagerDelAdapter(this, list1);
                managerDelAdapter.setOnDelListener(this);
                mRecyclerView.setAdapter(managerDelAdapter);
                mLayoutManager = new LinearLayoutManager(this);
                mRecyclerView.setLayoutManager(mLayoutManager);

            }

        } else if (shopAddressListBean.getCode() == -1) {
            ToastUtil.showMessage("未登录,请重新登录!", this);
            LogUtil.e("**********登录失效,请重新登录********");
        }
    }

    @Override
    public void getShopAddressListInfoFail() {

    }

    //删除
    @Override
    public void deleteShopAddressInfo() {
        // addressId holds the id chosen in the most recent onDel call.
        mPresenter.deleteShopAddressInfo(addressId);
    }

    @Override
    public void showdeleteShopAddressInfo(WechatBean wechatBean) {
        // Success reloads the whole list from the server instead of removing the row locally; the
        // server's msg is toasted either way, shown as "null" if absent.
        if (wechatBean.getCode() == 0) {
            getShopAddressListInfo();
        }
        ToastUtil.showMessage("" + wechatBean.getMsg(), this);
    }

    @Override
    public void deleteShopAddressInfoFail() {
        ToastUtil.showMessage("删除地址失败!", this);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Reloads only when the add screen returned RESULT_OK with extras whose "isResher"
            // string is exactly "true"; any other outcome leaves the list as it is.
            if (resultCode == RESULT_OK && requestCode == GO_FOR_ADDRESS && data.getExtras() != null) {
                LogUtil.e("******GO_FOR_ADDRESS****");
                isResher = data.getStringExtra("isResher");
                if(!TextUtils.isEmpty(isResher)){
                    if(isResher.equals("true")){
                        getShopAddressListInfo();
                    }
                }

            }
        }

    }


    @Override
    public void onDel(int position) {
        // A position outside list1, e.g. 5 when 3 rows are loaded, is ignored.
        if (position >= 0 && position < list1.size()) {
            // Concatenation turns the numeric id into text, e.g. 42 becomes "42", the form the
            // presenter sends.
            addressId = list1.get(position).getId()+"";
            // A new dialog is built for every delete request and replaces mCustomDialog1.
            initExitDialog();
            mCustomDialog1.show();
        }
    }

    @Override
    public void onClickItems(int position) {
        // Reached from a row tap through the adapter; outside the shopping flow (shopMall null,
        // empty or another value) a tap does nothing.
        if (!TextUtils.isEmpty(shopMall)) {
            if(shopMall.equals("shopMall")){
                shopMap.setName(list1.get(position).getName());
                shopMap.setTelephone(list1.get(position).getTelephone());
                shopMap.setAddress(list1.get(position).getAddress());
                shopMap.setProvince(list1.get(position).getProvince());
                shopMap.setCity(list1.get(position).getCity());
                // Subscribers receive the reused shopMap instance, and finish follows right after.
                EventBus.getDefault().post(shopMap);
                finish();
            }
        }
    }

    private void initExitDialog() {
        mCustomDialog1 = new CustomDialog(this, 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);
        // Outside taps don't dismiss it, so only the confirm or cancel button closes it.
        mCustomDialog1.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog1.findViewById(R.id.tv_dialog_title);
        taskText.setText("您确定删除该地址吗?");
        // Both buttons route to onClick, where their ids choose delete or plain dismiss.
        mCustomDialog1.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }
}
