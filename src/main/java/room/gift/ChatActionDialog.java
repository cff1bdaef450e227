/*
 * Bottom-sheet gift picker for a one-to-one chat. It loads the gift catalogue, the gift-count
 * options and the user's backpack over HTTP, and shows the active tab's gifts as pages of eight in
 * a ViewPager. Each page is a four-column grid. A tap on a gift records its page and position,
 * highlights it and caches its SVGA animation file. Sending checks the price against the diamond
 * balance, posts the gift to the server, then delivers a "chat-gift" custom IM message through the
 * first available route. All views are bound in onCreateDialog, and initView must run after that
 * binding.
 */
package room.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.GiftDialogBinding;
import app.matchui.FileUtils;
import app.matchui.ImageUtils;
import app.matchui.NumberStringUtils;
import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;

import com.by.im.message.ImGiftMessage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import events.GiftEvent;

import bus.EventBusHelper;

import org.json.JSONException;
import org.json.JSONObject;

import reflect.TypeReference;

/**
 * Holds all selection and list state as fields. The pager adapter, the grid adapters and the click
 * listeners read and write these same fields rather than keeping their own copies.
 */
public class ChatActionDialog extends BottomSheetDialogFragment {

    private GiftDialogBinding binding;
    /**
     * Position of the chosen gift inside its page. -1 means nothing is chosen, and
     * sendSelectedGift refuses to send in that case.
     */
    private int selectedGiftIndex=-1;
    /**
     * Index into pages of the page holding the chosen gift. It is only meaningful while
     * selectedGiftIndex is 0 or more.
     */
    private int selectedPageIndex=0;
    ViewPager giftViewPager;
    TextView typeOneTab, typeTwoTab, typeThreeTab, giftNumLabel, goldText, diamondsText;
    LinearLayout popupAnchor;
    private ImageView emptyView;

    private BaseRecyclerAdapter giftNumAdapter;
    PopupWindow giftNumPopup;
    View numPopupView;

    String userId,targetId,identity;
    GiftSelectListener giftListener;
    /**
     * Gifts per pager page. The grid has four columns, so a full page is two rows.
     */
    private int pageSize  = 8;
    private BaseRecyclerAdapter gridAdapter;
    /**
     * Current tab's gifts split into pages. The pager adapter is handed this same list object, so
     * viewPageSetData clears and refills it in place instead of replacing it.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pages = new ArrayList<>();
    private GiftPagerAdapter pagerAdapter;
    private RecyclerView pageGrid;
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiList =new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuList =new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftList =new ArrayList<>();
    private List<GifsListNumBean.DataBean.ListBean> giftNumList =new ArrayList<>();
    private List<MyBeiBaoBean.DataBean> BeiBaolist =new ArrayList<>();
    IMGifsListDataBean bean=new IMGifsListDataBean();

    /**
     * True only while the backpack tab is shown. The grid then shows an owned quantity ("x n")
     * instead of a price and currency icon.
     */
    boolean backpackMode=false;
    boolean ok=false;
    private C2CChatPresenter chatPresenter;
    String tag="IMRoomGiftFragment";

    /**
     * Fetches the catalogue, replaces the regular, fensi and guizu lists, and shows the diamond
     * and gold balances. It then rebuilds the pager with the regular tab (type 1). A non-zero code
     * only shows the server's msg as a toast. Parse errors are printed and leave the old lists in
     * place.
     */
    public final void GetGifListList(){
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject mjObject=new JSONObject(s);
                    int code=mjObject.getInt("code");
                    if(code==0){
                        Gson gson=new Gson();
                        // Result is kept in the bean field. The three lists below are swapped for
                        // the parsed ones, so the clear calls only empty the old instances.
                        bean= gson.fromJson(s, IMGifsListDataBean.class);
                        giftList.clear();
                        fensiList.clear();
                        guizuList.clear();
                        giftList=bean.getData().getGiftList();
                        fensiList=bean.getData().getFensiList();
                        guizuList=bean.getData().getGuizuList();
                        // Balances are stored as the text of these labels. sendSelectedGift later
                        // parses diamondsText back with Double.parseDouble, so it must hold a
                        // plain number.
                        diamondsText.setText(""+bean.getData().getDiamonds());
                        goldText.setText(""+bean.getData().getJinbi());
                        viewPageSetData(1);
                    }else{
                        ToastUtils.showToastOnAnyThread(""+mjObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Loads the gift-count options into giftNumList. That list is shared with the count popup's
     * adapter, which is refreshed once the list is filled.
     */
    public final void GetGifNumListList(){
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject mjObject=new JSONObject(s);
                    int code=mjObject.getInt("code");
                    if(code==0){
                        Gson gson=new Gson();
                        GifsListNumBean bean= gson.fromJson(s, GifsListNumBean.class);
                        giftNumList.clear();
                        giftNumList.addAll(bean.getData().getList());
                        // After reversing, the last element is the default count. Both sendGift
                        // and sendSelectedGift fall back to size minus one when no count was
                        // picked.
                        Collections.reverse(giftNumList);
                        giftNumAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showToastOnAnyThread(""+mjObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Selection is reset before anything loads. The pager adapter is created before the catalogue
     * request, because the request's success path calls viewPageSetData, which notifies
     * pagerAdapter.
     */
    public void initView(){

        selectedPageIndex=0;
        selectedGiftIndex=-1;
        // One popup content view is inflated here and reused by every PopupWindow that
        // dialogPopupGiftNum creates.
        numPopupView = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView mRecyclerView =  numPopupView.findViewById(R.id.recy_giftNumView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        giftNumAdapter = new BaseRecyclerAdapter(getActivity(), giftNumList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                holder.getTextView(R.id.tv_giftNumItem).setText(""+giftNumList.get(position).getNum());
                holder.getTextView(R.id.tv_giftTextItem).setText(""+giftNumList.get(position).getName());
                // Every row bind resets the label to the default, last option. A pick made earlier
                // is overwritten whenever the list is bound again.
                giftNumLabel.setText(""+giftNumList.get(giftNumList.size()-1).getNum());
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers which count option was tapped. sendGift and sendSelectedGift
                        // read it by this index.
                        selectedNumPosition = position;
                        giftNumLabel.setText(""+giftNumList.get(selectedNumPosition).getNum());
                        if (giftNumPopup!=null&&giftNumPopup.isShowing()){
                            giftNumPopup.dismiss();
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(giftNumAdapter);

        // The comment below refers to the count request. Its default is applied on bind, through
        // the last element of the reversed list.
        setGiftViewpage();
        //选择赠送礼物数目默认选中最后一个
        GetGifNumListList();

        getBeiBaoData();
        GetGifListList();

    }
    /**
     * Opens the recharge screen and passes identity through as an extra, then dismisses this
     * sheet.
     */
    public void ll_chongzhi(){
        startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity",""+identity));
        close(false);
    }
    /**
     * Loads the user's backpack into BeiBaolist. The pager is not rebuilt here, so the items
     * appear only when the backpack tab calls viewPageSetData(3). Only JSONException is caught
     * around the parse.
     */
    public final void getBeiBaoData(){
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject mjObject=new JSONObject(s);
                    int code=mjObject.getInt("code");
                    if(code==0){
                        Gson gson=new Gson();
                        MyBeiBaoBean beiBaoBean= gson.fromJson(s, MyBeiBaoBean.class);
                        // Swaps in the new backpack contents in place, so later reads of
                        // BeiBaolist see the fresh list.
                        List<MyBeiBaoBean.DataBean> items= beiBaoBean.getData();
                        BeiBaolist.clear();
                        BeiBaolist.addAll(items);
                    }else{
                        ToastUtils.showToastOnAnyThread(""+mjObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds pages for one tab: 1 is regular gifts, 2 is guizu gifts, 3 is the backpack, and any
     * other value leaves the list empty. Each source item is copied into a new PublicGiftBean, so
     * highlight flags set later never touch the source lists. The whole pager is refreshed
     * afterwards.
     */
    public final void viewPageSetData(int type){
        pages.clear();
        // The rebuilt pages hold another tab's gifts, so the selection made on the old ones goes.
        selectedPageIndex=0;
        selectedGiftIndex=-1;
        List<IMGifsListDataBean.DataBean.PublicGiftBean> item = new ArrayList<>();
        item.clear();
        switch (type){
            case 1:
                for (int j = 0; j < giftList.size(); j++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bena=new IMGifsListDataBean.DataBean.PublicGiftBean();
                    bena.setId(giftList.get(j).getId());
                    bena.setCreatetime(giftList.get(j).getCreatetime());
                    bena.setGifteffects(giftList.get(j).getGifteffects());
                    // Giftgrade is filled from the id, the same as in the other two branches.
                    bena.setGiftgrade(giftList.get(j).getId());
                    bena.setGiftname(giftList.get(j).getGiftname());
                    bena.setPicture(giftList.get(j).getPicture());
                    bena.setGoldmoney(giftList.get(j).getGoldmoney());
                    bena.setGoumaifangshi(giftList.get(j).getGoumaifangshi());
                    bena.setLiwuguishu(giftList.get(j).getLiwuguishu());
                    bena.setShifouguizu(giftList.get(j).getShifouguizu());
                    bena.setShifouquanfu(giftList.get(j).getShifouquanfu());
                    bena.setStatus(giftList.get(j).getStatus());
                    bena.setSvgaaddress(giftList.get(j).getSvgaaddress());
                    bena.setVersion(giftList.get(j).getVersion());
                    item.add(bena);
                }
                break;
            case 2:
                for (int j = 0; j < guizuList.size(); j++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bena=new IMGifsListDataBean.DataBean.PublicGiftBean();
                    bena.setId(guizuList.get(j).getId());
                    bena.setCreatetime(guizuList.get(j).getCreatetime());
                    bena.setGifteffects(guizuList.get(j).getGifteffects());
                    bena.setGiftgrade(guizuList.get(j).getId());
                    bena.setGiftname(guizuList.get(j).getGiftname());
                    bena.setPicture(guizuList.get(j).getPicture());
                    bena.setGoldmoney(guizuList.get(j).getGoldmoney());
                    bena.setGoumaifangshi(guizuList.get(j).getGoumaifangshi());
                    bena.setLiwuguishu(guizuList.get(j).getLiwuguishu());
                    bena.setShifouguizu(guizuList.get(j).getShifouguizu());
                    bena.setShifouquanfu(guizuList.get(j).getShifouquanfu());
                    bena.setStatus(guizuList.get(j).getStatus());
                    bena.setSvgaaddress(guizuList.get(j).getSvgaaddress());
                    bena.setVersion(guizuList.get(j).getVersion());
                    item.add(bena);
                }
                break;
            case 3:
                for (int j = 0; j < BeiBaolist.size(); j++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bena=new IMGifsListDataBean.DataBean.PublicGiftBean();
                    bena.setId(BeiBaolist.get(j).getId());
                    bena.setCreatetime(BeiBaolist.get(j).getCreatetime());
                    bena.setGifteffects(BeiBaolist.get(j).getGifteffects());
                    bena.setGiftgrade(BeiBaolist.get(j).getId());
                    bena.setGiftname(BeiBaolist.get(j).getGiftname());
                    bena.setPicture(BeiBaolist.get(j).getPicture());
                    bena.setGoldmoney(BeiBaolist.get(j).getGoldmoney());
                    // Backpack items put their owned amount into liwuguishu, which the grid shows
                    // as "x n" when backpackMode is true. The purchase type is left unset for
                    // these items.
                    bena.setLiwuguishu(BeiBaolist.get(j).getLiwushuliang());
                    bena.setShifouquanfu(BeiBaolist.get(j).getShifouquanfu());
                    bena.setStatus(BeiBaolist.get(j).getStatus());
                    bena.setSvgaaddress(BeiBaolist.get(j).getSvgaaddress());
                    bena.setVersion(BeiBaolist.get(j).getVersion());

                    item.add(bena);
                }
                break;
        }

        // With no items, initData still returns one empty page. The pager then shows that empty
        // page and the adapter makes emptyView visible.
        pages.addAll(initData(item));
        pagerAdapter.notifyDataSetChanged();
    }
    /**
     * Wires the shared pages list into a new adapter and attaches it to the pager. It must run
     * before any viewPageSetData call.
     */
    public final void setGiftViewpage() {

        pagerAdapter = new GiftPagerAdapter(getActivity());
        // Passes the reference, not a copy. Later clear and addAll calls on pages are what the
        // adapter counts and binds.
        pagerAdapter.setMaps(pages);
        giftViewPager.setAdapter(pagerAdapter);
        giftViewPager.setCurrentItem(0);//设置初始显示位置，默认是从0开始
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // while swiping.
        giftViewPager.setOffscreenPageLimit(3);//设置可以被保存到内存中的屏幕数
        giftViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=","=="+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Creates one grid RecyclerView per page. Because getItemPosition always returns
     * POSITION_NONE, every notifyDataSetChanged destroys and recreates all live pages, which is
     * how new tab data and highlight changes reach the screen.
     */
    public class GiftPagerAdapter extends PagerAdapter {

        private Context context;
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pages;


        public GiftPagerAdapter(Context context) {
            super();
            this.context = context;
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pages) {
            this.pages = pages;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The fields pageGrid and gridAdapter are overwritten by every page created.
            // They end up pointing at the most recently created page, not the visible one.
            pageGrid = new RecyclerView(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context,4,RecyclerView.VERTICAL,false);
            pageGrid.setLayoutManager(layoutManager);
            // The empty view's visibility follows the page being created. It is shown only for
            // an empty page, which happens when the current tab has no gifts.
            if (pages.get(position).size()>0){
                emptyView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }
            gridAdapter = new GiftGridAdapter(getActivity(), pages.get(position), position);
            pageGrid.setAdapter(gridAdapter);
            container.addView(pageGrid);
            return pageGrid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Returning POSITION_NONE marks every existing page as stale, forcing the pager to rebuild
         * them after each data change.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }


        /**
         * Grid adapter for one page. It keeps the page index so that binds and clicks read from
         * pages and always see the latest highlight flags.
         */
        public class GiftGridAdapter extends BaseRecyclerAdapter {

            private final int pageIndex;

            public GiftGridAdapter(Context context, List maps, int pageIndex) {
                super(context, maps);
                this.pageIndex = pageIndex;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_gift_vertical_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                // Reads from the shared pages list by pageIndex, not from the list handed to the
                // constructor. Both are the same sublist until viewPageSetData rebuilds pages.
                IMGifsListDataBean.DataBean.PublicGiftBean bean = pages.get(pageIndex).get(position);
                ImageView giftBackground = holder.getImageView(R.id.verticalImgView);
                ImageUtils.loadImageWithErrorHolder(getActivity(),bean.getPicture()+"",giftBackground);
                //giftName
                holder.getTextView(R.id.verticalText).setText(""+bean.getGiftname());
                TextView bodyWidget = holder.getTextView(R.id.tv_gifsgoldmoney);
                LinearLayout bgWidget = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                //给item背景色
                if (bean.isGifItemPosition()){
                    bgWidget.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                }else {
                    bgWidget.setBackground(null);
                }
                ImageView diamondWidget = holder.getImageView(R.id.iv_zuanshiIcon);
                ImageView coinWidget = holder.getImageView(R.id.iv_jinbiIcon);

                View shifouquanfuWidget = holder.getTextView(R.id.tv_quanfuText);

                if (bean.getShifouquanfu()==1){
                    shifouquanfuWidget.setVisibility(View.VISIBLE);
                }else{
                    shifouquanfuWidget.setVisibility(View.GONE);
                }

                // On the backpack tab, the owned amount is shown instead of a price, with both
                // currency icons hidden.
                if (backpackMode){
                    diamondWidget.setVisibility(View.GONE);
                    coinWidget.setVisibility(View.GONE);
                    bodyWidget.setText("x "+bean.getLiwuguishu());
                }else {

                    // Purchase type 1 shows the diamond icon and 2 the gold icon. For any other
                    // value the icons keep whatever visibility a recycled view already had.
                    if (bean.getGoumaifangshi()==1){
                        diamondWidget.setVisibility(View.VISIBLE);
                        coinWidget.setVisibility(View.GONE);
                    }else if (bean.getGoumaifangshi()==2){
                        diamondWidget.setVisibility(View.GONE);
                        coinWidget.setVisibility(View.VISIBLE);
                    }
                    // Price text goes through trimTrailingZeros, so a goldmoney of 5.0 turns into
                    // "5.0" as a string first and is then trimmed.
                    bodyWidget.setText(NumberStringUtils.trimTrailingZeros(bean.getGoldmoney() + ""));
                }

                // A new listener is created on each bind, carrying this adapter, the row position
                // and the bound item.
                bgWidget.setOnClickListener(new GiftItemClickListener(this, position, bean));

            }

            /**
             * Handles a tap on a gift. It records the selection, makes sure the animation file is
             * cached, then moves the highlight.
             */
            private class GiftItemClickListener implements View.OnClickListener {

                private final GiftGridAdapter gridAdapter;
                private final int position;
                private final IMGifsListDataBean.DataBean.PublicGiftBean bean;

                public GiftItemClickListener(GiftGridAdapter gridAdapter, int position,IMGifsListDataBean.DataBean.PublicGiftBean bean) {
                    this.gridAdapter = gridAdapter;
                    this.position = position;
                    this.bean = bean;
                }

                @Override
                public void onClick(View v) {
                    // Page and position are saved together, so
                    // pages.get(selectedPageIndex).get(selectedGiftIndex) in sendGift resolves to
                    // this gift.
                    selectedPageIndex = gridAdapter.pageIndex;
                    selectedGiftIndex = position;
                    final String svgaurl=pages.get(selectedPageIndex).get(selectedGiftIndex).getSvgaaddress();
                    // Uses the same folder and file name as onDownloadGifsFile, so a gift already
                    // downloaded is not fetched again.
                    if (!FileUtils.fileExists( BaseConstants.Save_gift_path+FileUtils.getFileName(svgaurl))){
                        onDownloadGifsFile(""+svgaurl);
                    }
                    // Clears every flag except on items whose id equals the tapped one, across all
                    // pages. If an id appears more than once, each of those items stays
                    // highlighted.
                    for (int i = 0; i < pages.size(); i++) {
                        for (int j = 0; j < pages.get(i).size(); j++) {
                            if (pages.get(i).get(j).getId()==bean.getId()){
                                pages.get(i).get(j).setGifItemPosition(true);
                            }else {
                                pages.get(i).get(j).setGifItemPosition(false);
                            }
                        }
                    }
                    gridAdapter.notifyDataSetChanged();
                    // The pager refresh recreates all pages, so highlights on other pages update
                    // too, not just the grid that was tapped.
                    if (pagerAdapter!=null)
                        pagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Index into giftNumList of the picked count. -1 means no pick yet, and the senders then use
     * the last option.
     */
    int selectedNumPosition=-1;
    public void ll_SendGiftNum(){
        dialogPopupGiftNum();
    }
    /**
     * 点击发送礼物数目，所弹出popupwindow
     */
    public final void dialogPopupGiftNum() {
        // Builds a new popup on each open around the shared numPopupView. Being focusable and
        // outside-touchable lets a touch outside close it.
        giftNumPopup = new PopupWindow(numPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        giftNumPopup.setFocusable(true);
        giftNumPopup.setOutsideTouchable(true);
        //设置动画
        giftNumPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        // Gives the popup a background drawable made from an empty path, replacing the default
        // one.
        Drawable dw = new BitmapDrawable(null, "");
        giftNumPopup.setBackgroundDrawable(dw);

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Horizontal offset is half the display width minus half the popup's configured width. It
        // is used with BOTTOM gravity and a y offset of 0, relative to popupAnchor.
        @SuppressWarnings("deprecation") int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - giftNumPopup.getWidth() / 2;
        //设置位置
        giftNumPopup.showAtLocation(popupAnchor, Gravity.BOTTOM, xPos, 0);

    }

    /**
     * Splits a list into pageSize chunks. Example with pageSize 8 and 19 items: the loop runs 19/8
     * = 2 times, giving [0,8) and [8,16), and the remainder 3 adds [16,19). With 8 or fewer items
     * (even 0) there is exactly one page.
     */
    public final List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> list) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> item = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pagesList = new ArrayList<>();
        item.clear();
        item.addAll(list);

        // Only strictly more than pageSize items are split. Exactly 8 items make a single page
        // through the else branch.
        if (item.size() > pageSize) {
            for (int i = 0; i < item.size() / pageSize; i++) {
                int pageEnd=(i+1)*pageSize;
                List<IMGifsListDataBean.DataBean.PublicGiftBean> pPages;
                // Both arms give the same range for i equal to 0, since i*pageSize is 0. Each page
                // is a subList view of the local copy item, not of the caller's list.
                pPages =i==0 ? item.subList(i, pageEnd) :item.subList(i*pageSize, pageEnd);
                pagesList.add(pPages);
            }
            // Leftover items after the full pages. When the size is an exact multiple, for example
            // 16, ys is 0 and no extra page is added.
            int ys=item.size()%pageSize;
            if (ys>0){
                List<IMGifsListDataBean.DataBean.PublicGiftBean> pPages =item.subList(item.size()-ys, item.size());
                pagesList.add(pPages);
            }
        } else {
            // Covers small and empty lists. An empty input yields one empty page, never zero
            // pages.
            List<IMGifsListDataBean.DataBean.PublicGiftBean> pPages = item.subList(0, item.size());
            pagesList.add(pPages);
        }
        return pagesList;
    }
    //发送礼物
    public final void sendGift(double gifsmoney){
        // Posts the chosen gift and count for userId. On success, the diamond label is lowered by
        // gifsmoney and a gift message is delivered, then the sheet is dismissed. A non-zero code
        // shows msg and dismisses. Network errors only hide the loading dialog.
        HttpParams params = new HttpParams();
        params.put("userid", ""+userId);
        params.put("giftid", ""+pages.get(selectedPageIndex).get(selectedGiftIndex).getId());
        // Applies the same default as sendSelectedGift, for callers that call sendGift directly.
        if (selectedNumPosition==-1){
            selectedNumPosition = giftNumList.size() - 1;
        }
        params.put("giftnumid", ""+giftNumList.get(selectedNumPosition).getId());

        Log.e("===送礼参数==", params.toString()+"=="+selectedNumPosition);
        showLoading("发送中");
        Activity activity = requireActivity();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(params)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    Gson gson=new Gson();
                    BaseWrapperBean<ImMessageMoney> s1 =gson.fromJson(s,
                            new TypeReference<BaseWrapperBean<ImMessageMoney>>(){}.getType());
                    // The reply is parsed as BaseWrapperBean of ImMessageMoney. Its money is
                    // copied into the message further down.
                    if (s1.code==0){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Updates the balance locally without refetching. For example "80"
                                // minus 50 becomes "30.0", which parseDouble still reads on the
                                // next send.
                                double cz_money=Double.parseDouble(diamondsText.getText().toString())-gifsmoney;
                                diamondsText.setText(String.valueOf(cz_money));
                            }
                        });
                        ImGiftMessage bean = new ImGiftMessage();
                        bean.setImg(""+pages.get(selectedPageIndex).get(selectedGiftIndex).getPicture());
                        bean.setType("@@@@@***");
                        bean.setGiftsName(""+pages.get(selectedPageIndex).get(selectedGiftIndex).getGiftname());
                        bean.setText("");
                        bean.setGiftsNum(""+giftNumList.get(selectedNumPosition).getNum());
                        bean.setUuid("");
                        bean.setGiftsId(""+pages.get(selectedPageIndex).get(selectedGiftIndex).getId());
                        bean.setGiftsPrice(""+pages.get(selectedPageIndex).get(selectedGiftIndex).getGoldmoney());
                        bean.setSvgaUrl(""+pages.get(selectedPageIndex).get(selectedGiftIndex).getSvgaaddress());
                        bean.setSendUserName(UserInfoHelper.getUserInfo(activity).getData().getNick());
                        bean.setReceiveId(userId);
                        if (!TextUtils.isEmpty(receiverName)){
                            bean.setReceiveUserName(receiverName);
                        }
                        // Money from the reply is attached only when the current user's sex value
                        // is 1.
                        if(  UserInfoHelper.getUserInfo(activity).getData().getSex() ==1){
                            bean.setMoney(s1.data.money);
                        }
                        String text = new Gson().toJson(bean);
                        // The gift bean's JSON is both the message text and its binary payload.
                        // "chat-gift" is the custom message type passed to the builder.
                        TUIMessageBean msg = ChatMessageBuilder.buildCustomMessage(text, "chat-gift", text.getBytes());//自定义
                        // Delivery order: an installed listener takes the message first, then the
                        // presenter set through setPer, then ChatActivity's static presenter, and
                        // finally a raw C2C custom message to targetId.
                        if (giftListener != null) {
                            giftListener.onGiftSend(msg, bean.getSvgaUrl());
                        } else {
                            // Only this route's success posts a GiftEvent and nothing more. The
                            // two routes below also post a SendGiftEvent "refresh" carrying the
                            // animation URL and effect.
                            if (chatPresenter != null) {
                                chatPresenter.sendMessage(msg, false, false, new IUIKitCallback<TUIMessageBean>() {
                                    @Override
                                    public void onSuccess(TUIMessageBean data) {
                                        EventBusHelper.getDefault().post(new GiftEvent(targetId,bean.getSvgaUrl(),fromSelf));
                                    }
                                    @Override
                                    public void onError(String errorCode, int errorMessage, String desc) {

                                    }
                                    @Override
                                    public void onProgress(Object data) {

                                    }
                                });
                            }else {
                                // ChatActivity's presenter is used only when its current chat id
                                // equals targetId, so the message appears in the open conversation
                                // rather than another one.
                                if (ChatActivity.chatPresenter!=null&&TextUtils.equals(ChatActivity.currentChatId,targetId)){
                                    ChatActivity.chatPresenter.sendMessage(msg, false, false, new IUIKitCallback<TUIMessageBean>() {
                                        @Override
                                        public void onSuccess(TUIMessageBean data) {
                                            EventBusHelper.getDefault().post(new GiftEvent(targetId,bean.getSvgaUrl(),fromSelf));
                                            String url = pages.get(selectedPageIndex).get(selectedGiftIndex).getSvgaaddress();
                                            String gifteffects = pages.get(selectedPageIndex).get(selectedGiftIndex).getGifteffects();
                                            SendGiftEvent sendGiftEvent = new SendGiftEvent("refresh", url,gifteffects);
                                            EventBusHelper.getDefault().post(sendGiftEvent);
                                        }

                                        @Override
                                        public void onError(String errorCode, int errorMessage, String desc) {

                                        }

                                        @Override
                                        public void onProgress(Object data) {

                                        }
                                    });
                                }else {
                                    // Falls back to sending the raw JSON bytes straight to
                                    // targetId when no chat screen for this user is open.
                                    V2TIMManager.getInstance().sendC2CCustomMessage(text.getBytes(), targetId, new V2TIMValueCallback<V2TIMMessage>() {
                                        @Override
                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                            EventBusHelper.getDefault().post(new GiftEvent(targetId,bean.getSvgaUrl(),fromSelf));
                                            String url = pages.get(selectedPageIndex).get(selectedGiftIndex).getSvgaaddress();
                                            String gifteffects = pages.get(selectedPageIndex).get(selectedGiftIndex).getGifteffects();
                                            SendGiftEvent sendGiftEvent = new SendGiftEvent("refresh", url,gifteffects);
                                            EventBusHelper.getDefault().post(sendGiftEvent);
                                        }

                                        @Override
                                        public void onError(int code, String desc) {
                                        }
                                    });


                                }
                            }
                        }

                        // Runs right after the sends are started, not after they complete. The
                        // async callbacks above may fire after the sheet is gone, and they still
                        // read pages by the saved indices.
                        close(false);
                    }else {
                        // A failed send also dismisses the sheet after showing the server's
                        // message.
                        ToastUtils.showToastOnAnyThread(s1.msg);
                        close(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    private void onBackpackTabClick(View view) {
        showBackpackTab();
    }

    private void onSendClick(View view) {
        sendSelectedGift();
    }

    /**
     * Lets a host take over delivery of the built message. When set, sendGift passes it here and
     * does no IM sending of its own.
     */
    public interface GiftSelectListener {
        void onGiftSend(TUIMessageBean msg,String svgaUrl);
    }

    public void setGiftListener(GiftSelectListener listener) {
        this.giftListener = listener;
    }

    /**
     * Sets sender, target and identity, resets the count pick, and leaves the grid in price mode.
     * The room flag becomes fromSelf, which is carried in each GiftEvent.
     */
    public void setRecipientInfo(String userId, String oppositeId, String opparty, boolean room) {
        backpackMode = false;
        selectedNumPosition=-1;
        this.userId = userId;
        this.targetId = oppositeId;
        this.identity = opparty;
        // setUserid does not touch this flag, so it keeps its previous value or false.
        fromSelf = room;
    }

    public void setReceiverName(String name) {
        this.receiverName = name;
    }

    private String receiverName;

    private boolean fromSelf=false;

    /**
     * Shows the regular gift tab: highlights its label and rebuilds pages from giftList.
     */
    public void tv_GiftTypeOne(){
        backpackMode=false;
        typeOneTab.setTextColor(getResources().getColor( R.color.white));
        typeTwoTab.setTextColor(getResources().getColor( R.color.main_text6));
        typeThreeTab.setTextColor(getResources().getColor( R.color.main_text6));
        viewPageSetData(1);
    }
    public void showTypeTwoTab(){
        backpackMode=false;
        typeOneTab.setTextColor(getResources().getColor( R.color.main_text6));
        typeTwoTab.setTextColor(getResources().getColor( R.color.white));
        typeThreeTab.setTextColor(getResources().getColor( R.color.main_text6));
        viewPageSetData(2);
    }

    /**
     * Backpack tab: backpackMode is set before the rebuild so the newly created grids bind
     * quantities instead of prices.
     */
    public void showBackpackTab() {
        backpackMode = true;
        typeOneTab.setTextColor(getResources().getColor(R.color.main_text6));
        typeTwoTab.setTextColor(getResources().getColor(R.color.main_text6));
        typeThreeTab.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(3);
    }

    /**
     * Entry point for the send button. It checks that a gift is selected and that the diamond
     * balance covers the total before calling sendGift. Otherwise it opens the recharge dialog.
     */
    public void sendSelectedGift() {
        // selectedGiftIndex stays -1 until a gift is tapped. initView and a tab switch reset it,
        // and the no-selection branch shows a prompt instead of sending.
        if (selectedGiftIndex >= 0) {
            if (selectedNumPosition == -1) {
                selectedNumPosition = giftNumList.size() - 1;
            }
            // Total price is count times unit price. For example 10 gifts at 5.0 give 50.0.
            double gifsmoney = giftNumList.get(selectedNumPosition).getNum() * pages.get(selectedPageIndex).get(selectedGiftIndex).getGoldmoney();
            double cz_money = Double.parseDouble(diamondsText.getText().toString());
            // Compares against the diamond label for every gift, whatever its purchase type. A
            // balance of 80 covers 50 and sends; 30 would open recharge.
            if (cz_money >= gifsmoney) {
                sendGift(gifsmoney);
            } else {
                // A successful payment in the recharge dialog only dismisses this sheet. It does
                // not retry the send.
                RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        close(false);
                    }
                });
                rechargeDialog.getDialog().show();
            }
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort("请选择礼物");
        }
    }

    /**
     * Dismisses the sheet. The argument is not read.
     */
    public void close(boolean ok){
        this.dismiss();
    }


    /**
     * Downloads the animation into BaseConstants.Save_gift_path under the name
     * FileUtils.getFileName gives for the URL. This is the same path the click handler checks
     * before downloading.
     */
    public void onDownloadGifsFile(final String gifsurl){
        String fileName=FileUtils.getFileName(gifsurl);
        EasyHttp.downLoad(gifsurl)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(fileName)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        int progress = (int) (bytesRead * 100 / contentLength);
                    }

                    @Override
                    public void onStart() {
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
     * Created lazily and reused across calls. Every request callback hides it, whether or not
     * showLoading was called first.
     */
    private LoadingDialog loadingDialog;

    /**
     * Only sendGift shows the loader. The list loads hide it without showing it.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(message);
        loadingDialog.showSafely();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissSafely();
        }
    }

    /**
     * Presenter used as the second delivery route in sendGift, after the listener.
     */
    public void setPer(C2CChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    /**
     * Same as setRecipientInfo but leaves fromSelf unchanged.
     */
    public void setUserid(String userid,String oppositeId,String opparty){
        backpackMode = false;
        selectedNumPosition = -1;
        this.userId = userid;
        this.targetId = oppositeId;
        this.identity = opparty;
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an attached activity, it falls back to the default dialog and skips binding and
        // loading entirely.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // Inflates the binding and copies its views into fields. The adapters and request
        // callbacks elsewhere in this class reach the views through those fields.
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), com.mobile.auth.R.style.Theme_MaterialComponents_BottomSheetDialog);
        dialog.setContentView((binding = GiftDialogBinding.inflate(getLayoutInflater())).getRoot());
        typeOneTab = binding.typeOneTab;
        typeTwoTab = binding.typeTwoTab;
        typeThreeTab = binding.typeThreeTab;
        giftNumLabel = binding.giftNumLabel;
        giftViewPager = binding.giftViewPager;
        diamondsText = binding.diamondsText;
        goldText = binding.goldText;
        popupAnchor=binding.popupAnchor;
        emptyView=binding.closeButton;
        // Recharge, count popup, the three tabs and send are all wired here, before initView
        // starts any request.
        binding.rechargeButton.setOnClickListener(v -> ll_chongzhi());
        binding.popupAnchor.setOnClickListener(v -> ll_SendGiftNum());
        binding.typeOneTab.setOnClickListener(v -> tv_GiftTypeOne());
        binding.typeTwoTab.setOnClickListener(v -> showTypeTwoTab());
        binding.typeThreeTab.setOnClickListener(this::onBackpackTabClick);
        binding.sendButton.setOnClickListener(this::onSendClick);
        // Must come after the fields above are assigned. initView and its request callbacks use
        // giftViewPager, giftNumLabel and the balance labels.
        initView();
        return dialog;
    }
}
