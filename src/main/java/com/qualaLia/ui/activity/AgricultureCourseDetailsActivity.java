/*
 * Shows one video course, identified by the "videoId" Intent extra. onCreate binds the views, puts
 * the summary, directory and comment fragments into a tabbed ViewPager, then asks for the course
 * info; onResultHandler fills the name, price, author, score, view count and lesson count from the
 * reply. The buy button opens VideoOrderSaveActivity for a paid course not yet bought, and a
 * RESULT_OK return from it reloads the info so the bought flag is current. The lifecycle callbacks
 * pause, resume and release the Jzvd player, which also gets the first chance at back presses, and
 * a request error closes the screen.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.utils.JsonUtils;
import com.qualaLia.R;
import com.qualaLia.entity.VideoInfoBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.AgricultureCourseHandler;
import com.qualaLia.http.request.VideoInfoReq;
import com.qualaLia.http.response.VideoInfoResp;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.CourseCommentFragment;
import com.qualaLia.ui.fragment.CourseDirectoryFragment;
import com.qualaLia.ui.fragment.CourseSummaryFragment;
import com.qualaLia.utils.LanHanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 农业课程详情
 */
public class AgricultureCourseDetailsActivity extends LActivity implements MHandler.OnErroListener {
    private static final String TAG = "AgricultureCourseDetail";
    /**
     * Index of the selected tab, kept current by the page-change listener set up in initData.
     */
    private int mCurrent = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private AgricultureCourseHandler agricultureCourseHandler;
    private MyCustomFragmentPageAdapter pageAdapter;
    JzvdStd videoplayer;

    TextView tvCourseName;
    TextView tvPrice;
    TextView tvAuthorContent;
    TextView rateContent;
    TextView renqiContent;
    TextView keshiContent;
    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView icBack;
    Button btBuy;
    ImageView ivThumbnail;
    TextView tv_unit;
    /**
     * Filled from the launching Intent in initData; getStringExtra returns null when an extra is
     * absent, so these may hold null rather than "".
     */
    String videoId = "";
    String imgUrl = "";
    /**
     * Set only by a successful course-info reply; the buy branch of onViewClicked reads its isFree
     * and isBuy flags.
     */
    private VideoInfoBean videoInfoBean;

    /**
     * Left empty; all setup for this screen runs in the onCreate override below.
     */
    @Override
    protected void onLCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agriculture_course_details);
        // Must run before initData, which uses viewPager, tabLayout and ivThumbnail through the
        // fields this call fills.
        ButterKnife.bind(this);

        initData();
        // true shows the "加载中" progress dialog, which onResultHandler or work4Error dismisses.
        doHttp(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the playback that onPause suspended with goOnPlayOnPause.
        Jzvd.goOnPlayOnResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player once the screen is gone.
        Jzvd.releaseAllVideos();
    }

    private void initData() {
        agricultureCourseHandler = new AgricultureCourseHandler(this);
        Intent mIntent = getIntent();
        videoId = mIntent.getStringExtra("videoId");
        imgUrl = mIntent.getStringExtra("imgUrl");
        // Clearing first keeps the list at exactly three fragments, so the tab indices 0 to 2 used
        // below line up with them.
        fragments.clear();
        // 顺序
        fragments.add(CourseSummaryFragment.getInstance(videoId));
        fragments.add(CourseDirectoryFragment.getInstance(videoId, imgUrl));
        fragments.add(CourseCommentFragment.getInstance(videoId));
        pageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
        // 设置页面的adapter
        viewPager.setAdapter(pageAdapter);
        // A limit equal to the fragment count (3) keeps every page alive, so switching tabs does
        // not rebuild a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        // 对应关联起来
        tabLayout.setupWithViewPager(viewPager);
        // 设置标题
        tabLayout.getTabAt(0).setText("简介");
        // getTabAt relies on setupWithViewPager having made one tab per adapter page, in the order
        // the fragments were added, so index 1 is the directory and 2 the comments.
        tabLayout.getTabAt(1).setText("目录");
        tabLayout.getTabAt(2).setText("评论");
        // 侦听一下页面
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                mCurrent = position;
            }
        });
        LanHanUtils.loadImg(imgUrl, ivThumbnail);
        // A static flag, so it applies to every Jzvd player in the process and not only this one.
        Jzvd.SAVE_PROGRESS = true;
    }

    /**
     * 加载课程信息
     */
    public void doHttp(boolean isShow) {
        Log.e(TAG, "doHttp: ");
        if (isShow) {
            showProgressDialog("加载中");
        }
        // The request body is just the videoId wrapped in VideoInfoReq and serialised to JSON.
        String entityReq = JsonUtils.toJson(new VideoInfoReq(videoId));
        Log.e(TAG, "doHttp:videoId=" + videoId);
        LReqEntity reqEntity = new LReqEntity("https://app.backend.example/lanhan-interface/lanhan/home/videoInfo", null, entityReq);
        // The reply comes back through onResultHandler under the VIDEOINFO tag, and a failure
        // comes back through work4Error.
        agricultureCourseHandler.request(reqEntity, AgricultureCourseHandler.VIDEOINFO);// 请求
    }

    @Override
    public void onResultHandler(LMessage msg, int tag) {
        super.onResultHandler(msg, tag);
        // Dismissed on every reply, whether or not doHttp showed the dialog.
        dismissProgressDialog();
        if (msg != null) {
            // arg1 of 0 means success; any other value leaves the views as they were.
            if (msg.getArg1() == 0) {// 成功
                VideoInfoResp bean = (VideoInfoResp) msg.getObj();
                if (bean.data != null) {
                    videoInfoBean = bean.data;
                    tvCourseName.setText(videoInfoBean.getName());
                    // For example, isFree 1 shows "免费" and hides the buy button and unit label,
                    // while isFree 2 with price 30 shows "30" with both of them visible.
                    if (videoInfoBean.getIsFree() == 1) {//是否免费（1-免费 2-收费）
                        tvPrice.setText("免费");
                        btBuy.setVisibility(View.GONE);
                        tv_unit.setVisibility(View.GONE);
                    } else {
                        // Adding "" turns the number into a String, because TextView.setText(int)
                        // would treat an int as a resource id.
                        tvPrice.setText(videoInfoBean.getPrice() + "");
                        btBuy.setVisibility(View.VISIBLE);
                        tv_unit.setVisibility(View.VISIBLE);
                    }
                    tvAuthorContent.setText(videoInfoBean.getAuthor());
                    rateContent.setText(videoInfoBean.getScore() + "");
                    renqiContent.setText(videoInfoBean.getViewCount() + "");
                    keshiContent.setText(videoInfoBean.getLessonNum() + "");

                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.bt_buy:
                // A paid course (isFree 2) that is not bought (isBuy 0) opens the order screen,
                // while a free one or a bought one only shows a toast; any other mix of flags does
                // nothing.
                if (videoInfoBean.getIsFree() == 2 && videoInfoBean.getIsBuy() == 0) {//（是否购买（0-未购买 1-已购买））
                    Intent mIntent = new Intent(this, VideoOrderSaveActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", videoInfoBean);
                    mIntent.putExtras(bundle);
                    // 1234 is the request code that onActivityResult checks.
                    startActivityForResult(mIntent, 1234);
                } else if (videoInfoBean.getIsFree() == 1) {//是否免费（1-免费 2-收费）
                    T.ss("此课程免费，不需购买！");
                } else if (videoInfoBean.getIsBuy() == 1) {//（是否购买（0-未购买 1-已购买））
                    T.ss("已购买此课程 ，不需重复购买！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the order screen reloads, so the buy flag and price views
        // show the new purchase state.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            Log.e(TAG, "onActivityResult:requestCode == AgricultureHandler.VIDEOORDERSAVE && resultCode == RESULT_OK ");
            doHttp(true);
        }
    }

    @Override
    public void work4Error(int reqTag) {
        // A failed request closes the screen, so it is never left without course info.
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the press itself, for example to leave full
        // screen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with goOnPlayOnResume in onResume.
        Jzvd.goOnPlayOnPause();
    }
}
