/*
 * Shows a bottom dialog with two hour-and-minute wheels, one for a start time and one for an end
 * time. A side whose time is null opens as a prompt text, and the prompt must be tapped to reveal
 * its wheel. Wheel scrolls write into working copies. OK refuses while either prompt is still
 * visible; otherwise it adopts the copies, reports them to the listener and dismisses. The
 * constructor builds the whole view, so show only places the window.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * 通用的底部时间滚轮选择器
 */
public class TimeSelectDialog extends Dialog {
    /**
     * Receives the adopted start and end times when OK passes its checks; if it is still null, OK
     * only dismisses.
     */
    private CommonTimeListener mCommonTimeListener;
    private Activity context;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.time_start)
    public TimeWheelLayout timeStart;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    @BindView(R.id.time_end)
    public TimeWheelLayout timeEnd;

    /**
     * The times given to the constructor; null means that side starts as a prompt text instead of
     * its wheel. OK replaces both with the working copies.
     */
    private TimeEntity startDate;
    private TimeEntity endDate;
    /**
     * Working copies written by the wheel listeners; OK hands these same objects to the listener
     * rather than new ones.
     */
    private TimeEntity startDateTemp = new TimeEntity();
    private TimeEntity endDateTemp = new TimeEntity();
    private boolean isStart = true;


    /**
     * @param context
     * @param startDate 开始的时间
     * @param endDate   结束的时间
     */
    public TimeSelectDialog(Activity context, TimeEntity startDate, TimeEntity endDate) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
        // Each copy is seeded from its time when that time is given. A null time's copy is
        // seeded in setCustomDialog from its wheel's opening value.
        if (startDate != null) {
            startDateTemp.setHour(startDate.getHour());
            startDateTemp.setMinute(startDate.getMinute());
        }
        if (endDate != null) {
            endDateTemp.setHour(endDate.getHour());
            endDateTemp.setMinute(endDate.getMinute());
        }
        // The whole view is built here, so the dialog is ready before show is called.
        setCustomDialog();
    }

    private void setCustomDialog() {
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_select, null);

        // Binds the annotated fields against the inflated view, which must hold every bound id;
        // the fields stay null until this runs.
        ButterKnife.bind(this, customView);

        // A null time shows the prompt text and hides the wheel; OK later treats a visible prompt
        // as "not chosen yet".
        if (startDate == null) {
            tvStart.setVisibility(View.VISIBLE);
            timeStart.setVisibility(View.GONE);
        } else {
            tvStart.setVisibility(View.GONE);
            timeStart.setVisibility(View.VISIBLE);
        }
        if (endDate == null) {
            tvEnd.setVisibility(View.VISIBLE);
            timeEnd.setVisibility(View.GONE);
        } else {
            tvEnd.setVisibility(View.GONE);
            timeEnd.setVisibility(View.VISIBLE);
        }

        // Tapping a prompt only reveals the wheel; the working copy already holds the wheel's
        // opening value, so OK can accept it unscrolled.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStart.setVisibility(View.GONE);
                timeStart.setVisibility(View.VISIBLE);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEnd.setVisibility(View.GONE);
                timeEnd.setVisibility(View.VISIBLE);
            }
        });

        // With no start time the wheel opens at 8:00, and startDateTemp starts at that value
        // until the listener below reports a selection.
        if (startDate == null) {
            TimeEntity timeEntity = new TimeEntity();
            timeEntity.setHour(8);
            timeEntity.setMinute(0);
            startDateTemp.setHour(8);
            startDateTemp.setMinute(0);
            timeStart.setDefaultValue(timeEntity);
        } else {
            timeStart.setDefaultValue(startDateTemp);
        }
        // Only hour and minute are copied; the seconds the wheel reports are dropped.
        timeStart.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                startDateTemp.setHour(hour);
                startDateTemp.setMinute(minute);

            }
        });
        // Same as the start side but with 18:00; for example, a null end time that is revealed and
        // never scrolled is reported as 18:00.
        if (endDate == null) {
            TimeEntity timeEntity = new TimeEntity();
            timeEntity.setHour(18);
            timeEntity.setMinute(0);
            endDateTemp.setHour(18);
            endDateTemp.setMinute(0);
            timeEnd.setDefaultValue(timeEntity);
        } else {
            // Here the wheel opens at endDate itself, whose hour and minute match endDateTemp as
            // set in the constructor.
            timeEnd.setDefaultValue(endDate);
        }

        timeEnd.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                endDateTemp.setHour(hour);
                endDateTemp.setMinute(minute);
            }
        });


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each side's prompt stays visible until tapped; its own text becomes the toast
                // and nothing is reported.
                if (tvStart.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(tvStart.getText());
                    return;
                }
                if (tvEnd.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort(tvEnd.getText());
                    return;
                }
                // startDate and endDate now share the working-copy objects, so later wheel scrolls
                // in this dialog also change what was reported.
                startDate = startDateTemp;
                endDate = endDateTemp;
                if (mCommonTimeListener != null) {
                    mCommonTimeListener.onTimeSelected(startDate, endDate);
                }
                if (isShowing()) {
                    TimeSelectDialog.this.dismiss();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    TimeSelectDialog.this.dismiss();
                }
            }
        });

        super.setContentView(customView);
    }

    public void setCommonTimeListener(CommonTimeListener mCommonTimeListener) {
        this.mCommonTimeListener = mCommonTimeListener;
    }


    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the attributes below apply to the shown window:
        // bottom-anchored, full width, content height, no decor padding.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    /**
     * Called once per accepted OK, with hour and minute set on both entities.
     */
    public interface CommonTimeListener {
        void onTimeSelected(TimeEntity startTime, TimeEntity endTime);
    }

}
