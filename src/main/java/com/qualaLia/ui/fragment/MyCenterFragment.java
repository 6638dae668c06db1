/*
 * Shows the stored user's name, avatar, score and level from shared preferences, or placeholders
 * when no user is stored. initData fills the views when the view is created and again on each
 * login or logout event from the event bus. sp is obtained in onCreate, which runs before
 * onCreateView, so initData can read it.
 */
package com.qualaLia.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.util.LSharePreference;
import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.custom.CircleImageView;
import com.qualaLia.R;
import com.qualaLia.event.LoginSuccessEvent;
import com.qualaLia.event.LogoutEvent;
import com.qualaLia.http.handler.IMHandler;
import com.qualaLia.http.handler.UserHandler;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCenterFragment extends Fragment {

    private static final String TAG = "MyCenterFragment";
    public static final String BROADCAST_LOGIN_SUCCESS = "BROADCAST_LOGIN_SUCCESS";
    public static final String BROADCAST_LOGIN_OUT = "BROADCAST_LOGIN_OUT";
    public static final String BROADCAST_WRITECODE = "BROADCAST_WRITECODE";
    public static final String BROADCAST_UPDATE_INFO = "BROADCAST_UPDATE_INFO";



    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.btn_my_chart)
    TextView btn_my_chart;

    @BindView(R.id.btn_shdz)
    TextView btnShdz;

    @BindView(R.id.btn_my_yhk)
    TextView btnMyYhk;

    /**
     * Not bound by ButterKnife. It is looked up by hand in onCreateView before initData uses it.
     */
    private CircleImageView userheadImageView;
    Unbinder unbinder;

    private LSharePreference sp;
    private BroadcastReceiver mReceiver;
    private UserHandler userHandler;
    private IMHandler imHandler;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = LSharePreference.getInstance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This registration pairs with the unregister in onDestroyView, so a view rebuilt from the
        // back stack registers again.
        EBUtils.Companion.register(this);
        userheadImageView = (CircleImageView) view.findViewById(R.id.user_photo);
        initData();
        return view;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EBUtils.Companion.ungister(this);
    }

    private void initData() {
        // A stored name counts as a signed-in user. The avatar is loaded only when a URL is also
        // stored, with the default image shown while it loads.
        if (!TextUtils.isEmpty(sp.getString("user_name"))) {
            userName.setText(sp.getString("user_name"));
            String headUrl = sp.getString("user_head_url");
            if (!TextUtils.isEmpty(headUrl)) {
                Picasso.with(getActivity()).load(headUrl)
                        .placeholder(R.drawable.default_user_head)
                        .into(userheadImageView);
            }
        } else {
            // With no stored name, shows placeholder text and the default avatar.
            userName.setText("点击登陆吧！");
            userheadImageView.setImageResource(R.drawable.default_user_head);
        }
        // -1 marks a missing score, which is shown as dashes.
        if (sp.getInt("score", -1) == -1) {
            tvTotal.setText("积分: --");
            tvLevel.setText("LV:--");
        }else {
            tvTotal.setText("积分:" + sp.getInt("score"));
            // Level is the score divided by 100 with integer division. A score of 250 shows LV:2.
            tvLevel.setText("LV:" + sp.getInt("score") / 100);
        }
    }

    /**
     * Runs on the main thread because it updates views. Events arrive only between the register in
     * onCreateView and the unregister in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event) {
        initData();
    }

}
