package com.torteren.secondmoveliveproject.bean;

public class PickUpBean {
}
