package com.hpplay.bean;

/**
 * Stand-in for the cast SDK's danmaku entry (not served).
 */
public class WebPushInfo {
    public String userid;
    public String webpushid;
    public String name;
    public String content;
    public int delaytime;
    public int textsize;
    public int type;
    public int padding;
    public int alpha;
    public String fontColor;
    public String underlineColor;
    public String shadowColor;
    public String bordercolor;

    public String getUserid() { return userid; }
    public String getWebpushid() { return webpushid; }
    public String getName() { return name; }
    public String getContent() { return content; }
    public int getDelaytime() { return delaytime; }
    public int getTextsize() { return textsize; }
    public int getType() { return type; }
    public int getPadding() { return padding; }
    public int getAlpha() { return alpha; }
    public String getFontColor() { return fontColor; }
    public String getUnderlineColor() { return underlineColor; }
    public String getShadowColor() { return shadowColor; }
    public String getBordercolor() { return bordercolor; }
}
