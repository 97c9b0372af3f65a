/*
 * Builds an input dialog whose OK button sends the trimmed name to HttpUtils.addArchivedType. The
 * same call creates or renames, depending on id. The dialog closes and the listener hears the name
 * only when the server answers code "200". Otherwise the server's message or a network toast
 * shows, and the dialog stays open for another try.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;

/**
 * 新建文件夹，或在 id 不为空时重命名文件夹
 */
public class AddFolderDialog extends Dialog {

    /**
     * Optional; when it is unset, a successful save just closes the dialog.
     */
    private OnCheckListener onCheckListener;

    public AddFolderDialog(Activity context, String enterpriseId, String parentId, String folderName, String id) {
        super(context, R.style.ShoppingDeleteDialog);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_input, null);
        TextView tvTitle = mView.findViewById(R.id.dialog_title);
        tvTitle.setText(TextUtils.isEmpty(id) ? "新建文件夹" : "重命名文件夹");
        EditText etName = mView.findViewById(R.id.dialog_content);
        etName.setHint("请输入文件夹名称");
        // Prefills the current name when renaming.
        etName.setText(folderName);
        mView.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            // Trimmed, so a name made only of spaces counts as empty and is rejected.
            String typeName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(typeName)) {
                // The hint doubles as the prompt, so an empty name shows "请输入文件夹名称" as the toast.
                ToastUtils.showShort(etName.getHint());
                return;
            }
            HttpUtils.addArchivedType(enterpriseId, parentId, typeName, id, new JsonCallback<BaseEntity<String>>() {
                @Override
                public void onSuccess(Response<BaseEntity<String>> response) {
                    BaseEntity<String> body = response.body();
                    // The code is compared as the string "200". Any other code shows the server's
                    // msg and leaves the dialog open.
                    if (TextUtils.equals("200", body.getCode())) {
                        dismiss();
                        if (onCheckListener != null) {
                            onCheckListener.onOk(typeName);
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }

                @Override
                public void onError(Response<BaseEntity<String>> response) {
                    // Keeps the base callback's error handling before showing the toast; the
                    // dialog stays open for a retry.
                    super.onError(response);
                    ToastUtils.showShort("网络故障,请稍后再试");
                }
            });
        });
        super.setContentView(mView);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onOk(String content);
    }
}
