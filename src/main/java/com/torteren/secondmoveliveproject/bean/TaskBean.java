/*
 * A task row with public fields written directly. It is Serializable because
 * UserInfoBean.DataBean, which is Serializable, holds a list of these in relationTasks.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    public int id;
    public String integral;
    public int isOk;
    public String secondNum;
    public String task;
}
