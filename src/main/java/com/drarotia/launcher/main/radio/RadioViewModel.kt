/*
 * Holds the radio page's lists as LiveData and fills them from RadioRepository in viewModelScope
 * coroutines. Each load runs its request and unwraps it with invoke(). A non-null body is written
 * to the matching private MutableLiveData, while a null result leaves the previous list in place.
 * The public fields are the same objects as the private ones, and the *Exposed fields derive
 * null-free, non-null lists from them for the tabs.
 */
package com.drarotia.launcher.main.radio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Radio
import com.drarotia.launcher.base.page.BaseViewModel
import kotlinx.coroutines.launch

class RadioViewModel : BaseViewModel() {
    private val repository: RadioRepository = RadioRepository()

    private val _provinceList = MutableLiveData<List<Radio.ProvinceItem?>?>()
    /**
     * Same object as _provinceList, so callers holding it can also write the list.
     */
    val provinceList: MutableLiveData<List<Radio.ProvinceItem?>?> = _provinceList
    /** The province picked in the page's province tab; the province list tab loads its radios. */
    val pendingLiveData = MutableLiveData<Radio.ProvinceItem>()
    private val _radioListByProvince = MutableLiveData<List<Radio.RadioItem?>?>()
    val radioListByProvince: MutableLiveData<List<Radio.RadioItem?>?> = _radioListByProvince

    private val _categoryList = MutableLiveData<List<Radio.CategoryItem?>?>()
    val categoryList: MutableLiveData<List<Radio.CategoryItem?>?> = _categoryList
    private val _radioListByCategory = MutableLiveData<List<Radio.RadioItem?>?>()
    val radioListByCategory: MutableLiveData<List<Radio.RadioItem?>?> = _radioListByCategory

    private val _collectedList = MutableLiveData<List<Radio.RadioItem?>?>()
    val collectedList: MutableLiveData<List<Radio.RadioItem?>?> = _collectedList

    private val _selectedIndex = MutableLiveData<Int>(-1)
    /** The id of the playing radio (-1 for none); the page sets it and every list tab highlights it. */
    val selectedIndex: MutableLiveData<Int> = _selectedIndex
    /**
     * Same LiveData as selectedIndex, so setting either one changes both.
     */
    val mPlayingRadioId: MutableLiveData<Int> = _selectedIndex

    /** The tab (0 province, 1 category, 2 favorites) whose list the playing radio comes from. */
    private val _playDataSource = MutableLiveData<Int>(0)

    // What the page's tabs read: the loaded lists without null entries.
    val provinceListExposed: LiveData<List<Radio.ProvinceItem>> = _provinceList.map { it.orEmpty().filterNotNull() }
    /**
     * map recomputes only while its result is observed. A null list becomes an empty one and null
     * entries are dropped, e.g. [a, null, b] gives [a, b].
     */
    val radioListByProvinceExposed: LiveData<List<Radio.RadioItem>> = _radioListByProvince.map { it.orEmpty().filterNotNull() }
    val categoryListExposed: LiveData<List<Radio.CategoryItem>> = _categoryList.map { it.orEmpty().filterNotNull() }
    val radioListByCategoryExposed: LiveData<List<Radio.RadioItem>> = _radioListByCategory.map { it.orEmpty().filterNotNull() }
    val collectedListExposed: LiveData<List<Radio.RadioItem>> = _collectedList.map { it.orEmpty().filterNotNull() }

    fun setPlayDataSource(tabIndex: Int) {
        _playDataSource.value = tabIndex
    }

    fun getRadioCategoryAndProvinceList(longitude: String?, latitude: String?) {
        viewModelScope.launch {
            // invoke() yields the response body on success and null on any error, so ?.also skips
            // the update when the request fails.
            repository.radioService.getCategoryAndProvinceList(longitude, latitude).invoke()
                ?.also { list ->
                    _provinceList.value = list.provinceList
                    // viewModelScope runs on the main dispatcher, so the values can be set
                    // directly here.
                    _categoryList.value = list.categoryList
                }
        }
    }

    fun loadRadioCollectedList() {
        viewModelScope.launch {
            repository.getRadioCollectedList().invoke()?.also { list ->
                _collectedList.value = list.radioList
            }
        }
    }

    fun loadRadioListByCategory(id: String? = null) {
        viewModelScope.launch {
            // The category id goes in the second argument with null as the first, and a null id is
            // passed on unchanged.
            repository.getRadioList(null, id).invoke()?.also { list ->
                _radioListByCategory.value = list.radioList
            }
        }
    }

    suspend fun loadRadioListByProvince(code: String? = null) {
        viewModelScope.launch {
            // Mirrors the category load with the code first and null second. The call returns once
            // the coroutine is launched, not when the list arrives.
            repository.getRadioList(code, null).invoke()?.also { list ->
                _radioListByProvince.value = list.radioList
            }
        }
    }

    companion object
}
