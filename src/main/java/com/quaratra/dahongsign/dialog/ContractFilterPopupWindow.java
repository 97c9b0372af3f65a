/*
 * Shows a drop-down popup holding a three-column grid of ContractStateBean items, of which at most
 * one can be selected. The constructor builds the whole view and wires its handlers, so the popup
 * only needs to be shown. selectPos starts from the pos argument, is toggled by taps and cleared
 * by reset, and reaches the caller through OnCheckListener only when OK is pressed. Tapping the
 * empty area dismisses the popup without reporting anything.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.ContractStateBean;

import java.util.List;

/**
 * 描述：合同筛选
 */
public class ContractFilterPopupWindow extends PopupWindow {
    private List<ContractStateBean> mList;
    /**
     * Selected grid index, where -1 means no selection.
     */
    private int selectPos = -1;
    private OnCheckListener onCheckListener;

    public ContractFilterPopupWindow(Activity context, int pos, List<ContractStateBean> list) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.popup_contract_filter, null);
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        setContentView(mView);
        // Full width, with height sized to the content; the focusable and outside-touchable
        // settings, together with a background drawable, let a touch outside the popup close it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        selectPos = pos;
        mList = list;
        mView.findViewById(R.id.v_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        final TextView tv_reset = mView.findViewById(R.id.tv_reset);
        final TextView tv_ok = mView.findViewById(R.id.tv_ok);
        RecyclerView recycler_view = mView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new GridLayoutManager(context, 3));
        final ContractStatePopupAdapter mAdapter = new ContractStatePopupAdapter(mList);
        mAdapter.setSelectPos(selectPos);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chosen item again clears it to -1, and tapping another item replaces
                // the choice.
                if (selectPos == position) {
                    selectPos = -1;
                } else {
                    selectPos = position;
                }
                mAdapter.setSelectPos(selectPos);
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears only the selection shown; nothing is reported until OK.
                selectPos = -1;
                mAdapter.setSelectPos(selectPos);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, OK does nothing and the popup stays open.
                if (onCheckListener != null) {
                    onCheckListener.onCheck(selectPos);
                    dismiss();
                }
            }
        });
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        /**
         * pos is the chosen index in the list, or -1 for no selection.
         */
        void onCheck(int pos);
    }
}
