package com.qualaLia.module.msg.fragment

import android.support.v4.app.Fragment
import android.view.View
import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.iInterface.EventBusInterface
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.databinding.FragmentMsgBinding
import com.qualaLia.event.LoginSuccessEvent
import com.qualaLia.event.LogoutEvent
import com.qualaLia.event.ReadedEvent
import com.qualaLia.event.UnReadEvent
import com.qualaLia.module.main.activity.MainActivity
import com.qualaLia.module.msg.vmodel.MsgVM
import com.qualaLia.sp.SPState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息页
 */
class MsgFragment : BaseFragment<FragmentMsgBinding, MsgVM>(), EventBusInterface {

    var fragments = ArrayList<Fragment>()

    override fun initView() {
        super.initView()
        initMsgClick()
    }

    fun initMsgClick() {

        binding.rlChatMsg.setOnClickListener {
            selectChatFragment()
        }
        binding.rlActivityMsg.setOnClickListener {
            selectActivityFragment()
        }
        binding.rlSystemMsg.setOnClickListener {
            selectMsgFragment()
        }
        // System notifications are the default panel. When logged out, this shows the login prompt
        // instead.
        selectMsgFragment()

        binding.button.setOnClickListener {
            JumpUtils.startLogin(context)
        }
    }

    /**
     * Chat opens a separate screen rather than switching panels, but it still requires login.
     */
    fun selectChatFragment() {
        if (SPState.getInstance().isLogin()) {
            JumpUtils.startChatList(activity)
        } else {
            selectLoginFragment()
        }
    }

    /**
     * flActivity, flSystem and rlLogin are mutually exclusive. Each selector shows exactly one and
     * hides the other two.
     */
    fun selectActivityFragment() {
        if (SPState.getInstance().isLogin()) {
            binding.flActivity.visibility = View.VISIBLE
            binding.flSystem.visibility = View.GONE
            binding.rlLogin.visibility = View.GONE
        } else {
            selectLoginFragment()
        }
    }

    fun selectMsgFragment() {
        if (SPState.getInstance().isLogin()) {
            binding.flActivity.visibility = View.GONE
            binding.flSystem.visibility = View.VISIBLE
            binding.rlLogin.visibility = View.GONE
        } else {
            selectLoginFragment()
        }
    }

    /**
     * Shown whenever a panel is chosen while logged out, and on logout.
     */
    fun selectLoginFragment() {
        binding.flActivity.visibility = View.GONE
        binding.flSystem.visibility = View.GONE
        binding.rlLogin.visibility = View.VISIBLE
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_msg
    }


    override fun getVModel(): Class<MsgVM>? {
        return MsgVM::class.java
    }


    override fun bindViewMode(binding: FragmentMsgBinding?, model: MsgVM?) {
        binding?.vmodel = model
    }

    override fun lazyLoad() {
    }

    /**
     * 全局未读消息数更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgUnReadEvent(event: UnReadEvent) {
        // Any unread event shows the badge, even with a count of 0. Only ReadedEvent hides it
        // again.
        binding.msgview.visibility = View.VISIBLE
        binding.msgview.setText(event.unReadCount.toString())
    }

    /**
     * 全局未读消息数已读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readedEvent(event: ReadedEvent) {
        // Hides this page's badge and, when hosted in MainActivity, the outer message dot too.
        binding.msgview.visibility = View.GONE
        // 隐藏外部消息点
        if (activity is MainActivity) {
            (activity as MainActivity).hideMsgNotify()
        }
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessEvent) {
        // After login, the system panel is shown no matter which panel was chosen before.
        selectMsgFragment()
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEvent(event: LogoutEvent) {
        selectLoginFragment()
    }

}
