/*
 * Hosts a single NewsFragment in R.id.main under a title bar. On first creation it builds the
 * fragment from the intent's "id" extra. After recreation it takes the instance that
 * onSaveInstanceState stored with putFragment under the "NewsFragment" key. If that lookup returns
 * null, it falls back to a new fragment.
 */
package com.qualaLia.module.news.activity

import android.os.Bundle

import com.cyrevan.base.base.BaseActivity
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityDbNewsBinding
import com.qualaLia.module.news.fragment.NewsFragment
import com.qualaLia.module.news.vmodel.NewsVModel

class NewsActivity : BaseActivity<ActivityDbNewsBinding, NewsVModel>() {


    var mNewsFragment : NewsFragment? = null
    override fun getVModel(): Class<NewsVModel> {
        return NewsVModel::class.java
    }

    override fun bindViewMode(binding: ActivityDbNewsBinding?, vModel: NewsVModel?) {
        binding?.let {
            it.setVmodel(vModel)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_db_news
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(savedInstanceState!=null){
            val fragment = supportFragmentManager.getFragment(savedInstanceState, "NewsFragment")
            if(fragment!=null){

                mNewsFragment = fragment as NewsFragment
            }
        }else{
             // Requires the intent to carry an "id" string extra, because both !! calls throw if
             // the extras or the id are missing.
             mNewsFragment = NewsFragment.newInstance(intent.extras!!.getString("id")!!)
        }

        // The replace runs on every onCreate, including restores. The container therefore holds
        // mNewsFragment, or a fresh fragment built from "id" if the restored lookup gave null.
        supportFragmentManager.beginTransaction().replace(R.id.main, mNewsFragment?:NewsFragment.newInstance(intent.extras!!.getString("id")!!)).commit()
        initTitleBar()
    }

    fun initTitleBar() {
        val titleModel = TitleModel()
        binding.titlebar.titleModel = titleModel
        // The default title is shown whenever the intent has no "title" extra.
        titleModel.title.set(intent?.extras?.getString("title")?:"资讯")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This stores a reference to the current fragment so that the next onCreate can fetch it
        // under the same key.
        supportFragmentManager.putFragment(outState?: Bundle(), "NewsFragment", mNewsFragment?:NewsFragment.newInstance(intent.extras!!.getString("id")!!))
    }
}
