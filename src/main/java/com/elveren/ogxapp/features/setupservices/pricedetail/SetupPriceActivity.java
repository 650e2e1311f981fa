/*
 * Shows a read-only price breakdown for one offer. onCreate inflates the layout, binds the
 * annotated view fields through ButterKnife, then calls initView. initView reads an OfferBean
 * passed as the serializable extra "setupofferprice" and writes its values into the bound text
 * views, showing the bean's own figures beside the values from its install task. Tapping ll_redbag
 * opens a web page through SkipUtils, and the toolbar's up button finishes the activity.
 */
package com.elveren.ogxapp.features.setupservices.pricedetail;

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
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

public class SetupPriceActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_setupprice_zhiyi)
    TextView tvSetuppriceZhiyi;
    @BindView(R.id.tv_setupprice_qibu)
    TextView tvSetuppriceQibu;
    @BindView(R.id.tv_setupprice_city)
    TextView tvSetuppriceCity;
    @BindView(R.id.tv_setupprice_city1)
    TextView tvSetuppriceCity1;
    @BindView(R.id.tv_setupprice_mianji)
    TextView tvSetuppriceMianji;
    @BindView(R.id.tv_setupprice_mianji1)
    TextView tvSetuppriceMianji1;
    @BindView(R.id.tv_setupprice_huanjing)
    TextView tvSetuppriceHuanjing;
    @BindView(R.id.tv_setupprice_gaodu)
    TextView tvSetuppriceGaodu;
    @BindView(R.id.tv_setupprice_gaodu1)
    TextView tvSetuppriceGaodu1;
    @BindView(R.id.tv_setupprice_shijian)
    TextView tvSetuppriceShijian;
    @BindView(R.id.tv_setupprice_ganxiefei)
    TextView tvSetuppriceGanxiefei;
    @BindView(R.id.tv_setupprice_feiyong)
    TextView tvSetuppriceFeiyong;
    @BindView(R.id.tv_setupprice_shichang)
    TextView tvSetuppriceShichang;
    @BindView(R.id.tv_setupprice_youhuiquan_no)
    TextView tvSetuppriceYouhuiquanNo;
    @BindView(R.id.tv_setupprice_youhuiquan)
    TextView tvSetuppriceYouhuiquan;
    @BindView(R.id.ll_setupprice_youhuiquan)
    LinearLayout llSetuppriceYouhuiquan;
    /**
     * Replaced in initView by the bean from the intent extras; if that extra is absent it becomes
     * null and initView returns before any price row is filled.
     */
    private OfferBean offerBean = new OfferBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setupprice);
        // Must come after setContentView, because binding looks up every annotated view in the
        // inflated layout, and initView relies on those fields already being set.
        ButterKnife.bind(this);

        initView();

    }

    private void initData() {
    }


    /**
     * Sets up the toolbar and the fixed texts first, so they appear even when no offer is passed,
     * then fills the price rows only if both the extras and the OfferBean are present.
     */
    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("价格明细");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setText("计费标准");
        tvSetuppriceZhiyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvSetuppriceZhiyi.getPaint().setAntiAlias(true);//抗锯齿
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        offerBean = (OfferBean) extras.getSerializable("setupofferprice");
        if (offerBean == null) {
            return;
        }

        String qibu = offerBean.getQibu();
        String mj = offerBean.getMj();
        String city = offerBean.getCity();
        String heigh = offerBean.getHeigh();
        String youhui = offerBean.getYouhui();
        // An empty or missing discount string counts as 0, which hides the discount row below;
        // otherwise the string is parsed, e.g. "5" gives 5.0 and is shown as "5.0", and a
        // non-numeric string makes parseDouble throw.
        double youhuiquan;
        if (TextUtils.isEmpty(youhui) || youhui == null) {
            youhuiquan = 0f;
        } else {
            youhuiquan = Double.parseDouble(youhui);
        }

        // Both flags come from the nested install task; for each, a value of 1 selects the first
        // label below and any other value the second.
        int installEvn = offerBean.getInstalltask().getInstallEvn();
        int dayornight = offerBean.getInstalltask().getDayornight();
        tvSetuppriceQibu.setText(qibu);
        tvSetuppriceCity.setText(offerBean.getInstalltask().getCity());
        tvSetuppriceCity1.setText(city);
        // Task values get a unit suffix appended here, e.g. an area of 20 shows as "20m²", while
        // the bean's mj and city strings are shown as given.
        tvSetuppriceMianji.setText(offerBean.getInstalltask().getArea() + "m²");
        tvSetuppriceMianji1.setText(mj);
        tvSetuppriceGaodu.setText(offerBean.getInstalltask().getHeigher() + "m");
        // Only a strictly positive discount shows the discount row with its amount; zero or a
        // negative value hides that row and shows the no-discount text instead, so exactly one of
        // the two is visible.
        if (youhuiquan>0){
            llSetuppriceYouhuiquan.setVisibility(View.VISIBLE);
            tvSetuppriceYouhuiquanNo.setVisibility(View.GONE);
            tvSetuppriceYouhuiquan.setText(youhuiquan+"");
        }else {
            llSetuppriceYouhuiquan.setVisibility(View.GONE);
            tvSetuppriceYouhuiquanNo.setVisibility(View.VISIBLE);
        }

        // A missing or empty height falls back to "0", so this row is never left blank.
        if (!TextUtils.isEmpty(heigh) && heigh != null) {
            tvSetuppriceGaodu1.setText(heigh);
        } else {
            tvSetuppriceGaodu1.setText("0");
        }

        // dayornight 1 maps to the window 22:00-8:00, and any other value maps to 8:00-22:00.
        if (dayornight == 1) {
            tvSetuppriceShijian.setText("22:00-8:00");
        } else {
            tvSetuppriceShijian.setText("8:00-22:00");
        }
        if (installEvn == 1) {
            tvSetuppriceHuanjing.setText("室内");
        } else {
            tvSetuppriceHuanjing.setText("室外");
        }

        // Prepending "" turns the value into a String, so setText shows it as text rather than
        // treating an int as a resource id.
        tvSetuppriceGanxiefei.setText("" + offerBean.getThank());
        // The total is wrapped with a currency sign before it and a unit after it, e.g. a total of
        // 300 shows as "￥300元"; manhour below gets a unit suffix the same way.
        tvSetuppriceFeiyong.setText("￥" + offerBean.getTotal() + "元");
        tvSetuppriceShichang.setText(offerBean.getManhour() + "天");


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled: it finishes the activity and still falls through to the
        // superclass call, whose result is returned for every item.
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
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.tv_setupprice_zhiyi, R.id.ll_redbag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_redbag:
                // Opens Config.WEBVIEW_JIFEI in WebViewActivityTwo, using as the page title the
                // same text that initView sets on tvRightTitle.
                SkipUtils.toWeb( Config.WEBVIEW_JIFEI,"计费标准", WebViewActivityTwo.class);
                break;
        }
    }
}
