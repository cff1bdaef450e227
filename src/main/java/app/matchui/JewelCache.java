/*
 * Holds one process-wide list of entries; it stays null until code assigns it.
 */
package app.matchui;

import com.torteren.secondmoveliveproject.bean.JewelListDataBean;

import java.util.ArrayList;

public class JewelCache {
    public static ArrayList<JewelListDataBean.DataBean.ListBean> jewels;
}
