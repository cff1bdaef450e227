package chat;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;

/** The customer-service chat page (ChatServiceActivity): the kit's one-to-one chat as it is. */
public class C2CChatFragment extends TUIC2CChatFragment {
}
