package com.quaratra.dahongsign.ui.enterprise;

/**
 * One folder of the enterprise contract archive (extras "ser", "folder", "lev").
 */
public class EnterPriseContractFileSecondActivity extends EnterPriseContractFileActivity {
}
