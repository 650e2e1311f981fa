/*
 * CITIES is passed unchanged to SelectCityListAdapter, so a clicked position is also the index of
 * that name in CITIES. onItemClick posts the CityBean and closes the screen. A tap on home closes
 * the screen without posting anything.
 */
package com.elveren.ogxapp.selectcity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.CityBean;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * City choice of the home tab. Tapping a city posts a CityBean with its name over EventBus, where
 * HomeFragment stores and shows it, and closes the screen. The names are written without the "市"
 * suffix, which HomeFragment adds to every name except those that carry their own
 * administrative suffix or are 香港 or 澳门.
 */
public class SelectCityActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The order here is the order on screen, and onItemClick relies on it. Arrays.asList gives a
     * fixed-size list.
     */
    private static final List<String> CITIES = Arrays.asList(
            "北京", "上海", "天津", "重庆", "广州", "深圳", "杭州", "南京", "苏州", "武汉",
            "成都", "西安", "长沙", "郑州", "济南", "青岛", "沈阳", "大连", "哈尔滨", "长春",
            "石家庄", "太原", "合肥", "福州", "厦门", "南昌", "南宁", "昆明", "贵阳", "海口",
            "兰州", "西宁", "银川", "呼和浩特", "乌鲁木齐", "拉萨",
            "延边朝鲜族自治州", "大兴安岭地区", "锡林郭勒盟", "香港", "澳门");

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_city)
    RecyclerView mRecyclerView;

    private SelectCityListAdapter adapters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("选择城市");
        // A vertical list, with WrapContentLinearLayoutManager in place of the plain
        // LinearLayoutManager.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapters = new SelectCityListAdapter(CITIES);
        mRecyclerView.setAdapter(adapters);
        // This activity is the click listener, so a tap reaches onItemClick below.
        adapters.setOnItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes without posting, so the home tab keeps its current city.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CityBean cityBean = new CityBean();
        // For example, position 0 gives "北京" and position 36 gives "延边朝鲜族自治州".
        cityBean.setCity(CITIES.get(position));
        // A plain post, not a sticky one, so only subscribers registered at this moment receive
        // the city.
        EventBus.getDefault().post(cityBean);
        finish();
    }
}
