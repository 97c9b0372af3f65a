// Stand-in for the pre-AndroidX support name that the served SmartRefreshLayout 2.x still uses (a jetifier would map it to androidx).
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
