/*
 * Shows a credit-score screen: a toolbar with an up arrow and a fixed title over the layout's
 * score views, plus page-visit analytics between resume and pause.
 */
package com.elveren.ogxapp.features.creditscore;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.utils.SendAnalyticsUtil;

/**
 * 信用分
 */
public class CreditScoreActivity extends AppCompatActivity {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_creditscore_title)
    TextView tvCreditscoreTitle;
    @BindView(R.id.tv_creditscore_score)
    TextView tvCreditscoreScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditscore);
        // Binds the annotated fields, which initView then reads through tbToobar and tvTitle, so
        // this call has to come first.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getSupportActionBar returns a bar only after the toolbar is set as the action bar here;
        // otherwise the calls below would meet null.
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title is blanked so only tvTitle shows text.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("信用分");
    }

    private void initData() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ll_redbag})
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page label, so the visit is counted from resume to pause.
        SendAnalyticsUtil.onVisitActivityStart(this, "我的-信用分");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SendAnalyticsUtil.onVisitActivityEnd(this, "我的-信用分");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
