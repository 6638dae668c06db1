/*
 * Shows one cook detail in a two-column grid. initView reads the "id" and "categoryId" intent
 * extras into a CookBookRequestModel, attaches mAdapter to the recycler, and then calls
 * requestCookDetail. That request hands the returned data to the adapter from its success
 * callback. The back button only finishes the activity.
 */
package com.qualaLia.module.nutrition

import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.garrefen.network.LanHanApi
import com.qualaLia.R
import com.qualaLia.databinding.ActivityCookDetailBinding
import com.qualaLia.entity.NutritionCookDetail
import com.qualaLia.module.nutrition.adapter.CookDetailAdapter
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.network.request.CookBookRequestModel

class CookDetailActivity: BaseActivity<ActivityCookDetailBinding,BaseVM>() {
    /**
     * Created with the activity itself, so the recycler set up in initView and the later network
     * callback fill the same adapter instance.
     */
    val mAdapter = CookDetailAdapter(this)
    override fun getVModel(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun bindViewMode(binding: ActivityCookDetailBinding?, model: BaseVM?) {
        binding?.vmodel = vmodel
    }

    override fun initView() {
        super.initView()
        val id = intent.getStringExtra("id")
        val categoryId = intent.getStringExtra("categoryId")
        val param = CookBookRequestModel()
        // Both extras are required; if either is absent, the non-null assertion throws and
        // initView stops before any request is sent.
        param.id = id!!
        param.categoryId = categoryId!!
        binding.apply {
            recycler.layoutManager = GridLayoutManager(this@CookDetailActivity,2,
                GridLayoutManager.VERTICAL,false)
            recycler.adapter = mAdapter
        }
        // Sent after the adapter is attached, so the success callback only has to push data into
        // mAdapter.
        requestCookDetail(param)
        binding.apply {
            btnBack.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    finish()
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cook_detail
    }

    private fun requestCookDetail(param:CookBookRequestModel){
        LanHanApi().requestNutritionCookDetail(param,object :BaseResponseHandler<BaseResponse<NutritionCookDetail>>(){
            override fun success(model: BaseResponse<NutritionCookDetail>?) {
                super.success(model)
                // model or its data may be null; the value is passed to setData unchanged.
                val data = model?.data
                mAdapter.setData(data)
            }

            override fun emptyData(msg: String?) {
                super.emptyData(msg)
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                super.onFailure(statusCode, errorMsg)
            }
        })
    }
}
