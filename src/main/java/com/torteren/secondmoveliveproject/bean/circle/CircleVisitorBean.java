package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

/**
 * One visit to a circle: the circle (groupId, name, head) and the visitor (gust*).
 */
public class CircleVisitorBean implements Serializable {
    public int groupId;
    public String minGroupName;
    public String groupHeads;
    public int gustid;
    public String gustname;
    public String gustpic;
}
