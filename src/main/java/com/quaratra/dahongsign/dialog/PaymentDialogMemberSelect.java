/*
 * Shows a bottom-anchored list of member-equity entries in which at most one row is selected, and
 * reports the chosen row when the user confirms. rvPos holds the selection. Each row tap toggles
 * it and pushes it to the adapter's highlight, and the confirm view reads it. ButterKnife fills
 * the public view fields and wires onBindClick inside setCustomDialog, which the constructor runs,
 * so every view exists before show() sets the window's placement. With a null or empty list no
 * adapter is attached and tvEmpty keeps its layout visibility.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.MemberEquityBean;
import com.quaratra.dahongsign.listener.DialogOnItemSelectListener;

import java.util.List;

public class PaymentDialogMemberSelect extends Dialog {
    @BindView(R.id.v_empty)
    public View vEmpty;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_member)
    public LinearLayout llMember;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    private DialogOnItemSelectListener mDialogOnItemSelectListener;
    private Context context;
    private List<MemberEquityBean> mMemberList;
    private MemberEquitySelectAdapter mAdapter;
    private TextView tvTitle;
    private int mDialogHeight;
    /**
     * Selected row index, or -1 for none; the same value drives the adapter highlight and the
     * confirm callback.
     */
    private int rvPos;

    public PaymentDialogMemberSelect(final Context context, List<MemberEquityBean> memberList, int height, int pos) {
        super(context, R.style.ShoppingDeleteDialog);
        this.rvPos = -1;
        this.context = context;
        mMemberList = memberList;
        mDialogHeight = height;
        // Replaces the -1 set above, so the caller's pos is the initial selection; pass -1 to open
        // with nothing selected.
        rvPos = pos;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_payment_member_select, null);
        // Until this bind runs, every @BindView field is null and neither click view is wired to
        // onBindClick.
        ButterKnife.bind(this, mView);
        // The caller's height is used as raw layout pixels for the bottom area, so it must be
        // converted before it is passed in.
        llBottom.getLayoutParams().height = mDialogHeight;
        // With no rows, rvPos stays at the constructor's pos, and confirm reports that value.
        if (mMemberList != null && mMemberList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            rv.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new MemberEquitySelectAdapter(mMemberList);
            mAdapter.setSelectPos(rvPos);
            rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Tapping the selected item again clears the selection
                    if (rvPos == position) {
                        rvPos = -1;
                    } else {
                        rvPos = position;
                    }
                    mAdapter.setSelectPos(rvPos);
                }
            });
        }
        super.setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        // This and the layout changes below run on every show() call, after the window has been
        // shown.
        getWindow().setWindowAnimations(R.style.dialog_anim_style_right);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = lp.FILL_PARENT;
        lp.height = lp.WRAP_CONTENT;

        // Zero decor padding lets the full-width content reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        getWindow().setAttributes(lp);
    }


    public void setOnItemClickListener(DialogOnItemSelectListener listener) {
        this.mDialogOnItemSelectListener = listener;
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onBindClick(View view) {
        // Close only dismisses. Confirm first passes rvPos, possibly -1, to the listener and then
        // dismisses.
        switch (view.getId()) {
            case R.id.iv_close:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                if (mDialogOnItemSelectListener != null) {
                    mDialogOnItemSelectListener.onItemClick(rvPos);
                }
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

}
