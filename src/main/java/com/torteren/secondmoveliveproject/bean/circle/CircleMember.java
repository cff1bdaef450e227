package com.torteren.secondmoveliveproject.bean.circle;

public class CircleMember {
}
