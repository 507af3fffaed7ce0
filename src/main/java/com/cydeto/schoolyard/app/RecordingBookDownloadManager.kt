/*
 * Keeps a lasting record of downloaded recording books in MMKV, as one string set under a single
 * key, each entry a book serialised to JSON. Saving, removing and checking each re-read the set,
 * then change or test it. Books are matched by their JSON text, so two records count as the same
 * book only when every serialised field matches.
 */
package com.cydeto.schoolyard.app

import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.cydeto.schoolyard.http.resp.RecordingBook
import kotlin.LazyThreadSafetyMode

class RecordingBookDownloadManager {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RecordingBookDownloadManager()
        }
        /**
         * Named instanceOf on the JVM so it does not clash with the getInstance getter that Kotlin
         * generates for instance.
         */
        @JvmName("instanceOf") fun getInstance() = instance

        private const val RECORDING_BOOK_DOWNLOAD = "recording_book_download"

    }

    fun getAllDownload(): List<RecordingBook> {

        // Each stored JSON string is parsed back into a RecordingBook. The set keeps no order, so
        // the order of the returned list carries no meaning.
        val all =
            MMKV.defaultMMKV().getStringSet(RECORDING_BOOK_DOWNLOAD, mutableSetOf())?.map { s ->
                GsonUtils.fromJson<RecordingBook>(s, RecordingBook::class.java)
            }

        return all ?: emptyList()
    }

    fun saveDownloadRecord(recordingBook: RecordingBook) {
        val downloadList =
            MMKV.defaultMMKV().getStringSet(RECORDING_BOOK_DOWNLOAD, mutableSetOf())
        // Because the record is a set, saving the same book twice leaves one entry.
        downloadList?.add(GsonUtils.toJson(recordingBook))
        MMKV.defaultMMKV().putStringSet(RECORDING_BOOK_DOWNLOAD, downloadList)

    }


    fun removeDownloadRecord(recordingBook: RecordingBook) {
        val downloadList =
            MMKV.defaultMMKV().getStringSet(RECORDING_BOOK_DOWNLOAD, mutableSetOf())

        // Removes only the entry whose JSON equals this book's current serialisation.
        downloadList?.removeIf {
            it == GsonUtils.toJson(recordingBook)
        }
        MMKV.defaultMMKV().putStringSet(RECORDING_BOOK_DOWNLOAD, downloadList)

    }

    fun bookIsDownload(recordingBook: RecordingBook): Boolean {
        val downloadList =
            MMKV.defaultMMKV().getStringSet(RECORDING_BOOK_DOWNLOAD, mutableSetOf())

        val contains = downloadList?.contains(GsonUtils.toJson(recordingBook)) ?: false
        return contains
    }

}
