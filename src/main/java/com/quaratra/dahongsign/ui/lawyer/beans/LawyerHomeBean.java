/*
 * Bundles a ServiceNote, a LawyerIntroBean and three strings in public fields, each null until
 * assigned.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

import com.quaratra.dahongsign.entity.ServiceNote;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;

public class LawyerHomeBean {
    public ServiceNote serviceNote;
    public LawyerIntroBean SignLawyer;

    public String accid;
    public String accidToken;
    public String changeLawyerNote;
}
