/*
 * Shows the messages screen with a toolbar, a row leading to the activity centre and a container.
 * onCreate inflates and binds the layout before initView sets up the toolbar. The only click
 * handler starts NewActivityActivity, and the up arrow finishes the screen.
 */
package com.elveren.ogxapp.features.newmessage;

import android.content.Intent;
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
import com.elveren.ogxapp.features.newmessage.activity.NewActivityActivity;

/**
 * News screen, opened from the message icon on the home toolbar. The activity row opens the
 * activity centre; llRongContainer is the place of the chat conversations, which the chat
 * stand-in does not provide, so it stays empty.
 */
public class NewMessageActivity extends AppCompatActivity {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_message_activity)
    LinearLayout llMessageActivity;
    @BindView(R.id.ll_rong_container)
    LinearLayout llRongContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmessage);
        ButterKnife.bind(this);
        // initView writes to bound views, so it must run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar supportActionBar = getSupportActionBar();
        // Clearing the action bar title leaves the heading to tvTitle.
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("最新消息");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Up finishes the activity, and the superclass result is returned in every case.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ll_message_activity})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the activity row is routed to this handler, so any other id falls to the empty
            // default.
            case R.id.ll_message_activity:
                //活动中心
                startActivity(new Intent(this, NewActivityActivity.class));
                break;
            default:
                break;
        }
    }
}
