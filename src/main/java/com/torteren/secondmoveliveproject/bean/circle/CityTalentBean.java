package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

public class CityTalentBean implements Serializable {
}
