/*
 * Shows a bottom sheet where the user picks a gift of at least 50 diamonds and posts a wish with a
 * photo or video attached. onCreateDialog inflates the layout and wires the buttons, then initView
 * builds the count popup and the gift pager and starts three requests: count options, backpack
 * items and the gift catalogue. The catalogue response fills publicGiftBeans page by page, and the
 * pager adapter shares that list. A grid tap stores PageGiftPosstion and GiftPosstion. Submitting
 * a wish then runs WishPostDialog, an optional image compression, the OSS init and upload, and
 * finally the host's iWantGiftSend callback.
 */
package com.torteren.secondmoveliveproject.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.by.wishpost.WishPostDialog;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImWantGiftMessage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.yuxin.jinyun.R;

import contract.ActivityPickContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.FileUtils;
import app.matchui.ImageUtils;
import app.matchui.NumberStringUtils;
import app.matchui.ToastUtils;

import app.binding.WantGiftDialogBinding;

import upload.UploadManager;
import callback.UploadInitCallback;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WantGiftBottomDialog extends BottomSheetDialogFragment {
    /**
     * Used as the fragment tag when show(FragmentManager) adds this sheet.
     */
    private String TAG = "WantGiftBottomDialog";
    ImageView iv_imageKong;
    TextView tv_GiftTypeOne;
    TextView tv_SendGiftNum, tv_UserYE, tv_jinbiNum;
    WishPostDialog dialog;
    ViewPager mGiftPanelViewPager;
    /**
     * Gifts per pager page; it fills the 4-column grid built in instantiateItem as two rows.
     */
    private int pageSize = 8;
    private RecyclerView recyclerView;
    /**
     * The gift catalogue split into pages of up to pageSize items. setGiftViewpage hands this same
     * list object to scrollAdapter, so viewPageSetData must clear and refill it in place rather
     * than assign a new list.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    /**
     * Count options for the popup, kept in reverse of the server's order by GetGifNumListList.
     */
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    /**
     * Backpack items, filled by getBeiBaoData and read only when viewPageSetData is called with 3.
     */
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    private BaseRecyclerAdapter baseViewPageAdapterGift;
    private HorizontalScrollAdapter scrollAdapter;
    private BaseRecyclerAdapter baseRVAdapterGiftNum;
    private String sendUserid, tengxuncode, identity;
    public C2CChatPresenter presenter;
    /**
     * Set by the host. It is handed to WishPostDialog and sent as isReal (1 or 0) in the wish
     * message.
     */
    public boolean isCamera;
    private View popupGiftNum;
    private PopupWindow popupWindowGiftNum;
    /**
     * Index into gifsListNumListBean of the tapped count option; -1 means none has been tapped.
     * setUserid resets it.
     */
    private int gifsNumPosition = -1;
    /**
     * When true, grid cells show the item count instead of a currency icon and price. setUserid
     * and tv_GiftTypeOne reset it to false.
     */
    private boolean isBeibao = false;
    /**
     * Catalogue gifts priced below this are left out of page set 1.
     */
    private int minDiamond = 50;
    /**
     * Created on first use and reused, so repeated show and hide calls act on one dialog.
     */
    private LoadingDialog mLoading;

    /**
     * Lazily builds the loading dialog against the current activity, then shows it.
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.showSafely();
    }

    public void showLoading(String msg) {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.setMessage(msg);
        mLoading.showSafely();
    }

    /**
     * Does nothing if no loading dialog was ever created, so every network and upload ending can
     * call it unconditionally.
     */
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissSafely();
        }
    }

    /**
     * Fetches the gift catalogue and the user's diamond and jinbi balances. On code 0 it replaces
     * the three category lists, writes both balances into the header and rebuilds the pager with
     * the regular gift list. Any other code shows the server's msg, and parse errors are only
     * printed.
     */
    private void GetGifListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                IMGifsListDataBean imGifsListDataBeans = new Gson().fromJson(t, IMGifsListDataBean.class);
                                imGifsListDataBean=imGifsListDataBeans;
                                // The clears empty the previous list objects before the fields are
                                // pointed at the freshly parsed lists.
                                giftListBeans.clear();
                                fensiListBeans.clear();
                                guizuListBeans.clear();
                                giftListBeans = imGifsListDataBean.getData().getGiftList();
                                fensiListBeans = imGifsListDataBean.getData().getFensiList();
                                guizuListBeans = imGifsListDataBeans.getData().getGuizuList();
                                tv_UserYE.setText("" + imGifsListDataBean.getData().getDiamonds());
                                tv_jinbiNum.setText("" + imGifsListDataBean.getData().getJinbi());
                                // This depends on scrollAdapter already existing, which is why
                                // initView calls setGiftViewpage before starting this request.
                                viewPageSetData(1);

                            } else {
                                ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Fetches the count options for the popup and refreshes its list in place.
     */
    private void GetGifNumListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                GifsListNumBean gifsListnumBean = new Gson().fromJson(t, GifsListNumBean.class);
                                gifsListNumListBean.clear();
                                gifsListNumListBean.addAll(gifsListnumBean.getData().getList());
                                // Reversed so that a server order of 1, 10, 99 is shown as 99, 10,
                                // 1. The count label then defaults to the last shown row, 1 here
                                // (see onBind).
                                Collections.reverse(gifsListNumListBean);
                                baseRVAdapterGiftNum.notifyDataSetChanged();

                            } else {
                                ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Builds a new popup around the count list view on every tap and shows it anchored to the
     * bottom of the sheet's content view.
     */
    private void dialogPopupGiftNum() {
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        // A non-null background drawable lets outside touches and the back key dismiss the
        // focusable popup.
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The horizontal offset is half the display width minus half the popup's configured width.
        int x = width / 2 - popupWindowGiftNum.getWidth() / 2;
        popupWindowGiftNum.showAtLocation(binding.getRoot(), Gravity.BOTTOM, x, 0);

    }

    /**
     * Loads the user's backpack into beiBaodataBeanList. The pager is not refreshed here; the data
     * appears only when viewPageSetData(3) runs.
     */
    private void getBeiBaoData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                MyBeiBaoBean myBeiBaoBean = new Gson().fromJson(t, MyBeiBaoBean.class);
                                List<MyBeiBaoBean.DataBean> myBaodataBeanList = myBeiBaoBean.getData();
                                beiBaodataBeanList.clear();
                                beiBaodataBeanList.addAll(myBaodataBeanList);

                            } else {
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Splits the gift list into pages of pageSize. Every page is a subList view over the local
     * copy, not over Allgiftlist, so later changes to the caller's list don't reach the pages.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> Allgiftlist) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> list = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> objects = new ArrayList<>();
        list.clear();
        list.addAll(Allgiftlist);
        // Example with pageSize 8 and 19 gifts: pages = 2, giving [0,8) and [8,16), and the
        // remainder 3 adds [16,19). With 16 gifts the remainder is 0 and only two pages exist.
        if (list.size() > pageSize) {
            int startPosition = 0;
            int endPosition;
            int pages = (list.size() / pageSize);
            for (int i = 0; i < pages; i++) {
                endPosition = (i + 1) * pageSize;
                List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeansNew;
                if (i == 0) {
                    publicGiftBeansNew = list.subList(i, endPosition);
                } else {
                    startPosition = i * pageSize;
                    publicGiftBeansNew = list.subList(startPosition, endPosition);
                }
                objects.add(publicGiftBeansNew);
            }
            int size = list.size() % pageSize;

            if (size > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeansNew = list.subList(list.size() - size, list.size());
                objects.add(publicGiftBeansNew);
            }

        } else {
            List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeansNew = list.subList(0, list.size());
            objects.add(publicGiftBeansNew);
        }


        return objects;
    }

    /**
     * Initialises the upload manager before every upload. On success it uploads the given file; on
     * failure it only hides the loading dialog, and nothing is sent.
     */
    private void initUploadOss(String filePath, String content, boolean isVideo) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                uploadImage(filePath, content, isVideo);
            }
        });
    }

    /**
     * Shows the loading dialog, compresses the picked photo, then uploads. If compression fails,
     * the original file is uploaded instead, so the send continues either way.
     */
    private void photoCompress(String filePath, String content) {
        showLoading();
        Luban.with(requireContext())
                .load(new File(filePath))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        initUploadOss(file.getAbsolutePath(), content, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initUploadOss(filePath, content, false);
                    }
                }).launch();
    }

    /**
     * on 用于注册需要接收的 event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent userEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**
     * 取出字符串中第一段连续数字，没有则返回空串
     */
    public String getNumbers(String content) {
        // Example: "abc123de45" returns "123", and "abc" returns "".
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /**
     * Builds the wish message from the selected gift,
     * publicGiftBeans[PageGiftPosstion][GiftPosstion], with the user's text and the uploaded file
     * URL as the resource. It hands the message to the host, then hides loading and dismisses the
     * sheet. The gift count is always "1".
     */
    private void sendCrazyAdventure(String text, String svgaUrl, boolean isVideo) {
        ImCrazyAdventureMessage crazyAdventureMessage = new ImCrazyAdventureMessage();
        crazyAdventureMessage.setGiftImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
        crazyAdventureMessage.setType(0);
        crazyAdventureMessage.setGiftsName("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());
        crazyAdventureMessage.setText(text);
        crazyAdventureMessage.setGiftsNum("1");
        crazyAdventureMessage.setGiftsId("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        crazyAdventureMessage.setGiftsPrice("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney());
        crazyAdventureMessage.setSvgaUrl("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress());
        crazyAdventureMessage.setResourceUrl(svgaUrl);
        crazyAdventureMessage.setIsReal(isCamera ? 1 : 0);
        // This second setType replaces the 0 set above, so the type ends up 1 for a video and 0
        // for a photo.
        crazyAdventureMessage.setType(isVideo ? 1 : 0);
        // The host must assign iWantGiftSend before a wish is submitted. Nothing here sends the
        // message to IM itself.
        iWantGiftSend.sendWant(crazyAdventureMessage);
        hideLoading();
        close(false);
    }


    /**
     * Uploads the file under the "image/" prefix for both photos and videos. Only the success
     * callback continues the flow, into sendCrazyAdventure. A failure hides loading and shows a
     * toast, and the sheet stays open.
     */
    private void uploadImage(String filePath, String content, boolean isVideo) {
        UploadManager.Companion.getInstance().upload("image/", filePath, new UploadManager.UploadListener() {
            @Override
            public void progress(int percent) {
                System.out.println("-----> " + percent);
            }

            @Override
            public void success(@NonNull String url) {
                System.out.println("-----> " + url);
                // The returned URL is what the receiver gets as the resource URL of the wish.
                sendCrazyAdventure(content, url, isVideo);
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                hideLoading();
                ToastUtils.showToastOnAnyThread("上传失败");

            }
        });
    }


    /**
     * Sends a want-gift custom message for the selected gift as Gson JSON. It uses the chat
     * presenter when one was set through setPer, otherwise a direct C2C custom message to
     * tengxuncode. Send results are not handled, and the sheet closes at once.
     */
    private void sendWantGifs(String text) {
        ImWantGiftMessage imWantGiftMessage = new ImWantGiftMessage();
        imWantGiftMessage.setImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
        imWantGiftMessage.setType("@@@@@***");
        imWantGiftMessage.setGiftsName("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());
        imWantGiftMessage.setText(text);
        imWantGiftMessage.setGiftsNum("1");
        imWantGiftMessage.setUuid("");
        imWantGiftMessage.setGiftsId("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        imWantGiftMessage.setGiftsPrice("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney());
        imWantGiftMessage.setSvgaUrl("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress());
        String jsonWantGift = new Gson().toJson(imWantGiftMessage);
        if (presenter != null) {
            // The same JSON is used as the message's description and, as bytes, its payload, with
            // the "chat-want-gift" tag.
            TUIMessageBean tuiMessageBean = ChatMessageBuilder.buildCustomMessage(jsonWantGift, "chat-want-gift", jsonWantGift.getBytes());
            presenter.sendMessage(tuiMessageBean, false, false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }

                @Override
                public void onProgress(Object data) {
                }
            });
        } else {
            // The V2TIMManager fallback needs tengxuncode from setUserid as the receiver ID.
            V2TIMManager.getInstance().sendC2CCustomMessage(jsonWantGift.getBytes(), tengxuncode, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(V2TIMMessage imMessage) {

                }
            });
        }
        close(false);
    }

    /**
     * Attaches the pager adapter over publicGiftBeans, which is still empty at this point, and
     * resets the pager to its first page. An offscreen limit of 3 keeps up to three pages on each
     * side alive, so several grids exist at once.
     */
    private void setGiftViewpage() {
        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        // Stores the reference, not a copy, so the in-place refills in viewPageSetData show up
        // after notifyDataSetChanged.
        scrollAdapter.setMaps(publicGiftBeans);
        mGiftPanelViewPager.setAdapter(scrollAdapter);
        mGiftPanelViewPager.setCurrentItem(0);
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts. WishPostDialog receives it in tv_wantGift, and the picked file's path is
     * passed back into that same dialog for preview.
     */
    ActivityResultLauncher<Intent> launcherExchange = registerForActivityResult(new ActivityPickContract(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String filePath = FileUtil.getPathFromUri(result.getData().getData());
                if (dialog != null) {
                    dialog.showImage(filePath);
                }
            }
        }
    });

    /**
     * Index of the selected gift within its page; -1 means nothing is selected, and tv_wantGift
     * refuses to continue until a gift is tapped.
     */
    private int GiftPosstion = -1;
    /**
     * Index of the page holding the selected gift. Together with GiftPosstion it addresses
     * publicGiftBeans.
     */
    private int PageGiftPosstion = 0;
    private WantGiftDialogBinding binding;
    /**
     * Host callback that receives the finished wish message. It must be set before a submit
     * completes.
     */
    public IWantGiftSend iWantGiftSend;


    /**
     * Call before showing. It stores the receiver's IDs and the identity passed on to recharge,
     * and clears the backpack mode and the count choice left over from a previous use.
     */
    public void setUserid(String sendUserid, String tengxuncode, String identity) {
        this.isBeibao = false;
        this.gifsNumPosition = -1;
        this.sendUserid = sendUserid;
        this.tengxuncode = tengxuncode;
        this.identity = identity;
    }

    /**
     * Optional. When set, sendWantGifs sends through this presenter instead of V2TIMManager.
     */
    public void setPer(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * 在DialogFragment加载时候回调此方法，
     * 我们在该方法中创建View视图，并设置Content视图，对相关控件进行必要的设置。
     */

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an activity, the plain default dialog is returned and no views, listeners or
        // requests are set up.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), com.mobile.auth.R.style.Theme_MaterialComponents_BottomSheetDialog);
        // The binding must be inflated before the view fields below are taken from it. initView
        // and every request callback use those fields.
        binding = WantGiftDialogBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        bottomSheetDialog.setContentView(view);
        tv_GiftTypeOne = binding.tvGiftTypeOne;
        tv_SendGiftNum = binding.tvSendGiftNum;
        mGiftPanelViewPager = binding.giftPanelViewPager;
        tv_UserYE = binding.tvUserYE;
        tv_jinbiNum = binding.tvJinbiNum;
        iv_imageKong = binding.ivImageKong;
        binding.llChongzhi.setOnClickListener((v) -> {
            ll_chongzhi();
        });
        binding.llSendGiftNum.setOnClickListener((v) -> {
            ll_SendGiftNum();
        });
        binding.tvGiftTypeOne.setOnClickListener((v) -> {
            tv_GiftTypeOne();
        });
        binding.tvWantGift.setOnClickListener((v) -> {
            tv_wantGift();
        });
        // initView runs last because it needs tv_SendGiftNum, mGiftPanelViewPager and the balance
        // views assigned above.
        initView();
        return bottomSheetDialog;
    }

    /**
     * Resets the selection, builds the count popup's list and the gift pager, then starts the
     * three requests. The request callbacks may arrive in any order; only the catalogue callback
     * refreshes the pager.
     */
    public void initView() {
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView recyGiftNumView = popupGiftNum.findViewById(R.id.recy_giftNumView);
        recyGiftNumView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // This adapter shares gifsListNumListBean, so GetGifNumListList only needs to refill that
        // list and notify.
        baseRVAdapterGiftNum = new BaseRecyclerAdapter(getActivity(), gifsListNumListBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView tv_giftNumItem = holder.getTextView(R.id.tv_giftNumItem);
                TextView tv_giftTextItem = holder.getTextView(R.id.tv_giftTextItem);
                tv_giftNumItem.setText("" + gifsListNumListBean.get(position).getNum());
                tv_giftTextItem.setText("" + gifsListNumListBean.get(position).getName());
                // Every bind writes the last row's number into the count label. After the
                // reversal, this is the option that came first from the server.
                tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsListNumListBean.size() - 1).getNum());
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the chosen row, shows its number and closes the popup. The
                        // wish message always sends "1" regardless of this choice.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
                            popupWindowGiftNum.dismiss();
                        }
                    }
                });
            }
        };

        recyGiftNumView.setAdapter(baseRVAdapterGiftNum);
        setGiftViewpage();
        GetGifNumListList();
        getBeiBaoData();
        GetGifListList();

    }

    /**
     * Only adds the fragment when it isn't already added, so a second call while it is showing
     * does nothing.
     */
    public void show(FragmentManager fragmentManager) {
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }
    }

    public void ll_SendGiftNum() {
        dialogPopupGiftNum();

    }

    /**
     * Opens recharge with the stored identity and closes the sheet; an identity that was never set
     * is sent as "null".
     */
    public void ll_chongzhi() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        intent.putExtra("identity", "" + identity);
        startActivity(intent);
        close(false);
    }

    /**
     * Switches back to the regular catalogue: leaves backpack mode, colours the tab white and
     * rebuilds the pages from giftListBeans.
     */
    public void tv_GiftTypeOne() {
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(1);
    }

    /**
     * Entry point for posting a wish. It requires a selected gift priced at least 50, then opens
     * WishPostDialog. Its submit button requires non-empty text and a captured file before
     * starting the upload chain.
     */
    public void tv_wantGift() {
        if (GiftPosstion >= 0) {
            // Same threshold as minDiamond. Page set 1 already omits cheaper gifts, so this check
            // only matters for pages built from other sources.
            if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney() < 50) {
                ToastUtils.showToastOnAnyThread("最低要50钻的礼物");
                return;
            }
            dialog = new WishPostDialog(getActivity(), launcherExchange, isCamera);
            dialog.getDialog().show();
            dialog.getBinding().btnSubmit.setOnClickListener(v -> {
                String text = dialog.getBinding().etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToastOnAnyThread("请输入心愿");
                    return;
                }

                if (TextUtils.isEmpty(dialog.getImagePath())) {
                    ToastUtils.showToastOnAnyThread("请拍照");
                    return;
                }

                SoftKeyBoardUtil.hideKeyBoard(dialog.getBinding().etContent.getWindowToken());

                // The wish dialog is dismissed before the upload starts. After this point,
                // progress is shown only by the loading dialog, which the photo path opens in
                // photoCompress.
                dialog.getDialog().dismiss();

                // Videos skip compression and go straight to the OSS init and upload; photos are
                // compressed first.
                if (dialog.getVideo()) {
                    System.out.println("xl-----> video");
                    initUploadOss(dialog.getImagePath(), text, true);
                } else {
                    photoCompress(dialog.getImagePath(), text);
                }
            });

        } else {
            com.blankj.utilcode.util.ToastUtils.showShort("请选择礼物");
        }
    }

    /**
     * Rebuilds the pager's pages from one source list: 1 is the catalogue's regular gifts, 2 the
     * guizu list, 3 the backpack. Each item is copied into a PublicGiftBean so the grid handles
     * one type. Any other value leaves a single empty page.
     */
    private void viewPageSetData(int position) {
        publicGiftBeans.clear();

        List<IMGifsListDataBean.DataBean.PublicGiftBean> giftlist = new ArrayList<>();
        giftlist.clear();

        switch (position) {
            case 1:
                for (int i = 0; i < giftListBeans.size(); i++) {
                    // Example: a gift with goldmoney 30 is skipped and one with 50 is kept,
                    // because minDiamond is 50.
                    if (giftListBeans.get(i).getGoldmoney() < minDiamond) {
                        continue;
                    }
                    IMGifsListDataBean.DataBean.PublicGiftBean giftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    giftBean.setId(giftListBeans.get(i).getId());
                    giftBean.setCreatetime(giftListBeans.get(i).getCreatetime());
                    giftBean.setGifteffects(giftListBeans.get(i).getGifteffects());
                    // giftgrade is filled from the ID, not from a grade field, in all three
                    // branches.
                    giftBean.setGiftgrade(giftListBeans.get(i).getId());
                    giftBean.setGiftname(giftListBeans.get(i).getGiftname());
                    giftBean.setPicture(giftListBeans.get(i).getPicture());
                    giftBean.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                    giftBean.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                    giftBean.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                    giftBean.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                    giftBean.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                    giftBean.setStatus(giftListBeans.get(i).getStatus());
                    giftBean.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                    giftBean.setVersion(giftListBeans.get(i).getVersion());

                    giftlist.add(giftBean);
                }
                break;
            case 2:

                for (int i = 0; i < guizuListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean giftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    giftBean.setId(guizuListBeans.get(i).getId());
                    giftBean.setCreatetime(guizuListBeans.get(i).getCreatetime());
                    giftBean.setGifteffects(guizuListBeans.get(i).getGifteffects());
                    giftBean.setGiftgrade(guizuListBeans.get(i).getId());
                    giftBean.setGiftname(guizuListBeans.get(i).getGiftname());
                    giftBean.setPicture(guizuListBeans.get(i).getPicture());
                    giftBean.setGoldmoney(guizuListBeans.get(i).getGoldmoney());
                    giftBean.setGoumaifangshi(guizuListBeans.get(i).getGoumaifangshi());
                    giftBean.setLiwuguishu(guizuListBeans.get(i).getLiwuguishu());
                    giftBean.setShifouguizu(guizuListBeans.get(i).getShifouguizu());
                    giftBean.setShifouquanfu(guizuListBeans.get(i).getShifouquanfu());
                    giftBean.setStatus(guizuListBeans.get(i).getStatus());
                    giftBean.setSvgaaddress(guizuListBeans.get(i).getSvgaaddress());
                    giftBean.setVersion(guizuListBeans.get(i).getVersion());

                    giftlist.add(giftBean);
                }
                break;
            case 3:
                for (int i = 0; i < beiBaodataBeanList.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean giftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    giftBean.setId(beiBaodataBeanList.get(i).getId());
                    giftBean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    giftBean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    giftBean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    giftBean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    giftBean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    giftBean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    // Backpack items put their count into liwuguishu, which the grid shows as "x
                    // N" when isBeibao is true. No goumaifangshi is copied here.
                    giftBean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    giftBean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    giftBean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    giftBean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    giftBean.setVersion(beiBaodataBeanList.get(i).getVersion());

                    giftlist.add(giftBean);
                }
                break;
        }

        // Pages the gift list and refreshes the pager. Because getItemPosition returns
        // POSITION_NONE, every page view is recreated from the new data.
        publicGiftBeans.addAll(initData(giftlist));
        scrollAdapter.notifyDataSetChanged();
    }

    /**
     * Downloads the gift's animation file into Save_gift_path under the file name taken from its
     * URL, the same path the tap handler checks first. No callback updates the UI.
     */
    public void onDownloadGifsFile(String pageurl) {
        EasyHttp.downLoad(pageurl)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(pageurl))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Example: 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                    }

                    @Override
                    public void onComplete(String path) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Implemented by the host to send the finished wish message.
     */
    public interface IWantGiftSend {
        void sendWant(ImCrazyAdventureMessage wantGiftMessage);
    }

    /**
     * Dismisses the sheet; every call shown here passes false.
     */
    public void close(boolean isAllClose) {
        dismiss();
    }

    /**
     * Pager adapter that gives each page of gifts its own 4-column grid. It reads the shared page
     * list given to setMaps and writes the selection back into the outer fragment.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {
        private Context context;
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }

        /**
         * Must be called before the pager asks for getCount, which reads this list.
         */
        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> map) {
            this.publicGifItemBean = map;
        }


        /**
         * @return 返回页卡的数量
         */

        @Override
        public int getCount() {
            // There is always at least one page after viewPageSetData runs, because initData emits
            // one empty page for an empty list.
            return publicGifItemBean.size();

        }

        /**
         * @param view 页卡视图
         * @param object 标识 就是instantiateItem（ViewGroup container, final int position）中添加到container的View对象
         * @return 判断view和object的对应关系
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 滑出屏幕，移除视图
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * 滑到屏幕，加载视图
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Creates a new grid for every page. The recyclerView and baseViewPageAdapterGift
            // fields keep only the most recently created page's objects.
            recyclerView = new RecyclerView(this.context);
            // Four columns with pageSize 8 gives two rows per page.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The empty-state image is switched by whichever page was built last. An empty
            // catalogue yields one empty page, so the image shows.
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }
            baseViewPageAdapterGift = new BaseRecyclerAdapter(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

                @Override
                public void onBind(BaseViewHolder2 holder, int itemPosition) {
                    IMGifsListDataBean.DataBean.PublicGiftBean itemBean = publicGifItemBean.get(position).get(itemPosition);
                    ImageView verticalImgView = holder.getImageView(R.id.verticalImgView);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), "" + itemBean.getPicture(), verticalImgView);
                    TextView verticalText = holder.getTextView(R.id.verticalText);
                    verticalText.setText("" + itemBean.getGiftname());
                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);
                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // The highlight comes from the flag the tap handler writes on every item, not
                    // from GiftPosstion.
                    if (itemBean.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }

                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);
                    if (itemBean.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }
                    // In backpack mode the cell shows the item count, for example "x 3", and hides
                    // both currency icons.
                    if (isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x " + itemBean.getLiwuguishu());
                    } else {
                        // goumaifangshi 1 shows the diamond icon and 2 the jinbi icon. Other
                        // values leave both icons as the recycled view had them.
                        if (itemBean.getGoumaifangshi() == 1) {
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (itemBean.getGoumaifangshi() == 2) {
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }

                        double giftPrice = itemBean.getGoldmoney();
                        // The double is formatted with Java's default conversion, such as "50.0",
                        // before NumberStringUtils.trimTrailingZeros gets it.
                        tv_gifsgoldmoney.setText(NumberStringUtils.trimTrailingZeros("" + giftPrice));
                    }


                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the tapped cell's page and index, which tv_wantGift and the
                            // send methods later read back from publicGiftBeans.
                            PageGiftPosstion = position;
                            GiftPosstion = itemPosition;

                            String svgaUrl = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();

                            // Downloads the animation only when the file isn't already in
                            // Save_gift_path, so repeated taps on the same gift don't download it
                            // again.
                            String fileNames = BaseConstants.Save_gift_path + FileUtils.getFileName(svgaUrl);
                            if (!FileUtils.fileExists(fileNames)) {
                                onDownloadGifsFile("" + svgaUrl);
                            }

                            // Sets the highlight flag on every item whose ID equals the tapped one
                            // and clears it elsewhere across all pages, so only one gift ID stays
                            // highlighted.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if (publicGifItemBean.get(i).get(j).getId() == itemBean.getId()) {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // The pager refresh recreates every page, so grids on other pages also
                            // drop their old highlight.
                            notifyDataSetChanged();
                            if (scrollAdapter != null) {
                                scrollAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);

            // The grid itself is returned as the page key, which is what isViewFromObject's
            // identity check and destroyItem's removeView rely on.
            container.addView(recyclerView);

            return recyclerView;
        }

        /**
         * 返回 POSITION_NONE，刷新数据时重建所有页
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
