/*
 * Lets the user write and submit an article with a title, description, body, category and a
 * picture. Taps on the top bar and the category row go through onClick. The category list is
 * fetched once from ArticleViewModel and kept in articleTypes for later picker dialogs. Publishing
 * runs as a chain of callbacks: publish checks the form, initUploader prepares UploadManager,
 * compressImage shrinks the first selected picture, uploadToServer sends it, and the returned URL
 * goes through buildArticle into addArticle. The addArticle result observer closes the screen when
 * the response code is 0.
 */
package com.torteren.secondmoveliveproject.activity.article

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.adapter.ImageSelectAdapter
import app.binding.ActivityPublishArticleBinding
import app.matchui.CoverLoader
import app.matchui.ToastUtils

import callback.UploadInitCallback

import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.ArticleModel
import com.torteren.secondmoveliveproject.bean.ArticleTypeBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.dialog.ArticleTypeDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.yuxin.jinyun.R

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import upload.UploadManager

import com.luck.picture.lib.interfaces.OnResultCallbackListener

import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.ToastUtils as PictureToast

import viewmodel.ArticleViewModel

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import java.io.File
import java.util.ArrayList

class PublishArticleActivity : BaseActivityNew(),View.OnClickListener {
    lateinit var binding: ActivityPublishArticleBinding
    /**
     * Holds the pictures shown by imageAdapter. Each picker result replaces it, and the delete
     * listener shrinks it. Only element 0 is ever uploaded.
     */
    private var selectedMedia: ArrayList<LocalMedia>? = null
    private var imageAdapter: ImageSelectAdapter? = null
    private lateinit var articleViewModel: ArticleViewModel
    private var userData: MinePersonalBean.DataBean? = null
    /**
     * Stays null until the first successful label list response. After that, taps on the category
     * row reuse it instead of fetching again.
     */
    private var articleTypes: ArrayList<ArticleTypeBean>? = null
    /**
     * Only the picker dialog sets this. publish stops while it is null, which is what lets
     * buildArticle use !! on it.
     */
    private var selectedType: ArticleTypeBean? = null
    private var typePickerRequested = false
    private var isPublishing = false

    /**
     * Must run after binding is inflated and before any click, because it creates
     * articleViewModel, which onClick uses.
     */
    fun initView() {
        binding.topBar.tvTopTitle.text = "文章投稿"
        binding.topBar.ivTopBack.visibility = View.VISIBLE
        binding.topBar.ivTopBack.setOnClickListener(this)
        binding.topBar.tvTopRight.visibility = View.VISIBLE
        binding.topBar.tvTopRight.text = "发布"
        binding.topBar.tvTopRight.setTextColor(resources.getColor(R.color.white))
        binding.topBar.tvTopRight.setBackgroundResource(R.drawable.shape_rj_random)
        // Sets the right-hand button to 53 by 26 dp, converted to pixels, to size its rounded
        // background.
        val layoutParams: ViewGroup.LayoutParams = binding.topBar.tvTopRight.layoutParams
        layoutParams.height = ScreenUtil.dip2px(26f)
        layoutParams.width = ScreenUtil.dip2px(53f)
        binding.topBar.tvTopRight.layoutParams = layoutParams
        binding.topBar.tvTopRight.setOnClickListener(this)

        binding.llArticleType.setOnClickListener(this)
        userData = UserInfoHelper.getUserInfo(this@PublishArticleActivity).data
        setupImageAdapter()
        observeViewModel()
    }
    private fun setupImageAdapter(){
        selectedMedia = ArrayList()
        imageAdapter = ImageSelectAdapter(this, selectedMedia, 0)
        imageAdapter!!.maxCount =4
        imageAdapter?.data = selectedMedia

        imageAdapter?.setOnAddClickListener {
            pickImages()
        }

        imageAdapter?.setOnItemClickListener {
            onImagePreview(it)
        }
        // Removes the tapped index from the shared list and passes the list back so the adapter
        // redraws.
        imageAdapter?.setOnItemDeleteListener {
            if (selectedMedia != null) {
                selectedMedia!!.removeAt(it)
            }
            imageAdapter?.data = selectedMedia
        }
        binding.rvImages.adapter = imageAdapter
    }
    private fun observeViewModel(){
        articleViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
        // Code 0 means the article was stored, so the screen closes. Any other code keeps the form
        // filled in and shows the server's msg, so the user can retry.
        articleViewModel.addArticleResult.observe(this) {
                baseResponse ->
            isPublishing = false
            if (baseResponse.code == 0) {
                PictureToast.showToast(this,"发布成功")
                finish()
            } else {
                PictureToast.showToast(this,baseResponse.msg)
            }
        }
        // 文章类型列表
        articleViewModel.labelList.observe(this) { response ->
            if (response.code == 0) {
                articleTypes = response.data
                if (typePickerRequested) {
                    typePickerRequested = false
                    showTypePicker()
                }
            } else {
                PictureToast.showToast(this,response.desc)
            }
        }

    }
    private fun showTypePicker() {
        val dialog = ArticleTypeDialog(this)
        dialog.listener = (object : ArticleTypeDialog.OnArticleSelectedListener {
            override fun onArticleSelected(item: ArticleTypeBean) {
                selectedType = item
                binding.tvArticleType.text = item.articleType
            }
        })
        // articleTypes is non-null here because both callers reach this only after the list has
        // arrived.
        dialog.articleTypes = articleTypes!!
        dialog.dialog.show()
    }
    private fun pickImages() {
        // 打开图片选择器
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The picker result replaces the earlier list rather than adding to it, so
                    // pictures chosen before are dropped.
                    selectedMedia = result
                    imageAdapter!!.data = selectedMedia
                    binding.rvImages.visibility = View.VISIBLE
                }

                override fun onCancel() {

                }
            })
    }
    private fun initUploader(){
        // Upload setup comes first. On success, the first selected picture's real path goes to
        // compression. On failure, the chain stops and the loading state is dismissed.
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                isPublishing = false
                dismissLoading()
            }
            override fun initSucess() {
                super.initSucess()
                var realPath = selectedMedia!!.get(0).realPath
                compressImage(realPath)
            }
        })
    }
    /**
     * Checks run in order and stop at the first gap, so the user sees one message at a time.
     * TextUtils.isEmpty lets whitespace-only text through.
     */
    private fun publish(){
        if (isPublishing) {
            return
        }
        if (selectedType == null) {
            PictureToast.showToast(this,"请选择文章分类")
            return
        }
        if (TextUtils.isEmpty(binding.etTitle.text)) {
            PictureToast.showToast(this,"请输入文章标题")
            return
        }
        if (TextUtils.isEmpty(binding.etDescription.text)) {
            PictureToast.showToast(this,"请输入文章描述")
            return
        }
        if (TextUtils.isEmpty(binding.etContent.text)) {
            PictureToast.showToast(this,"请输入文章内容")
            return
        }
        if (selectedMedia == null || selectedMedia!!.isEmpty()) {
            PictureToast.showToast(this,"请上传配图")
            return
        }
        isPublishing = true
        initUploader()
    }
    /**
     * Only the upload success callback calls this, passing the uploaded URL. It reads the form
     * fields at that moment, so edits made during the upload are included. userId comes from
     * UserInfoHelper, not the userData field.
     */
    private fun buildArticle(image1: String): ArticleModel {
        val model = ArticleModel()
        val article = ArticleModel().Article()
        article.content = binding.etContent.text.toString()
        article.headline = binding.etTitle.text.toString()
        article.describe = binding.etDescription.text.toString()
        article.image1 = image1
        article.userId = UserInfoHelper.getUserInfo(this@PublishArticleActivity).getData().id.toString()
        article.articleType = selectedType!!.articleType
        model.article = article
        return model
    }
    override fun onClick(v: View?) {
        // When DoubleUtils.isFastDoubleClick() returns true, the tap is ignored entirely.
        if (DoubleUtils.isFastDoubleClick()){
            return
        }

        when (v!!.id){
            R.id.iv_top_back -> finish()
            R.id.ll_article_type -> {
                if (articleTypes == null) {
                    typePickerRequested = true
                    articleViewModel.loadLabelList()
                } else {
                    showTypePicker()
                }
            }
            R.id.tv_top_right -> publish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before initView because that method reads the lateinit binding.
        binding = ActivityPublishArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
    // 压缩图片，完成后上传；压缩失败则上传原图
    private fun compressImage(localUrl:String){
        Luban.with(this)
            .load(File(localUrl)) // 源文件
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // Falling back to the original path means a compression error never blocks
                    // publishing.
                    uploadToServer(localUrl)
                }

                override fun onSuccess(file: File) {
                    Log.e("zq","压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length()/1024 + "KB")
                    uploadToServer(file.absolutePath)
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }
            })  // 回调
            .launch()
    }

    private fun onImagePreview(position: Int) {

    }
    //上传单个
    private fun uploadToServer(path: String) {
        // On success, the returned URL is the only image sent with the article. On failure,
        // loading ends and a toast is shown through a helper usable from any thread.
        UploadManager.getInstance().upload("image/",path,object: UploadManager.UploadListener {
            override fun failure() {
                println("-----> failure")
                isPublishing = false
                dismissLoading()
                ToastUtils.showToastOnAnyThread("上传失败")
            }

            override fun progress(progress: Int) {
                println("-----> $progress")

            }

            override fun success(url: String) {
                println("-----> $url")
                articleViewModel.addArticle(buildArticle(url))
            }

        })
    }

    companion object
}
