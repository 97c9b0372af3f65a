/*
 * Builds a modal agreement dialog whose body text turns each supplied protocol's name into a
 * tinted, underline-free link that opens that protocol's page in the app's web view. The
 * constructor stores the texts and protocol list and builds the view at once. Cancel and OK each
 * dismiss the dialog, then report onNo or onOk to the optional listener. Outside taps and the back
 * key do not close it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.ProtocolBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.utils.IntentUtils;

import java.util.List;

public class CommonProtocolDialog extends Dialog {

    private TextView mTvContent;
    private TextView mTvCancel;
    private View v_btn_divider;
    private Context context;
    private String title;
    private String content;
    private String strOk;

    private OnClickListener onClickListener;
    private List<ProtocolBean> mProtocolBeanList;

    public CommonProtocolDialog(Context context, String title, String content, String strOk, List<ProtocolBean> protocolBeans) {
        super(context, R.style.ShoppingDeleteDialog);
        // Every field is assigned before setCustomDialog runs, because building the view reads
        // title, content, strOk and the protocol list.
        mProtocolBeanList = protocolBeans;
        setCanceledOnTouchOutside(false);
        this.title = title;
        this.context = context;
        this.content = content;
        this.strOk = strOk;

        setCustomDialog();
    }

    /**
     * Marks the first occurrence of each protocol name in content with a click span and a colour
     * span over the same range. With a null or empty list, the text is returned unstyled.
     */
    public SpannableString getClickableSpan() {
        SpannableString spanStr = new SpannableString(content);
        if(mProtocolBeanList!=null && mProtocolBeanList.size()>0){
            for(int i=0;i<mProtocolBeanList.size();i++){
                String protocolName=mProtocolBeanList.get(i).name;
                String url = mProtocolBeanList.get(i).url;
                // indexOf finds only the first match, so a name repeated in the text is linked
                // once. For example, in "Read Terms and Terms" with name "Terms", start is 5, end
                // becomes 10, and the second "Terms" stays plain.
                int start=content.indexOf(protocolName);
                if(start<0){
                    continue;
                }
                int end=start+protocolName.length();

                //设置部分文字点击事件
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // url is captured from the current loop entry, so each link opens its own
                        // protocol's address, passed through URLBuilder.getUrl.
                        IntentUtils.IntentToCommonWebView(
                                context,
                                true,
                                false,
                                R.color.CE8_3C_3C2,
                                true,
                                URLBuilder.getUrl(url));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        // Drops the underline that ClickableSpan draws by default, while keeping
                        // the link colour.
                        ds.setUnderlineText(false);//去除超链接的下划线
                    }
                };
                // SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at start joins the span,
                // while text inserted at end does not.
                spanStr.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getColor(R.color.color_ea0014));
                spanStr.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return  spanStr;
    }


    /**
     * 隐藏左边按钮
     */
    public void hideLeftBtn() {
        mTvCancel.setVisibility(View.GONE);
        v_btn_divider.setVisibility(View.GONE);
    }

    /**
     * 设置左边按钮文字内容
     *
     * @param str 文字
     */
    public void setLeftBtn(String str) {
        // The views exist as soon as the constructor returns, so this and hideLeftBtn may be
        // called before show.
        mTvCancel.setText(str);
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_protocol_common, null);
        TextView mTVTitle = (TextView) mView.findViewById(R.id.dialog_title);
        if (!TextUtils.isEmpty(title)) {
            mTVTitle.setText(title);
        }
        mTvContent = (TextView) mView.findViewById(R.id.dialog_content);
        if (!TextUtils.isEmpty(content)) {
            // The LinkMovementMethod set next is what delivers taps to the ClickableSpan objects;
            // without it the links would render but not respond.
            SpannableString spanClickable =getClickableSpan();
            mTvContent.setText(spanClickable);
            // 设置可点击
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTvContent.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setVisibility(View.GONE);
        }
        //取消按钮
        mTvCancel = mView.findViewById(R.id.dialog_cancel);
        v_btn_divider = (View) mView.findViewById(R.id.v_btn_divider);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onNo();
                }
            }
        });
        //确定按钮
        TextView mTVOk = mView.findViewById(R.id.dialog_ok);
        if (!TextUtils.isEmpty(strOk)) {
            mTVOk.setText(strOk);
        }
        mTVOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onOk();
                }
            }
        });
        super.setContentView(mView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true swallows the back press; every other key goes to the default Dialog
            // handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public interface OnClickListener {
        void onNo();

        void onOk();
    }
}
