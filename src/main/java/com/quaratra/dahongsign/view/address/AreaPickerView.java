/*
 * Shows the address selector in a dialog pinned to the bottom edge of the screen. It hands the
 * selector and the close button to the caller, who attaches the listeners and the dismissal.
 */
package com.quaratra.dahongsign.view.address;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quaratra.dahongsign.R;

/**
 * A bottom dialog holding the address selector and a close button.
 */
public class AreaPickerView extends Dialog {

    private final AddressSelector addressSelector;
    private final View ivBtn;

    public AreaPickerView(Activity activity, int themeResId) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_area_picker);
        addressSelector = findViewById(R.id.address_selector);
        ivBtn = findViewById(R.id.iv_btn);
        // The window is stretched to the full width and wrapped to the content's height, so with
        // bottom gravity the dialog sits along the lower edge like a sheet.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public AddressSelector getAddressSelector() {
        return addressSelector;
    }

    public View getIvBtn() {
        return ivBtn;
    }
}
