/*
 * Seals grouped into one personal list and a list per enterprise, each under its subject name.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class UserEnterpriseSealListBean {

    public List<SealBean> personal;
    public List<EnterpriseBean> enterprise;

    public static class EnterpriseBean {
        public String subjectName;
        public List<SealBean> list;
    }
}
