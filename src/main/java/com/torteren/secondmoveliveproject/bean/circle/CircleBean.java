package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

public class CircleBean implements Serializable {
    public int id;
    public int isJoin;

    public static class TrendsLabelNewDTO implements Serializable {
    }
}
