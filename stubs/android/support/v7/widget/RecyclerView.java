// Stand-in for the pre-AndroidX support name that the served SmartRefreshLayout 2.x still uses (a jetifier would map it to androidx).
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
