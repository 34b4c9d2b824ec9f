/*
 * Kotlin one-argument function object that forwards a clicked View to a MediaViewHolder callback,
 * along with the row position captured at creation. Kind 0 calls onClickLambda and any other kind
 * calls onLongClickLambda. invoke returns Unit.INSTANCE because Kotlin expects that value from a
 * function with no result.
 */
package com.drarotia.launcher.main.filemanager.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaViewHolderFunction implements Function1 {
    public final int kind;
    public final MediaListAdapter.MediaViewHolder holder;
    public final int position;

    public MediaViewHolderFunction(MediaListAdapter.MediaViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 0:
                this.holder.onClickLambda(this.position, (View) view);
                return Unit.INSTANCE;
            default:
                this.holder.onLongClickLambda(this.position, (View) view);
                return Unit.INSTANCE;
        }
    }
}
