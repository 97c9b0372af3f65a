/*
 * Shows SignDotBean items in a bottom sheet, sorted by signLevel, and lets the user reorder them
 * by drag while the switch is on. On confirm it writes each item's new 1-based position and the
 * switch state back into the caller's own objects. The constructor fills in missing levels, makes
 * a serialized copy for the adapter and builds the views. The confirm handler then matches each
 * original item to its place in the reordered copy and passes the originals to OnCheckListener.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.sign.adapters.QianFanglistAdapter;
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignSortDialog extends Dialog {
    private Context context;
    private OnCheckListener onCheckListener;
    /**
     * Serialized copy that the rows show and the drag reorders; confirm reads positions from this
     * list.
     */
    List<SignDotBean> data = new ArrayList<>();
    /**
     * The caller's own list; confirm changes its items in place and passes this same list to the
     * listener.
     */
    List<SignDotBean> oldData = new ArrayList<>();

    /**
     * 1 means the switch is on, rows are numbered and drag is enabled.
     */
    private int mSignSort;
    public SignSortDialog(Context context, List<SignDotBean> list, int signSort) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        // Any level below 1 becomes its 1-based index, so sorting and matching work on real
        // values; an item at index 2 with level 0 becomes 3. This changes the caller's objects.
        for (int i = 0; i<list.size(); i++){
            if (list.get(i).signLevel<1){
                list.get(i).signLevel= i+1;
            }
        }
        oldData = list;
        data = deepCopy(list);
        // Rows open in ascending level order; equal levels keep their list order because
        // Collections.sort is stable.
        Collections.sort(data, new Comparator<SignDotBean>() {
            public int compare(SignDotBean c1, SignDotBean c2) {
                return Integer.compare(c1.signLevel , c2.signLevel);
            }
        });
        mSignSort = signSort;
        setCustomDialog();
    }
    /**
     * Writes the list to a byte array with Java serialization and reads it back, so the copy's
     * items are new objects; the elements must be serializable. Any failure prints the stack trace
     * and returns an empty list, which leaves no rows.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<E>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_sort, null);
        //关闭弹窗
        mView.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });



        TextView dialogTitle = mView.findViewById(R.id.dialog_title);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);


        QianFanglistAdapter orderSignPositionAdapter = new QianFanglistAdapter(data);
        orderSignPositionAdapter.setIvRightResource(R.mipmap.icon_drag);

        orderSignPositionAdapter.setShowNum(mSignSort==1);
        recyclerView.setLayoutManager(layoutManager);
        CheckBox swType = mView.findViewById(R.id.dialog_switch);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, final int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, final int pos) {
                // Redraws every row after a drop so the row numbers follow the new order.
                orderSignPositionAdapter.notifyDataSetChanged();
            }
        };
        DragAndSwipeCallback dragAndSwipeCallback = new DragAndSwipeCallback(orderSignPositionAdapter.getDraggableModule());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        orderSignPositionAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        orderSignPositionAdapter.getDraggableModule().setDragEnabled(mSignSort==1);
        orderSignPositionAdapter.getDraggableModule().setItemTouchHelper(itemTouchHelper);

        swType.setChecked(mSignSort==1);
        swType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch off keeps the current order but stops further drags and hides
                // the numbers.
                orderSignPositionAdapter.getDraggableModule().setDragEnabled(b);
                orderSignPositionAdapter.setShowNum(b);
                orderSignPositionAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(orderSignPositionAdapter);
        mView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
                mSignSort = swType.isChecked()?1:0;
                // For each original item, finds the first copy with the same level, and that
                // copy's index i gives the new level i+1. The matched copy's level is set to 0 so
                // a duplicate level matches the next copy instead. Example: originals at levels
                // 1,2,3 and a copy dragged into the order 3,1,2 give new levels 2,3,1. An original
                // with no match keeps its level.
                for (int j = 0; j<oldData.size(); j++){
                    for (int i = 0; i<data.size(); i++){
                        if (oldData.get(j).signLevel==data.get(i).signLevel){
                            data.get(i).signLevel = 0;
                            oldData.get(j).signLevel = i+1;
                            oldData.get(j).openSignLevel =swType.isChecked()?1:0;
                            break;
                        }
                    }
                }
                // Without a listener the originals are still changed, but nothing is reported.
                if (onCheckListener!=null){
                    onCheckListener.onCheck(oldData);
                }
            }
        });
        super.setContentView(mView);
    }
    public void setOnCheckListener(OnCheckListener onCheckListener){
        this.onCheckListener=onCheckListener;
    }

    @Override
    public void show() {
        super.show();
        //设置弹窗位置
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        // Pins the window to the bottom edge at full width and content height, with no decor
        // padding.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
    public interface OnCheckListener{
        void onCheck(List<SignDotBean> mSignSortList);
    }
}
