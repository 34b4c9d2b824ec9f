/*
 * Helpers for Android UI code: version-safe intent extras, coroutine launching that only prints
 * failures, tinted image resources, animated drawables, typed casts, and flow collection tied to
 * the started lifecycle state.
 */
package com.drarotia.launcher.utils

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest

val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
    throwable.printStackTrace()
}

inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T> = T::class.java): T? {
    // From API 33 the typed overload is used; older versions cast the untyped result, so a
    // mismatched type gives null.
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        getSerializableExtra(key, clazz)
    }else{
        getSerializableExtra(key) as? T
    }
}

fun CoroutineScope.safeLaunch(
    exceptionHandler: CoroutineExceptionHandler = com.drarotia.launcher.utils.exceptionHandler,
    launchBody: suspend () -> Unit,
) = launch(exceptionHandler) { launchBody() }

fun ImageView.setDrawable(@DrawableRes id: Int,color:String = "#ffffff"){
    runCatching {
        setImageResource(id)
        // A malformed color string makes parseColor throw; runCatching prints it, and the image
        // stays set but untinted.
        setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
    }.onFailure {
        it.printStackTrace()
    }
}

fun Drawable?.startAnimatedDrawable(withEndCallback:Boolean = false) = when(this){
   is AnimatedVectorDrawable ->  {
       // The end callback restarts the drawable each time it ends, so it loops; otherwise it plays
       // once, and null or other drawables are ignored.
       if(withEndCallback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
           registerAnimationCallback(object : Animatable2.AnimationCallback(){
               override fun onAnimationEnd(drawable: Drawable?) {
                   start()
               }
           })
       }
       start()
   }
    else -> {}
}

 //快速转换类型
inline fun <reified T> Any?.tryCast(block: T.() -> Unit) {
    if (this is T) {
        // A null receiver skips the block unless T is nullable.
        block()
    }
}

fun <T> Flow<T>.collectLatestWhenStarted(lifecycleOwner: LifecycleOwner, action: suspend (value: T) -> Unit){
    with(lifecycleOwner) {
        lifecycleScope.launch {
            // Collection is cancelled when the owner drops below STARTED and restarts on return;
            // collectLatest also cancels an unfinished action when a new value arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                this@collectLatestWhenStarted.collectLatest(action)
            }
        }
    }
}

fun <T> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner){
    with(lifecycleOwner) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                // Values are discarded, so this only drives upstream side effects.
                this@collectWhenStarted.collect()
            }
        }
    }
}
