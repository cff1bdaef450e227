package com.torteren.secondmoveliveproject.bean.onekeyHi;

import java.util.List;

public class OneKeyHiGroupBean {
    public String id;
    /** The combo's greetings (text, voice, image). */
    public List<OneKeyHiBean> list;
}
