package com.torteren.secondmoveliveproject.bean.onekeyHi;

/**
 * A user a one-key greeting can go to (OneKeyHiViewModel.oneKeyUserList; no screen fills it yet).
 */
public class OneKeyUserList {
    public int id;
}
