// Stand-in for bga-photopicker (the served 1.1.9 lacks IntentBuilder / getSelectedPhotos): pages through the preview
// photos; when choosing is allowed each can be ticked on or off; the result always carries the selected photos.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, fromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    public static boolean getIsFromTakePhoto(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false);
    }

    private ArrayList<String> preview, selected;
    private CheckBox check;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        preview = in.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (preview == null) preview = new ArrayList<>();
        ArrayList<String> given = in.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        selected = given == null ? new ArrayList<String>() : new ArrayList<>(given);
        final int max = in.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        root.addView(title);
        final ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return preview.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                Glide.with(image).load(preview.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        check = new CheckBox(this);
        check.setText("选择");
        check.setVisibility(max > 0 ? View.VISIBLE : View.GONE);
        check.setOnClickListener(v -> {
            String photo = preview.get(pager.getCurrentItem());
            // If the limit is already reached, the tick is silently undone here; the library's
            // preview instead shows a toast saying how many photos may be chosen at most.
            if (check.isChecked() && !selected.contains(photo) && selected.size() < max) selected.add(photo);
            else if (!check.isChecked()) selected.remove(photo);
            check.setChecked(selected.contains(photo));
            report(RESULT_CANCELED);
        });
        bar.addView(check);
        Button done = new Button(this);
        done.setText("完成");
        done.setVisibility(max > 0 ? View.VISIBLE : View.GONE);
        done.setOnClickListener(v -> {
            report(RESULT_OK);
            finish();
        });
        bar.addView(done);
        root.addView(bar);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position);
            }
        });
        setContentView(root);
        int start = Math.max(0, Math.min(preview.size() - 1, in.getIntExtra(EXTRA_CURRENT_POSITION, 0)));
        pager.setCurrentItem(start, false);
        show(start);
        report(RESULT_CANCELED);
    }

    private void show(int position) {
        if (preview.isEmpty()) return;
        title.setText((position + 1) + "/" + preview.size());
        check.setChecked(selected.contains(preview.get(position)));
    }

    private void report(int resultCode) {
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected)
                .putExtra(EXTRA_IS_FROM_TAKE_PHOTO, getIntent().getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false)));
    }
}
