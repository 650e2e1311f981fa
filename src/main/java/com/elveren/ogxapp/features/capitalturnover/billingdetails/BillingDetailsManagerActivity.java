/*
 * Shows a screen with four tabs, each backed by its own fragment in a ViewPager and labelled in a
 * CommonTabLayout. onCreate binds the views and calls initView. initView sets up the toolbar,
 * builds the fragment list and the tab list in the same order, and reads an optional starting
 * index from the intent. tl_2 then links tab selection and page changes in both directions. An
 * analytics visit start is reported in onResume and its end in onPause.
 */
package com.elveren.ogxapp.features.capitalturnover.billingdetails;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.MyFragmentAdapter;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.status.BillingDetailsAllFragement;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.status.BillingDetailsNotPaidFragement;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.status.BillingDetailsOverdueFragement;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.status.BillingDetailsRefundFragement;

import java.util.ArrayList;

public class BillingDetailsManagerActivity extends AppCompatActivity implements View.OnClickListener{

    private Context mContext=this;

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;


    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.tl_6)
    CommonTabLayout tl6;
    @BindView(R.id.vp_1)
    ViewPager vp1;

    private Fragment fragment1, fragment2, fragment3,fragment4;
    private MyFragmentAdapter mAdapter;

    /**
     * An item's position in this list is its page index and must line up with mTitles, because tab
     * positions and pager positions are passed to each other unchanged.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private final String[] mTitles = {
            "待还账单", "逾期账单", "退款账单","全部"
    };

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Starting page and tab index; it stays 0, the first tab, when the intent carries no extras.
     */
    private int  orderId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billingderailsmanager);

        ButterKnife.bind(this);
        initView();

    }

    public void initView() {

        setSupportActionBar(tbToobar);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setTitle("");
        // With the up indicator enabled, the toolbar shows a home button, which
        // onOptionsItemSelected turns into finish.
        mActionBar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_with_back));
        mActionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("账单明细");

        fragment1=new BillingDetailsNotPaidFragement();
        fragment2=new BillingDetailsOverdueFragement();
        fragment3=new BillingDetailsRefundFragement();
        fragment4=new BillingDetailsAllFragement();


        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        // The adapter receives mFragments, whose order above sets the page order.
        vp1.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), mFragments));
        // Asks the pager to keep one page on each side of the current one.
        vp1.setOffscreenPageLimit(1);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // getInt returns 0 when the key is absent; a value of 2, for example, opens the third
            // tab, so callers must pass 0 to 3.
            orderId=bundle.getInt("ordermanager");
            LogUtil.e("orderId: " + orderId);

        }

        // Set here and again inside tl_2 once the tab data exists, so the tab strip and the pager
        // start on the same index.
        vp1.setCurrentItem(orderId);
        tl_2();

initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home button finishes the activity; every item still goes to super.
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
    protected void onResume() {
        super.onResume();
        // onPause passes the same label, so each reported visit start has a matching end.
        SendAnalyticsUtil.onVisitActivityStart(this,"周转易-账单明细");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SendAnalyticsUtil.onVisitActivityEnd(this,"周转易-账单明细");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void tl_2() {
        // The tab data is set first so that the setCurrentTab call at the end of this method has
        // tabs to select.
        tl6.setTabData(mTabEntities);
        tl6.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and the page listener below moves the tab, so swipes
                // and taps keep both in step.
                vp1.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tl6.setCurrentTab(position);
                if (position == 0) {
                   vp1.setCurrentItem(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tl6.setCurrentTab(orderId);
        vp1.setCurrentItem(orderId);

    }



    private void initData() {


    }


    @Override
    public void onClick(View v) {

    }
}
