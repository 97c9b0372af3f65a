/*
 * On OK, passes the adapter's data and the row position to agreeRelieveContractSigningRequest; the
 * IntRef is read at click time, and onNo does nothing.
 */
package com.quaratra.dahongsign.ui.contract

import com.quaratra.dahongsign.dialog.CommonDialog
import kotlin.jvm.internal.Ref

class ContractAllListAdapterConvert9Listener(private val adapter: ContractAllListAdapter, private val layoutPosition: Ref.IntRef) : CommonDialog.OnClickListener {
    override fun onOk() {
        adapter.agreeRelieveContractSigningRequest(adapter.data, layoutPosition.element)
    }

    override fun onNo() {
    }
}
