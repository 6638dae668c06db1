package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.VideoLessonsBean;

import java.util.List;

/**
 * Lessons of a course: number, name and whether it is free.
 */
public class CourseDirectoryAdapter extends TextRowAdapter<VideoLessonsBean> {

    public CourseDirectoryAdapter(Context context, List<VideoLessonsBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, VideoLessonsBean item, int position) {
        row.image(null).text((position + 1) + ". " + item.getName(), item.getIsFree() == 1 ? "免费" : "付费");
    }
}
