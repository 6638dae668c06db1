/*
 * Shows the signed-in user's head image, name, invite QR code and invite code, all read from
 * SPState. Tapping the copy view puts the invite code on the system clipboard. The code is read
 * once in initView, so the click handler always copies that captured value. An empty or null code
 * shows a failure toast and copies nothing. The ClipboardManager is looked up on the first copy
 * and then kept in a field.
 */
package com.qualaLia.module.mine.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityDbRecommendCodeBinding
import com.qualaLia.sp.SPState
import com.qualaLia.utils.ImageUtils

class MyRecommendCodeActivity : BaseActivity<ActivityDbRecommendCodeBinding, BaseVM>() {
    /**
     * Holds the last clip built by the copy handler.
     */
    var mClipData: ClipData? = null
    /**
     * Looked up lazily on the first copy and reused after that.
     */
    var mClipboardManager: ClipboardManager? = null
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(
        binding: ActivityDbRecommendCodeBinding?,
        model: BaseVM?
    ) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int {
        return com.qualaLia.R.layout.activity_db_recommend_code
    }

    override fun initView() {
        val title = TitleModel()
        title.title.set("我的推荐码")
        binding.titlebar.setTitleModel(title)
        // The user may be null, and the safe calls then pass null on to the image loader and the
        // text views.
        ImageUtils.loadHead(SPState.getInstance().user?.headImg, binding.ivHead)
        binding.tvName.text = SPState.getInstance().user?.userName
        ImageUtils.loadImage(SPState.getInstance().user?.inviteQrcode, binding.ivQrcode)
        binding.tvQrcode.text = SPState.getInstance().user?.inviteCode
        // Captured here, so a change to the stored user after initView does not change what gets
        // copied.
        val code = SPState.getInstance().user?.inviteCode
        binding.tvCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // leads to the failure toast.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(
                        this@MyRecommendCodeActivity.applicationContext,
                        "复制失败！",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    mClipData = ClipData.newPlainText("Simple test", code)
                    if (mClipboardManager == null) {
                        // The as? cast yields null if the service is not a ClipboardManager, and
                        // the safe call below then skips setting the clip.
                        mClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    }
                    // The clip is built just above, so the non-null assertion holds here.
                    mClipboardManager?.setPrimaryClip(mClipData!!)
                    Toast.makeText(
                        this@MyRecommendCodeActivity.applicationContext,
                        "邀请码已经复制成功！",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }

        })
    }


}
