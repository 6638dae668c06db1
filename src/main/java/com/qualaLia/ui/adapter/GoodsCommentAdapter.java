/*
 * Shows one goods comment per row through TextRowAdapter: the user's photo, name, comment and
 * time.
 */
package com.qualaLia.ui.adapter;

import com.qualaLia.entity.CommentEntity;

import java.util.List;

/**
 * Goods comments: user photo, name, comment and time.
 */
public class GoodsCommentAdapter extends TextRowAdapter<CommentEntity> {

    public GoodsCommentAdapter(List<CommentEntity> data) {
        super(data);
    }

    @Override
    void bind(Row row, CommentEntity item, int position) {
        // A null image URL hides the photo, and a null text field hides its line.
        row.image(item.getUserImage()).text(item.getUserName(), item.getComment(), item.getCreatedTime());
    }
}
