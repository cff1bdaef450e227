/*
 * Switches among three greeting-material fragments, one FragmentTransaction per switch. selectPage
 * hides every other created page, then either adds the target on first use under the tag "page"
 * plus its index or shows it, and finally bolds the chosen tab. The tags let onCreate find
 * fragments that the FragmentManager restored after recreation, so those are reused instead of
 * added a second time.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.fragment.onkeyHi.OneKeyHiFragment;
import com.torteren.secondmoveliveproject.fragment.onkeyHi.OneKeyHiFragment2;
import com.torteren.secondmoveliveproject.fragment.onkeyHi.VoiceOneKeyHiFragment;
import com.yuxin.jinyun.R;

/**
 * Edits the one-key greeting material: text, voice and image tabs, each the list fragment of
 * that oneChatType. Extra "select_menu" picks the first tab: 0 text, 1 voice, 2 image.
 */
public class OneKeyHiEditActivity extends BaseActivityNew {
    private final Fragment[] pages = new Fragment[3];
    private TextView[] tabs;
    /**
     * Starts at -1 so that the first selectPage call never matches it and always builds the
     * starting page.
     */
    private int current = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_hi_edit);
        applyStatusBarPadding((ViewGroup) findViewById(R.id.ll_root));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        tabs = new TextView[]{findViewById(R.id.tv_tab_text), findViewById(R.id.tv_tab_voice),
                findViewById(R.id.tv_tab_image)};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> selectPage(index));
        }
        for (int i = 0; i < pages.length; i++) {
            pages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
        }
        // Out-of-range values fall back to 0, so select_menu 5 or -1 opens the text tab.
        int menu = getIntent().getIntExtra("select_menu", 0);
        selectPage(menu >= 0 && menu < pages.length ? menu : 0);
    }

    private void selectPage(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other created page is hidden, so only the target stays visible, including pages
        // that were found again by tag.
        for (int i = 0; i < pages.length; i++) {
            if (i != index && pages[i] != null) {
                transaction.hide(pages[i]);
            }
        }
        if (pages[index] == null) {
            // Index 0 is OneKeyHiFragment2, 1 is VoiceOneKeyHiFragment and 2 is OneKeyHiFragment,
            // matching the text, voice and image tabs.
            pages[index] = index == 0 ? new OneKeyHiFragment2()
                    : index == 1 ? new VoiceOneKeyHiFragment() : new OneKeyHiFragment();
            transaction.add(R.id.fl_container, pages[index], "page" + index);
        } else {
            transaction.show(pages[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
        current = index;
    }
}
