package com.quaratra.dahongsign.entity;

/**
 * Order counts by status: all, pending submission, in service and completed.
 */
public class LegalServiceOrderCountBean {


    /**
     * countAll : int
     * countDai : int 待提交
     * countInService : int 服务中
     * countCompleted : int 已完成
     */

    public int countAll;
    public int countDai;
    public int countInService;
    public int countCompleted;
}
