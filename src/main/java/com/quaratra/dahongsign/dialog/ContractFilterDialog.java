/*
 * Builds a full-screen contract filter dialog with two single-choice grids of ContractStateBean
 * items and two date ranges, one for launch dates and one for finish dates. The constructor merges
 * the caller's launch and finish lists into a four-slot timeList: 0 is launch start, 1 launch end,
 * 2 finish start and 3 finish end. The date pickers and the reset button edit those slots while
 * the dialog is open. Only the OK button copies the slots back into the two range lists and hands
 * them, with both grid positions, to OnOkListener, so closing through the left view discards the
 * edits.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.ContractStateBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：合同筛选
 */
public class ContractFilterDialog extends Dialog {
    private Context mContext;
    private List<ContractStateBean> mList;
    private List<ContractStateBean> mMyList = new ArrayList<>();
    /**
     * Selected index in the mList grid, or -1 when nothing is chosen; selectMyPos plays the same
     * role for the mMyList grid.
     */
    private int selectPos = -1;
    private int selectMyPos = -1;
    private OnOkListener onOkListener;
    /**
     * Working copy of the four dates, each a year-month-day string or an empty string when unset;
     * changes here reach the caller only through OK.
     */
    private List<String> timeList = new ArrayList<>();
    private List<String> lunchTimeList = new ArrayList<>();
    private List<String> finishTimeList = new ArrayList<>();

    public ContractFilterDialog(Context context, List<ContractStateBean> list, int selectPos, List<ContractStateBean> myList, int myPos, List<String> lunchTime, List<String> finishTime) {
        super(context, R.style.ShoppingDeleteDialog);
        this.mContext = context;
        this.mList = list;
        this.mMyList = myList;
        this.selectPos = selectPos;
        this.selectMyPos = myPos;
        // An empty list is padded with two empty strings so timeList gets a start slot and an end
        // slot for this range. A non-empty list is kept as the caller's own object, so OK later
        // writes the chosen dates straight into it.
        if (lunchTime != null && lunchTime.size() == 0) {
            for (int kk = 0; kk < 2; kk++) {
                this.lunchTimeList.add("");
            }
        } else {
            this.lunchTimeList = lunchTime;
        }
        if (finishTime != null && finishTime.size() == 0) {
            for (int kk = 0; kk < 2; kk++) {
                this.finishTimeList.add("");
            }
        } else {
            this.finishTimeList = finishTime;
        }
        // The order matters: launch dates come first, then finish dates, so indices 0–1 and 2–3
        // line up with the four text views and with the pos argument of onYearMonthDay.
        timeList.clear();
        timeList.addAll(lunchTimeList);
        timeList.addAll(finishTimeList);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_contract_filter, null);
        final RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        final RecyclerView recycler_view_my = mView.findViewById(R.id.recycler_view_my);

        final TextView tv_faqi_start = mView.findViewById(R.id.tv_faqi_start);
        final TextView tv_faqi_end = mView.findViewById(R.id.tv_faqi_end);
        final TextView tv_finish_start = mView.findViewById(R.id.tv_finish_start);
        final TextView tv_finish_end = mView.findViewById(R.id.tv_finish_end);

        TextView tv_reset = mView.findViewById(R.id.tv_reset);
        TextView tv_ok = mView.findViewById(R.id.tv_ok);

        mView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Reads slots 0 to 3, so each range list must hold at least two entries by this point.
        tv_faqi_start.setText(timeList.get(0));
        tv_faqi_end.setText(timeList.get(1));
        tv_finish_start.setText(timeList.get(2));
        tv_finish_end.setText(timeList.get(3));

        recycler_view_my.setLayoutManager(new GridLayoutManager(mContext, 3));
        final ContractStateAdapter mMyAdapter = new ContractStateAdapter(mMyList);
        mMyAdapter.setSelectPos(selectMyPos);
        recycler_view_my.setAdapter(mMyAdapter);
        // Tapping the chosen item again clears the choice back to -1, and tapping another item
        // moves the choice there, so at most one item is chosen per grid.
        mMyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectMyPos == position) {
                    selectMyPos = -1;
                } else {
                    selectMyPos = position;
                }
                mMyAdapter.setSelectPos(selectMyPos);
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final ContractStateAdapter mAdapter = new ContractStateAdapter(mList);
        mAdapter.setSelectPos(selectPos);
        recyclerView.setAdapter(mAdapter);
        // Uses the same toggle rule as the other grid, but keeps its state separately in
        // selectPos.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectPos == position) {
                    selectPos = -1;
                } else {
                    selectPos = position;
                }
                mAdapter.setSelectPos(selectPos);
            }
        });
        // Each date field passes its own timeList slot, so the picker can preload that date and
        // check it against the paired date of the same range.
        tv_faqi_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onYearMonthDay(tv_faqi_start, 0);
            }
        });
        tv_faqi_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onYearMonthDay(tv_faqi_end, 1);
            }
        });
        tv_finish_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onYearMonthDay(tv_finish_start, 2);
            }
        });
        tv_finish_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onYearMonthDay(tv_finish_end, 3);
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears only the on-screen state and timeList. The range lists are
                // untouched until OK, so closing after a reset leaves the caller's filters as they
                // were.
                selectPos = -1;
                mAdapter.setSelectPos(selectPos);
                selectMyPos = -1;
                mMyAdapter.setSelectPos(selectMyPos);
                tv_faqi_start.setText("");
                tv_faqi_end.setText("");
                tv_finish_start.setText("");
                tv_finish_end.setText("");

                for (int kk = 0; kk < timeList.size(); kk++) {
                    timeList.set(kk, "");
                }
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing and the dialog stays open. With one,
                // slots 0–1 go to lunchTimeList and slots 2–3 to finishTimeList before the
                // callback, so the callback sees the committed dates.
                if (onOkListener != null) {
                    lunchTimeList.set(0, timeList.get(0));
                    lunchTimeList.set(1, timeList.get(1));
                    finishTimeList.set(0, timeList.get(2));
                    finishTimeList.set(1, timeList.get(3));
                    onOkListener.onOk(selectMyPos, selectPos, lunchTimeList, finishTimeList);
                    dismiss();
                }
            }
        });
        super.setContentView(mView);
    }

    //选择日期
    public void onYearMonthDay(final TextView tvDate, final int pos) {
        // Opens a year-month-day wheel picker for slot pos of timeList. The range runs from
        // January 1st fifty years before the current year up to today's month and day five years
        // ahead; for a current year Y, that is Y-50-01-01 through Y+5 with today's month and day.
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // This cast requires the dialog to have been built with an Activity context.
        DatePicker picker = new DatePicker((Activity) mContext);
        picker.setBodyWidth(240);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        DateEntity startValue = DateEntity.target(year - 50, 1, 1);
        DateEntity endValue = DateEntity.target(year + 5, month, day);
        // A stored value is split on '-' and parsed as year, month and day, so it must be in that
        // three-part form. An empty slot starts the wheels on today.
        String time = timeList.get(pos);
        DateEntity defaultValue;
        if (TextUtils.isEmpty(time)) {
            defaultValue = DateEntity.target(year, month, day);
        } else {
            String timeStr[] = time.split("-");
            defaultValue = DateEntity.target(Integer.parseInt(timeStr[0]), Integer.parseInt(timeStr[1]), Integer.parseInt(timeStr[2]));
        }
        wheelLayout.setRange(startValue, endValue, defaultValue);
        // 年月日模式
        wheelLayout.setDateMode(0);
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTextSize(SizeUtils.dp2px(13));
        wheelLayout.setSelectedTextSize(SizeUtils.dp2px(15));
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The picked date is rebuilt as year-month-day text and converted to milliseconds,
                // so it can be compared with the paired date of the same range.
                String date = year + "-" + CommonUtils.num2SerialNum(month) + "-" + CommonUtils.num2SerialNum(day);
                long newTime = TimeUtils.string2Millis(date, "yyyy-MM-dd");
                // Start slots (0 and 2) reject a date later than their end slot, and end slots (1
                // and 3) reject one earlier than their start slot. Equal dates pass because the
                // comparisons are strict, and an empty paired slot skips the check. On rejection a
                // toast is shown and nothing is stored; for example, picking a start after an end
                // that is already set leaves slot 0 and its text view unchanged.
                if (pos == 0) {
                    String time1 = timeList.get(1);
                    if (!TextUtils.isEmpty(time1)) {
                        long endTime = TimeUtils.string2Millis(time1, "yyyy-MM-dd");
                        if (endTime < newTime) {
                            ToastUtils.showShort("开始时间不能大于结束时间");
                            return;
                        }
                    }
                } else if (pos == 1) {
                    String time1 = timeList.get(0);
                    if (!TextUtils.isEmpty(time1)) {
                        long beginTime = TimeUtils.string2Millis(time1, "yyyy-MM-dd");
                        if (beginTime > newTime) {
                            ToastUtils.showShort("结束时间不能小于开始时间");
                            return;
                        }
                    }
                } else if (pos == 2) {
                    String time1 = timeList.get(3);
                    if (!TextUtils.isEmpty(time1)) {
                        long endTime = TimeUtils.string2Millis(time1, "yyyy-MM-dd");
                        if (endTime < newTime) {
                            ToastUtils.showShort("开始时间不能大于结束时间");
                            return;
                        }
                    }
                } else if (pos == 3) {
                    String time1 = timeList.get(2);
                    if (!TextUtils.isEmpty(time1)) {
                        long beginTime = TimeUtils.string2Millis(time1, "yyyy-MM-dd");
                        if (beginTime > newTime) {
                            ToastUtils.showShort("结束时间不能小于开始时间");
                            return;
                        }
                    }
                }
                // Reached only when the check passes, which keeps timeList and the text view in
                // step.
                timeList.set(pos, date);
                tvDate.setText(date);
            }
        });
        picker.show();
    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    /**
     * myPos is the index chosen in the mMyList grid and pos the index in the mList grid; each is
     * -1 when nothing is chosen.
     */
    public interface OnOkListener {
        void onOk(int myPos, int pos, List<String> lunchTimeList, List<String> finishTimeList);
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show(). They make the dialog fill the whole
        // screen, anchored to the bottom, and zero decor padding lets the layout reach every edge.
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_right_style);  //设置窗口弹出动画
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();  //获取对话框当前的参数值
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
