/*
 * Shows a swipeable full-screen gallery of image URLs passed in an intent, and lets the user save
 * the image on screen. skipTo packs the list, the start index and a flag into the extras.
 * onLCreate binds the views before initData reads the extras, so tv_number and bp_viewpager exist
 * before the adapter is attached. The anonymous PagerAdapter builds each page through
 * initViewpagerItem, which loads the URL stored under the "data" key with Glide. currentPosition
 * is shared between the page listener and the save handler, which downloads the same URL with
 * Picasso on a worker thread and hands the bitmap to PictureUtils.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.widget.T;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualaLia.R;
import com.qualaLia.utils.PictureUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;

public class BigPicture1Activity extends LActivity implements View.OnClickListener {

    private ViewPager bp_viewpager;


    private boolean isNeedRotate = false;

    private TextView tv_number;
    /**
     * Number of images in the extra list; it stays 0 when the extra is absent, which gives the
     * adapter no pages and makes the counter read "1/0".
     */
    int sum = 0;
    private static final String INTENT_IMAGE = "images";
    private static final String INTENT_CUTTENT = "current";
    private static final String INTENT_ROTATE = "isNeedRotate";
    private LinearLayout mSaveImgLl;
    private LinearLayout mBtnBack;
    HashMap<Integer, String> s;
    /**
     * Each map is one image; only its "data" entry, read as a URL string, is used.
     */
    ArrayList<HashMap<String, Object>> serializableExtra;
    /**
     * Index of the page on screen, kept in step by onPageSelected and read by the save click to
     * choose which URL to download.
     */
    private int currentPosition;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // Requested before setContentView, because a window feature must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_pic_gallery);
        initView();
        initData();
    }

    private void initData() {
        // Unchecked cast; each element is expected to be a HashMap whose "data" value is a String.
        serializableExtra = (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra(INTENT_IMAGE);

        isNeedRotate = getIntent().getBooleanExtra(INTENT_ROTATE, false);
        if (serializableExtra != null) {
            sum = serializableExtra.size();
        }
        // Zero-based start page; with current 2 and five images the counter reads "3/5".
        final int current = getIntent().getIntExtra(INTENT_CUTTENT, 0);
        currentPosition = current;

        tv_number.setText((current + 1) + "/" + sum);
        bp_viewpager.setAdapter(madapter);
        bp_viewpager.setCurrentItem(current);
        bp_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int currentPosition) {
                // Writes the field, not the parameter that shadows it, so the save button follows
                // the user's swipes.
                BigPicture1Activity.this.currentPosition = currentPosition;
                tv_number.setText((currentPosition + 1) + "/" + sum);
            }
        });
        //设置可允许显示的图片数
        bp_viewpager.setOffscreenPageLimit(sum);

    }


    private void initView() {
        tv_number = (TextView) findViewById(R.id.tv_number);
        bp_viewpager = (ViewPager) findViewById(R.id.bp_viewpager);
        mSaveImgLl = (LinearLayout) findViewById(R.id.ll_save_img);
        mSaveImgLl.setOnClickListener(this);
        mBtnBack = findViewById(R.id.ll_back);
        // Back simply closes the activity.
        mBtnBack.setOnClickListener((View v) -> finish());
    }


    /**
     * Entry point for other screens: images must be an ArrayList of HashMaps so it can go into the
     * Bundle as Serializable, and current is the zero-based page to open first.
     */
    public static void skipTo(Context from, ArrayList<HashMap<String, Object>> images, int current,
                              boolean isNeedRotate) {
        Bundle b = new Bundle();
        b.putSerializable(INTENT_IMAGE, images);
        b.putInt(INTENT_CUTTENT, current);
        b.putBoolean(INTENT_ROTATE, isNeedRotate);
        from.startActivity(new Intent(from, BigPicture1Activity.class).putExtras(b));
    }

    /**
     * Pages are created on demand and removed on destroy; isViewFromObject compares by identity
     * because instantiateItem returns the page view itself as its key.
     */
    PagerAdapter madapter = new PagerAdapter() {
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);//刪除頁卡
        }

        @Override
        public Object instantiateItem(View container, int position) {
            //這個方法用來實例化頁卡
            View inflate = initViewpagerItem(position);
            ((ViewPager) container).addView(inflate);//添加頁卡

            return inflate;
        }

        @Override
        public int getCount() {
            return sum;//返回頁卡的數量
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };

    /**
     * Inflates one page and starts an asynchronous Glide load into its PhotoView; the progress bar
     * is hidden at once, the RESOURCE disk strategy caches the decoded result, and centerInside
     * scales the image to fit without cropping.
     */
    private View initViewpagerItem(int position) {

        View inflate = LayoutInflater.from(BigPicture1Activity.this.mContext).inflate(R.layout.big_pic_item, null);
        ProgressBar pb_big_pic = inflate.findViewById(R.id.pb_big_pic);
        PhotoView iv_page = inflate.findViewById(R.id.zimg);
        String url = (String) serializableExtra.get(position).get("data");

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        pb_big_pic.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerInside();
        Glide.with(BigPicture1Activity.this).load(url).apply(options).into(iv_page);


        return inflate;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_save_img:
                // Picasso's get() blocks, so the download runs off the main thread, and both
                // outcomes are posted back to the UI thread with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bit = null;
                        try {
                            // Uses currentPosition as it is when the thread runs, so it downloads
                            // the page shown at that moment.
                            bit = Picasso.with(BigPicture1Activity.this)
                                    .load((String) serializableExtra.get(currentPosition).get("data"))
                                    .get();
                            PictureUtils.saveImageToGallery(BigPicture1Activity.this, bit);
                            BigPicture1Activity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    T.ss("保存成功~");
                                }
                            });
                        } catch (IOException e) {
                            // Only IOException is caught; when it is thrown, the failure message
                            // is posted instead of the success one.
                            e.printStackTrace();
                            BigPicture1Activity.this.runOnUiThread(() -> T.ss("保存失败~"));
                        }


                    }
                }).start();
                break;
        }

    }
}
