/*
 * Connects the AgriculturalDoctorInfoActivity layout's views to the activity's fields and sends
 * clicks on five of them (back, edit, follow, chat and reward) to its single onViewClicked. Each
 * of those five views is also kept in a field of this class so unbind can remove its listener. The
 * other fields are looked up and assigned directly. The one-argument constructor uses the window's
 * decor view as the root, so the content view must be set first. A missing or mistyped required
 * view throws, naming the field. unbind clears all twenty fields and the five listeners, and a
 * second call throws.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevan.custom.CircleImageView;
import com.zhouwei.mzbanner.MZBannerView;

import me.nereo.multi_image_selector.R;

public class AgriculturalDoctorInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AgriculturalDoctorInfoActivity target;

  /**
   * Saved clickable views, kept only for unbind to detach their listeners.
   */
  private View btnBackView;

  private View tvEditView;

  private View tvFollowView;

  private View tvChatView;

  private View tvRewardView;

  public AgriculturalDoctorInfoActivity_ViewBinding(AgriculturalDoctorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgriculturalDoctorInfoActivity_ViewBinding(final AgriculturalDoctorInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // btn_back is resolved through the imported R class, while the other ids use com.qualaLia.R
    // or, for tv_title, io.rong.imkit.R.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Each debouncing listener passes the clicked view on, and onViewClicked chooses its action
    // from that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvEdit gets a listener, but onViewClicked has no case for its id, so clicks on it have no
    // effect.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oneDpLine is taken as a plain View with no cast because its field is declared as View.
    target.oneDpLine = Utils.findRequiredView(source, com.qualaLia.R.id.one_dp_line, "field 'oneDpLine'");
    target.imageUserHead = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_user_head, "field 'imageUserHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFieldContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_field_content, "field 'tvFieldContent'", TextView.class);
    target.tvAddressContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_address_content, "field 'tvAddressContent'", TextView.class);
    target.tvViewcount = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_viewcount, "field 'tvViewcount'", TextView.class);
    target.tvTurnover = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_days, "field 'tvDays'", TextView.class);
    target.commonTitleRelativrlayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.common_title_relativrlayout, "field 'commonTitleRelativrlayout'", RelativeLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, com.qualaLia.R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, com.qualaLia.R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_reward, "field 'tvReward' and method 'onViewClicked'");
    target.tvReward = Utils.castView(view, com.qualaLia.R.id.tv_reward, "field 'tvReward'", TextView.class);
    tvRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back gets no listener here; the activity attaches its own finishing listener in
    // onLCreate.
    target.iv_back = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The tv_images field is bound from the tv_view_images id, so the names differ.
    target.tv_images = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_view_images, "field 'tv_images'", TextView.class);
  }

  @Override
  public void unbind() {
    AgriculturalDoctorInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.oneDpLine = null;
    target.imageUserHead = null;
    target.tvDoctorName = null;
    target.tvContent = null;
    target.tvFieldContent = null;
    target.tvAddressContent = null;
    target.tvViewcount = null;
    target.tvTurnover = null;
    target.tvDays = null;
    target.commonTitleRelativrlayout = null;
    target.bannerView = null;
    target.tvIntroduction = null;
    target.tvFollow = null;
    target.tvChat = null;
    target.tvReward = null;
    target.iv_back = null;
    target.tv_images = null;

    // Detaching the listeners releases the anonymous classes that hold the captured activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
  }
}
