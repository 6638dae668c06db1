/*
 * Shows a searchable, paged list of question-and-answer items filtered by a type tag, with the
 * keyword typed in or spoken. All request state lives in one shared parameter object. Tag clicks,
 * header selections, the search button and recognised speech each set its fields and call refresh,
 * which zeroes the paging cursor before requestData sends the query. requestData uses that cursor
 * to decide whether the response replaces the list or is appended to it, then moves the cursor to
 * the last item's sequence. Type tags load once in initView, and the wake-up listener registered
 * there is stopped and removed in onDestroy.
 */
package com.qualaLia.module.qa100

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.cyrevan.base.iInterface.EventBusInterface
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.component.bdspeak.BDSpeakUtils
import com.qualaLia.component.bdspeak.BDWakeUpUtil
import com.qualaLia.databinding.ActivityNewqaBinding
import com.qualaLia.entity.QuestionAnswersBean
import com.qualaLia.entity.TagBean
import com.qualaLia.event.AudioEvent
import com.qualaLia.module.qa100.adapter.TextAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqQAParam

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QANewActivity : BaseActivity<ActivityNewqaBinding, BaseVM>(), EventBusInterface, BDWakeUpUtil.OnWakeUpListener {


    var mAdapter = QANewAdapter()
    /**
     * Shared request state: type, keyWord and lastSequence are overwritten by filter actions
     * before each request, and a lastSequence of 0 marks a first page.
     */
    var mParam = ReqQAParam("")
    /**
     * Created in initView over the root view; its selection callback sets or clears the type
     * filter.
     */
    var mHeader: TagLayoutHeader? = null
    /**
     * Horizontal strip of type tags, filled by requestTypeList.
     */
    var mTextAdapter: TextAdapter = TextAdapter()

    override fun initView() {
        binding.rvTag.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvTag.adapter = mTextAdapter
        mTextAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
                // Selecting a tag leaves it as the only selected item: with 4 tags and position 2,
                // only index 2 ends with isSelect true, and the list then reloads from the first
                // page with that tag's id.
                mParam.type = mTextAdapter.data[position].id
                mTextAdapter.data.forEachIndexed { index, bean ->
                    mTextAdapter.data[index].isSelect = index == position
                }
                mTextAdapter.notifyDataSetChanged()
                refresh()
            }
        })
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
                // The detail screen gets only the clicked row's title and content.
                JumpUtils.startQADetail(mContext, mAdapter.data[position].title, mAdapter.data[position].content)
            }
        })
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.refreshlayout.setBackColor(R.color.color_transprent)
        // With refresh turned off here, onLoad is the only callback that does work. It calls
        // requestData without zeroing the cursor, so it fetches the page after the last loaded
        // item.
        binding.refreshlayout.setRefreshEanble(false)
        binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
            override fun onLoad() {
                requestData()
            }

            override fun onRefresh() {
            }
        })
        binding.ivAudio.setOnClickListener {
            // Results carrying HALL_TYPE are the ones reciveAudio acts on.
            BDSpeakUtils.startRecog(this@QANewActivity, AudioEvent.HALL_TYPE)
        }
        mHeader = TagLayoutHeader(this@QANewActivity, binding.root)

        mHeader?.setListener(object : TagLayoutHeader.OnSelectedListener {
            override fun onSelect(data: TagBean?) {
                // A null selection clears the type filter to an empty string before reloading.
                if (data != null) {
                    mParam.type = data.id
                    refresh()
                } else {
                    mParam.type = ""
                    refresh()
                }
            }
        })
        binding.tvSearch.setOnClickListener {
            refresh()
        }
        binding.refreshlayout.setAdapterLoadMore(mAdapter)
        // Initial load: the first page of items, then the tag list, as two independent requests.
        refresh()
        requestTypeList()

        //启动唤醒
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
        BDWakeUpUtil.getInstance(this).start(this)
    }

    override fun onWakeUp() {
        // A detected wake-up starts the same voice recognition as the microphone button.
        BDSpeakUtils.startRecog(this@QANewActivity, AudioEvent.HALL_TYPE)
    }

    override fun onWakeUpFailed() {
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_newqa
    }

    /**
     * 查询类型
     */
    fun requestTypeList() {
        LanHanApi().requestTypeList(object : BaseResponseHandler<BaseResponse<ArrayList<TagBean>>>() {
            override fun success(data: Any?) {
                if (data != null) {
                    var bean = data as ArrayList<TagBean>
                    mTextAdapter.setNewData(bean)
                }
            }
        })
    }

    /**
     * Zeroing lastSequence makes requestData replace the list instead of appending to it.
     */
    fun refresh() {
        mParam.lastSequence = 0L
        requestData()
    }

    fun requestData() {
        // The keyword is read from the input on every request, including load-more, so a page
        // fetch uses whatever text is in the field at that moment.
        mParam.keyWord = binding.etSearch.text.toString()
        LanHanApi().requestQaList(mParam, object : BaseResponseHandler<BaseResponse<ArrayList<QuestionAnswersBean>>>() {

            override fun success(data: Any?) {
                if (data != null) {
                    var bean: ArrayList<QuestionAnswersBean> = data as ArrayList<QuestionAnswersBean>
                    // Example: the first call has lastSequence 0, so the list is replaced. If the
                    // last item has sequence 57, the cursor becomes 57 and the next onLoad appends
                    // the page after it.
                    if (mParam.lastSequence == 0L) {
                        binding.refreshlayout.setNewData(bean)
                    } else {
                        binding.refreshlayout.addData(bean)
                    }
                    // An empty page leaves the cursor unchanged, so a later load-more sends the
                    // same request again.
                    if (bean.size > 0) {
                        mParam.lastSequence = bean[bean.size - 1].sequence
                    }
                } else {
                    // Null data is handled as an empty page: the list is cleared on a first page,
                    // or nothing is appended on a later one.
                    if (mParam.lastSequence == 0L) {
                        binding.refreshlayout.setNewData(arrayListOf<Any>())
                    } else {
                        binding.refreshlayout.addData(arrayListOf<Any>())
                    }
                }

            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                // A failure follows the same first-page or later-page split as the empty cases.
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(arrayListOf<Any>())
                } else {
                    binding.refreshlayout.addData(arrayListOf<Any>())
                }
            }

            override fun emptyData(msg: String?) {
                if (mParam.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(arrayListOf<Any>())
                } else {
                    binding.refreshlayout.addData(arrayListOf<Any>())
                }
            }

            // Runs after any outcome and dismisses the loading dialog.
            override fun onFinish() {
                super.onFinish()
                dismissDialog()

            }

        })
    }

    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityNewqaBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    /**
     * Delivered on the main thread, so views are updated directly; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reciveAudio(event: AudioEvent) {
        if (event.type == AudioEvent.HALL_TYPE) {
            Log.e("gacmy", "receiveSelectAddr:" + event.toString())
            binding.etSearch.setText(event.result)
            refresh()
        }
    }

    /**
     * Stopping wake-up and removing the listener keeps the destroyed activity from getting further
     * callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        //关闭单独唤醒
        BDWakeUpUtil.getInstance(this).stop()
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
    }
}
