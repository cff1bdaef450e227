/*
 * Holds the cover, description, id and name of one circle. Each field has only a setter.
 */
package com.by.im.message;

/**
 * An invitation into the sender's small circle ("custom_mini_circle").
 */
public class ImMiniCircleMessage {
    private String circleCover;
    private String circleDesc;
    /**
     * This is the id that MessageMinCircleEvent carries as circleId when the invitation is tapped.
     */
    private String circleId;
    private String circleName;

    public void setCircleCover(String circleCover) {
        this.circleCover = circleCover;
    }

    public void setCircleDesc(String circleDesc) {
        this.circleDesc = circleDesc;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }
}
