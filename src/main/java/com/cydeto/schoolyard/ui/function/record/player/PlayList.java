/*
 * Holds one book's records and the index of the record being played, and answers which index comes
 * next or before. playingIndex starts at NO_POSITION, and prepare moves it to the first record
 * once the list is non-empty. Neighbour lookups clamp at both ends rather than wrap. Player reads
 * the current record from here after each selection.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import com.cydeto.schoolyard.entity.response.Record;
import com.cydeto.schoolyard.entity.response.RecordBook;

import java.util.ArrayList;
import java.util.List;

public class PlayList {

    /**
     * While the index holds this marker, getCurrentRecord returns null.
     */
    public static final int NO_POSITION = -1;

    private int bookId;
    private String bookName;
    private List<Record> recordList;
    private int playingIndex = NO_POSITION;
    /**
     * Only getNextIndex reads this field, and it changes only through setRecordCount, not when the
     * list is replaced.
     */
    private int recordCount;
    private PlayMode playMode = PlayMode.getDefault();
    private RecordBook book;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Lazily creates an empty list, so callers never receive null.
     */
    public List<Record> getRecordList() {
        if(recordList==null){
            recordList = new ArrayList<>();
        }
        return recordList;
    }

    public void setRecordList(List<Record> recordList) {
        this.recordList = recordList==null?new ArrayList<Record>():recordList;
    }

    public int getRecordCount() {
        return getRecordList().size();
    }

    public void setRecordCount(int recordCount) {
        // When a list is present its size wins over the argument; the argument is used only while
        // recordList is null.
        this.recordCount = recordList!=null?recordList.size():recordCount;
    }

    public void setBook(RecordBook mBook) {
        this.book = mBook;
    }

    public RecordBook getBook() {
        return book;
    }

    /**
     * 取下一首音乐
     * @return
     */
    public int getNextIndex() {
        // Clamps at the last record instead of wrapping: with recordCount 5, index 3 gives 4 and
        // index 4 stays 4.
        if(playingIndex<recordCount-1){
            return playingIndex+1;
        }
        return recordCount-1;
    }

    /**
     * 取上一首音乐
     * @return
     */
    public int getPreviousIndex() {
        // Clamps at the first record: index 0 or NO_POSITION both give 0, and index 3 gives 2.
        if(playingIndex<1){
            return 0;
        }
        return playingIndex-1;
    }

    /**
     * 播放列表是否已准备好
     * @return
     */
    public boolean prepare(){
        // An empty list is not ready, so Player.play loads nothing; otherwise a fresh list starts
        // at index 0 and an existing selection is kept.
        if(getRecordList().isEmpty()){
            return false;
        }
        if(playingIndex == -1){
            playingIndex = 0;
        }
        return true;
    }

    /**
     * 取当前正在播放的音乐
     * @return
     */
    public Record getCurrentRecord(){
        if(playingIndex!=PlayList.NO_POSITION){
            // Reads the field directly with no range check, so the index must lie within the
            // current list.
            return recordList.get(playingIndex);
        }
        return null;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }
}
