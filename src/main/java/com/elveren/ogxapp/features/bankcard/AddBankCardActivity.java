/*
 * Lists the user's bank cards in a pull-to-refresh RecyclerView and uses a tapped card according
 * to the isPay extra: 0 or 4 starts a card payment bind through the presenter, and other values
 * return the card to the caller when isBack is set. AddBankCardListPresenter makes each network
 * call and answers through the show and Fail methods on the main thread. list1 is shared between
 * the adapter and onItemClick, and the intent extras plus the tapped card's cardId and bindPhone
 * are gathered into fields before each bind call. A successful bind passes these on to
 * RechargeCodeActivity.
 */
package com.elveren.ogxapp.features.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.AddBankCardListBean;
import com.elveren.ogxapp.common.bean.ogx.BankListBean;
import com.elveren.ogxapp.common.bean.ogx.WechatBean;
import com.elveren.ogxapp.common.utils.DataLoadingDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.features.bankcard.rechargecode.RechargeCodeActivity;

import java.util.ArrayList;
import java.util.List;

/*
* @描述       银行卡列表界面
*/

public class AddBankCardActivity extends AppCompatActivity implements AddBankCardListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.rv_addbanklist)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_add_bankcard)
    LinearLayout llAddBankcard;

    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Built as a field initializer with this activity as its view, and disposed in onDestroy.
     */
    private AddBankCardListPresenter mPresenter = new AddBankCardListPresenter(this);
    private DataLoadingDialog mDataLoadingDialog;

    /**
     * Wait in milliseconds between the pull gesture and the reload in onRefresh.
     */
    private int delayMillis = 1000;

    /**
     * Selects the mode. Bundle.getInt gives 0 when the key is absent, so a launch without this
     * extra behaves as payment mode 0.
     */
    private int isPay=0;
    /**
     * Read only in the branch where isPay is neither 0 nor 4.
     */
    private boolean isBack=false;
    private String orderId,teamId,batch_amount;
    /**
     * Sent to addBankCardInfo by addbandCardInfo.
     */
    private String bankId,cardNo,realName;
    /**
     * Filled from the tapped row in onItemClick before a bind call. bindPhone is then forwarded to
     * RechargeCodeActivity.
     */
    private String cardId,bindPhone;

    public AddBankCardListAdapter adapters;
    /**
     * Backs the adapter after setNewData and is indexed by click position, so it must hold the
     * same rows the adapter shows.
     */
    private List<AddBankCardListBean.BankCardList> list1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbankcard);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        mDataLoadingDialog = new DataLoadingDialog(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.text_green));

        // Starts empty and is filled only when showbandCardListInfo receives a successful
        // response.
        adapters = new AddBankCardListAdapter(new ArrayList<>(0));
        mRecyclerView.setAdapter(adapters);
        adapters.setOnItemClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isPay = bundle.getInt("isPay");
            isBack = bundle.getBoolean("isBack");
        }
        // Mode 0 carries orderId, teamId and batch_amount for the bind call. Mode 4 carries no
        // teamId, because zzyrongBaoBindCardInfo takes only the order and card ids.
        if(isPay==0){
            if (bundle != null) {
                orderId =  bundle.getString("orderId");
                teamId =  bundle.getString("teamId");
                batch_amount =  bundle.getString("batch_amount");
            }
            tvTitle.setText("银行卡");
        }else if(isPay==4){
            orderId =  bundle.getString("orderId");
            batch_amount =  bundle.getString("batch_amount");
            tvTitle.setText("银行卡");
        }else{
            tvTitle.setText("添加银行卡");
        }
        // Fetches the list here. onResume fetches it again, so a fresh start sends two list
        // requests.
        initData();


    }

    private void initData() {
        bandCardListInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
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
        // Refetching on every resume makes a card added in EditBankCardActivity appear when the
        // user returns.
        bandCardListInfo();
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
    public void bandCardListInfo() {
        // list1 is set at declaration and never reassigned, so this check always passes. Rows are
        // cleared at once, so old cards vanish while the request runs.
        if (list1 != null){
            list1.clear();
            adapters.notifyDataSetChanged();
        }
        mPresenter.bandCardListInfo();
    }

    @Override
    public void showbandCardListInfo(AddBankCardListBean addBankCardListBean) {
        // Only code 0 changes the list. Any other code leaves it as bandCardListInfo cleared it.
        if (addBankCardListBean.getCode() == 0) {
            // A non-empty response replaces list1's contents. A null or empty one leaves list1
            // empty after the earlier clear.
            if (addBankCardListBean.getBankCardList() != null && addBankCardListBean.getBankCardList().size() > 0) {
                if (list1 != null) {
                    list1.clear();
                }
                list1.addAll(addBankCardListBean.getBankCardList());
            }
            if (list1 != null){
                adapters.openLoadAnimation(1);
                adapters.setNewData(list1);
                adapters.notifyDataSetChanged();
            }
            // An empty result hands the adapter null, which BaseQuickAdapter replaces with its own
            // empty list. The next non-empty response reattaches list1 through setNewData.
            if(list1.size() == 0){
                adapters.setNewData(null);
            }
        }
    }

    @Override
    public void bandCardListInfoFail() {

    }

    @Override
    public void getSportBankListInfo() {
        mPresenter.getSportBankListInfo();
    }

    @Override
    public void showgetSportBankListInfo(BankListBean bankListBean) {
        bankListBean.getCode();
    }

    @Override
    public void getSportBankListInfoFail() {

    }

    @Override
    public void addbandCardInfo() {
        mPresenter.addBankCardInfo(bankId,cardNo,realName,"","");
    }

    @Override
    public void showaddbandCardInfo(WechatBean wechatBean) {
        wechatBean.getCode();
        ToastUtil.showMessage(wechatBean.getMsg(),AddBankCardActivity.this);
    }

    @Override
    public void addbandCardInfoFail() {
        ToastUtil.showMessage("添加银行卡失败!",AddBankCardActivity.this);
    }

    @Override
    public void rongBaoBindCardInfo() {
        mPresenter.rongBaoBindCardInfo(orderId,teamId,cardId);
    }

    @Override
    public void showrongBaoBindCardInfo(WechatBean wechatBean) {
        // Code 0 means the bind succeeded. Any other code shows the server's message.
        int cassCode;
        cassCode = wechatBean.getCode();
        // On success, the card's phone, the mode and the order data move to RechargeCodeActivity,
        // and this screen finishes so Back skips it.
        if (cassCode == 0) {
            //银行卡支付
            Bundle bundle = new Bundle();
            bundle.putString("bindPhone", bindPhone);
            bundle.putInt("isPay", isPay);
            bundle.putString("orderId", orderId);
            bundle.putString("teamId", teamId);
            bundle.putString("batch_amount", batch_amount);
            Intent intent = new Intent(AddBankCardActivity.this, RechargeCodeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showMessage(wechatBean.getMsg(), AddBankCardActivity.this);
        }
    }

    @Override
    public void rongBaoBindCardInfoFail() {
        ToastUtil.showMessage("银行卡支付失败!",AddBankCardActivity.this);
    }

    @Override
    public void zzyrongBaoBindCardInfo() {
        mPresenter.zzyrongBaoBindCardInfo(orderId,cardId);
    }

    @Override
    public void showzzyrongBaoBindCardInfo(WechatBean wechatBean) {
        int cassCode;
        cassCode = wechatBean.getCode();
        // Same as the mode 0 handler, but without teamId, and code 1 gets its own duplicate-order
        // message.
        if (cassCode == 0) {
            //银行卡支付
            Bundle bundle = new Bundle();
            bundle.putString("bindPhone", bindPhone);
            bundle.putInt("isPay", isPay);
            bundle.putString("orderId", orderId);
            bundle.putString("batch_amount", batch_amount);
            Intent intent = new Intent(AddBankCardActivity.this, RechargeCodeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else if(cassCode == 1){
            ToastUtil.showMessage("订单重复提交!",AddBankCardActivity.this);
        }else {
            ToastUtil.showMessage(wechatBean.getMsg(), AddBankCardActivity.this);
        }
    }

    @Override
    public void zzyrongBaoBindCardInfoFail() {
        ToastUtil.showMessage("银行卡支付失败!",AddBankCardActivity.this);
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
     * Opens the card entry screen. The new card reaches this list through the onResume refetch.
     */
    @OnClick(R.id.ll_add_bankcard)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_add_bankcard:
                startActivity(new Intent(AddBankCardActivity.this,EditBankCardActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off until the delayed task runs.
        adapters.setEnableLoadMore(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setEnabled(false);
        // A no-argument Handler made on the main thread posts to the main looper, so the runnable
        // can touch views. After delayMillis it reloads the list and stops the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bandCardListInfo();
                mSwipeRefreshLayout.setRefreshing(false);
                adapters.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    /**
     * Example: with isPay 0 and a tapped card whose id is 12, cardId becomes "12" and the bind
     * request is sent with orderId, teamId and "12".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(isPay==0){
            //银行卡支付下单鉴权
            bindPhone = list1.get(position).getBankphone();
            cardId = list1.get(position).getId()+"";
            rongBaoBindCardInfo();
        }else if(isPay==4){
            bindPhone = list1.get(position).getBankphone();
            cardId = list1.get(position).getId()+"";
            zzyrongBaoBindCardInfo();
        }else {
            // With isBack set, the card's name, number, id and phone go back to the caller with
            // RESULT_OK. Without it, a tap does nothing.
            if(isBack){
                Bundle bundle = new Bundle();
                bundle.putString("bankname",list1.get(position).getBankName());
                bundle.putString("bankcard",list1.get(position).getBankcardNo());
                bundle.putString("cardId",list1.get(position).getId()+"");
                bundle.putString("bindPhone",list1.get(position).getBankphone());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }

        }

    }
}
