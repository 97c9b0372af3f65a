// Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry here: told the index of each guide page as it is shown.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
