/*
 * Shows a matching screen while the server is asked to pair the user with a lawyer. Head images
 * spawn at the centre of rlPhoto every 1.5 seconds and fly out to points on a circle, and 3
 * seconds after start a match request is sent. A Handler loop drives the animation: prepareHeads
 * clears leftovers and posts position 0, then each NEXT message runs animal(position) and
 * schedules position + 1 through sendHandler. onDestroy stops the loop and drops pending posts. On
 * a 200 reply the chat screen opens and the activity finishes; on any other code the server's
 * message is toasted.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.PositionBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.beans.OnlineMatchingBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @describe : 在线匹配律师（线上匹配）
 */
public class OnlineMatchingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_matching_times)
    TextView tvMatchingTimes;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.mSVGA)
    SVGAImageView mSVGA;

    /**
     * Request parameters read from the Intent in initView and passed unchanged to
     * onlineMatchingLawyers.
     */
    private String caseTypeId, contactNumber, describe;
    /**
     * Holds only the most recently started set, so cancelHeadShow can cancel just that one.
     * Earlier sets run on until they end.
     */
    private AnimatorSet animSet;
    /**
     * Twenty end points for the flying heads, filled once by initStarData.
     */
    private List<PositionBean> datas = new ArrayList<>();
    public static final int NEXT = 123;
    /**
     * Created on the main thread without an explicit looper, so NEXT messages and the delayed
     * match request run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // Each tick animates one head and then queues the next, so the loop keeps going until
            // NEXT messages are removed.
            if (message.what == NEXT) {
                int position = (Integer) message.obj;
                animal(position);
                sendHandler(position);
            }
        }
    };

    private ObjectAnimator showAlphaAnimation;
    private ObjectAnimator hideAlphaAnimation;
    /**
     * Drawable ids of the head images, cycled through by position modulo the list size.
     */
    private List<Integer> usersHeadList = new ArrayList<>();
    /**
     * Index into datas used by the previous head, compared with the next random pick to avoid
     * reusing the same point.
     */
    private int animalPosition = 0;
    private float defaultAlpha = 0.4f;

    /**
     * Fills datas with 20 points on a circle of radius R = 110 dp. X steps by r from r to 20r, Y =
     * sqrt(R² − X²), and index % 4 picks the quadrant. Example with R = 330 px: r = 16, so index 0
     * gives (16, 329.6) and index 1 gives (−32, 328.4). Index 19 gives (−320, −80.6).
     */
    private void initStarData() {
        //半径Radius,Y=sqrt(R*R-X*X)
        int R = SizeUtils.dp2px(110);
        // Integer division keeps 20·r no larger than R, so R*R − X*X never goes negative and sqrt
        // never yields NaN.
        int r = R / 20;
        for (int index = 0; index < 20; index++) {
            float X = r * (index + 1);
            float Y = (float) Math.sqrt((R * R - X * X));

            PositionBean positionBean = new PositionBean();
            int divisor = 4;
            if (index % divisor == 0) {
                positionBean.setX(X);
                positionBean.setY(Y);
            } else if (index % divisor == 1) {
                positionBean.setX(-X);
                positionBean.setY(Y);
            } else if (index % divisor == 2) {
                positionBean.setX(X);
                positionBean.setY(-Y);
            } else {
                positionBean.setX(-X);
                positionBean.setY(-Y);
            }

            datas.add(positionBean);
        }

    }

    @Override
    protected void initView() {
        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        toolbar.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        caseTypeId = getIntent().getStringExtra("caseTypeId");
        contactNumber = getIntent().getStringExtra("contactNumber");
        describe = getIntent().getStringExtra("describe");
        String caseNum = getIntent().getStringExtra("caseNum");
        // caseNum is shown exactly as passed. If the extra is missing, the concatenation prints
        // "null".
        tvMatchingTimes.setText("今日剩余" + caseNum + "次免费机会");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_online_matching;
    }

    @Override
    protected void initData() {
        // Both lists must be filled before prepareHeads, because the NEXT message it posts makes
        // animal read datas and usersHeadList.
        initStarData();
        //添加数据
        int[] arr = {R.mipmap.head_1, R.mipmap.head_2, R.mipmap.head_3, R.mipmap.head_4, R.mipmap.head_5, R.mipmap.head_6};
        for (int i = 0; i < arr.length; i++){
            usersHeadList.add(arr[i]);
        }
        prepareHeads();
        // The request waits 3 seconds so the animation plays first. It goes through the same
        // handler, so removeCallbacksAndMessages in onDestroy drops it if the user leaves earlier.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onlineMatching();
            }
        },3000);

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * @describe : 获取在线匹配免费次数
     */
    private void getNum() {
        HttpUtils.onlineMatchingNum(new JsonCallback<BaseEntity<OnlineMatchingBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OnlineMatchingBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<OnlineMatchingBean> responseBody = response.body();
                    if (TextUtils.equals("200", responseBody.getCode())) {
                        int num = responseBody.getResult().num;//免费次数
                        tvMatchingTimes.setText("今日剩余" + num + "次免费机会");
                        if (num > 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onlineMatching();
                                }
                            }, 3000);
                        } else {
                            finish();
                            ToastUtils.showShort("抱歉，您今天没有免费匹配机会了！");
                        }
                    }
                }
            }
        });
    }

    /**
     * @describe : 在线匹配律师
     */
    private void onlineMatching() {
        // The request is sent once per call. A non-200 code shows the server message, if any, and
        // leaves the animation running; nothing here retries.
        HttpUtils.onlineMatchingLawyers(caseTypeId, contactNumber, describe, new JsonCallback<BaseEntity<LawyerIntroBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerIntroBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<LawyerIntroBean> responseBody = response.body();
                    if (TextUtils.equals("200", responseBody.getCode())) {
                        //匹配成功，跳转聊天窗口
                        LawyerIntroBean resultBean = responseBody.getResult();
                        // finish still runs when the result is null, so a 200 reply with no lawyer
                        // closes the screen without opening chat.
                        if (resultBean != null) {
                            CommonUtils.gotoChat(OnlineMatchingActivity.this, resultBean.getUserId(), resultBean.getAccid(), resultBean.getLawyerName(), resultBean.getLawyerHeadimg());
                        }
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(responseBody.getMsg())) {
                            ToastUtils.showShort(responseBody.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * @describe : 提前准备好头像
     */
    private void prepareHeads() {
        // Clearing first means a repeated call restarts the loop at position 0 instead of running
        // two loops side by side.
        cancelHeadShow();

        Message msg = Message.obtain();
        msg.obj = 0;
        msg.what = NEXT;
        handler.sendMessage(msg);
    }

    /**
     * @describe : 设置定时器
     */
    private void sendHandler(int position) {
        Message msg = Message.obtain();
        msg.obj = position + 1;
        msg.what = NEXT;
        // One spawn per 1500 ms against a 7500 ms head lifetime (6 s flight plus 1.5 s fade) keeps
        // about five heads on screen at once.
        handler.sendMessageDelayed(msg, 1500);
    }

    /**
     * @describe : 动画中心 - 第几张头像
     */
    private void animal(final int position) {
        int headRes;
        try {
            // The modulo cycles through the six heads; for example, position 7 shows index 1. An
            // empty list would throw here, and the catch turns that into a skipped tick, while
            // sendHandler still keeps the loop alive.
            int headPosition = position % usersHeadList.size();
            headRes = usersHeadList.get(headPosition);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Inflated without a parent, so its layout params come only from btnLp below.
        @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.item_round_pic, null);
        RoundedImageView headImage =  view.findViewById(R.id.iv_head_img);//头像
        RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headImage.setImageResource(headRes);
        // Every head starts at the centre, and the translation animators move it outward relative
        // to that spot.
        btnLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rlPhoto.addView(view, btnLp);
        //给图像添加点击触发事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //随机不同的位子移动，与上次位置相同时重新取一次
        Random random=new Random();
        // Picks an index in 0..18 of the 20 points. A match with the previous index is drawn once
        // more, so a repeat becomes less likely but remains possible.
        int nextPosition = random.nextInt(datas.size() - 1);
        if (animalPosition == nextPosition) {
            nextPosition = random.nextInt(datas.size() - 1);
        }
        animalPosition = nextPosition;
        //获取从动点的位置
        PositionBean p = datas.get(animalPosition);
        // Movement and scaling share this 6 s duration. The fade then adds 1.5 s.
        int duration = 6000;
        //沿X轴移动
        ObjectAnimator showAniX = ObjectAnimator.ofFloat(view, "translationX", 0, p.getX());
        showAniX.setDuration(duration);
        //沿Y轴移动
        ObjectAnimator shoeAniY = ObjectAnimator.ofFloat(view, "translationY", 0, p.getY());
        shoeAniY.setDuration(duration);
        //沿X轴方向缩放
        ObjectAnimator showAniScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1.0f);
        showAniScaleX.setDuration(duration);
        //沿Y轴方向缩放
        ObjectAnimator showAniScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1.0f);
        showAniScaleY.setDuration(duration);
        //逐渐消失
        ObjectAnimator hideAniAlpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f);
        hideAniAlpha.setDuration(1500);
        //合并动画集合
        animSet = new AnimatorSet();
        //动画同步
        animSet.play(showAniX).with(shoeAniY);
        animSet.play(showAniX).with(showAniScaleX);
        animSet.play(showAniX).with(showAniScaleY);
        //消失
        animSet.play(showAniX).before(hideAniAlpha);
        //添加到动画集合完成监听
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                deleteView(view);
            }
            @Override
            public void onAnimationCancel(Animator animator) {

            }
            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animSet.start();
    }

    /**
     * @describe : 从RelativeLayout上删除掉该view
     */
    private void deleteView(View v) {
        rlPhoto.removeView(v);
    }

    /**
     * @describe : 取消动画集合监听器，取消动画集合
     */
    private void cancelHeadShow() {
        // NEXT is removed first so no new head spawns after the cancel. Only the latest animSet is
        // cancelled, and removeAllViews then clears heads left by older sets.
        handler.removeMessages(NEXT);
        if (animSet != null && animSet.isStarted()) {
            animSet.cancel();
        }
        if (rlPhoto.getChildCount() != 0) {
            rlPhoto.removeAllViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelHeadShow();
        // This also drops the delayed onlineMatching runnable from initData, so no request starts
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }



}
