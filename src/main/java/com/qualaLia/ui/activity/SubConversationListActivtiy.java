/*
 * Hosts a conversation list screen and supplies RongIM with user names and avatars on demand. On
 * creation it posts a ReadedEvent and registers a user-info provider. The provider starts a server
 * lookup for the requested id and returns null. Each lookup's reply is handled in onResultHandler
 * and pushed into RongIM's user cache with refreshUserInfoCache.
 */
package com.qualaLia.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.R;
import com.qualaLia.entity.IMBean;
import com.qualaLia.event.ReadedEvent;
import com.qualaLia.http.handler.IMHandler;
import com.qualaLia.http.request.GetUserInfoReq;
import com.qualaLia.http.response.RongIMResp;
import com.qualaLia.utils.JsonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class SubConversationListActivtiy extends LActivity {
    TextView tvTitle;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.subconversationlist);
        ButterKnife.bind(this);
        tvTitle.setText("我的聊天会话");
        EBUtils.Companion.post(new ReadedEvent());
        // Returns null at once because the info is fetched asynchronously; the later
        // refreshUserInfoCache call supplies it.
        RongIM.setUserInfoProvider(userId -> {
            requestUserInfo(userId);
            return null;
        }, true);
        ActivityUtils.getInstance().pushActivity(this);
    }

    public void requestUserInfo(String userId) {

        // A new handler is created for each lookup, and its reply comes back to this activity's
        // onResultHandler.
        IMHandler imHandler = new IMHandler(this);
        GetUserInfoReq getUserInfoReq = new GetUserInfoReq(userId);
        LReqEntity dataEntity = new LReqEntity("https://app.service.example/lanhan-interface//user/getUserInfoByUid", null, JsonUtils.toJson(getUserInfoReq));
        imHandler.request(dataEntity, IMHandler.IM_USER_INFO);

    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        // Every reply is handled the same way whatever the request code: a successful one is cast
        // to RongIMResp.
        if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {

            RongIMResp rongIMResp = (RongIMResp) msg.getObj();
            IMBean data = rongIMResp.data;
            String img ;
            if (!TextUtils.isEmpty(data.getHeadImg())){
                img = data.getHeadImg();
            }else {
                // An empty head image is replaced by a fixed string, so Uri.parse always gets a
                // non-empty value.
                img = "1234";
            }
            // Builds the UserInfo from the reply's id, user name and image URI and refreshes
            // RongIM's cached entry for that id.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.getId(),data.getUserName(), Uri.parse(img)));

        }
    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with pushActivity in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }
}
