// Stand-in for the pre-AndroidX support interface that the served SmartRefreshLayout 2.x still names (a jetifier would
// map it to androidx): the same interface under its old name.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
