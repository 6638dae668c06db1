/*
 * Uses activity_release_product as its layout and tells the base activity which view-model class
 * to create. It then binds that ReleaseProductVM to the layout's vmodel variable, and initView
 * adds no setup of its own.
 */
package com.qualaLia.module.release.activity

import com.cyrevan.base.base.BaseActivity
import com.qualaLia.R
import com.qualaLia.databinding.ActivityReleaseProductBinding
import com.qualaLia.module.release.vmodel.ReleaseProductVM

class ReleaseProductActivity : BaseActivity<ActivityReleaseProductBinding, ReleaseProductVM>() {
    override fun initView() {

    }

    override fun getVModel(): Class<ReleaseProductVM> = ReleaseProductVM::class.java

    override fun bindViewMode(binding: ActivityReleaseProductBinding?, model: ReleaseProductVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int = R.layout.activity_release_product


}
