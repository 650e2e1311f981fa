/*
 * Builds the order management screen. Four list fragments go into a ViewPager through
 * MyFragmentAdapter, and four titled entries go into a CommonTabLayout. Two listeners keep the
 * tabs and pages on the same index. Position in mFragments and in mTitles is the only link between
 * a tab and its page, so both must be kept in the same order. The first page is picked last, after
 * both listeners are in place.
 */
package com.elveren.ogxapp.features.myordermanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.utils.MyFragmentAdapter;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.TabEntity;
import com.elveren.ogxapp.features.myordermanager.status.MyOrderManagerAllFragement;
import com.elveren.ogxapp.features.myordermanager.status.MyOrderManagerNotPaidFragement;
import com.elveren.ogxapp.features.myordermanager.status.MyOrderManagerPaymentFragement;
import com.elveren.ogxapp.features.myordermanager.status.MyOrderManagerUnderWayFragement;

import java.util.ArrayList;

/**
 * 订单管理: hosts the four order-status fragments in a ViewPager, kept in step with a
 * CommonTabLayout. The starting tab comes from the "ordermanager" extra (UserCenterFragment passes
 * 0 for 待付款, 2 for 进行中 and 3 for 全部).
 */
public class MyOrderManagerActivity extends AppCompatActivity {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_6)
    CommonTabLayout tl6;
    @BindView(R.id.vp_1)
    ViewPager vp1;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Index i of a title labels fragment i in mFragments; the fragments ask for status 1, 0, 2
     * and 3 in this order.
     */
    private final String[] mTitles = {
            "待付款", "待接单", "进行中", "全部"
    };

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Holds the index, 0 to 3, of the tab and page shown first.
     */
    private int orderId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myordermanager);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The title is blanked because tvTitle, not the action bar, shows the screen name.
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_with_back));
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("订单管理");

        // The order of these four adds fixes each page's index, so moving one changes which tab
        // shows it.
        mFragments.add(MyOrderManagerNotPaidFragement.newInstance());
        mFragments.add(MyOrderManagerPaymentFragement.newInstance());
        mFragments.add(MyOrderManagerUnderWayFragement.newInstance());
        mFragments.add(MyOrderManagerAllFragement.newInstance());

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        vp1.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), mFragments));
        // ViewPager keeps only pages within one step of the current one. From page 3, page 2 is
        // kept and pages 0 and 1 may be released by the adapter.
        vp1.setOffscreenPageLimit(1);

        // A missing key gives 0, the first tab.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt("ordermanager");
        }

        tl6.setTabData(mTabEntities);
        // A tab tap moves the pager. The page listener below then moves the tab back, so swipes
        // and taps end on the same index.
        tl6.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
                // Called when a swipe settles on a new page, so the highlighted tab follows the
                // swipe.
                tl6.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Both are set after the listeners and data exist. ViewPager clamps an index outside 0 to
        // 3 to the nearest page, so an extra of 7 opens page 3, 全部.
        tl6.setCurrentTab(orderId);
        vp1.setCurrentItem(orderId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow just closes the screen, returning to whatever started it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
