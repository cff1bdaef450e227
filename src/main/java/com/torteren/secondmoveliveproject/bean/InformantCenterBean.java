package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class InformantCenterBean {

    public static class DataBean implements Serializable {
    }
}
