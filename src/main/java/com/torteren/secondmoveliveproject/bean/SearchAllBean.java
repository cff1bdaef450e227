package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * What a circle search found besides the circle: the users whose number matches.
 */
public class SearchAllBean {
    public List<User> user;

    public static class User {
        public int id;
    }
}
