/*
 * Rounds the corners of a TextureView through its outline and hands it to a media3 Player as the
 * video target.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.media3.common.Player;

/**
 * A video surface with rounded corners that a media3 player draws into.
 */
public class RoundVideoTextureView extends TextureView {
    private final float radius;

    public RoundVideoTextureView(Context context) {
        this(context, null);
    }

    public RoundVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Twelve density-independent pixels in px: 36 px at density 3.
        radius = 12 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Built from the current size each time the outline is asked for.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline only shapes the shadow; this cuts the video to it.
        setClipToOutline(true);
    }

    /** The player renders its video into this view. */
    public void bindPlayer(Player player) {
        player.setVideoTextureView(this);
    }
}
