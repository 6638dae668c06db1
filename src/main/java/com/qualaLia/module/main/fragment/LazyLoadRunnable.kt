/*
 * Runs AndPermission's request for coarse and fine location. On grant it calls the fragment's
 * startLocation, and on denial it shows a toast.
 */
package com.qualaLia.module.main.fragment

import com.yanzhenjie.permission.AndPermission
import java.lang.ref.WeakReference

/** Posted by NewMainFragment.lazyLoad: asks for location permission, then starts locating. */
class LazyLoadRunnable(fragment: NewMainFragment) : Runnable {
    /**
     * Held weakly, so a queued runnable does not keep a destroyed fragment alive. Each later
     * callback re-reads the reference and checks isAdded before touching the fragment.
     */
    private val ref = WeakReference(fragment)

    override fun run() {
        val fragment = ref.get() ?: return
        val context = fragment.context ?: return
        AndPermission.with(context)
            .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
            .onGranted { ref.get()?.takeIf { it.isAdded }?.startLocation() }
            .onDenied { ref.get()?.takeIf { it.isAdded }?.showToast("获取定位失败") }
            .start()
    }
}
