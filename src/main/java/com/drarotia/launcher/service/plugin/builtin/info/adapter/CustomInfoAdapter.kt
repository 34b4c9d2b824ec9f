/*
 * Displays a list of InfoNewsBean entries as RecyclerView rows in one of three layouts, chosen
 * from each entry's type: a cover row, a local recognize row and a local speech row. setItems
 * replaces the whole list and redraws, getItemViewType maps each entry to a layout, and
 * onBindViewHolder fills the matching holder's binding. Every row shows its content, a formatted
 * duration and an avatar, and plays a speed animation only while the shared infoLoaded flag is set
 * and infoText equals the entry's id. Taps on the playback controls, and on the cover image in
 * cover rows, go to the listener passed in, while a tap on the avatar opens MainActivity.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.databinding.LayoutCustomInfoItemBinding
import com.drarotia.launcher.databinding.LayoutCustomInfoItemLocalRecognizeBinding
import com.drarotia.launcher.databinding.LayoutCustomInfoItemLocalSpeechBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.info.infoLoaded
import com.drarotia.launcher.service.plugin.builtin.info.infoText
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

/**
 * The listener receives the tapped entry itself, so the caller decides what a tap on a cover or
 * playback control does, such as starting or stopping playback.
 */
class CustomInfoAdapter(
    private val listener: (infoNews: InfoNewsBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through setItems, so positions given by RecyclerView
     * always index into this list.
     */
    private val items: MutableList<InfoNewsBean> = arrayListOf()

    /**
     * 客户端封面类型
     */
    private val typeCover = 1

    /**
     * 客户端本地语音播报类型
     */
    private val typeLocalSpeech = 3

    /**
     * 客户端本地识别类型
     */
    private val typeLocalRecognize = 2

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not show up here. A full notifyDataSetChanged rebinds every visible row, which is also
     * how each row's playing state is recalculated.
     */
    fun setItems(list: List<InfoNewsBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The final else catches typeLocalSpeech, which is the only other value getItemViewType
        // returns.
        return if (viewType == typeCover) {
            CustomAppViewHolder(
                LayoutCustomInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == typeLocalRecognize) {
            CustomAppLocalRecognizeViewHolder(
                LayoutCustomInfoItemLocalRecognizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            CustomAppLocalSpeechViewHolder(
                LayoutCustomInfoItemLocalSpeechBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Unknown types fall back to the cover layout. For example, type 2 gives the recognize row,
     * type 3 gives the speech row, and type 0 or 7 gives the cover row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item.type == typeLocalRecognize) return typeLocalRecognize
        return if (item.type == typeLocalSpeech) typeLocalSpeech else typeCover
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The same drawable is used as the avatar in cover rows and speech rows. Recognize rows
        // show the account avatar instead.
        val defaultAvatar = R.drawable.icon_head_ai

        if (holder is CustomAppViewHolder) {
            val infoNews = items[position]
            holder.binding.apply {
                // Only the "theme_1" theme changes the text colour here. Every other theme keeps
                // the colour set in the layout.
                if (HomeThemeService.theme == "theme_1") {
                    duration.setTextColor(root.resources.getColor(R.color.Gray05))
                    content.setTextColor(root.resources.getColor(R.color.Gray05))
                }
                icon.load(defaultAvatar, radius = 13.dp(icon))
                duration.text = Utils.formatTime(infoNews.seconds)
                // The content gets more room when there is no image. An entry with an empty cover
                // string shows up to 5 lines of content and hides the cover, while an entry with a
                // cover URL shows 2 lines and loads the image with Glide.
                if (infoNews.cover.isEmpty()) {
                    content.maxLines = 5
                    cover.gone()
                } else {
                    content.maxLines = 2
                    Glide.with(holder.binding.root.context).load(infoNews.cover).into(cover)
                    cover.visible()
                }
                // In cover rows, tapping the image reports the entry just as tapping the playback
                // icons does.
                cover.setOnClickListener {
                    listener.invoke(infoNews)
                }
                content.text = infoNews.content
                speedAnim.setAnimation(R.raw.ai_speed)
                // A row counts as playing only if both conditions hold. With infoLoaded true and
                // infoText equal to this entry's id, the animation shows and runs and the static
                // icon is hidden but keeps its space. Otherwise the animation is paused and hidden
                // and the static icon shows. This state refreshes only when the row is bound
                // again.
                val playing = infoLoaded && (infoText == infoNews.id)
                if (playing) {
                    speedAnim.visible()
                    speedDefaultIcon.invisible()
                    speedAnim.playAnimation()
                } else {
                    speedAnim.pauseAnimation()
                    speedAnim.invisible()
                    speedDefaultIcon.visible()
                }
                speedAnim.setOnClickListener {
                    listener.invoke(infoNews)
                }
                speedDefaultIcon.setOnClickListener {
                    listener.invoke(infoNews)
                }

                // Tapping the avatar starts MainActivity from the view's own context, whatever
                // kind of row it is in.
                icon.setOnClickListener {
                    it.context.startActivity(
                        Intent(
                            it.context,
                            MainActivity::class.java
                        )
                    )
                }
            }

        } else if (holder is CustomAppLocalRecognizeViewHolder) {
            val infoNews = items[position]
            holder.binding.apply {
                if (HomeThemeService.theme == "theme_1") {
                    duration.setTextColor(root.resources.getColor(R.color.Gray05))
                    content.setTextColor(root.resources.getColor(R.color.Gray05))
                }
                // A null or empty access token counts as signed out and shows the default head
                // drawable. Otherwise the current avatar from userInfo is used, which can itself
                // be null if no user info has been posted yet.
                if (AccountService.accessToken.isNullOrEmpty()) {
                    icon.load(R.drawable.icon_default_head_home, radius = 13.dp(icon))
                } else {
                    icon.load(
                        AccountService.instance.userInfo.value?.avatar,
                        radius = 13.dp(icon)
                    )
                }
                content.text = infoNews.content
                duration.text = Utils.formatTime(infoNews.seconds)
                speedAnim.setAnimation(R.raw.ai_speed)
                // Uses the same playing test as cover rows, so at most the entry whose id equals
                // infoText animates, and only while infoLoaded is set.
                val playing = infoLoaded && (infoText == infoNews.id)
                if (playing) {
                    speedAnim.visible()
                    speedDefaultIcon.invisible()
                    speedAnim.playAnimation()
                } else {
                    speedAnim.pauseAnimation()
                    speedAnim.invisible()
                    speedDefaultIcon.visible()
                }
                speedAnim.setOnClickListener {
                    listener.invoke(infoNews)
                }
                speedDefaultIcon.setOnClickListener {
                    listener.invoke(infoNews)
                }
                icon.setOnClickListener {
                    it.context.startActivity(
                        Intent(
                            it.context,
                            MainActivity::class.java
                        )
                    )
                }
            }
        } else if (holder is CustomAppLocalSpeechViewHolder) {
            // Speech rows have no cover image. They are bound like cover rows but without any
            // cover handling or maxLines change.
            val infoNews = items[position]
            holder.binding.apply {
                if (HomeThemeService.theme == "theme_1") {
                    duration.setTextColor(root.resources.getColor(R.color.Gray05))
                    content.setTextColor(root.resources.getColor(R.color.Gray05))
                }
                icon.load(defaultAvatar, radius = 13.dp(icon))
                content.text = infoNews.content
                duration.text = Utils.formatTime(infoNews.seconds)
                speedAnim.setAnimation(R.raw.ai_speed)
                val playing = infoLoaded && (infoText == infoNews.id)
                if (playing) {
                    speedAnim.visible()
                    speedDefaultIcon.invisible()
                    speedAnim.playAnimation()
                } else {
                    speedAnim.pauseAnimation()
                    speedAnim.invisible()
                    speedDefaultIcon.visible()
                }
                speedAnim.setOnClickListener {
                    listener.invoke(infoNews)
                }
                speedDefaultIcon.setOnClickListener {
                    listener.invoke(infoNews)
                }
                // The avatar tap behaves the same in all three row kinds.
                icon.setOnClickListener {
                    it.context.startActivity(
                        Intent(
                            it.context,
                            MainActivity::class.java
                        )
                    )
                }
            }

        }

    }

}
