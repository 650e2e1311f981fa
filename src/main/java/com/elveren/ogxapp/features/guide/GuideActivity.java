/*
 * Runs a first-run guide that pages through four full-screen images, with a row of dot indicators
 * below them. Both the skip and start buttons call intoMaint, which records the guide as seen,
 * forwards any htmlUrl extra to MainActivity and finishes. onCreate must call initViewPager before
 * initPoint, because the dots are sized from the pages it builds. On each page change,
 * onPageSelected moves the highlighted dot and shows start only on the last page, with skip on
 * every other page.
 */
package com.elveren.ogxapp.features.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.features.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ViewGroup vg;
    private Button ib_start, ib_skip;
    private ImageView iv_point;
    private ImageView[] ivPointArray;
    private List<View> viewList;
    private int[] imageIdArray;
    private ViewPager vp;
    private String htmlUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested after
        // the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);
        // Extras may be absent; htmlUrl then stays null and intoMaint still forwards it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            htmlUrl = extras.getString("htmlUrl");
        }
        ib_start = findViewById(R.id.guidestart);
        //立即开启
        ib_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intoMaint();
            }
        });
        // Skip leads to the same exit as start; onPageSelected decides which of the two is
        // visible.
        ib_skip = findViewById(R.id.guideskip);
        ib_skip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intoMaint();
            }
        });
        initViewPager();
        initPoint();
    }
    private void intoMaint() {
        // The guide is marked as seen before leaving.
        SharePreferencesUtils.getSharePreferencesUtils().setGuideStatus(true);
        Bundle bundle = new Bundle();
        bundle.putString("htmlUrl", htmlUrl);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so pressing Back in MainActivity does
        // not return here.
        finish();
    }
    private void initPoint() {
        vg = findViewById(R.id.viewGroup);
        // This relies on initViewPager having filled viewList already, giving one dot per page,
        // which is four here.
        ivPointArray = new ImageView[viewList.size()];
        int size = viewList.size();
        for (int i = 0; i < size; i++) {
            iv_point = new ImageView(this);
            // The size and padding are raw pixel values, not dp.
            iv_point.setLayoutParams(new ViewGroup.LayoutParams(25, 25));
            iv_point.setPadding(70, 0, 70, 0);
            ivPointArray[i] = iv_point;
            // Dot 0 starts highlighted because the pager opens on page 0.
            if (i == 0) {
                iv_point.setBackgroundResource(R.mipmap.icon_oval_1);
            } else {
                iv_point.setBackgroundResource(R.mipmap.icon_oval_2);
            }
            vg.addView(ivPointArray[i]);
        }
    }
    /**
     * 初始化图片资源
     */
    private void initViewPager() {
        vp = findViewById(R.id.guidePages);

        // The number of entries fixes the page count, the dot count and the last-page index
        // checked in onPageSelected.
        imageIdArray = new int[] { R.mipmap.gride_merchant1,
                R.mipmap.gride_merchant2,  R.mipmap.gride_merchant3,R.mipmap.gride_merchant4 };
        viewList = new ArrayList<View>();
        // 将图片装载到数组中
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int length = imageIdArray.length;
        for (int i = 0; i < length; i++){
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            // The image is set as a background, so it stretches to fill the match-parent view.
            imageView.setBackgroundResource(imageIdArray[i]);
            viewList.add(imageView);
        }
        // 设置Adapter
        vp.setAdapter(new GuideViewPagerAdapter(this,viewList));
        // 设置监听，主要是设置点点的背景
        vp.setOnPageChangeListener(this);

    }
    /**
     * 当滑动状态改变时调用
     */
    @Override
    public void onPageScrollStateChanged(int position){

    }
    /**
     * 当当前页面被滑动时调用
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2){

    }

    /**
     * 当新的页面被选中时调用
     */
    @Override
    public void onPageSelected(int position){
        // 设置底部小点选中状态
        int length = imageIdArray.length;
        // The bound comes from imageIdArray, which matches ivPointArray's length because both
        // derive from the same four images.
        for (int i = 0; i < length; i++) {
            // The selected dot is set on every pass while the others revert. For example, position
            // 2 leaves dot 2 on icon_oval_1 and dots 0, 1 and 3 on icon_oval_2.
            ivPointArray[position].setBackgroundResource(R.mipmap.icon_oval_1);
            if (position != i) {
                ivPointArray[i]
                        .setBackgroundResource(R.mipmap.icon_oval_2);
            }
        }
        // Only the last page, index 3 of 4, shows start and hides skip; swiping back off it
        // reverses that.
        if(position==imageIdArray.length-1){//判断滑动到末尾的时候就显示按钮
            ib_start.setVisibility(View.VISIBLE);
            ib_skip.setVisibility(View.GONE);
        }else{
            ib_start.setVisibility(View.GONE);
            ib_skip.setVisibility(View.VISIBLE);
        }
    }

}
