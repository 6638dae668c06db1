/*
 * Shows a paged, searchable product list for the ReqProductParams passed in the intent, and
 * reloads it when the location, the typed search, a voice result or a pull-to-refresh changes the
 * query. Each trigger edits the shared mParam and then calls requestData. Setting lastSequence to
 * 0 first marks the request as a fresh first page, while a load-more keeps the cursor so that
 * results are appended. Location arrives as a LocationEvent and voice text as an AudioEvent, and
 * both are filtered by this screen's type constant. A wake-up listener registered in initView
 * starts voice recognition, and it is stopped and removed in onDestroy.
 */
package com.qualaLia.module.hall.activity

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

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
import com.qualaLia.component.location.LocationUtils
import com.qualaLia.databinding.ActivityCommonLydjListBinding
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.event.AudioEvent
import com.qualaLia.event.LocationEvent
import com.qualaLia.module.hall.adapter.LYDJProductsAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.ReqProductParams

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonLYDJProductListActivity : BaseActivity<ActivityCommonLydjListBinding, BaseVM>(),
  EventBusInterface, BDWakeUpUtil.OnWakeUpListener {
  /**
   * Request state shared by every trigger, where lastSequence also serves as the paging cursor and
   * 0 means the first page. It stays null if the intent has no ReqProductParams under "param".
   */
  var mParam: ReqProductParams? = null
  var longitude = ""
  var latitude = ""

  var mAdapter: LYDJProductsAdapter = LYDJProductsAdapter()

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun receiveSelectAddr3(event: LocationEvent) {
    Log.e("chenghao4", "event type=" + event?.type)
    if (event.type == LocationEvent.commonLYDJProductListActivity) {
      mParam?.lastSequence = 0
      latitude = event.latitude
      longitude = event.logitude
      mParam?.longitude = longitude
      mParam?.latitude = latitude
      Log.e(
        "chenghao4",
        " receiveSelectAddr3(event: LocationEven latitude=" + latitude + "longitude=" + longitude
      )
      requestData();
    }
  }

  override fun initView() {
    // Location is started before mParam is read, and its result comes back later through
    // receiveSelectAddr3, which writes into mParam only if it is non-null by then.
    val location = LocationUtils(this, LocationEvent.commonLYDJProductListActivity)
    location.startLocation()
    mParam = intent.extras?.getSerializable("param") as ReqProductParams?
    if (mParam == null) {
      // finish() does not return, so the setup below still runs; with mParam null, requestData
      // skips every request.
      finish()
    }
    Log.e("chenghao4", "mParam.categoryId=" + mParam?.categoryId)
    binding.refreshlayout.setGridLayoutManager(1)
    binding.refreshlayout.setAdapterLoadMore(mAdapter)
    binding.refreshlayout.setEasyListener(object : EasyRefreshLayout.EasyListener {
      override fun onRefresh() {
        Log.e("chenghao4", "onRefresh")
        // Pull-to-refresh restarts at page one, while onLoad below keeps the cursor so the next
        // page is appended.
        mParam?.lastSequence = 0
        requestData()
      }

      override fun onLoad() {
        Log.e("chenghao4", "onLoad")
        requestData()
      }
    })
    mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
      override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
      ) {
        // Opens the detail screen for the tapped item's id, with "1" passed as the second
        // argument.
        JumpUtils.startLYDJProductDetail(
          this@CommonLYDJProductListActivity,
          mAdapter.data[position].id,"1"
        )
      }

    })

    binding.ivAudio.setOnClickListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
        // The recognized text comes back through reciveAudio, which matches it by this type
        // constant.
        BDSpeakUtils.startRecog(
          this@CommonLYDJProductListActivity,
          AudioEvent.COMMONLYDJPRODUCTLISTACTIVITY
        )
      }

    })


    binding.btnBack.setOnClickListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
        finish()
      }

    })

    binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // A search runs for the search action, or when a KeyEvent comes with the action. Returning
        // false keeps the editor's default handling.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
          if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
            mParam?.lastSequence = 0;
            mParam?.keyWord = binding.etSearch.text.toString()
            requestData()
          }
        }
        return false
      }

    })
    BDWakeUpUtil.getInstance(this).addWakeUpListener(this)
    BDWakeUpUtil.getInstance(this).start(this)
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_common_lydj_list
  }

  override fun getVModel(): Class<BaseVM> {
    return BaseVM::class.java
  }

  override fun bindViewMode(binding: ActivityCommonLydjListBinding?, model: BaseVM?) {
    binding?.vmodel = model
  }

  /**
   * Sends mParam as it stands to requestGoodsList, and sends nothing while mParam is null. Each
   * callback chooses by lastSequence: 0 replaces the list through setNewData, and any other value
   * appends through addData.
   */
  fun requestData() {
    Log.e("chenghao4", "requestData")
    mParam?.let {
      LanHanApi()
        .requestGoodsList(it, object :
          BaseResponseHandler<BaseResponse<ArrayList<RecommendCommoditysBean>>>() {
          override fun success(obj: Any?) {
            obj.apply {
              if (this != null) {
                if ((this as ArrayList<RecommendCommoditysBean>).size > 0) {
                  // For example, a refresh that returns items with sequences 10, 20 and 35
                  // replaces the list and leaves lastSequence at 35, so the next onLoad asks from
                  // 35 and appends.
                  if (mParam?.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(this)
                  } else {
                    binding.refreshlayout.addData(this)
                  }

                  // the last item's sequence is the paging cursor for the next load
                  mParam?.lastSequence = get(size - 1).sequence
                } else {
                  // An empty page still goes to the layout: on the first page the list is cleared,
                  // and on later pages nothing is added.
                  Log.e("gacmy", "onsuccess empty last:" + mParam?.lastSequence)
                  if (mParam?.lastSequence == 0L) {
                    binding.refreshlayout.setNewData(ArrayList<RecommendCommoditysBean>())
                  } else {
                    binding.refreshlayout.addData(ArrayList<RecommendCommoditysBean>())
                  }
                }
              }
            }
          }

          // emptyData and onFailure follow the same split as an empty success, so the list ends up
          // cleared on a first page and unchanged on a later one.
          override fun emptyData(msg: String?) {
            if (mParam?.lastSequence == 0L) {
              binding.refreshlayout.setNewData(ArrayList<RecommendCommoditysBean>())
            } else {
              binding.refreshlayout.addData(ArrayList<RecommendCommoditysBean>())
            }
          }

          override fun onFailure(statusCode: Int, error_msg: String?) {
            Log.e("chenghao4", "statusCode =" + statusCode)
            if (mParam?.lastSequence == 0L) {
              binding.refreshlayout.setNewData(ArrayList<RecommendCommoditysBean>())
            } else {
              binding.refreshlayout.addData(ArrayList<RecommendCommoditysBean>())
            }
          }
        })
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun reciveAudio(event: AudioEvent) {
    if (event.type == AudioEvent.COMMONLYDJPRODUCTLISTACTIVITY) {
      Log.e("chenghao4", "reciveAudio:" + event.toString())
      // The recognized text is also written into the search box, so the shown query matches the
      // keyword that is sent.
      binding.etSearch.setText(event.result);
      mParam?.lastSequence = 0
      mParam?.keyWord = event.result
      requestData()
    }
  }

  override fun onWakeUpFailed() {

  }

  override fun onWakeUp() {
    // A wake word starts the same recognition as the microphone button.
    BDSpeakUtils.startRecog(this, AudioEvent.COMMONLYDJPRODUCTLISTACTIVITY)

  }

  override fun onDestroy() {
    super.onDestroy()
    BDWakeUpUtil.getInstance(this).stop()
    BDWakeUpUtil.getInstance(this).removeWakeUpListener(this)
  }
}
