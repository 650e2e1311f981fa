/*
 * Static closing screen that sets up the toolbar with a back arrow and the shared title, and reads
 * or sends no data. The up arrow closes it the same way the OK button does.
 */
package com.elveren.ogxapp.features.capitalturnover.apply;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveren.ogxapp.R;

/**
 * Last step of the capital-turnover application: the papers are in and the application waits for
 * review. OK closes the screen.
 */
public class ApplyCapitalTurnoverSucceedActivity extends AppCompatActivity {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_apply_ok)
    Button btApplyOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_capitalturnoversucceed);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The toolbar must become the action bar before getSupportActionBar returns it; otherwise
        // that call returns null.
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title is empty, so only tvTitle shows the heading.
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_with_back));
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("申请周转易");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.bt_apply_ok)
    public void onViewClicked(View view) {
        // Only bt_apply_ok is bound to this method, and it simply closes the screen.
        if (view.getId() == R.id.bt_apply_ok) {
            finish();
        }
    }
}
