/*
 * Shows a list of image strings from the launching intent in a swipeable pager, one ImageFragment
 * per entry, starting at a chosen index with a "current/total" counter. onCreate builds every
 * fragment up front and stores them in a shared list. An inner FragmentStatePagerAdapter reads
 * that list, and the pager then jumps to the start position. A page-change listener keeps the
 * counter in step as the user swipes.
 */
package com.cyrevan.base.widget.imagebrowse

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.widget.TextView

import com.cyrevan.base.R

class ImageBrowseActivity : AppCompatActivity() {
    var vp: ViewPager? = null
    var tv_num: TextView? = null
    var data=ArrayList<String>()
    var mAdapter: MyPagerAdapter? = null
    var framents= ArrayList<Fragment>()
    var pos=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_browse)
        vp=findViewById(R.id.vp)
        tv_num=findViewById(R.id.tv_num)
        // The intent must carry a "data" string list; if it is absent, the !! throws and the
        // activity fails on launch.
        data=intent.getStringArrayListExtra("data")!!
        data?.forEachIndexed { index, s ->
            var fragment=ImageFragment()
            var bundle=Bundle()
            bundle.putString("image",s)
            fragment.arguments=bundle
            framents.add(fragment)
        }
        pos=intent.getIntExtra("pos",0)
        mAdapter=MyPagerAdapter(supportFragmentManager)
        vp?.adapter=mAdapter
        vp?.currentItem=pos
        // pos is zero-based and the counter is one-based, so pos 2 with 5 images shows "3/5".
        tv_num?.text="${pos+1}/${data.size}"
        vp?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                tv_num?.text="${position+1}/${data.size}"
            }

        })
    }

    inner class MyPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
        override fun getItem(pos: Int): Fragment {
            // Returns the fragment built in onCreate, so the adapter never creates fragments; pos
            // must lie within framents.
            return framents[pos]
        }

        override fun getCount(): Int {
            return framents.size
        }

    }
}
