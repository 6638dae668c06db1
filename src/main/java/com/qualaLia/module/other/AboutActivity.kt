/*
 * Sets up the about screen. initView fills the title bar and the version row, and bindViewMode
 * passes the MineVM instance to the layout binding.
 */
package com.qualaLia.module.other

import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.utils.SystemUtils
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityDbAboutBinding
import com.qualaLia.module.mine.vmodel.MineVM

/**
 * About page: the installed version, and the user-agreement and privacy rows that the binding
 * wires to MineVM.
 */
class AboutActivity : BaseActivity<ActivityDbAboutBinding, MineVM>() {

    override fun initView() {
        val titleModel = TitleModel()
        titleModel.title.set("关于我们")
        binding.titlebar.setTitleModel(titleModel)
        binding.tvVersionLeft.text = "当前版本"
        // A missing version name shows just "V" instead of "Vnull".
        binding.tvVersionName.text = "V" + (SystemUtils.getVersionName(this) ?: "")
    }

    override fun getLayoutId(): Int = R.layout.activity_db_about

    override fun getVModel(): Class<MineVM> = MineVM::class.java

    override fun bindViewMode(binding: ActivityDbAboutBinding?, model: MineVM?) {
        // Both arguments may be null. A null binding skips the assignment.
        binding?.vmodel = model
    }
}
