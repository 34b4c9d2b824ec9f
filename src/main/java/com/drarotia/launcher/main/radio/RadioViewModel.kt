package com.drarotia.launcher.main.radio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.a
import com.sf.base.Radio
import com.drarotia.launcher.base.page.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Each loader writes its LiveData only when the response yields a non-null result; otherwise the
 * previous value stays.
 */
class RadioViewModel : BaseViewModel() {
    private val repository: RadioRepository = RadioRepository()

    private val _provinceList = MutableLiveData<List<Radio.ProvinceItem?>?>()
    /**
     * Same object as the private field, so a value set through either one reaches every observer.
     */
    val provinceList: MutableLiveData<List<Radio.ProvinceItem?>?> = _provinceList
    private val _pendingLiveData = MutableLiveData<List<Radio.ProvinceItem?>?>()
    private val _radioListByProvince = MutableLiveData<List<Radio.RadioItem?>?>()
    val radioListByProvince: MutableLiveData<List<Radio.RadioItem?>?> = _radioListByProvince

    private val _categoryList = MutableLiveData<List<Radio.CategoryItem?>?>()
    val categoryList: MutableLiveData<List<Radio.CategoryItem?>?> = _categoryList
    private val _radioListByCategory = MutableLiveData<List<Radio.RadioItem?>?>()
    val radioListByCategory: MutableLiveData<List<Radio.RadioItem?>?> = _radioListByCategory

    private val _collectedList = MutableLiveData<List<Radio.RadioItem?>?>()
    val collectedList: MutableLiveData<List<Radio.RadioItem?>?> = _collectedList

    private val _selectedIndex = MutableLiveData<Int>(-1)

    fun getRadioCategoryAndProvinceList(longitude: String?, latitude: String?) {
        viewModelScope.launch {
            // One request fills both the province and the category lists; null coordinates are
            // passed through unchanged.
            repository.radioService.getCategoryAndProvinceList(longitude, latitude).a()
                ?.also { list ->
                    _provinceList.value = list.provinceList
                    _categoryList.value = list.categoryList
                }
        }
    }

    fun getRadioCollectedList() {
        viewModelScope.launch {
            repository.getRadioCollectedList().a()?.also { list ->
                _collectedList.value = list.radioList
            }
        }
    }

    fun getRadioListByCategory(categoryId: String? = null) {
        viewModelScope.launch {
            // Only the category is given here; the province argument is always null.
            repository.getRadioList(null, categoryId).a()?.also { list ->
                _radioListByCategory.value = list.radioList
            }
        }
    }

    suspend fun getRadioListByProvince(provinceCode: String? = null) {
        viewModelScope.launch {
            // Mirror of the category query: only the province code is set.
            repository.getRadioList(provinceCode, null).a()?.also { list ->
                _radioListByProvince.value = list.radioList
            }
        }
    }

    companion object
}
