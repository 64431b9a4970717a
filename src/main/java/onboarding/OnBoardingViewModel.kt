package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import me.co.talderia.cosmetics.R

/** One onboarding page's title and icon, picked by the page's position. */
class OnBoardingViewModel : ViewModel() {

    private val titles = intArrayOf(R.string.onboarding_title_shop, R.string.onboarding_title_delivery, R.string.onboarding_title_bf)
    private val icons = intArrayOf(R.drawable.logo, R.drawable.ic_delivery, R.drawable.bf_circle)

    private val _title = MutableLiveData<Int>()
    val title: LiveData<Int> = _title
    private val _icon = MutableLiveData<Int>()
    val icon: LiveData<Int> = _icon

    fun setPosition(position: Int) {
        _title.value = titles[position]
        _icon.value = icons[position]
    }
}
