/*
 * Paged system messages, where total, size, current page, pages and a searchCount flag wrap a list
 * of RecordsBean. In the sample, 903 total at size 10 gives 91 pages, which fits the page count
 * being total divided by size, rounded up: 903 / 10 is 90.3, and rounding up gives 91.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;
import java.util.List;

public class SysMsgResultBean {

    /**
     * total : 903
     * size : 10
     * current : 1
     * searchCount : true
     * pages : 91
     * records : [{"content":"你的解封申请已拒绝，具体原因：虚拟物品不允许添加","insertTime":"2022-03-04 18:01:13","userId":"","resourceId":"c11e9d85130e40d2a8e25d1fe4f682ed","enterpriseId":"","type":"8","id":"b8fd95d1dfe24c018341c0ac5c9ddccd","title":"解封申请已经拒绝","isRead":"0"},{"content":"你的解封申请已拒绝，具体原因：虚拟物品不允许添加。","insertTime":"2022-01-25 09:50:54","userId":"","resourceId":"3bc57e833810454684a806e69c5978eb","enterpriseId":"","type":"7","id":"87a646d7a11c49cbbc1cf9f9e8df0a87","title":"解封申请","isRead":"0"}]
     */

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;

    /**
     * Static and Serializable, so a record can be built alone and passed on apart from its page.
     */
    public static class RecordsBean implements Serializable {
        /**
         * content : 你的解封申请已拒绝，具体原因：虚拟物品不允许添加
         * insertTime : 2022-03-04 18:01:13
         * userId :
         * resourceId : c11e9d85130e40d2a8e25d1fe4f682ed
         * enterpriseId :
         * type : 8
         * id : b8fd95d1dfe24c018341c0ac5c9ddccd
         * title : 解封申请已经拒绝
         * isRead : 0
         */
        public String content;
        public String insertTime;
        public String userId;
        public String resourceId;
        public String enterpriseId;
        public String type;
        public String id;
        public String title;
        /**
         * Read flag kept as a string; the sample sends 0.
         */
        public String isRead;
    }
}
