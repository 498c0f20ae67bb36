package utils

import androidx.databinding.Observable

/** Runs onChange with the observable each time one of its properties changes. */
object ObserveUtil {
    @JvmStatic
    fun <T : Observable> observe(observable: T, onChange: (T) -> Unit) {
        observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                onChange(observable)
            }
        })
    }
}
