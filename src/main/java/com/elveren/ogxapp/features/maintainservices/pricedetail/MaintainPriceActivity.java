/*
 * Shows a maintenance offer's price breakdown. onCreate inflates activity_maintainprice, binds the
 * views through ButterKnife and then calls initView. initView reads an OfferBean from the intent
 * extra "maintainofferprice" and copies its values, and those of its getMaintaintask(), into the
 * text views. The discount row appears only when getYouhui() parses to a positive number. The
 * toolbar's up button closes the screen, and the ll_redbag row opens the 计费标准 page in a web view.
 */
package com.elveren.ogxapp.features.maintainservices.pricedetail;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.OfferBean;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.utils.SimpleDateUtils;
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

public class MaintainPriceActivity extends AppCompatActivity {
    /**
     * MaintainPriceActivity_ViewBinding fills these fields during ButterKnife.bind and nulls them
     * again in its unbind.
     */
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_maintain_zhiyi)
    TextView tvMaintainZhiyi;
    @BindView(R.id.tv_maintain_qibu)
    TextView tvMaintainQibu;
    @BindView(R.id.tv_maintain_city)
    TextView tvMaintainCity;
    @BindView(R.id.tv_maintain_city1)
    TextView tvMaintainCity1;
    @BindView(R.id.tv_maintain_weixiu)
    TextView tvMaintainWeixiu;
    @BindView(R.id.tv_maintain_weixiu1)
    TextView tvMaintainWeixiu1;
    @BindView(R.id.tv_maintain_ganxie)
    TextView tvMaintainGanxie;
    @BindView(R.id.tv_maintain_feiyong)
    TextView tvMaintainFeiyong;
    @BindView(R.id.tv_maintain_shijian)
    TextView tvMaintainShijian;
    @BindView(R.id.tv_maintain_gaodu)
    TextView tvMaintainGaodu;
    @BindView(R.id.tv_maintain_gaodu1)
    TextView tvMaintainGaodu1;
    @BindView(R.id.tv_matainprice_youhuiquan_no)
    TextView tvMatainpriceYouhuiquanNo;
    @BindView(R.id.tv_matainprice_youhuiquan)
    TextView tvMatainpriceYouhuiquan;
    @BindView(R.id.ll_matainprice_youhuiquan)
    LinearLayout llMatainpriceYouhuiquan;


    /**
     * This starts as an empty bean. initView replaces it with the deserialized extra, which is
     * null if the key is missing, so initView checks for null before using it.
     */
    private OfferBean offerBean = new OfferBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintainprice);
        // The bind has to come before initView, because initView dereferences the bound views
        // right away.
        ButterKnife.bind(this);
        initView();
    }


    private void initData() {
    }

    private void initView() {
        // The title of the toolbar used as the action bar is blanked, so the centred text comes
        // only from tvTitle.
        setSupportActionBar(tbToobar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("价格明细");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setText("计费标准");
        tvMaintainZhiyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvMaintainZhiyi.getPaint().setAntiAlias(true);//抗锯齿

        // When the intent has no extras, or the bean is null, every data view keeps its text from
        // the layout.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            offerBean = (OfferBean) extras.getSerializable("maintainofferprice");
            if (offerBean != null) {
                String qibu =  offerBean.getQibu();
                String city =  offerBean.getCity();
                String height = offerBean.getHeigh();
                // String concatenation turns getMaintainTime() into text whatever its type. A zero
                // value becomes "0", and that case is handled below as "no time chosen".
                String time = ""+ offerBean.getMaintainTime();
                String youhuiquan = offerBean.getYouhui();
                // This stays 0.0 when getYouhui() is empty or null, which hides the discount row
                // below. The string must parse as a double, otherwise parseDouble throws
                // NumberFormatException.
                double youhuie = 0.0;
                if (!TextUtils.isEmpty(youhuiquan) && youhuiquan != null) {
                    youhuie = Double.parseDouble(youhuiquan);
                }

                tvMaintainQibu.setText(qibu);
                // getMaintaintask() is dereferenced here without a check, so a bean that arrives
                // without a task throws at this point.
                tvMaintainCity.setText(offerBean.getMaintaintask().getCityX());
                tvMaintainCity1.setText(city);
                // The maintenance count is followed by the "个维修点" suffix. For example, a count of
                // 3 shows as "3个维修点".
                tvMaintainWeixiu.setText(offerBean.getMaintaintask().getMaintainCount()+"个维修点");
                tvMaintainWeixiu1.setText(""+offerBean.getWeixiudain());
                tvMaintainFeiyong.setText("￥" + offerBean.getTotal()+"元");
                tvMaintainGanxie.setText(""+offerBean.getThank());
                // Only a non-empty time other than "0" is formatted through
                // SimpleDateUtils.getMCHString4. For example, a time of 0 gives "0" and shows the
                // "请选择时间" prompt instead.
                if (time != null && !TextUtils.isEmpty(time) && !time.equals("0")) {
                    tvMaintainShijian.setText(SimpleDateUtils.getMCHString4(""+offerBean.getMaintainTime()));
                }else {
                    tvMaintainShijian.setText("请选择时间");
                }

                // For example, a getYouhui() of "5" parses to 5.0, so the row is shown and reads
                // "5.0". An empty string or "0" shows tvMatainpriceYouhuiquanNo instead.
                if (youhuie > 0) {
                    llMatainpriceYouhuiquan.setVisibility(View.VISIBLE);
                    tvMatainpriceYouhuiquanNo.setVisibility(View.GONE);
                    tvMatainpriceYouhuiquan.setText(youhuie+"");
                }else {
                    llMatainpriceYouhuiquan.setVisibility(View.GONE);
                    tvMatainpriceYouhuiquanNo.setVisibility(View.VISIBLE);
                }

                tvMaintainGaodu.setText(offerBean.getMaintaintask().getHeigher()+"m");
                // An empty or null height shows "0" rather than leaving the view with its layout
                // text.
                if (!TextUtils.isEmpty(height) && height != null) {
                    tvMaintainGaodu1.setText(height);
                }else {
                    tvMaintainGaodu1.setText("0");
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. The call still goes on to super, and its result is what
        // this method returns.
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
    }


    /**
     * The clicked view's id chooses the action. For ll_redbag, SkipUtils.toWeb opens
     * Config.WEBVIEW_JIFEI in WebViewActivityTwo with the title "计费标准".
     */
    @OnClick({R.id.tv_maintain_zhiyi, R.id.ll_redbag})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_redbag:
                //计费标准
                SkipUtils.toWeb(Config.WEBVIEW_JIFEI, "计费标准", WebViewActivityTwo.class);
                break;

        }
    }
}
