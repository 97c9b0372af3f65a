/*
 * Base fragment that inflates the layout id a subclass supplies, binds its views, captures the
 * host activity, the UserUtils singleton and a shared loading dialog, then calls init, initView,
 * initData and initListener in that order. On top of that it offers three request flows that run
 * through PermissionX. Granting location permission subscribes to the Location channel on
 * LiveDataBus and starts LocationService. A general permission request either opens a one-image
 * picker, whose cropped file is uploaded and whose returned path goes to the listener's onHead, or
 * calls the listener's allGranted. A member-limit check turns the server's reply into a callback,
 * an upgrade dialog or a toast.
 */
package com.quaratra.dahongsign.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.dialog.CommonDialogNew2;
import com.quaratra.dahongsign.dialog.DialogUtil;
import com.quaratra.dahongsign.entity.IntentMemberBean;
import com.quaratra.dahongsign.listener.OnPermissionListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.GlideEngine;
import com.quaratra.dahongsign.utils.ImageFileCompressEngine;
import com.quaratra.dahongsign.utils.ImageFileCropEngine;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

	/**
	 * Set in createView, so it stays null until onCreateView has run.
	 */
	protected View mView;
	/**
	 * Host activity captured at view creation; the location service, the picker and the dialogs
	 * are all started from it.
	 */
	protected Context mCtx;
	RelativeLayout title,bell;
	LinearLayout loca;
	TextView tvLocate;
	/**
	 * Starts empty and is overwritten with each String posted on the Location channel once
	 * location() has subscribed.
	 */
	protected String addressName = "";

	/**
	 * One loading dialog is shared by uploadImage and getMemberLimit; it is built in createView,
	 * so those calls need the view to exist first.
	 */
	protected Dialog mLoading;

	public abstract int initLayoutId();

	 public void showShadow(View shadowView) {
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			 LogUtils.i("我在frag的showShadow");
			 shadowView.setVisibility(View.VISIBLE);
		 }
	 }

	public interface OnMemberPermissionListener {
		void onPermission(boolean isPermission);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout is inflated with attachToRoot false because the returned view is handed back
		// to the fragment machinery.
		return createView(inflater.inflate(initLayoutId(),container,false));
	}

	protected View createView(View view) {
		mView = view;
		// Binding happens before the hooks run, so bound fields are usable inside init and the
		// three hooks after it.
		ButterKnife.bind(this,view);
		mCtx = getActivity();
		// The personal branch of getMemberLimit reads the uid from mUtils, which is only assigned
		// here.
		mUtils = UserUtils.getInstance();
		mLoading = DialogUtil.loadingDialog(getActivity(), "加载中");
		init();
		initView();
		initData();
		initListener();
		return mView;
	}

	public View getmView() {
		if (mView != null) {
			return mView;
		} else {
			return null;
		}
	}

	/**
	 * Unchecked cast: asking for the wrong view type fails with ClassCastException where the
	 * result is assigned, not here; mView must be non-null.
	 */
	protected <T> T findView(int id) {
		return (T)mView.findViewById(id);
	}

	public void init() { }

	public void initView() { }

	public void initData() { }

	public void initListener() { }

	public void finishFragment(){
		getActivity().getSupportFragmentManager().popBackStack();
	}

	protected void doBackEvent(){
		finishFragment();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		LogUtils.i("outState的值"+outState);
	}

	private OnPermissionListener mOnPermissionListener;

	/**
	 * Both location permissions are requested together, and the result counts as allGranted only
	 * if both are granted.
	 */
	private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

	protected void getPermission() {
		PermissionX.init(this)
				.permissions(locationPermissions)
				.explainReasonBeforeRequest()
				.onExplainRequestReason(new ExplainReasonCallback() {
					@Override
					public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
						String message = "位置权限:我们申请该权限将获取您的地址位置信息";
						scope.showRequestReasonDialog(deniedList, message, "确定", "取消");
					}
				})
				.onForwardToSettings(new ForwardToSettingsCallback() {
					@Override
					public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
						String message = "您可以到设置-应用管理-权限设置界面打开相关权限";
						scope.showForwardToSettingsDialog(deniedList, message, "确定", "取消");
					}
				})
				.request(new RequestCallback() {
					@Override
					public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
						// Any exception thrown by location() is printed and swallowed, so a failed
						// start never reaches the caller.
						if (allGranted) {
							try {
								location();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							ToastUtils.showShort("您拒绝了权限，将无法获取附近位置信息！");
						}
					}
				});
	}

	//定位
	public void location() {
		// The observer is tied to this fragment's lifecycle, and each call to location() registers
		// one more observer on the same channel.
		LiveDataBus.get().with(Constant.Location, String.class).observe(this, new Observer<String>() {
			@Override
			public void onChanged(String location) {
				addressName = location;
				LogUtils.eTag("Location",addressName);
			}
		});
		Intent locationService = new Intent(mCtx, LocationService.class);
		mCtx.startService(locationService);
	}

	/**
	 * 获取通用权限
	 * @param type  类型   1打开相册选择图片 其他回调allGranted
	 */
	protected void getCommonPermission(int type, String[] permissions, String dialogTip, String refuseTip, OnPermissionListener onPermissionListener) {
		// Kept in a field because the upload result arrives in an asynchronous callback; a later
		// call replaces the earlier listener.
		mOnPermissionListener = onPermissionListener;
		PermissionX.init(this)
				.permissions(permissions)
				.explainReasonBeforeRequest()
				.onExplainRequestReason(new ExplainReasonCallback() {
					@Override
					public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
						scope.showRequestReasonDialog(deniedList, dialogTip, "确定", "取消");
					}
				})
				.onForwardToSettings(new ForwardToSettingsCallback() {
					@Override
					public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
						String message = "您可以到设置-应用管理-权限设置界面打开相关权限";
						scope.showForwardToSettingsDialog(deniedList, message, "确定", "取消");
					}
				})
				.request(new RequestCallback() {
					@Override
					public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
						if (allGranted) {
							// Type 1 never calls allGranted; its result comes later through onHead
							// after the picked image has been uploaded.
							if (type==1) {
								selectPic();
							} else {
								if (onPermissionListener!=null) onPermissionListener.allGranted();
							}
						} else {
							ToastUtils.showShort(refuseTip);
						}
					}
				});
	}

	private void selectPic() {
		// Picks at most one image, compresses it and runs it through the crop engine before
		// returning.
		PictureSelector.create(mCtx)
				.openGallery(SelectMimeType.ofImage())
				.setImageEngine(GlideEngine.createGlideEngine())
				.setCompressEngine(new ImageFileCompressEngine())
				.setMaxSelectNum(1)// 最大图片选择数量
				.setCropEngine(new ImageFileCropEngine())
				.forResult(new OnResultCallbackListener<LocalMedia>() {
					@Override
					public void onResult(ArrayList<LocalMedia> result) {
						// Only the first entry is read, which the one-item limit makes the only
						// entry; the cropped path is the one uploaded.
						String path = result.get(0).getCutPath();
						File file = new File(path);
						uploadImage(file);
					}

					@Override
					public void onCancel() {

					}
				});
	}

	//关闭弹窗
	protected void disMissDialog() {
		if (mLoading != null && mLoading.isShowing()) {
			mLoading.dismiss();
		}
	}

	//上传图片
	private void uploadImage(final File file) {
		// Shown before the request and dismissed in both onSuccess and onError.
		mLoading.show();
		HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
			@Override
			public void onSuccess(Response<BaseEntity<String>> response) {
				disMissDialog();
				BaseEntity<String> upImgBean = response.body();
				// The code is compared as text. On "200" the msg field carries the uploaded image
				// path, and otherwise it carries the error text shown in the toast.
				if (TextUtils.equals(upImgBean.getCode(), "200")) {
					String upPath = upImgBean.getMsg();
					LogUtils.e("upPath:" + upPath);
					//回传图片路径
					if (mOnPermissionListener != null)
						mOnPermissionListener.onHead(upPath);

				} else {
					ToastUtils.showShort(upImgBean.getMsg());
				}
			}

			@Override
			public void onError(Response<BaseEntity<String>> response) {
				super.onError(response);
				disMissDialog();
				ToastUtils.showShort(response.message());
			}
		});
	}

	public UserUtils mUtils;

	//触发升级对话框
	protected void showNewSealDialog(String title, String enterpriseId) {
		// Title fixed here, message from the caller; choosing "暂时不了" runs an empty handler.
		final CommonDialogNew2 cdn = new CommonDialogNew2(mCtx, "温馨提示", title, "立即升级", "暂时不了");
		cdn.setOnClickListener(new CommonDialogNew2.OnClickListener() {
			@Override public void onOk() {
				//立即升级
				IntentMemberBean bean = new IntentMemberBean();
				// For a personal check the caller passes "" as the id, so the purchase screen
				// receives an empty enterpriseId.
				bean.enterpriseId = enterpriseId;
				IntentUtils.PurchaseMemberActivity(mCtx, bean);
			}

			@Override public void onNo() {
			}
		});
		cdn.show();
	}

	/**
	 * 超限判断
	 * @param type 個人传"",企业传id
	 */
	protected void getMemberLimit(String type, String limitType, boolean showDialog, OnMemberPermissionListener onMemberPermissionListener) {
		// An empty type means a personal check, using the current user's uid and scope flag "0".
		// Otherwise type is the enterprise id and the flag is "1". For example, type "" with
		// limitType "x" sends (getUid(), "0", "x").
		String uid;
		if (TextUtils.isEmpty(type)) {
			uid = mUtils.getUid();
		} else {
			uid = type;
		}
		showDialog();
		HttpUtils.getTransfiniteJudgment(uid, TextUtils.isEmpty(type) ? "0" : "1", limitType, new JsonCallback<BaseEntity<String>>() {
			@Override
			public void onSuccess(Response<BaseEntity<String>> response) {
				dialogDismiss();
				// If the HTTP response is not successful, only the dialog is dismissed and no
				// callback runs.
				if (response.isSuccessful()) {
					BaseEntity<String> body = response.body();
					if (TextUtils.equals("200", body.getCode())) { //可以使用
						// The listener is only ever called with true; a refusal shows up as the
						// dialog or toast below, or as silence when showDialog is false.
						if (onMemberPermissionListener!=null) onMemberPermissionListener.onPermission(true);
					} else if (TextUtils.equals("501", body.getCode())) {// 限制
						// Code "501" with showDialog set opens the upgrade dialog, using the
						// server message as its text.
						if (showDialog)  showNewSealDialog(body.getMsg(), type);
					} else {
						if (showDialog) ToastUtils.showShort(body.getMsg());
					}
				}
			}

			@Override
			public void onError(Response<BaseEntity<String>> response) {
				super.onError(response);
				dialogDismiss();
			}
		});
	}

	/**
	 * Same guard as disMissDialog: it dismisses only a dialog that exists and is showing.
	 */
	private void dialogDismiss() {
		if (mLoading != null && mLoading.isShowing()) {
			mLoading.dismiss();
		}
	}

	private void showDialog() {
		// No null check here, unlike the dismiss methods.
		mLoading.show();
	}
}
