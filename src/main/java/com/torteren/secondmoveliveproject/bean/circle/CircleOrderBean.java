package com.torteren.secondmoveliveproject.bean.circle;

/**
 * An income order of a circle: its kind (type), time and amount.
 */
public class CircleOrderBean {
    public int type;
    public String createtime;
    public double money;
}
