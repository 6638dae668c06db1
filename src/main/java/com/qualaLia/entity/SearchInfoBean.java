/*
 * Stores a search keyword with a long sequence, and orders entries by that sequence.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class SearchInfoBean implements Serializable, Comparable<SearchInfoBean> {
    private String keyWord;
    private long sequence;

    public String getKeyWord() { return keyWord; }
    public void setKeyWord(String keyWord) { this.keyWord = keyWord; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }

    /** Most recent search first. */
    @Override
    public int compareTo(SearchInfoBean o) {
        // Long.compare avoids the overflow that subtraction could cause. For sequences 5 and 9,
        // the 5 entry gets Long.compare(9, 5) = 1 and sorts after. Equal sequences return 0
        // whatever the keywords are.
        return Long.compare(o.sequence, sequence);
    }
}
