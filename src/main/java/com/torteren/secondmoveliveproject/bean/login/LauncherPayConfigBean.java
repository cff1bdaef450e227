package com.torteren.secondmoveliveproject.bean.login;

import java.io.Serializable;

/**
 * Entry-fee settings (LAUNCHER_PAY_CONFIG); passed to LauncherPayActivity as extra "pay_data".
 */
public class LauncherPayConfigBean implements Serializable {
    /** 1: a new user pays the entry fee before the main page. */
    public int frontPay;
    public String frontMoney;
    public String originallyMoney;
}
