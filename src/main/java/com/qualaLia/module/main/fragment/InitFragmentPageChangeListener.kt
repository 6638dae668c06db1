package com.qualaLia.module.main.fragment

import android.support.v4.view.ViewPager

/** Page listener of the home list pager; its single page needs no reaction. */
class InitFragmentPageChangeListener : ViewPager.SimpleOnPageChangeListener()
