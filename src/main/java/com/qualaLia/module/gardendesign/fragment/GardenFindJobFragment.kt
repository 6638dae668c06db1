/*
 * Shows the common list layout bound to a plain BaseVM, but lazyLoad is empty, so this fragment
 * never requests or fills any data.
 */
package com.qualaLia.module.gardendesign.fragment

import com.cyrevan.base.base.BaseFragment
import com.cyrevan.base.base.BaseVM
import com.qualaLia.R
import com.qualaLia.databinding.CommonListBinding

class GardenFindJobFragment : BaseFragment<CommonListBinding, BaseVM>() {

    override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    override fun bindViewMode(binding: CommonListBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }

    override fun getLayoutId(): Int = R.layout.common_list

    override fun lazyLoad() {

    }
}
