/*
 * Binds a list of WeatherChildElement forecasts to rows that show a date, an icon and a
 * temperature. Missing text is shown as "--", and a small empty-weather icon appears if the image
 * fails to load. The items list is public and mutable, and changing it does not notify the
 * RecyclerView.
 */
package com.drarotia.launcher.u_tab_pro.widget.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.databinding.ViewWeatherChildLayoutBinding

/**
 * Adapter for the weather forecast items.
 */
class WeatherAdapter : RecyclerView.Adapter<WeatherAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    var items: MutableList<WeatherChildElement> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = R.layout.view_weather_child_layout
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // This binding is used only to obtain the root. The ViewHolder keeps no binding, so
        // onBindViewHolder binds the view again.
        val binding = ViewWeatherChildLayoutBinding.bind(view)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = ViewWeatherChildLayoutBinding.bind(holder.itemView)
        val item = items[position]
        // A null date or temperature is shown as "--".
        binding.tvWeatherTimer.text = item.date ?: "--"
        binding.ivWeatherIcon.load(item.icon) {
            this.error(R.drawable.svg_icon_weather_empty_small)
        }
        binding.tvTemperature.text = item.temperature ?: "--"
    }
}
