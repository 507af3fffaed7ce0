/*
 * Shows recording books fetched from the server as a vertical list of language groups, each
 * holding a horizontal list of book covers. initView sets up both adapters, then registers a
 * refresh handler and triggers it at once, which calls getAllRecording. A successful response is
 * grouped by language in disposeBookList and set as the outer list's models. Each group row binds
 * its books into its own nested list, and tapping a cover routes to the play screen with that
 * book.
 */
package com.cydeto.schoolyard.ui.study.recording

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.base.BaseFragment
import com.cydeto.schoolyard.databinding.FragmentRecordingBinding
import com.cydeto.schoolyard.databinding.ItemRecordingBookBinding
import com.cydeto.schoolyard.databinding.ItemRecordingLanguageGroupBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.errorMsg
import com.cydeto.schoolyard.http.resp.RecordingBook
import com.cydeto.schoolyard.http.resp.RecordingGroup
import rxhttp.wrapper.param.RxHttp

class RecordingFragment : BaseFragment<FragmentRecordingBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRecordingBinding.inflate(inflater)

    override fun initView() {
        binding.rvRecordingList.run {
            setHasFixedSize(true)
            linear().setup {
                addType<RecordingGroup>(R.layout.item_recording_language_group)
                // The nested horizontal adapter is built once per created group view holder, so a
                // recycled row keeps its adapter and onBind only swaps its models.
                onCreate {
                    getBinding<ItemRecordingLanguageGroupBinding>().run {
                        rvBooks.run {
                            setHasFixedSize(true)
                            linear(RecyclerView.HORIZONTAL).setup {
                                addType<RecordingBook>(R.layout.item_recording_book)
                                onBind {
                                    getBinding<ItemRecordingBookBinding>().run {
                                        getModel<RecordingBook>().let {
                                            tvBookName.text = it.shortName
                                            ivBookCover.setImageURI(it.picUrl)
                                        }
                                    }
                                }
                                // Passes the tapped row's book as the "book" object to the routed
                                // page, navigating from this fragment.
                                onClick(R.id.iv_book_cover) {
                                    TheRouter.build("campus/student/recording_play")
                                        .withObject("book", getModel<RecordingBook>())
                                        .navigation(this@RecordingFragment)
                                }
                            }
                        }
                    }
                }

                onBind {
                    getBinding<ItemRecordingLanguageGroupBinding>().run {
                        getModel<RecordingGroup>().let {
                            tvLanguage.text = it.language
                            tvLanguageLocal.text = it.languageLocal
                            rvBooks.models = it.recordingBook
                        }
                    }
                }
            }
        }

        // Calling refresh right after registering the handler starts the first load as soon as the
        // view is set up.
        binding.refreshLayout.onRefresh {
            getAllRecording()
        }.refresh()
    }

    private fun getAllRecording() {
        RxHttp.get("book/0")
            .toObservable<HttpResult<List<RecordingBook>>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // finish runs on both the success and the error path, so the refresh indicator
                // stops whatever the outcome.
                binding.refreshLayout.finish()
                if (it.code == 200) {
                    // A 200 result with null data leaves the current list as it was.
                    it.data?.let {
                        disposeBookList(it)
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                binding.refreshLayout.finish()
                showMessage(it.errorMsg)
            })
    }

    private fun disposeBookList(bookList: List<RecordingBook>) {
        // mutableMapOf keeps insertion order, so groups follow the order in which each language
        // first appears; for example, books in German, Korean, German give a German group of two,
        // then a Korean group of one.
        val langMap = mutableMapOf<String, MutableList<RecordingBook>>()
        bookList.forEach {
            // Appends to the language's existing list, or starts a new list when the key is
            // absent.
            langMap[it.language]?.add(it)
                ?: run {
                    langMap[it.language] = mutableListOf(it)
                }
        }
        val recordingGroupList = mutableListOf<RecordingGroup>()
        langMap.forEach {
            recordingGroupList.add(
                RecordingGroup(
                    language = languageE2C(it.key),
                    languageLocal = languageE2Local(it.key),
                    recordingBook = it.value
                )
            )
        }
        // Assigning models replaces the whole outer list on every refresh.
        binding.rvRecordingList.models = recordingGroupList
    }

    /**
     * Maps the English language name to a Chinese label; any name that matches none of the listed
     * strings exactly falls to the last branch.
     */
    private fun languageE2C(languageE: String) = when (languageE) {
        "Japanese" -> "日语"
        "German" -> "德语"
        "Franch" -> "法语"
        "Korean" -> "韩语"
        "Spanish" -> "西班牙语"
        else -> "其他"
    }

    /**
     * Uses the same keys as languageE2C, giving a word in that language, with "Other" for
     * unmatched names.
     */
    private fun languageE2Local(languageE: String) = when (languageE) {
        "Japanese" -> "こんにちは"
        "German" -> "Deutsch"
        "Franch" -> "Bonjour"
        "Korean" -> "안녕하세요"
        "Spanish" -> "Hola!"
        else -> "Other"
    }
}
