/*
 * Runs a slide-to-verify puzzle dialog. On creation it shows a placeholder image with the slider
 * locked, then fetches a puzzle. A good fetch stores the background and piece images, token and
 * secret key, unlocks the slider and attaches the drag listener. Releasing the piece sends its x
 * offset with the token and key for checking. Success plays the ok state, dismisses after 1.5
 * seconds and hands the listener an AES-encoded string. Any failure plays the fail state and
 * fetches a new puzzle. The refresh icon reloads and the delete view closes.
 */
package com.quaratra.dahongsign.dialog.blockpuzzle;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.CaptchaCheckIt;
import com.quaratra.dahongsign.entity.CaptchaGetIt;
import com.quaratra.dahongsign.entity.Point;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseResponse;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.qrcode.ImageUtil;
import com.quaratra.dahongsign.utils.AESUtil;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

public class BlockPuzzleDialog extends Dialog {

    /**
     * Created on the constructing thread, normally the UI thread, whose Looper runs the delayed
     * dismiss.
     */
    private Handler handler = new Handler();
    private Context mContext;
    private TextView tvDelete;
    private ImageView tvRefresh;
    private DragImageView dragView;
    private String baseImageBase64;
    private String slideImageBase64;
    /**
     * Both come from the latest successful fetch and are overwritten by every reload.
     */
    private String token, key;
    private OnResultsListener mOnResultsListener;

    public BlockPuzzleDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setContentView(R.layout.dialog_block_puzzle);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog takes 90% of the display width, e.g. 972 px on a 1080 px display.
        p.width = (d.getWidth() * 9) / 10;
        dialogWindow.setAttributes(p);
        // Touches outside do not close the dialog; the delete view or the back key must be used.
        setCanceledOnTouchOutside(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before loadCaptcha because the fetch callback writes into dragView.
        initView();
        loadCaptcha();
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCaptcha();
            }
        });
    }

    private void initView() {
        tvDelete = findViewById(R.id.tv_delete);
        tvRefresh = findViewById(R.id.tv_refresh);
        dragView = findViewById(R.id.dragView);
        // The same placeholder fills both image layers until real images arrive, and the slider
        // stays locked meanwhile.
        Bitmap bitmapDefault = ImageUtil.getBitmap(getContext(), R.drawable.bg_default);
        dragView.setUp(bitmapDefault, bitmapDefault);
        dragView.setSBUnMove(false);
    }
    /**
     * 加载验证码图片
     */
    private void loadCaptcha() {
        // Each call starts a new request and nothing cancels earlier ones, so responses are
        // applied in the order they arrive.
        HttpUtils.getCaptchaNew(new JsonCallback<BaseResponse<CaptchaGetIt>>() {
            @Override
            public void onSuccess(Response<BaseResponse<CaptchaGetIt>> response) {
                BaseResponse<CaptchaGetIt> res = response.body();
                CaptchaGetIt captchaGet = res.getRepData();
                // If the codes differ, the fields keep the previous puzzle's token and key and the
                // slider is locked.
                if (TextUtils.equals("0000", res.getRepCode())) {
                    baseImageBase64 = captchaGet.getOriginalImageBase64();
                    slideImageBase64 = captchaGet.getJigsawImageBase64();
                    token = captchaGet.getToken();
                    key = captchaGet.getSecretKey();
                    dragView.setUp(ImageUtil.base64ToBitmap(baseImageBase64), ImageUtil.base64ToBitmap(slideImageBase64));
                    dragView.setSBUnMove(true);
                    // The drag listener is attached only after a token exists, so a drag is never
                    // checked without one.
                    initEvent();
                } else {
                    dragView.setSBUnMove(false);
                    ToastUtils.showShort("网络请求失败");
                }
            }

            @Override
            public void onError(Response<BaseResponse<CaptchaGetIt>> response) {
                super.onError(response);
                int code = response.code();
                dragView.setSBUnMove(false);
                ToastUtils.showShort("无网络，无法加载图片");
            }
        });
    }

    /**
     * 校验验证码是否正确
     *
     * @param x 滑动的x距离
     */
    private void checkCaptcha(double x) {
        //将x坐标封装到point对象里并转为json字符串
        Point point = new Point();
        // The piece moves only horizontally, so y is a fixed value. The check request sends x
        // alone, and this JSON is used only in the result string.
        point.setY(5.0);
        point.setX(x);
        Gson gson = new Gson();
        String moveJson = gson.toJson(point);
        HttpUtils.checkCaptchaNew(x, token, key, new JsonCallback<BaseResponse<CaptchaCheckIt>>() {

            @Override
            public void onSuccess(Response<BaseResponse<CaptchaCheckIt>> response) {
                BaseResponse<CaptchaCheckIt> checkIt = response.body();
                if (TextUtils.equals("0000", checkIt.getRepCode())) {
                    dragView.ok();
                    // The reload is asynchronous and its callback runs later on the main thread,
                    // so the token used below is still the one just verified.
                    loadCaptcha();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 1500);
                    if (null != mOnResultsListener) {
                        // For token "abc", this gives "abc---" followed by the point's JSON. The
                        // string is then AES-encoded with the puzzle's secret key.
                        String waitEncrypt = token + "---" + moveJson;
                        mOnResultsListener.onResultsClick(AESUtil.encode(waitEncrypt, key));
                    }
                } else {
                    // A wrong position gets a new puzzle and token right away, so each attempt is
                    // checked against a fresh puzzle.
                    dragView.fail();
                    loadCaptcha();
                }
            }

            @Override
            public void onError(Response<BaseResponse<CaptchaCheckIt>> response) {
                super.onError(response);
                dragView.fail();
                loadCaptcha();
            }
        });
    }

    private void initEvent() {
        dragView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(double x) {
                //验证码下载成功之后，开始校验验证码
                checkCaptcha(x);
            }
        });
    }

    /**
     * Must be set before a successful check to receive the result; null means the result is
     * dropped.
     */
    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.mOnResultsListener = onResultsListener;
    }

    public interface OnResultsListener {
        void onResultsClick(String token);
    }

}
