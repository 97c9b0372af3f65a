// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), not served by any registry here: hands a TagFlowLayout one view per tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Unlike the library's TagAdapter, this stub has no notifyDataChanged or selection callbacks, so a
 * layout shows the data only as it was at setAdapter.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
