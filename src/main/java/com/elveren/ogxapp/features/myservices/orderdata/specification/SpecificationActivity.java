/*
 * Shows the light-box sizes of an order from its intent extras. initView sets up the toolbar and
 * an empty list adapter, and copies the three extras into fields. initData then writes the count
 * and area labels and parses the size string into SpecificationBean rows for the adapter. The two
 * must run in that order, since initData reads both the adapter and the extras.
 */
package com.elveren.ogxapp.features.myservices.orderdata.specification;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.SpecificationBean;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The light-box sizes of an install order, from the extras the order detail passes: "lightboxJson"
 * as the install form sent it (each size "height,width,area,id", sizes joined by ";"),
 * "lightboxArea" and "lightboxCount". Nothing is asked of the server.
 */
public class SpecificationActivity extends AppCompatActivity {

    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_specification_count)
    TextView tvSpecificationCount;
    @BindView(R.id.tv_specification_area)
    TextView tvSpecificationArea;
    @BindView(R.id.rv_specification)
    RecyclerView mRecyclerView;

    private SpecificationAdapter adapters;
    private List<SpecificationBean> list1 = new ArrayList<>();
    private String lightboxJson;
    private String lightboxArea;
    private String lightboxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("规格说明");

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty, and initData later hands it the parsed rows.
        adapters = new SpecificationAdapter(new ArrayList<SpecificationBean>(0));
        mRecyclerView.setAdapter(adapters);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An absent extra leaves its field null. The count and area labels then read "null个"
            // and "nullm²", and the list stays empty.
            lightboxJson = bundle.getString("lightboxJson");
            lightboxArea = bundle.getString("lightboxArea");
            lightboxCount = bundle.getString("lightboxCount");
        }
    }

    /**
     * Each size gets mid by its position, so the rows read 灯箱1, 灯箱2 ... A size with fewer than
     * three parts is skipped.
     */
    private void initData() {
        tvSpecificationCount.setText(lightboxCount + "个");
        tvSpecificationArea.setText(lightboxArea + "m²");
        list1.clear();
        if (!TextUtils.isEmpty(lightboxJson)) {
            // String.split drops trailing empty pieces, so "2,1.5,3,7;" gives one size. An empty
            // piece in the middle, as in "2,1,2,7;;3,1,3,8", gives "", which splits into one part
            // and is skipped below.
            String[] sizes = lightboxJson.split(";");
            for (int i = 0; i < sizes.length; i++) {
                String[] parts = sizes[i].split(",");
                if (parts.length < 3) {
                    continue;
                }
                SpecificationBean bean = new SpecificationBean();
                // mid comes from list1.size(), not i, so skipped sizes leave no gap. If the first
                // size has only two parts, the second still gets mid 0 and shows as 灯箱1.
                bean.setMid(list1.size());
                // Only the first three parts are read, and the fourth, the id, is ignored. A part
                // that isn't a number throws NumberFormatException, which nothing here catches.
                bean.setMheight(Double.parseDouble(parts[0]));
                bean.setMwidth(Double.parseDouble(parts[1]));
                bean.setMarea(Double.parseDouble(parts[2]));
                list1.add(bean);
            }
        }
        adapters.setNewData(list1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
