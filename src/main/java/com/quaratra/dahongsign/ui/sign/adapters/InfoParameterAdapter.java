/*
 * Renders one input row per ParentEntity: a label taken from the attribute name and an EditText
 * holding the attribute value. Rows whose type is "1" cannot be typed into. Tapping them opens a
 * date wheel whose chosen date is written into the field. Each bind attaches a TextWatcher that
 * copies every edit back into that row's entity, so the list passed in doubles as the form's data.
 */
package com.quaratra.dahongsign.ui.sign.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.sign.beans.ParentEntity;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;
import java.util.List;

public class InfoParameterAdapter extends BaseQuickAdapter<ParentEntity, BaseViewHolder> {
    Activity context;

    public InfoParameterAdapter(Activity context, List<ParentEntity> list) {
        super(R.layout.item_contract_info, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParentEntity entity) {
        holder.setText(R.id.item_sub_title, entity.getAttributeName());
        EditText et = holder.getView(R.id.et_content);
        // Views are recycled, so the field may still carry the watcher of the entity it showed
        // before. Removing it before setText stops this row's value from being written into that
        // earlier entity.
        TextWatcher oldWatcher = (TextWatcher) et.getTag(R.id.et_content);
        if (oldWatcher != null) {
            et.removeTextChangedListener(oldWatcher);
        }
        // An empty or null value is set as "" so that text left over from a recycled row does not
        // remain.
        if (!TextUtils.isEmpty(entity.getAttributeValue())) {
            holder.setText(R.id.et_content, entity.getAttributeValue());
        } else {
            holder.setText(R.id.et_content, "");
        }
        // A type of "1" marks a date field. With focus disabled, the keyboard does not open and a
        // tap brings up the picker instead.
        if (TextUtils.equals("1", entity.getAttributeType())) {
            et.setHint("请选择");
            et.setFocusable(false);
            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onYearMonthDay(et);
                }
            });
        } else {
            et.setHint("请输入内容");
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            // Removes a date-picker click listener the recycled view may have received in an
            // earlier bind.
            et.setOnClickListener(null);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes the edit into this row's entity, including text set by the date picker.
                entity.setAttributeValue(editable.toString());
            }
        };
        et.addTextChangedListener(watcher);
        // The watcher is stored under the tag key R.id.et_content so that the next bind of this
        // view can find and remove it.
        et.setTag(R.id.et_content, watcher);
    }

    /**
     * 日期选择器
     */
    public void onYearMonthDay(EditText tvDate) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the picker's 1-based months.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(context);
        picker.setBodyWidth(240);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        // Selectable range runs from January 1 fifty years before the current year to the current
        // month and day five years ahead. Today's date is preselected.
        wheelLayout.setRange(DateEntity.target(currentYear - 50, 1, 1), DateEntity.target(currentYear + 5, currentMonth, currentDay),
                DateEntity.target(currentYear, currentMonth, currentDay));
        // year-month-day mode
        wheelLayout.setDateMode(0);
        wheelLayout.setDateLabel("年", "月", "日");
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Joins year, month and day with hyphens, passing month and day through
                // CommonUtils.num2SerialNum first.
                String dateStr = year + "-" + CommonUtils.num2SerialNum(month) + "-" + CommonUtils.num2SerialNum(day);
                // Setting the text fires the row's TextWatcher, which stores the picked date in
                // the entity.
                tvDate.setText(dateStr);
            }
        });
        picker.show();

    }
}
