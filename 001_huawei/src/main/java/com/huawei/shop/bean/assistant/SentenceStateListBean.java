/*
 * Holds one sentencestate entry as a code plus its display name, read and written only through its
 * getters and setters; both fields start null.
 */
package com.huawei.shop.bean.assistant;

public class SentenceStateListBean {

    private String sentencestateCode;
    private String sentencestateName;

    public String getSentencestateCode() {
        return sentencestateCode;
    }

    public void setSentencestateCode(String sentencestateCode) {
        this.sentencestateCode = sentencestateCode;
    }

    public String getSentencestateName() {
        return sentencestateName;
    }

    public void setSentencestateName(String sentencestateName) {
        this.sentencestateName = sentencestateName;
    }
}
