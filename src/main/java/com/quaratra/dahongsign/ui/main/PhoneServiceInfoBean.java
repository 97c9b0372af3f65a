/*
 * Serializable data holder with public String fields and no methods. Values such as times, prices
 * and the isbuy and ischarge flags are all stored as text.
 */
package com.quaratra.dahongsign.ui.main;

import java.io.Serializable;

public class PhoneServiceInfoBean implements Serializable {
   public String  tittle;
   public String  top1;
   public String  top2;
   public String  content1;
   public String  content2;
    public String  serviceProductId;
    public String  payTime;
    public String  nowTime;

   public String  type;

    public String  isbuy;

    public String  ischarge;

    public String  consultingTime;

    public String  consultingPrice;

}
