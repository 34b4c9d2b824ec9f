/*
 * Extends Glide's RequestOptions so that every fluent option setter returns GlideOptions rather
 * than the base type. Each override only calls the same method on super and casts the result,
 * adding no behavior of its own. Calls can therefore be chained without losing the subtype, and
 * the object is passed to Glide like any other RequestOptions.
 */
package com.drarotia.launcher.init;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Merges the values set on options onto this instance through apply(BaseRequestOptions) and
   * narrows the result.
   */
  public final GlideOptions applyRequestOptions(RequestOptions options) {
    return (GlideOptions) super.apply(options);
  }

  @CheckResult
  @Override
  public GlideOptions sizeMultiplier(@FloatRange(
      from = 0.0,
      to = 1.0
  ) float value) {
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @CheckResult
  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @CheckResult
  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @CheckResult
  @Override
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @CheckResult
  @Override
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @Override
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @CheckResult
  @Override
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @CheckResult
  @Override
  public GlideOptions fallback(@Nullable Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions fallback(@DrawableRes int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  @CheckResult
  @Override
  public GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions error(@DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @CheckResult
  @Override
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @CheckResult
  @Override
  public GlideOptions skipMemoryCache(boolean flag) {
    return (GlideOptions) super.skipMemoryCache(flag);
  }

  @CheckResult
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @CheckResult
  @Override
  public GlideOptions override(int size) {
    // Same as override(size, size), so override(100) equals override(100, 100).
    return (GlideOptions) super.override(size);
  }

  @CheckResult
  @Override
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  @CheckResult
  @Override
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @CheckResult
  @Override
  public GlideOptions timeout(@IntRange(from = 0L) int value) {
    // Timeout in milliseconds; the annotation allows zero or more.
    return (GlideOptions) super.timeout(value);
  }

  @CheckResult
  @Override
  public GlideOptions optionalCenterCrop() {
    // Optional forms apply the crop where Glide knows how to and skip unknown resource types;
    // centerCrop requires it.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @CheckResult
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @CheckResult
  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @CheckResult
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @CheckResult
  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @CheckResult
  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @CheckResult
  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @CheckResult
  @Override
  public GlideOptions transform(@NonNull Transformation transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @CheckResult
  @Override
  @SafeVarargs
  public final GlideOptions transform(@NonNull Transformation... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  @CheckResult
  @Override
  @Deprecated
  @SafeVarargs
  public final GlideOptions transforms(@NonNull Transformation... transformations) {
    // Deprecated; delegates exactly like transform(Transformation...).
    return (GlideOptions) super.transforms(transformations);
  }

  @CheckResult
  @Override
  public GlideOptions optionalTransform(@NonNull Transformation transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @CheckResult
  @Override
  public <T> GlideOptions optionalTransform(@NonNull Class<T> type,
      @NonNull Transformation<T> transformation) {
    return (GlideOptions) super.optionalTransform(type, transformation);
  }

  @CheckResult
  @Override
  public <T> GlideOptions transform(@NonNull Class<T> type,
      @NonNull Transformation<T> transformation) {
    return (GlideOptions) super.transform(type, transformation);
  }

  @CheckResult
  @Override
  public GlideOptions dontTransform() {
    // Clears all transformations set earlier on this options object.
    return (GlideOptions) super.dontTransform();
  }

  @CheckResult
  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @CheckResult
  @Override
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
    // Stores a typed value under option; Y ties the value type to the option.
    return (GlideOptions) super.set(option, y);
  }

  @CheckResult
  @Override
  public GlideOptions decode(@NonNull Class<?> type) {
    return (GlideOptions) super.decode(type);
  }

  @CheckResult
  @Override
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @CheckResult
  @Override
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @CheckResult
  @Override
  public GlideOptions frame(@IntRange(from = 0L) long value) {
    // Frame time for video decoding, in microseconds.
    return (GlideOptions) super.frame(value);
  }

  @CheckResult
  @Override
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @CheckResult
  @Override
  public GlideOptions encodeQuality(@IntRange(from = 0L,
      to = 100L) int value) {
    // Compression quality for encoded output, from 0 to 100.
    return (GlideOptions) super.encodeQuality(value);
  }

  @Override
  public GlideOptions lock() {
    // After lock, setters throw unless autoClone is set, which makes them act on a copy.
    return (GlideOptions) super.lock();
  }

  @Override
  public GlideOptions autoClone() {
    // Makes later changes to a locked instance apply to a clone instead of throwing.
    return (GlideOptions) super.autoClone();
  }

  @CheckResult
  @Override
  public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
    return (GlideOptions) super.apply(other);
  }

  @CheckResult
  @Override
  public GlideOptions clone() {
    // The cast holds because clone keeps the runtime class GlideOptions.
    return (GlideOptions) super.clone();
  }
}
