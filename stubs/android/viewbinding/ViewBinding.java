// Stand-in for android.viewbinding (not served here): the interface the served ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
