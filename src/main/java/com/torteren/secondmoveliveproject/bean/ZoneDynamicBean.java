/*
 * Plain data for one post, with public fields and no behaviour.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class ZoneDynamicBean {
    public String createtime;
    public String fabuTime;
    public String image;
    public List<String> imageList;
    public String message;
}
