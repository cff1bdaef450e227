package com.torteren.secondmoveliveproject.bean;

/**
 * A pick-up line of APP_PICK_UP. The mj chat sends it whole as a "chat-pick-up" message, and a tap
 * on that message sends its content as text.
 */
public class PickUpBean {
    private Integer id;
    private String content;
}
