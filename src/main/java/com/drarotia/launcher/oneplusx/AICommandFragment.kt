/*
 * Shows a timed guide: a progress bar fills in steps of 5, then a list reveals command entries one
 * at a time, then a confirm button appears. fullItemList holds all sixteen entries. addNextItem
 * copies them in order into visibleItemList, which MyAdapter reads directly, so each addition is
 * followed by notifyItemInserted. A single coroutine started in onViewCreated drives the whole
 * sequence. Both buttons finish the host activity, and destroying the view sends a broadcast
 * through the App instance.
 */
package com.drarotia.launcher.oneplusx

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.AiCommandGuideItemBinding
import com.drarotia.launcher.databinding.LayoutFragmetAiCommandGuideBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AICommandFragment : Fragment() {
    private val binding: LayoutFragmetAiCommandGuideBinding by lazy {
        LayoutFragmetAiCommandGuideBinding.inflate(layoutInflater)
    }

    /**
     * Pairs each string resource with the same checked icon. It is built on first access, so the
     * fragment must be attached for getString to work.
     */
    private val fullItemList: List<Item> by lazy {
        listOf(
            getString(R.string.action_launch_map_navigation),
            getString(R.string.action_change_wallpaper),
            getString(R.string.action_open_radio),
            getString(R.string.action_open_app_center),
            getString(R.string.action_open_car_owner_service),
            getString(R.string.action_open_wallpaper_center),
            getString(R.string.action_open_system_settings),
            getString(R.string.action_open_desktop_settings),
            getString(R.string.action_open_lite_app_center),
            getString(R.string.action_screen_brighten),
            getString(R.string.action_screen_dim),
            getString(R.string.action_show_assistive_touch),
            getString(R.string.action_hide_assistive_touch),
            getString(R.string.action_previous_song),
            getString(R.string.action_next_song),
            getString(R.string.action_upgrade_desktop_version)
        ).map {
            Item(R.drawable.svg_checked, it)
        }
    }

    /**
     * MyAdapter shares this list by reference; it grows from empty towards fullItemList.size and
     * nothing here removes from it.
     */
    private val visibleItemList = ArrayList<Item>()
    /**
     * Index of the next fullItemList entry to reveal; addNextItem raises it by one after each
     * insertion.
     */
    private var nextItemIndex = 0
    private val maxVisibleCount = 8 // 列表可见项数量
    private var adapter: MyAdapter? = null

    private fun addNextItem() {
        val list = visibleItemList
        // Does nothing once every entry has been added.
        if (nextItemIndex < fullItemList.size) {
            val newItem = fullItemList[nextItemIndex]
            list.add(newItem)

            // 通知 Adapter 精确刷新
            adapter?.notifyItemInserted(list.size - 1)

            nextItemIndex++

            // 超出可见数量时滚动到最新一项
            if (list.size > maxVisibleCount) {
                // From the ninth item (list size 9, position 8) onwards, scrolls so the newest row
                // stays in view.
                binding.recyclerView.smoothScrollToPosition(list.size - 1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sent on every view teardown, whichever way the screen was closed.
        App.getInstance().sendBroadcast(Intent("com.drarotia.launcher.ai_command_guide_closed"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener {
            // Clicks for which isThrottled(500L) returns true are ignored.
            if (isThrottled(500L)) return@setOnClickListener
            requireActivity().finish()
        }
        binding.confirm.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            requireActivity().finish()
        }

        // Writes true under key_ai_command_guide in the ai_command_guide preferences each time the
        // view is created.
        SPUtils.getInstance("ai_command_guide")
            .put(
                "key_ai_command_guide",
                true
            )

        lifecycleScope.launch {
            launch {
                //进度条逻辑
                binding.gradientProgressBar.max = 100
                var animatedProgress = 0
                // Twenty steps of 5 with a 100 ms delay before each, so the bar reaches 100 after
                // about two seconds unless the scope is cancelled first.
                while (animatedProgress < 100 && isActive) {
                    animatedProgress += 5 // 每次增加5%
                    delay(100)
                    binding.gradientProgressBar.progress = animatedProgress
                }
                binding.gradientProgressBar.gone()
                binding.hintText.text = getString(R.string.shortcut_generated_successfully)
                //列表滚动逻辑
                binding.recyclerView.visible()

                // The adapter is attached only after the bar finishes, and it wraps
                // visibleItemList itself, so later additions appear through notifyItemInserted
                // alone.
                adapter = MyAdapter(visibleItemList)
                binding.recyclerView.adapter = adapter

                // Adds one item every 400 ms; sixteen items take about 6.4 seconds, and then the
                // loop breaks.
                while (isActive) {
                    if (visibleItemList.size < fullItemList.size) {
                        addNextItem()
                        delay(400) // 添加延迟
                    } else {
                        break
                    }
                }
                // Once every entry has been shown, the list is hidden and the confirm button takes
                // its place.
                binding.recyclerView.gone()
                binding.confirm.visible()
            }
        }
    }


    @Keep
    data class Item(val iconResId: Int, val text: String)

    /**
     * Keeps the given list without copying it, so any change to that list needs a matching notify
     * call.
     */
    class MyAdapter(private val items: List<Item>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class MyViewHolder(val binding: AiCommandGuideItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = AiCommandGuideItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MyViewHolder(binding)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as MyViewHolder).binding.apply {
                val item = items[position]
                iconView.setImageResource(item.iconResId)
                textView.text = item.text
            }
        }
    }

    companion object
}
