/*
 * Shows the user's certification state on a grid, holding a status label for each of three roles,
 * the member flag and the rider status in a single adapter. onLCreate builds the adapter, attaches
 * it to the grid and asks once for the member flag. Every onResume sends two separate requests
 * again: one for the user state, which yields the role labels, and one for the rider certificate.
 * Each response calls a different adapter setter, so they may finish in either order. The activity
 * is pushed onto ActivityUtils on create and popped on destroy.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.entity.RiderStatusBean;
import com.qualaLia.entity.UserStateBean;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.adapter.MyCertificationAdapter;

import java.util.ArrayList;

public class MyCertificationActivity extends LActivity {

  private static final String TAG = "MyCertificationActivity";
  GridView gridView;
  ImageView btnBack;
  TextView tvTitle;
  TextView tvEdit;
  private MyCertificationAdapter myCertificationAdapter;
  ArrayList<String> list_state = new ArrayList<>();

  @Override
  protected void onLCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_my_certification);
    ButterKnife.bind(this);
    // initData must run before initView, because initView hands myCertificationAdapter to the
    // grid; in the other order the grid would get null.
    initData();
    initView();
    reuqestVIPInfo();
    ActivityUtils.getInstance().pushActivity(this);
  }

  public void reuqestVIPInfo() {
    new LanHanApi()
        .requestUserByUid(new BaseResponseHandler<BaseResponse<UserStateBean>>() {
          @Override
          public void success(Object obj) {
            if (obj instanceof UserStateBean) {
              UserStateBean userInfoBean = (UserStateBean) obj;
              // Only 0 means non-member; any other value, such as 2, counts as a member.
              boolean isMember = (userInfoBean.getIsMember() == 0 ? false : true);
              myCertificationAdapter.setMember(isMember);
            }
          }
        });
  }

  private void initView() {
    gridView.setAdapter(myCertificationAdapter);
    tvEdit.setVisibility(View.GONE);
    tvTitle.setText("我的认证");
  }


  @Override
  protected void onResume() {
    super.onResume();
    new LanHanApi()
        .requestUserByUid(new BaseResponseHandler<BaseResponse<UserStateBean>>() {
          @Override
          public void success(Object obj) {
            if (obj instanceof UserStateBean) {
              UserStateBean userInfoBean = (UserStateBean) obj;

              // Clearing first keeps the list at exactly three labels; without it each resume
              // would append three more.
              list_state.clear();

              //仓库
              list_state.add(getName(userInfoBean.getStorekeeperStatus()));

              //工人
              list_state.add(getName(userInfoBean.getWokerStatus()));

              //专家
              list_state.add(getName(userInfoBean.getExpertStatus()));

              // The add order fixes each label's index: 0 storekeeper, 1 worker, 2 expert.
              myCertificationAdapter.setData(list_state);
            }
          }
        });
    new LanHanApi().requestRiderCertificateInfo(
        new BaseResponseHandler<BaseResponse<RiderStatusBean>>() {
          @Override
          public void success(Object obj) {
            if (obj instanceof RiderStatusBean) {
              RiderStatusBean riderStatusBean = (RiderStatusBean) obj;
              myCertificationAdapter.setRiderStatus(riderStatusBean.getStatus());
            }
          }

          // Runs when the rider request returns no data; super still runs its default handling
          // before the status is forced to 0.
          @Override
          protected void emptyData(String msg) {
            super.emptyData(msg);

            //小哥 未认证
            myCertificationAdapter.setRiderStatus(0);
          }
        });
  }

  private void initData() {
    myCertificationAdapter = new MyCertificationAdapter(this);
  }

  /**
   * Bound to the back button by the view binding class.
   */
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Pairs with pushActivity in onLCreate so the stack does not keep a destroyed activity.
    ActivityUtils.getInstance().popActivity(this);
  }

  /**
   * Codes -1, 0, 1 and 3 each map to a label; any other code, such as 2, matches no branch and
   * returns the empty string.
   */
  public String getName(int statu) {
    String str = "";
    if (statu == -1)
      str = "未认证";
    else if (statu == 0)
      str = "审核中";
    else if (statu == 1)
      str = "审核通过";
    else if (statu == 3)
      str = "审核失败";
    return str;
  }
}
