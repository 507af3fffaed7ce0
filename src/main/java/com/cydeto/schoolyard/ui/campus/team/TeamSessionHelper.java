/*
 * Turns a numeric language type into display assets: a drawable resource for a badge background
 * and a one-character label, both keyed 1 to 6 in the same order.
 */
package com.cydeto.schoolyard.ui.campus.team;

import com.cydeto.schoolyard.R;

public class TeamSessionHelper {

    /**
     * 1:'日语',
     * 2:'韩语',
     * 3:'法语',
     * 4:'德语',
     * 5:'西语',
     * 6:'汉语-其他'
     */
    public static int getLanguageTypeBg(int type) {
        int imgId;
        // Keys follow the numbering in the comment above; keep them in step with the cases in
        // getLanguageTypeString.
        switch (type) {
            case 1:
                imgId = R.drawable.shape_class_language_japanese;
                break;
            case 2:
                imgId = R.drawable.shape_class_language_korea;
                break;
            case 3:
                imgId = R.drawable.shape_class_language_french;
                break;
            case 4:
                imgId = R.drawable.shape_class_language_german;
                break;
            case 5:
                imgId = R.drawable.shape_class_language_spanish;
                break;
            case 6:
                imgId = R.drawable.shape_class_language_chinese;
                break;
            // Any other value, including 0 or a negative, falls back to the type 1 drawable, so a
            // usable resource id is always returned.
            default:
                imgId = R.drawable.shape_class_language_japanese;
                break;
        }

        return imgId;
    }

    /**
     * 语言种类
     */
    public static String getLanguageTypeString(int type) {
        String imgId;
        switch (type) {
            case 1:
                imgId = "日";
                break;
            case 2:
                imgId = "韩";
                break;
            case 3:
                imgId = "法";
                break;
            case 4:
                imgId = "德";
                break;
            case 5:
                imgId = "西";
                break;
            case 6:
                imgId = "汉";
                break;
            // Unlike the drawable lookup, an unknown type yields null here, so a caller putting
            // this into a TextView must expect null.
            default:
                imgId = null;
                break;
        }

        return imgId;
    }
}
