/*
 * Manages the user's voice greeting entries of oneChatType 2 through OneKeyHiViewModel, with the
 * same list, delete and re-select flow as the text fragment. Adding runs as a chain: the add click
 * checks the count and the record-audio permission, a VoiceRecordDialog records a clip, the upload
 * SDK is initialised, the file is uploaded, and the returned URL is sent to addOneKey with the
 * clip length. The add-result observer then reloads the list. voicePath and voiceDuration carry
 * the latest recording between these asynchronous steps.
 */
package com.torteren.secondmoveliveproject.fragment.onkeyHi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.OneKeyHiVoiceAdapter
import app.binding.VoiceListBinding
import app.matchui.ToastUtils
import callback.UploadInitCallback
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.fragment.VoiceRecordDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import upload.UploadManager
import settings.SoundSettings
import viewmodel.OneKeyHiViewModel

class VoiceOneKeyHiFragment : BaseFragment2() {
    private lateinit var binding: VoiceListBinding
    private lateinit var adapter: OneKeyHiVoiceAdapter

    private lateinit var viewModel: OneKeyHiViewModel
    private var voicePath: String = ""
    /**
     * Set by the record listener and read by currentVoiceDuration.
     */
    private var voiceDuration: Int = 0
    private val voiceDurations = HashMap<String, Int>()
    private var initialVoiceSize = 0
    private val maxVoiceCount = 4
    private var voiceSize = initialVoiceSize
    override fun initData() {
        // Sound settings are switched off app-wide before the first list load.
        SoundSettings.setEnabled(BaseAppLication.getInstance(), false);
        loadList()
    }

    override fun initView() {
        adapter = OneKeyHiVoiceAdapter()
        binding.rvVoice.adapter = adapter
        binding.rvVoice.layoutManager =
            LinearLayoutManager(requireActivity())
    }

    override fun initListener() {
        binding.tvAdd.setOnClickListener {
            onAddClick(it)
        }
        // As in the text fragment, onItemSelect routes the id to setGroupNew and onItemDelete
        // sends userId and id to deleteOneKey.
        adapter.setItemListener(object : OneKeyHiVoiceAdapter.VoiceOneKeyHiItemListener {
            override fun onItemSelect(oneKeyHiBean: OneKeyHiBean, i: Int) {
                showLoading()
                viewModel.setGroupNew(oneKeyHiBean.id)
            }

            override fun onItemDelete(oneKeyHiBean: OneKeyHiBean, i: Int) {
                showLoading()
                val data = mutableMapOf<String, Any>()
                data["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
                data["id"] = oneKeyHiBean.id
                viewModel.deleteOneKey(data)
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VoiceListBinding.inflate(inflater, container, false)
        observeViewModel()
        return binding.root
    }

    /**
     * Hides the add button while the limit holds, after redrawing rows for the adapter's new
     * state.
     */
    fun setLimitReached(isLimitReached: Boolean) {
        adapter.setLimitReached(isLimitReached)
        adapter.notifyDataSetChanged() // 刷新UI
        binding.tvAdd.visibility = if (isLimitReached) View.GONE else View.VISIBLE
    }

    fun currentVoiceDuration(): Int {
        return voiceDuration
    }

    private fun observeViewModel() {
        // viewModel exists only after onCreateView, and every observer is bound to the
        // fragment's view lifecycle.
        viewModel = OneKeyHiViewModel()
        viewModel.getOneKeyHiList().observe(viewLifecycleOwner) { result ->
            if (result.code == 0) {
                // A code 0 response replaces all rows and updates the counter: 2 returned clips
                // give 2 rows and a (2/5) label.
                adapter.items.clear()
                adapter.items.addAll(result.data)
                adapter.notifyDataSetChanged()
                binding.tvAdd.text = "添加语音搭讪语（${result.data.size}/5）"
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }
        viewModel.getAddResult().observe(viewLifecycleOwner) { result ->
            hideLoading()
            if (result.code == 0) {
                loadList()
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }
        viewModel.getDelResult().observe(viewLifecycleOwner) { result ->
            hideLoading()
            if (result.code == 0) {
                loadList()
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }
        viewModel.getGroupSetNewResult().observe(viewLifecycleOwner) {
            hideLoading()
            if (it.code == 0) {
                loadList()
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
    }

    private fun loadList() {
        val data = HashMap<String, Any>()
        data.put("userId", UserInfoHelper.getUserInfo(requireActivity()).data.id)
        data.put("oneChatType", 2)
        viewModel.loadOneKeyList(data)
    }

    private fun showVoiceRecorder() {
        val recordDialog = VoiceRecordDialog.newInstance()
        // Recordings are bounded to 3–30 seconds by the dialog.
        recordDialog.setMinDuration(3)
        recordDialog.setMaxDuration(30)
        recordDialog.show(childFragmentManager, VoiceRecordDialog::class.java.simpleName)
        recordDialog.setCancelListener {
            recordDialog.dismiss()
        }

        // 设置录音结果监听器
        recordDialog.setRecordListener { duration, path ->
            println("-----> $path  $duration")
            // A null path makes the assertion throw; otherwise the path and length are stored
            // before the upload chain starts.
            voicePath = path!!
            voiceDuration = duration
            voiceDurations[path] = duration
            initSdkThenUpload(path)
        }
    }

    private fun uploadFile(path: String) {

        // The clip is uploaded under the "image/" prefix string as passed to UploadManager.
        UploadManager.getInstance().upload("image/", path, object : UploadManager.UploadListener {
            override fun failure() {
                ToastUtils.showToastOnAnyThread("获取音频失败,请重试")
                hideLoading()
            }

            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            // The uploaded URL becomes the entry's content; the length recorded for this clip's
            // path is sent with it, and the add-result observer reloads the list.
            override fun success(url: String) {
                val hostActivity = activity ?: return
                val dataMap = HashMap<String, Any?>()
                dataMap.put("userId", UserInfoHelper.getUserInfo(hostActivity).data.id)
                dataMap.put("oneChatType", 2)
                dataMap.put("content", url)
                dataMap.put("voiceSize", voiceDurations[path])
                viewModel.addOneKey(dataMap)

            }

        })
    }

    private fun initSdkThenUpload(path: String) {
        // The SDK is initialised before every upload; on failure only the loading indicator is
        // hidden, with no toast.
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                hideLoading()
            }

            override fun initSucess() {
                super.initSucess()
                uploadFile(path)
            }

        })
    }

    private fun onAddClick(button: View) {
        // No recorder opens once five entries exist. The host must be a BaseActivityNew or the
        // cast throws, and the dialog opens only if requestRecordAudioPermission returns true.
        if (adapter.items.size == 5) return
        val activity: BaseActivityNew = requireActivity() as BaseActivityNew
        if (activity.requestRecordAudioPermission()) {
            showVoiceRecorder()
        }
    }
}
