/*
 * Shows a swipeable full-screen gallery of images whose URLs arrive in the launching intent,
 * starting at a given index. A row of dots marks the current page. onCreate reads the extras,
 * builds one page per URL and then one dot per page, so the dot count always matches the page
 * count. Page changes arrive through the ViewPager listener and recolour the dots.
 */
package com.elveren.ogxapp.features.showimage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.widget.photoview.EasePhotoView;

import java.util.ArrayList;
import java.util.List;

public
class ShowImageGuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private List<View> viewList;
    private ViewPager vp;
    private ViewGroup vg;
    private ImageView iv_point;
    /**
     * 点的数组
     */
    private ImageView[] ivPointArray;
    private List<String> urlList;
    /**
     * Index of the page to open first, read from the positions extra; it is 0 when the extra is
     * missing.
     */
    int positions;
    RequestOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_guide);
        // Every image shows the loading drawable while it is fetched and on failure, and is never
        // written to the disk cache.
        options = new RequestOptions().placeholder(R.mipmap.loading_image)
                .error(R.mipmap.loading_image)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Bundle bundle = getIntent().getExtras();

        urlList = new ArrayList<>();
        viewList = new ArrayList<>();
        if(bundle!=null) {
            positions = bundle.getInt("positions");
            urlList = bundle.getStringArrayList("listUrl");
        }
        // initPoint sizes its dot array from viewList, so it must run after initViewPager has
        // filled that list.
        initViewPager();
        initPoint();
    }

    /**
     * 初始化小圆点
     */
    private void initPoint() {
        vg = (ViewGroup) findViewById(R.id.viewGroup);
        // There is one dot per inflated page; with no URLs the array is empty and no dots are
        // added.
        ivPointArray = new ImageView[viewList.size()];
        for(int i = 0; i < ivPointArray.length; i++) {
            iv_point = new ImageView(this);
            iv_point.setLayoutParams(new ViewGroup.LayoutParams(25, 25));
            iv_point.setPadding(70, 0, 70, 0);
            ivPointArray[i] = iv_point;
            // If positions is outside the page range, no dot starts selected.
            if(i == positions){ //如果为此小圆点设置的序号和当前界面要显示的界面序号一致,则应该让当前小圆点为选中状态
                //设置为选中状态的小圆点图片
                iv_point.setBackgroundResource(R.mipmap.icon_oval_1);
            }else{
                //设置未选中状态的小圆点图片
                iv_point.setBackgroundResource(R.mipmap.icon_oval_2);
            }
            vg.addView(ivPointArray[i]);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        vp = (ViewPager) findViewById(R.id.guideshowpager);
        for(int i = 0; i < urlList.size(); i++) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_viewpager, null);
            EasePhotoView imageView=(EasePhotoView)view.findViewById(R.id.iv_activity_img);
            // Glide loads asynchronously into the page's photo view, so pages can appear before
            // their images finish loading.
            Glide.with(this).load(urlList.get(i)).apply(options).into(imageView);
            viewList.add(view);
            ShowImageGuideViewPagerAdapter shopLookAdapter = new ShowImageGuideViewPagerAdapter(this,
                    viewList);
            vp.setAdapter(shopLookAdapter);
            vp.setCurrentItem(positions);
            shopLookAdapter.notifyDataSetChanged();
        }
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int posi, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int arg0) {
        for(int i = 0; i < urlList.size(); i++) {
            // Ends with dot arg0 selected and every other dot unselected; for example, with 3
            // images and arg0 of 1, dot 1 gets icon_oval_1 and dots 0 and 2 get icon_oval_2.
            ivPointArray[arg0]
            		.setBackgroundResource(R.mipmap.icon_oval_1);
            //覆盖选中小圆点图片上面的选中图片，选中的小圆点变成未选中小圆点
            if(arg0 != i) {
                ivPointArray[i]
                		.setBackgroundResource(R.mipmap.icon_oval_2);
            }
        }
    }

}
