// Stand-in for the pre-AndroidX support name that the served SmartRefreshLayout 2.x still uses (a jetifier would map it to androidx).
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
