package app.dialog2

import android.app.Application

import androidx.lifecycle.viewModelScope

import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CatalogViewModel(application: Application) : ResourceViewModel(application) {

    private val namesLazy = lazy(NamesSupplier)
    private val namesFlow = MutableStateFlow(names)
    private val items = listOf(
        Day(1, StringDecoder.decode("", ""), 0),
        Day(2, StringDecoder.decode("", ""), 0),
        Day(3, StringDecoder.decode("", ""), 0),
        Day(4, StringDecoder.decode("", ""), 0),
        Day(5, StringDecoder.decode("", ""), 0),
        Day(6, StringDecoder.decode("", ""), 0),
        Day(7, StringDecoder.decode("", ""), 0)
    )
    // The flow holds copies of the days: a state flow emits only a list unequal to the one it holds.
    private val itemsFlow = MutableStateFlow(items.map { it.copy() })

    val names: List<String> get() = namesLazy.value

    fun getNamesFlow() = namesFlow
    fun getItemsFlow() = itemsFlow

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            val checkedInDays = CheckInManager.getCheckedInDays()

            if (checkedInDays.isNotEmpty()) {
                for (day in checkedInDays) {
                    // 2 marks a day that is already checked in
                    items[day - 1].state = 2
                }
            }

            val nextDay = CheckInManager.getDaysSinceLastCheckIn() + 1
            if (nextDay in 1..7) {
                if (!checkedInDays.contains(nextDay)) {
                    // 1 marks the day that can be checked in next
                    items[nextDay - 1].state = 1
                }
            }

            itemsFlow.value = items.map { it.copy() }
        }
    }

    private object NamesSupplier : () -> List<String> {

        override fun invoke(): List<String> {
            return listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }
}
