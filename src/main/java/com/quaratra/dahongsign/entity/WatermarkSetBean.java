/*
 * Carries one user's watermark settings: size, color, angle and density as int positions, plus the
 * watermark text and a transparency value.
 */
package com.quaratra.dahongsign.entity;

public class WatermarkSetBean {

    /**
     * Sets all seven fields in one call, but the fields stay public and can still be changed
     * afterwards.
     */
    public WatermarkSetBean(int sizePos, int colorPos, int anglePos, int densityPos, String watermarkText, double transparency, String userId) {
        this.sizePos = sizePos;
        this.colorPos = colorPos;
        this.anglePos = anglePos;
        this.densityPos = densityPos;
        this.watermarkText = watermarkText;
        this.transparency = transparency;
        this.userId = userId;
    }

    public int sizePos;
    public int colorPos;
    public int anglePos;//角度
    public int densityPos;//密度
    public String watermarkText;//文本
    public double transparency;//透明度
    public String userId;

}
