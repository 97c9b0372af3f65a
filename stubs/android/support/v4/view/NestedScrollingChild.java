// Stand-in for the pre-AndroidX support name that the served SmartRefreshLayout 2.x still uses (a jetifier would map it to androidx).
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
