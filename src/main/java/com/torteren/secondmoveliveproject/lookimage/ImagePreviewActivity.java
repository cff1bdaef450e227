/*
 * Reads the image list and the flags that ImagePreviewBuilder puts in the intent, and shows each
 * image as one ViewPager2 page. Missing flags fall back to defaults: tap-to-close and double-tap
 * zoom are on, while drag-to-close, long-press save, thumbnails and the save button are off. A
 * page-change callback keeps the indicator text in step with the pager. The save button and the
 * long press both go through save, which copies Glide's downloaded file into the app's external
 * pictures folder.
 */
package com.torteren.secondmoveliveproject.lookimage;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torteren.secondmoveliveproject.lookimage.enitity.IThumbViewInfo;
import com.yuxin.jinyun.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the images ImagePreviewBuilder passes, with a "2/5" or dot indicator.
 */
public class ImagePreviewActivity extends Activity {
    private List<IThumbViewInfo> images;
    private TextView tvIndicator;
    private boolean singleFling, drag, longPress, zoom, thumbnails;
    private String indicatorMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview_activity);
        images = getIntent().getParcelableArrayListExtra(ImagePreviewBuilder.KEY_IMAGES);
        // A missing list becomes an empty one, so the size checks and getItemCount work and the
        // pager simply has no pages.
        if (images == null) images = new ArrayList<>();
        int index = getIntent().getIntExtra(ImagePreviewBuilder.KEY_INDEX, 0);
        singleFling = getIntent().getBooleanExtra(ImagePreviewBuilder.KEY_SINGLE_FLING, true);
        drag = getIntent().getBooleanExtra(ImagePreviewBuilder.KEY_DRAG, false);
        longPress = getIntent().getBooleanExtra(ImagePreviewBuilder.KEY_LONG_PRESS, false);
        zoom = getIntent().getBooleanExtra(ImagePreviewBuilder.KEY_ZOOM, true);
        thumbnails = getIntent().getBooleanExtra(ImagePreviewBuilder.KEY_THUMBNAILS, false);
        indicatorMode = getIntent().getStringExtra(ImagePreviewBuilder.KEY_INDICATOR);

        ViewPager2 pager = findViewById(R.id.viewPager);
        tvIndicator = findViewById(R.id.tvIndicator);
        TextView tvSave = findViewById(R.id.tvSave);
        boolean showIndicator = getIntent().getBooleanExtra(ImagePreviewBuilder.KEY_SHOW_INDICATOR, true);
        // The indicator only shows when there are at least two images; with one or none it is
        // hidden even if requested.
        tvIndicator.setVisibility(showIndicator && images.size() > 1 ? View.VISIBLE : View.GONE);
        tvSave.setVisibility(getIntent().getBooleanExtra(ImagePreviewBuilder.KEY_SAVE, false) ? View.VISIBLE : View.GONE);

        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Only an in-range index moves the pager. For example, index 3 with 3 images leaves the
        // first page showing.
        if (index > 0 && index < images.size()) pager.setCurrentItem(index, false);
        // Sets the indicator for the starting page directly rather than relying on the callback to
        // fire for it.
        showIndicator(pager.getCurrentItem());
        // The page is read at tap time, so the button saves whichever image is showing then.
        tvSave.setOnClickListener(v -> save(images.get(pager.getCurrentItem()).getUrl()));
    }

    private void showIndicator(int position) {
        // Dot mode only when the extra equals "Dot"; a missing extra or "Number" gives the count
        // form.
        if (ImagePreviewBuilder.ImageIndicatorMode.Dot.name().equals(indicatorMode)) {
            StringBuilder dots = new StringBuilder();
            // One mark per image, filled at the current page. For example, position 1 of 4 gives
            // "○●○○".
            for (int i = 0; i < images.size(); i++) dots.append(i == position ? "●" : "○");
            tvIndicator.setText(dots);
        } else {
            tvIndicator.setText((position + 1) + "/" + images.size());
        }
    }

    /** Copies the image from Glide's cache into the app's pictures folder. */
    private void save(String url) {
        // downloadOnly hands back the cached file instead of a decoded image, so the bytes are
        // copied unchanged.
        Glide.with(this).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // The name comes from the current time and always ends in .jpg, whatever the real
                // format is.
                File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(resource); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                    Toast.makeText(ImagePreviewActivity.this, "已保存到" + out.getPath(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(ImagePreviewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Drops the exit animation, matching the zero transition start() uses when it opens the
        // viewer.
        overridePendingTransition(0, 0);
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setBackgroundColor(Color.BLACK);
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView iv = (ImageView) holder.itemView;
            String url = images.get(position).getUrl();
            // Views are recycled between pages, so a 2x zoom left from another image is undone
            // before binding.
            iv.setScaleX(1f);
            iv.setScaleY(1f);
            if (thumbnails) {
                // thumbnail(0.2f) first shows a copy at 20% of full size while the full image
                // loads.
                Glide.with(iv).load(url).thumbnail(0.2f).into(iv);
            } else {
                Glide.with(iv).load(url).into(iv);
            }
            // A new detector per bind captures this page's url for the long-press save.
            GestureDetector detector = new GestureDetector(iv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Claiming onDown lets the detector see the rest of the gesture, which taps,
                    // long presses and flings need.
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Confirmed single taps arrive only once a double tap is ruled out, so zooming
                    // doesn't also close the viewer.
                    if (singleFling) finish();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (zoom) {
                        // Toggles between 1x and 2x: any scale above 1 goes back to 1, otherwise
                        // it doubles.
                        float scale = iv.getScaleX() > 1f ? 1f : 2f;
                        iv.setScaleX(scale);
                        iv.setScaleY(scale);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (longPress) save(url);
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Closes on a mostly vertical fling. For example, vy 3000 with vx 1000 closes,
                    // while vy 1500 with vx 1000 does not.
                    if (drag && Math.abs(velocityY) > Math.abs(velocityX) * 2) finish();
                    return false;
                }
            });
            iv.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        }

        @Override
        public int getItemCount() {
            // Follows the list read in onCreate, so there are no pages when no images were passed.
            return images.size();
        }
    }
}
