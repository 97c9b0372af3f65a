/*
 * Fills the four view fields of LawyerProductEditDialog from a source view and clears them again
 * in unbind(). Each lookup uses findRequiredViewAsType, which fails if the id is missing or the
 * view is of another type. The descriptive string names the field in that failure. unbind() may
 * run only once.
 */
package com.quaratra.dahongsign.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class LawyerProductEditDialog_ViewBinding implements Unbinder {
    private LawyerProductEditDialog target;

    public LawyerProductEditDialog_ViewBinding(LawyerProductEditDialog target) {
        // Without an explicit source, the window's decor view is searched. The dialog itself binds
        // with its inflated layout instead.
        this(target, target.getWindow().getDecorView());
    }

    public LawyerProductEditDialog_ViewBinding(LawyerProductEditDialog target, View source) {
        this.target = target;
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'",
                LinearLayout.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'",
                LinearLayout.class);
        target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'",
                TextView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'",
                Space.class);
    }

    @Override
    public void unbind() {
        LawyerProductEditDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind() hits the exception above.
        this.target = null;
        target.llEdit = null;
        target.llDelete = null;
        target.dialogCancel = null;
        target.empty = null;
    }
}
