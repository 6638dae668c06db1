/*
 * Shows one comment in full: avatar, name, time, text and a grid of attached pictures. The comment
 * arrives as a Serializable extra named "commentEntity". Its images feed both the grid adapter and
 * a parallel list of original-image URLs, and tapping a grid cell opens that one URL in a
 * full-screen preview. The back button, wired by the binding, calls onViewClicked to close the
 * screen.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.entity.CommentEntity;
import com.qualaLia.ui.adapter.CommentPicGridViewAdapter;
import com.qualaLia.ui.views.MyGridView;
import com.qualaLia.utils.LanHanUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailsActivity extends LActivity {
    private static final String TAG = "CommentDetailsActivity";
    ImageView btnBack;
    TextView tvTitle;
    ImageView imageUserHead;
    TextView tvCustomerName;
    TextView tvCreatedtime;
    TextView tvComment;
    MyGridView pictureGridView;

    CommentPicGridViewAdapter commentPicGridViewAdapter;
    CommentEntity commentEntity;
    /**
     * Replaced by the entity's own list when one arrives, and may then be null; whatever it holds
     * is what the grid adapter receives.
     */
    List<CommentEntity.ImagesBean> images = new ArrayList<>();
    /**
     * Original-image URLs in the same order as images, so a grid position indexes both lists.
     */
    List<String> mUrls = new ArrayList<String>();
    /**
     * One-item list reused for each preview and cleared before each tap.
     */
    ArrayList<String> previewmUrl = new ArrayList<String>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onLCreate: ");
        setContentView(R.layout.activity_comment_details);
        // Binding must come before any field is used, because the view fields are null until then.
        ButterKnife.bind(this);

        tvTitle.setText("评论详情");

        commentEntity = (CommentEntity) getIntent().getSerializableExtra("commentEntity");
        // Without an entity the text views keep their layout defaults and the grid gets the empty
        // list.
        if (commentEntity != null) {
            Log.e(TAG, "onLCreate: commentEntity != null ");
            LanHanUtils.loadCircleImg(commentEntity.getUserImage(), imageUserHead);
            tvCustomerName.setText(commentEntity.getUserName());
            tvCreatedtime.setText(commentEntity.getCreatedTime());
            tvComment.setText(commentEntity.getComment());

            images = commentEntity.getImages();
            Log.e(TAG, "onLCreate: " + (images != null ? images.size() : 0));
            if (images != null) {
                // Index i in mUrls matches grid position i; for example, three images give mUrls
                // entries 0, 1 and 2.
                for (int i = 0; i < images.size(); i++) {
                    mUrls.add(images.get(i).getOriginImage());
                }
            }
        }

        commentPicGridViewAdapter = new CommentPicGridViewAdapter(this, images);
        pictureGridView.setAdapter(commentPicGridViewAdapter);

        pictureGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Assumes mUrls has an entry for every grid cell, which holds because both are
                // built from the same images list.
                String url = mUrls.get(i);
                // Skips null or empty URLs, so a picture with no original image opens nothing.
                if (!TextUtils.isEmpty(url)) {
                    previewmUrl.clear();
                    previewmUrl.add(url);
                    // The same single-item list is passed as both preview and selected photos, so
                    // the preview shows only the tapped picture.
                    Intent intent = new BGAPhotoPickerPreviewActivity.IntentBuilder(CommentDetailsActivity.this)
                            .maxChooseCount(0)
                            .previewPhotos(previewmUrl)
                            .selectedPhotos(previewmUrl)
                            .build();
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Takes no view because the binding calls it only from the back button.
     */
    public void onViewClicked() {
        finish();
    }
}
