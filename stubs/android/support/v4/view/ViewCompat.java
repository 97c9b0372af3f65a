// Stand-in for the pre-AndroidX support name that the served SmartRefreshLayout 2.x still uses (a jetifier would map it to androidx).
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
