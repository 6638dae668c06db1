/*
 * Shows the invite code, QR image, avatar and user name stored in LSharePreference under
 * "invite_code", "invite_qr_code", "user_head_url" and "user_name", and copies the code to the
 * clipboard on request. No network request is made; the screen shows only what other code has
 * stored. initData must run first, because initView reads from the preference instance that
 * initData creates.
 */
package com.qualaLia.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.util.LSharePreference;
import com.cyrevan.custom.CircleImageView;
import com.qualaLia.R;
import com.qualaLia.utils.LanHanUtils;

/**
 * 我的邀请码界面
 */
public class InvitationCodeActivity extends LActivity {
    private static final String TAG = "InvitationCodeActivity";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.image_user_head)
    CircleImageView imageUserHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.imageview_invitecode)
    ImageView imageviewInvitecode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    private LSharePreference sp;
    /**
     * Obtained once in initView and reused for every copy.
     */
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invitation_code);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        sp =LSharePreference.getInstance(this);
    }

    private void initView() {
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        tvTitle.setText("我的邀请码");
        // The edit action is hidden on this screen.
        tvEdit.setVisibility(View.GONE);
        // For example, a stored name "Li" gives "Li的邀请码：".
        tvUsername.setText(sp.getString("user_name") + "的邀请码：");
        Log.e(TAG, "onResultHandler: bean.getInviteQrcode()="+sp.getString("invite_qr_code") );
        Log.e(TAG, "onResultHandler: bean.getInviteCode()="+sp.getString("invite_code") );
        LanHanUtils.loadHeadIcon(sp.getString("user_head_url"), imageUserHead);
        LanHanUtils.loadImg(sp.getString("invite_qr_code"), imageviewInvitecode);
        tvInviteCode.setText(sp.getString("invite_code"));
    }

    @OnClick({R.id.btn_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_copy:
                // The code is read again from preferences on each tap, not taken from
                // tvInviteCode. An empty value shows a failure toast and leaves the clipboard
                // unchanged.
                if (TextUtils.isEmpty(sp.getString("invite_code"))) {
                    Toast.makeText(getApplicationContext(), "复制失败！", Toast.LENGTH_SHORT).show();
                } else {
                    // "Simple test" is only the clip's label; the copied text is the invite code.
                    mClipData = ClipData.newPlainText("Simple test", sp.getString("invite_code"));
                    // 传递“剪切/复制”的数据到系统剪切板
                    mClipboardManager.setPrimaryClip(mClipData);
                    Toast.makeText(getApplicationContext(), "邀请码已经复制成功！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
