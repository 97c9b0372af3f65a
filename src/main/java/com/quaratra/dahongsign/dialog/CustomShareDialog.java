/*
 * Lists share targets in a grid backed by items and reports taps by position to the listener set
 * with setOnGridItemClickListener. show turns the window into a full-width bottom sheet.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.quaratra.dahongsign.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部分享面板：位置 0 微信好友，1 朋友圈
 */
public class CustomShareDialog extends Dialog {

    /**
     * Copied into an ArrayList because the list from Arrays.asList is fixed-size, and remove in
     * hideCircle would throw UnsupportedOperationException on it.
     */
    private final List<String> items = new ArrayList<>(Arrays.asList("微信好友", "朋友圈"));
    private final ArrayAdapter<String> adapter;
    private final GridView gridView;

    public CustomShareDialog(Context context) {
        super(context, R.style.ShoppingDeleteDialog);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_share, null);
        gridView = mView.findViewById(R.id.grid_view);
        // The adapter reads items directly, so removing from items and then calling
        // notifyDataSetChanged updates the grid.
        adapter = new ArrayAdapter<>(context, R.layout.item_share, R.id.tv_name, items);
        gridView.setAdapter(adapter);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        super.setContentView(mView);
    }

    /**
     * 隐藏朋友圈
     */
    public void hideCircle() {
        // Call this at most once: a second call finds only one item left and throws
        // IndexOutOfBoundsException. Afterwards position 0 is still the friend share.
        items.remove(1);
        adapter.notifyDataSetChanged();
    }

    public void setOnGridItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    @Override
    public void show() {
        super.show();
        // The window settings are applied after super.show so they act on the window now showing.
        // Zeroing the decor padding lets the sheet reach both screen edges.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
