/*
 * Dialog handler that, on OK, asks the contract list adapter to load draft details for the bound
 * bean's signContractId; onNo does nothing.
 */
package com.quaratra.dahongsign.ui.contract

import com.quaratra.dahongsign.dialog.CommonDialog
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean

class ContractAllListAdapterConvert6Listener(private val adapter: ContractAllListAdapter, private val bean: SingContractStateBean) : CommonDialog.OnClickListener {
    override fun onOk() {
        adapter.getDraftsDetail(bean.signContractId)
    }

    override fun onNo() {
    }
}
