/*
 * Request body submitting a homework answer: text, images, an optional voice URL and size, tied to
 * class and submission ids.
 */
package com.cydeto.schoolyard.entity.request;

import java.util.ArrayList;
import java.util.List;

public class ReqAnswerHomework {
    public int workVoiceClassId;
    public String answerContent;
    /**
     * Starts empty rather than null, so image entries can be appended directly.
     */
    public List<String> answerImgList = new ArrayList<>();
    public String answerVoiceUrl;
    public long answerVoiceSize;
    public String endTime;
    public int workVoiceSubmitId;
}
