/*
 * Dialog handler that, on OK, starts VerifyActivity using the contract list adapter's context;
 * onNo does nothing.
 */
package com.quaratra.dahongsign.ui.contract

import android.content.Intent
import com.quaratra.dahongsign.dialog.CommonDialog
import com.quaratra.dahongsign.ui.my.VerifyActivity

class ContractAllListAdapterConvert7Listener(private val adapter: ContractAllListAdapter) : CommonDialog.OnClickListener {
    override fun onOk() {
        adapter.mContext.startActivity(Intent(adapter.mContext, VerifyActivity::class.java))
    }

    override fun onNo() {
    }
}
