package com.torteren.secondmoveliveproject.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.LoggedInTest;

/** A group's notice, published by its owner from the group's manage page. */
@RunWith(RobolectricTestRunner.class)
public class GroupNoticeTest extends LoggedInTest {
    private GroupNoticeActivity publish(Map<String, Object> group, String title, String content) throws Exception {
        GroupInfoBean info = new GroupInfoBean();
        info.id = String.valueOf(group.get("id"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GroupManageActivity.class).putExtra("data", info);
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, start).setup().get();
        settle();
        tap(manage.findViewById(R.id.ll_notice));
        GroupNoticeActivity notice = Robolectric.buildActivity(GroupNoticeActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        settle();
        ((TextView) notice.findViewById(R.id.title_input)).setText(title);
        ((TextView) notice.findViewById(R.id.content_input)).setText(content);
        tap(notice.findViewById(R.id.publish_button));
        return notice;
    }

    @Test
    public void theOwnerPublishesAndOthersAreRefused() throws Exception {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", "7");
        group.put("userId", me.id);
        store.groups.add(group);
        assertTrue(publish(group, "营业时间", "每晚八点开门").isFinishing());
        assertEquals("营业时间", group.get("noticeTitle"));
        assertEquals("每晚八点开门", group.get("noticeContent"));

        group.put("userId", her.id);
        assertFalse(publish(group, "改了", "改了").isFinishing());
        assertEquals("只有店主可以发布公告", ShadowToast.getTextOfLatestToast());
        assertEquals("营业时间", group.get("noticeTitle"));
    }
}
