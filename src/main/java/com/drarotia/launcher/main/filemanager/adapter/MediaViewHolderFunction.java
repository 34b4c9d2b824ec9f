package com.drarotia.launcher.main.filemanager.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin Function1 used as a view callback for one adapter position. Kind 0 means click; any
 * other kind means long click.
 */
public final class MediaViewHolderFunction implements Function1 {
    public final int kind;
    public final MediaListAdapter.MediaViewHolder holder;
    public final int position;

    /**
     * The parameter order differs from the field order: the second argument is the position and
     * the third is the kind.
     */
    public MediaViewHolderFunction(MediaListAdapter.MediaViewHolder mediaViewHolder, int i, int i2) {
        this.kind = i2;
        this.holder = mediaViewHolder;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.holder.onClickLambda(this.position, (View) obj);
                return Unit.INSTANCE;
            default:
                this.holder.onLongClickLambda(this.position, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
