/*
 * Holds one entry for a multi-type list adapter: an id, a title, content, author, description, an
 * image string and a long sequence. getItemType returns a fixed 0, so every instance reports the
 * same view type.
 */
package com.qualaLia.entity;

import com.cyrevan.base.widget.adapter.entity.MultiItemEntity;

import java.io.Serializable;

public class QuestionAnswersBean implements MultiItemEntity, Serializable {
    private int id;
    /**
     * A long, while id is an int. Both default to 0 when built with the empty constructor.
     */
    private long sequence;
    private String author;
    private String description;
    private String displayImg;
    private String content;
    private String title;

    /**
     * Leaves every field at its default: id and sequence are 0 and all strings are null.
     */
    public QuestionAnswersBean() {
    }

    /**
     * Sets only id, title, content and sequence. Author, description and displayImg stay null
     * until their setters run.
     */
    public QuestionAnswersBean(int id, String title, String content, long sequence) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.sequence = sequence;
    }

    /** Child rows of a QAHeadItem (whose type is -1). */
    @Override
    public int getItemType() { return 0; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getSequence() { return sequence; }
    public void setSequence(long sequence) { this.sequence = sequence; }

    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getDisplayImg() { return displayImg; }
    public void setDisplayImg(String displayImg) { this.displayImg = displayImg; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
