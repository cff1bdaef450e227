package com.torteren.secondmoveliveproject.bean;

/** One level's detail (LevelDetailActivity tabs): the members of LevelDetailBean. */
public class LevelListDetailBean extends LevelDetailBean {
}
