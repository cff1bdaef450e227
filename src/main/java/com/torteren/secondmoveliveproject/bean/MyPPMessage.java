package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * The notice feed of the nearby page: each entry is a gift (type 1: fromUserName sent giftPic to
 * toUserName) or a recharge (type 2: fromUserName bought diamond diamonds).
 */
public class MyPPMessage {
    public int code;
    public List<DataDTO> data;

    public static class DataDTO {
        public int type;
        public String fromUserName;
        public String toUserName;
        public String giftPic;
        public String diamond;
    }
}
