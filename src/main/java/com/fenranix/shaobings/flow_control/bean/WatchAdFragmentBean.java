/*
 * Holds four strings that are set together by the constructor and exposed both as public fields
 * and through getters and setters.
 */
package com.fenranix.shaobings.flow_control.bean;

import java.io.Serializable;

public class WatchAdFragmentBean implements Serializable {

    /**
     * These empty defaults never survive construction, because the only constructor overwrites all
     * four; passing null leaves null.
     */
    public String leftIconUrl = "";
    public String titleString = "";
    public String contentString = "";
    public String rightStr1 = "";

    /**
     * Argument order matches field order. All four are String, so swapping two still compiles and
     * stores them in the wrong fields.
     */
    public WatchAdFragmentBean(String leftIconUrl, String titleString, String contentString, String rightStr1) {
        this.leftIconUrl = leftIconUrl;
        this.titleString = titleString;
        this.contentString = contentString;
        this.rightStr1 = rightStr1;
    }

    public String getContentString() {
        return contentString;
    }

    public String getLeftIconUrl() {
        return leftIconUrl;
    }

    public String getRightStr1() {
        return rightStr1;
    }



    public String getTitleString() {
        return titleString;
    }

    public void setContentString(String contentString) {
        this.contentString = contentString;
    }

    public void setLeftIconUrl(String leftIconUrl) {
        this.leftIconUrl = leftIconUrl;
    }



    public void setRightStr1(String rightStr1) {
        this.rightStr1 = rightStr1;
    }




    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }
}
