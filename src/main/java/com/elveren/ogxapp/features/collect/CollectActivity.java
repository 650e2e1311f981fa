/*
 * Shows a fixed empty 收藏 screen. onCreate inflates the layout and binds the views, then initView
 * sets up the toolbar and title and hands over to initData, which fills in the empty-state image
 * and the two texts.
 */
package com.elveren.ogxapp.features.collect;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveren.ogxapp.R;

/**
 * 收藏, the user centre's 收藏 entry. No endpoint lists collected items, so the screen shows its
 * empty state.
 */
public class CollectActivity extends AppCompatActivity {
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_notcontent)
    ImageView ivNotcontent;
    @BindView(R.id.tv_notcontent)
    TextView tvNotcontent;
    @BindView(R.id.tv_notcontent1)
    TextView tvNotcontent1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // initView relies on the bound fields.
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        // The bar's own title is blanked so that only tvTitle shows a title.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("我的收藏");
        initData();
    }

    private void initData() {
        ivNotcontent.setImageResource(R.mipmap.icon_noorder);
        tvNotcontent.setText("暂无收藏");
        tvNotcontent1.setText("收藏的内容会显示在这里");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
