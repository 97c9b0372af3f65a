/*
 * Holds one contract type as public fields and gives its name as the text a wheel picker shows for
 * it.
 */
package com.quaratra.dahongsign.ui.square.beans;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class ContractTypeBean implements TextProvider {
    public String id;
    public String contractTypeName;
    public double priceMinimum;
    public double priceHighest;
    public String modelNum;


    @Override
    public String provideText() {
        return contractTypeName;
    }


}
