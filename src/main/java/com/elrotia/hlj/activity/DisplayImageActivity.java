/*
 * Shows images full screen as pages in a ViewPager. onCreate reads the intent: an optional
 * watermark flag, a list of image URLs under "url", and a start position under "index". It then
 * calls init. If the intent carries a "path" extra, init builds a single page from that local
 * file. Otherwise it builds one numbered page per URL. In both cases the pages are handed to
 * ViewPagerAdapter and the pager jumps to the start position.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ViewPagerAdapter;
import com.elrotia.hlj.util.Watermark;
import com.elrotia.hlj.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DisplayImageActivity extends BaseActivity{
    private ViewPager mViewPager;

    /**
     * Page views in display order. Filled by init or initData, then given to the adapter in
     * initView.
     */
    private List<View> mImageList = new ArrayList<>(); //放置页面View
    /**
     * Start page read from the "index" extra, defaulting to 0, e.g. index 2 opens the third image.
     */
    private int index = 0;
    private boolean isStop = false;

    private static int PAGER_TIOME = 5000;
    private ArrayList<String> list = new ArrayList<>();
    Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_record_detail);

        TitleBar bar=findViewById(R.id.toolbar);
        intent=getIntent();
        // Only the presence of the "water" extra matters; its value is never read.
        if(intent.getStringExtra("water")!=null)
           Watermark.getInstance()
                    .show(DisplayImageActivity.this, "示例单位"+getResources().getString(R.string.app_name));
        bar.setTitleText("图片");
        bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

       // Replaces the empty default list with the intent's list; it is read only when no "path"
       // extra is given.
       list= intent.getStringArrayListExtra("url");
        index=intent.getIntExtra("index",0);
        init();


    }
    /**
     * A "path" extra takes priority over the URL list: it produces exactly one page and leaves the
     * list unused. initView must run after the pages exist, because the adapter is built from
     * mImageList.
     */
    public void init()
    {
        // 轮播图片
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        String path=intent.getStringExtra("path");
        if(path!=null) {
                // 将本地图片添加到List<View>中
                View view = LayoutInflater.from(this)
                        .inflate(R.layout.item_site_record_detail, null);
                // This single-image branch neither sets the page counter text nor calls
                // imageView.enable(), unlike the per-URL pages.
                PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_site_record_detail);
                Glide.with(this)
                        .load(new File(path))
                        .into(imageView);

                mImageList.add(view);
        }else
        {
            initData();
        }

        initView();
    }
    /**
     * Inflates one page per URL and loads each image asynchronously with Glide; the pages are
     * added in list order, so page i shows list.get(i).
     */
    public void initData()
    {
        for (int i = 0; i < list.size(); i++) {

            View view = LayoutInflater.from(this)
                    .inflate(R.layout.item_site_record_detail, null);

            TextView num=(TextView)view.findViewById(R.id.tv_site_record_detail_num);
            // The counter is 1-based, e.g. the second of five images reads "2 / 5".
            num.setText((i+1)+" / "+list.size());

            PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_site_record_detail);
            imageView.enable();
            String url=list.get(i);
            Glide.with(this)
                    .load(url)
                    .into(imageView);

            mImageList.add(view);
        }
    }
    /**
     * ViewPager clamps setCurrentItem to the adapter's range, so an index past the last page shows
     * the last page.
     */
    public void initView()
    {
        ViewPagerAdapter adapter = new ViewPagerAdapter(mImageList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(index);
    }
    /**
     * 无限轮播 初始化位置
     */
    private void setFirstLocation() {
        int m = Integer.MAX_VALUE / 2;
        int n = Integer.MAX_VALUE / 2 % mImageList.size();
        int firstPosition = m - n;
        mViewPager.setCurrentItem(firstPosition);
    }
    /**
     * 无限轮播 自动播放
     */
    private void autoPlayView() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (isStop) {
                        break;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int currentItem = mViewPager.getCurrentItem();
                            mViewPager.setCurrentItem(++currentItem);
                        }
                    });
                    SystemClock.sleep(PAGER_TIOME);
                }
            }
        }).start();

    }
}
