package com.drarotia.launcher.main.inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Inbox.InboxMesage
import com.sf.base.copy
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.InboxService
import com.drarotia.launcher.service.account.login.AccountService
import kotlinx.coroutines.launch

class InboxViewModel : ViewModel() {
    private val _messages = MutableLiveData<List<InboxMesage>?>()
    val messages: MutableLiveData<List<InboxMesage>?> = _messages

    fun request() {
        viewModelScope.launch {
            _messages.value = ApiClient.createService(InboxService::class.java)
                .getInboxMessages()
                .invokeWithToast()
                ?.messagesList
                ?.toMutableList()
        }
    }

    fun unRead(inbox: InboxMesage) {
        viewModelScope.launch {
            // Update UI
            _messages.value?.let { list ->
                list.firstOrNull { it.id == inbox.id }?.let { message ->
                    message.copy {
                        read = true
                    }
                }?.let { message ->
                    if (list is MutableList) {
                        list.replaceAllE { if (it.id == inbox.id) message else it }
                    }
                }
            }
            // 减少未读消息数量
            AccountService.getInstance().userInfo.let {
                val updated = it.value?.copy {
                    unreadMsgCount = (unreadMsgCount - 1).coerceAtLeast(0)
                }
                it.value = updated
            }
            // Send to Server
            ApiClient.createService(InboxService::class.java).markInboxMessageRead(inbox.id).invoke()
        }
    }

    // Replaces each element in place with the result of [transform]
    private fun <E> MutableList<E>.replaceAllE(transform: MutableList<E>.(E) -> E) {
        val iterator = listIterator()
        while (iterator.hasNext()) {
            iterator.set(transform(this, iterator.next()))
        }
    }
}
