/*
 * Shows a bottom sheet where the user picks one gift from a paged grid and hands it to a
 * caller-supplied ISelectGift callback. onCreateDialog binds the views and calls initView.
 * initView builds the adapters first and then starts three POST requests: the gift catalogue, the
 * send-count options and the backpack. Each response fills a shared list. The catalogue response
 * then calls viewPageSetData, which converts the chosen source list into PublicGiftBean items,
 * cuts them into pages with initData, and refreshes the pager. A click on a cell records a page
 * index and an item index, and tv_wantGift reads those two back out of publicGiftBeans.
 */
package com.torteren.secondmoveliveproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.binding.WantGiftDialogBinding;
import app.matchui.FileUtils;
import app.matchui.ImageUtils;
import app.matchui.NumberStringUtils;
import app.matchui.ToastUtils;

public class SelectGiftBottomDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    private String  TAG="SelectGiftBottomDialog";
    /**
     * Items per pager page. With the 4-column grid built in instantiateItem, a full page is two
     * rows of four.
     */
    private int pageSize=8;
    /**
     * The current pages of gifts. setMaps hands this same list object to the pager adapter, so
     * viewPageSetData clears and refills it in place, and the adapter sees the new pages without
     * being set again.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans=new ArrayList<>();
    private BaseRecyclerAdapter baseViewPageAdapterGift;
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans=new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans=new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans=new ArrayList<>();
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean=new ArrayList<>();

    /**
     * Filled by getBeiBaoData. Its contents are read only when viewPageSetData is asked for case
     * 3.
     */
    private List<MyBeiBaoBean.DataBean > beiBaodataBeanList=new ArrayList<>();
    private WantGiftDialogBinding binding;
    TextView tv_GiftTypeOne;
    TextView tv_SendGiftNum;
    ViewPager mGiftPanelViewPager;
    TextView tv_UserYE;
    TextView tv_jinbiNum;
    ImageView iv_imageKong;//空的时候显示这个
    TextView tv_want_gift;
    private RecyclerView recyclerView;
    /**
     * Starts as an empty bean. GetGifListList replaces it with the parsed catalogue response.
     */
    private IMGifsListDataBean imGifsListDataBean=new IMGifsListDataBean();
    private BaseRecyclerAdapter baseRVAdapterGiftNum;
    private LoadingDialog mLoading;
    /**
     * Must be assigned by the caller before the confirm button is pressed with a gift selected,
     * because tv_wantGift calls it without a null check.
     */
    public ISelectGift iSelectGift;
    /**
     * Catalogue gifts priced below this are left out of the regular list; 0 keeps them all.
     */
    public int minDiamond;
    public SelectGiftBottomDialog() {

    }

    /**
     * Index into gifsListNumListBean of the last tapped count row. It stays -1 until a row is
     * tapped.
     */
    private int gifsNumPosition=-1;
    /**
     * Creates one LoadingDialog for the host activity on first use and reuses it on later calls.
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.showSafely();
    }

    public void showLoading(String message) {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }

        mLoading.setMessage(message);
        mLoading.showSafely();
    }
    /**
     * Does nothing if no loading dialog was ever created, so every network callback can call it
     * unconditionally.
     */
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissSafely();
        }
    }
    /**
     * When true, cells show the owned count as "x N" instead of a price and currency icon.
     */
    private boolean isBeibao=false;//是否是背包
    /**
     * Fetches the gift catalogue. On code 0 it repoints the three source lists at the response's
     * lists, shows the two balances, and rebuilds the pager from the regular gift list. Any other
     * code shows the server's msg as a toast.
     */
    private void GetGifListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A body that is not JSON, or has no int code, throws. The catch below
                            // only prints that exception, so the panel keeps its previous
                            // contents.
                            if(jsonObject.getInt("code")==0){
                                IMGifsListDataBean bean= new Gson().fromJson(s,IMGifsListDataBean.class);
                                imGifsListDataBean=bean;
                                giftListBeans.clear();
                                fensiListBeans.clear();
                                guizuListBeans.clear();
                                // The fields now refer to the response's own lists rather than
                                // being refilled, so the clear() calls above only empty the
                                // previous lists.
                                giftListBeans=imGifsListDataBean.getData().getGiftList();
                                fensiListBeans=imGifsListDataBean.getData().getFensiList();
                                guizuListBeans=bean.getData().getGuizuList();
                                tv_UserYE.setText(""+imGifsListDataBean.getData().getDiamonds());
                                tv_jinbiNum.setText(""+imGifsListDataBean.getData().getJinbi());
                                // Case 1 selects giftListBeans. This needs scrollAdapter to exist
                                // already, which initView guarantees by calling setGiftViewpage
                                // before starting this request.
                                viewPageSetData(1);
                            }else {
                                ToastUtils.showToastOnAnyThread(""+jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                    }
                });

    }
    //获取礼物数量
    private void GetGifNumListList() {
        // Fetches the send-count options into gifsListNumListBean, which baseRVAdapterGiftNum
        // reads directly.
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if(jsonObject.getInt("code")==0){
                               GifsListNumBean bean= new Gson().fromJson(s,GifsListNumBean.class);
                               gifsListNumListBean.clear();
                               gifsListNumListBean.addAll(bean.getData().getList());
                               // The list is reversed after loading. The count adapter's onBind
                               // shows the last entry as the default, so the default becomes the
                               // first entry as the server sent it.
                               Collections.reverse(gifsListNumListBean);
                                // baseRVAdapterGiftNum is created in initView before this request
                                // starts, so it is never null here.
                                baseRVAdapterGiftNum.notifyDataSetChanged();
                            }else {
                                ToastUtils.showToastOnAnyThread(""+jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });

    }

    /**
     * 获取用户背包
     */
    private void getBeiBaoData(){
        // Loads the user's backpack into beiBaodataBeanList. The pager is not refreshed here; the
        // items appear only when viewPageSetData(3) runs.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if(jsonObject.getInt("code")==0){
                              MyBeiBaoBean myBeiBaoBean=  new Gson().fromJson(s,MyBeiBaoBean.class);
                              // getData() is passed straight to addAll, so a null data field
                              // throws NullPointerException, which the catch below handles.
                              List<MyBeiBaoBean.DataBean> dataBeans=myBeiBaoBean.getData();
                              beiBaodataBeanList.clear();
                              beiBaodataBeanList.addAll(dataBeans);
                            }else {
                                ToastUtils.showToastOnAnyThread(""+jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    /**
     * Splits a flat list into pages of pageSize. Example with 19 items: pageCount = 2 gives [0,8)
     * and [8,16), and 19 % 8 = 3 adds [16,19). Pages are subList views over a local copy, so later
     * edits to data do not reshape them. The item objects themselves are shared, though, so
     * selection flags set on them are visible through data too.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> data){
        List<IMGifsListDataBean.DataBean.PublicGiftBean> initData = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> mapList = new ArrayList<>();
        initData.clear();
        initData.addAll(data);
        // Exactly pageSize items (8) is not greater than 8, so it falls to the single-page branch
        // below.
        if (initData.size() > pageSize) {
            // Integer division counts only full pages. For 16 items this gives 2, and the
            // remainder step below adds nothing.
            int pageCount = initData.size()/pageSize;
            for (int i = 0; i < pageCount; i++) {
                int toIndex =(i+1)*pageSize;
                List<IMGifsListDataBean.DataBean.PublicGiftBean> layoutDataT;
                // When i is 0, subList(i, toIndex) is subList(0, 8), the same range the else
                // branch would compute.
                if(i==0){
                    layoutDataT = initData.subList(i, toIndex);
                }else {
                    layoutDataT = initData.subList(i*pageSize, toIndex);
                }
              mapList.add(layoutDataT);
            }
            // Items left after the full pages. They form one shorter last page only if there is at
            // least one.
            int lastDataSize = initData.size()%pageSize;
            if (lastDataSize > 0){
                // Takes the last lastDataSize items. For 19 items that is subList(16, 19).
                List<IMGifsListDataBean.DataBean.PublicGiftBean> layoutDataT =initData.subList(initData.size() -lastDataSize, initData.size());
                mapList.add(layoutDataT);
            }
        }else {
            //当最初始的数据小于pageSize时
            // An empty input still produces one empty page. The pager then has one page, and
            // instantiateItem shows the empty-state image for it.
            List<IMGifsListDataBean.DataBean.PublicGiftBean> layoutDataT= initData.subList(0, initData.size());
            mapList.add(layoutDataT);
        }

        return mapList;
    }

    private void sendWantGifs(String msgSend){

        close(false);
    }

     //礼物列表
    private int GiftPosstion=-1;
    private int PageGiftPosstion=0;//记录点击的是哪一页
    /**
     * Creates the pager adapter over publicGiftBeans. At this point the list is usually still
     * empty, because the catalogue request runs after this.
     */
    private void setGiftViewpage(){
        scrollAdapter=new HorizontalScrollAdapter(getActivity());
        scrollAdapter.setMaps(publicGiftBeans);
        mGiftPanelViewPager.setAdapter(scrollAdapter);
        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive, so selection redraws also
        // reach neighbouring pages that are already built.
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=",""+"=="+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private HorizontalScrollAdapter scrollAdapter;
    /**
     * Each pager page is a new 4-column RecyclerView over one inner list of publicGifItemBean.
     */
    public class HorizontalScrollAdapter extends androidx.viewpager.widget.PagerAdapter {
        //每一页礼物数据集合
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        private Context context;

        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the list reference as given. getCount then throws if this was never called or was
         * given null.
         */
        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean) {
            this.publicGifItemBean = publicGifItemBean;
        }


        @Override
        public int getCount() {
            return publicGifItemBean.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view,@NonNull Object object) {
            return view == object;
        }

        @Override
        public @NonNull
        Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // The outer recyclerView field is overwritten on every page build, so it always holds
            // the most recently instantiated page.
            recyclerView = new RecyclerView(context);
            GridLayoutManager gridLayoutManager=new GridLayoutManager(context, 4, RecyclerView.VERTICAL,false);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The empty-state image follows whichever page was instantiated last. Neighbouring
            // pages built because of the offscreen limit can therefore decide its visibility.
            if(publicGifItemBean.get(position).size()>0){
                iv_imageKong.setVisibility(View.GONE);
            }else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }
            // baseViewPageAdapterGift likewise ends up holding only the adapter of the last page
            // built.
            baseViewPageAdapterGift=new BaseRecyclerAdapter<IMGifsListDataBean.DataBean.PublicGiftBean>(getActivity(), publicGifItemBean.get(position)) {

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

                @Override
                public void onBind(BaseViewHolder2 holder, int itemPosition) {
                    // position is this page's index, captured from instantiateItem. itemPosition
                    // is the cell inside that page.
                    final IMGifsListDataBean.DataBean.PublicGiftBean itemBean = publicGifItemBean.get(position).get(itemPosition);
                    ImageView imageView = holder.findImageView(R.id.verticalImgView);
                    ImageUtils.loadImageWithErrorHolder(getActivity(),""+itemBean.getPicture(),imageView);
                    holder.getTextView(R.id.verticalText).setText(""+itemBean.getGiftname());
                    TextView tv_gifsgoldmoney=holder.findView(R.id.tv_gifsgoldmoney);
                    LinearLayout ll_giftXZLine= (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // The highlight comes from a flag on the shared bean. It survives page
                    // rebuilds, because those rebuilds reuse the same bean objects.
                    if(itemBean.isGifItemPosition()){
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    }else{
                        ll_giftXZLine.setBackground(null);
                    }
                    ImageView iv_zuanshiIcon=holder.findImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon=holder.findImageView(R.id.iv_jinbiIcon);
                    View tv_quanfuText=holder.findView(R.id.tv_quanfuText);
                    if(itemBean.getShifouquanfu()==1){
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    }else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }

                    // Backpack cells show the owned count, which viewPageSetData(3) copied into
                    // liwuguishu from liwushuliang.
                    if(isBeibao){
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x "+itemBean.getLiwuguishu());
                    }else {
                        // 1 shows the diamond icon and 2 shows the gold icon. Any other value
                        // leaves both icons as the recycled view had them.
                        if(itemBean.getGoumaifangshi()==1){
                            iv_jinbiIcon.setVisibility(View.GONE);
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                        }else if(itemBean.getGoumaifangshi()==2){
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        tv_gifsgoldmoney.setText(NumberStringUtils.trimTrailingZeros(""+itemBean.getGoldmoney()));
                    }

                    // Binds the click handler again on every bind, so the handler always captures
                    // the current page index, item index and bean.
                    lineLayoutClick(ll_giftXZLine,itemBean,position,itemPosition);

                }

                private void lineLayoutClick(View ll_giftXZLine, IMGifsListDataBean.DataBean.PublicGiftBean itemBean, int position,int itemPosition) {
                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // These two indexes are what tv_wantGift later uses to pull the chosen
                            // bean out of publicGiftBeans.
                            PageGiftPosstion=position;
                            GiftPosstion=itemPosition;
                            // Compares by id across every page. The matching gift is flagged and
                            // all others are cleared, so at most one highlight exists even if the
                            // tap came from another page.
                            for (int i = 0; i <publicGifItemBean.size() ; i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if(publicGifItemBean.get(i).get(j).getId()==itemBean.getId()){
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    }else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // This resolves to the enclosing page adapter, so it redraws the
                            // tapped page first.
                            notifyDataSetChanged();
                            // Because getItemPosition returns POSITION_NONE, this makes the
                            // ViewPager destroy and rebuild every live page, so highlights on
                            // other pages are cleared as well.
                            if(scrollAdapter!=null){
                                scrollAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Returning POSITION_NONE for every object makes ViewPager treat all pages as gone on each
         * notifyDataSetChanged and call instantiateItem again.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;//防止notifyDataSetChanged 后viewpage不刷新
        }

    }


    /**
     * The forward flag is not read; this always dismisses.
     */
    public void close(boolean forward) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    private View popupGiftNum;
    /**
     * Must run after onCreateDialog has assigned the view fields, since it touches tv_want_gift
     * and the pager immediately. It resets the selection to page 0 and item -1, which means
     * nothing is chosen.
     */
    public void initView() {

        tv_want_gift.setText("确定");
        PageGiftPosstion=0;
        GiftPosstion=-1;
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout,null);
        RecyclerView recyGiftNum = popupGiftNum.findViewById(R.id.recy_giftNumView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL,false);
        recyGiftNum.setLayoutManager(mLayoutManager);
        // Adapts gifsListNumListBean in place, so the count response only has to refill that list
        // and notify.
        baseRVAdapterGiftNum= new BaseRecyclerAdapter<GifsListNumBean.DataBean.ListBean>(getActivity(), gifsListNumListBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }
            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                holder.getTextView(R.id.tv_giftNumItem).setText(""+gifsListNumListBean.get(position).getNum());
                holder.getTextView(R.id.tv_giftTextItem).setText(""+gifsListNumListBean.get(position).getName());
                // Runs on every bind, so each redraw resets the shown count to the last entry.
                // That overrides an earlier tap until the next tap.
                tv_SendGiftNum.setText(""+gifsListNumListBean.get(gifsListNumListBean.size()-1).getNum());
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, after a response of [1, 10, 99] reversed to [99, 10, 1],
                        // tapping row 1 stores 1 and shows 10.
                        gifsNumPosition=position;
                        tv_SendGiftNum.setText(""+gifsListNumListBean.get(gifsNumPosition).getNum());
                    }
                });

            }
        };
        recyGiftNum.setAdapter(baseRVAdapterGiftNum);


        // The adapter setup must come before the three requests below, because their success
        // callbacks notify baseRVAdapterGiftNum and scrollAdapter.
        setGiftViewpage();//礼物范围
        GetGifNumListList();//获取对应的礼物数量
        getBeiBaoData();//用户背包
        GetGifListList();
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no activity attached, the default dialog is returned, no views are bound and
        // initView never runs.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getActivity(), com.mobile.auth.R.style.Theme_MaterialComponents_BottomSheetDialog);

        binding = WantGiftDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        tv_GiftTypeOne=binding.tvGiftTypeOne;
        tv_SendGiftNum=binding.tvSendGiftNum;
        mGiftPanelViewPager=binding.giftPanelViewPager;
        tv_UserYE=binding.tvUserYE;
        tv_jinbiNum=binding.tvJinbiNum;
        iv_imageKong=binding.ivImageKong;
        tv_want_gift=binding.tvWantGift;
        tv_GiftTypeOne.setOnClickListener(v -> tv_GiftTypeOne());
        binding.tvWantGift.setOnClickListener(v -> tv_wantGift());
        // Runs after every view field has been assigned from the binding, because initView and the
        // adapters dereference them.
        initView();
        return dialog;
    }


    /**
     * Downloads megUrl into BaseConstants.Save_gift_path, naming the file with
     * FileUtils.getFileName(megUrl).
     */
    public void onDownloadGifsFile(String megUrl) {
        EasyHttp.downLoad(megUrl)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(megUrl))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Computes percent complete. For example, 50 of 200 bytes gives 50 * 100 /
                        // 200 = 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                    }
                    @Override
                    public void onStart() {
                        //开始下载
                    }
                    @Override
                    public void onComplete(String path) {
                        //完成下载
                    }
                    @Override
                    public void onError(ApiException e) {
                        //下载失败
                    }
                });
    }

    /**
     * An EventBus handler that accepts any posted Object and runs it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }
    /**
     * The isAdded check keeps a second call from adding this fragment again while it is already
     * showing.
     */
    public void show(FragmentManager fm) {
        if (!isAdded()) {
            show(fm, TAG);
        }
    }
    /**
     * Receives the chosen gift once, just before the dialog closes.
     */
    public interface ISelectGift{
        void sendGift(IMGifsListDataBean.DataBean.PublicGiftBean giftBean);
    }
    /**
     * Switches back to the regular gift list and clears backpack mode, so cells show prices again.
     */
    public void tv_GiftTypeOne() {
        //点击的是全部
        isBeibao=false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(1);
    }
     /**
      * position selects the source list: 1 is regular gifts, 2 is the guizu list, 3 is the
      * backpack. Each entry is copied into a new PublicGiftBean, so selection flags from the last
      * build are lost. Any other value leaves allDatas empty and produces one empty page.
      */
     private void  viewPageSetData( int position){
         publicGiftBeans.clear();
         List<IMGifsListDataBean.DataBean.PublicGiftBean> allDatas=new ArrayList<>();
         allDatas.clear();
         switch (position){
             case 1:
                 for (int i = 0; i <giftListBeans.size() ; i++) {
                     if (giftListBeans.get(i).getGoldmoney() < minDiamond) {
                         continue;
                     }
                     IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean=new IMGifsListDataBean.DataBean.PublicGiftBean();
                     publicGiftBean.setId(giftListBeans.get(i).getId());
                     publicGiftBean.setCreatetime(giftListBeans.get(i).getCreatetime());
                     publicGiftBean.setGifteffects(giftListBeans.get(i).getGifteffects());
                     publicGiftBean.setGiftgrade(giftListBeans.get(i).getId());
                     publicGiftBean.setGiftname(giftListBeans.get(i).getGiftname());
                     publicGiftBean.setPicture(giftListBeans.get(i).getPicture());
                     publicGiftBean.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                     publicGiftBean.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                     publicGiftBean.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                     publicGiftBean.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                     publicGiftBean.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                     publicGiftBean.setStatus(giftListBeans.get(i).getStatus());
                     publicGiftBean.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                     publicGiftBean.setVersion(giftListBeans.get(i).getVersion());
                     allDatas.add(publicGiftBean);
                 }
                 break;
             case 2:
                 for (int i = 0; i <guizuListBeans.size() ; i++) {
                     IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean=new IMGifsListDataBean.DataBean.PublicGiftBean();
                     publicGiftBean.setId(guizuListBeans.get(i).getId());
                     publicGiftBean.setCreatetime(guizuListBeans.get(i).getCreatetime());
                     publicGiftBean.setGifteffects(guizuListBeans.get(i).getGifteffects());
                     publicGiftBean.setGiftgrade(guizuListBeans.get(i).getId());
                     publicGiftBean.setGiftname(guizuListBeans.get(i).getGiftname());
                     publicGiftBean.setPicture(guizuListBeans.get(i).getPicture());
                     publicGiftBean.setGoldmoney(guizuListBeans.get(i).getGoldmoney());
                     publicGiftBean.setGoumaifangshi(guizuListBeans.get(i).getGoumaifangshi());
                     publicGiftBean.setLiwuguishu(guizuListBeans.get(i).getLiwuguishu());
                     publicGiftBean.setShifouguizu(guizuListBeans.get(i).getShifouguizu());
                     publicGiftBean.setShifouquanfu(guizuListBeans.get(i).getShifouquanfu());
                     publicGiftBean.setStatus(guizuListBeans.get(i).getStatus());
                     publicGiftBean.setSvgaaddress(guizuListBeans.get(i).getSvgaaddress());
                     publicGiftBean.setVersion(guizuListBeans.get(i).getVersion());
                     allDatas.add(publicGiftBean);
                 }
                 break;
             case 3:

                 for (int i = 0; i <beiBaodataBeanList.size(); i++) {
                     IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean=new IMGifsListDataBean.DataBean.PublicGiftBean();
                     publicGiftBean.setId(beiBaodataBeanList.get(i).getId());
                     publicGiftBean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                     publicGiftBean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                     publicGiftBean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                     publicGiftBean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                     publicGiftBean.setPicture(beiBaodataBeanList.get(i).getPicture());
                     publicGiftBean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                     // Backpack entries store their owned quantity in liwuguishu, which onBind
                     // displays when isBeibao is true.
                     publicGiftBean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                     publicGiftBean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                     publicGiftBean.setStatus(beiBaodataBeanList.get(i).getStatus());
                     publicGiftBean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                     publicGiftBean.setVersion(beiBaodataBeanList.get(i).getVersion());
                     allDatas.add(publicGiftBean);
                 }
                 break;
         }
         // publicGiftBeans was cleared at the top, so this replaces all pages.
         publicGiftBeans.addAll(initData(allDatas));
         // scrollAdapter must already exist; setGiftViewpage in initView creates it before any
         // caller here can run.
         scrollAdapter.notifyDataSetChanged();
     }
    /**
     * Confirms the selection, passes the chosen bean to iSelectGift, and dismisses the dialog.
     */
    public void tv_wantGift() {
        // GiftPosstion stays -1 until a cell is tapped, so it decides whether anything was picked.
        if(GiftPosstion>=0){
            // Indexes the current pages with the saved page and cell. For example, page 1 and cell
            // 2 is the 11th gift (8 + 2 + 1) when pages hold 8.
            IMGifsListDataBean.DataBean.PublicGiftBean giftBean=  publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion);
            iSelectGift.sendGift(giftBean);
            close(false);
        }else {
            // With nothing picked, no gift is sent and the dialog stays open.
            com.blankj.utilcode.util.ToastUtils.showShort("请选择礼物");
        }

    }


}
