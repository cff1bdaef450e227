package com.torteren.secondmoveliveproject.bean.group;

public class GroupPreviewBean {

    public static class RongMinGroupJackpotDTO {
    }
}
