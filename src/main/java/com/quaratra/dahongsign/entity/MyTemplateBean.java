package com.quaratra.dahongsign.entity;

/**
 * Template list entry. isBuy is a flag string (sample 0), and modelImgUrls is a single String, not
 * a list.
 */
public class MyTemplateBean {

    /**
     * updateTime : 2022-09-22 11:08:25
     * lawyerHeadImg : c3/M00/02/C7/rBI2SVjl85CAQPr4AAA-9z8IMXg925.jpg
     * modelImgUrls : layerFile/layerModel/2022-09-22/细的p头像2_111.jpeg
     * modelFile : layerFile/layerModel/2022-09-22/细的p头像2_111.jpeg
     * isHide : 0
     * lawyerId : 1b6fa88ddeec48e49b2be264342a80df
     * isBuy : 0
     * modelNotes : xxdasdasdasdasdasdasxx
     * modelId : 8c66fd71314c49128529f5cab346b7df
     * serviceProductId : fd0732e2031611eda68300ffc9551829
     */

    public String updateTime;
    public String lawyerName;
    public String lawyerHeadImg;
    public String modelImgUrls;
    public String modelFile;
    public String isHide;
    public String lawyerId;
    public String isBuy;
    public String modelName;
    public String modelNotes;
    public String modelId;
    public String serviceProductId;
}
