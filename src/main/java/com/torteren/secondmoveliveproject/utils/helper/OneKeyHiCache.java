package com.torteren.secondmoveliveproject.utils.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean;

import java.util.ArrayList;

import reflect.TypeReference;

/**
 * Keeps the greeting groups LocalCacheHelper holds in step with deletes made on the server.
 */
public class OneKeyHiCache {

    /** Drops the deleted group from the cached list ("" once none is left). */
    public static void removeGroup(int id) {
        String json = LocalCacheHelper.getOneKeyHiGroupJson();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ArrayList<OneKeyHiGroupBean> groups = new Gson().fromJson(json,
                new TypeReference<ArrayList<OneKeyHiGroupBean>>() {
                }.getType());
        if (groups == null) {
            return;
        }
        ArrayList<OneKeyHiGroupBean> kept = new ArrayList<>();
        for (OneKeyHiGroupBean group : groups) {
            if (!String.valueOf(id).equals(group.id)) {
                kept.add(group);
            }
        }
        LocalCacheHelper.saveGroupList(kept.isEmpty() ? "" : new Gson().toJson(kept));
    }

    /**
     * The cached groups carry only their ids, not their greetings, so any of them may have held
     * the deleted one: the list is cleared and the next OneKeyHiViewModel.loadGroupList fills it.
     */
    public static void removeOneKey(String id) {
        LocalCacheHelper.saveGroupList("");
    }
}
