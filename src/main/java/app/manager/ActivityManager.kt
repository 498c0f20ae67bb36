/*
 * Declares, without implementing them, the operations a presenter asks of its activity: starting,
 * finishing and returning results from screens, looking up resources, toggling the keyboard,
 * action bar and progress bars, and showing dialogs, a date picker, a photo preview and product
 * notices. The calls that start, finish or return a result from a screen each take an enter and an
 * exit animation, so the caller picks the transition for every move.
 */
package app.manager

import android.graphics.drawable.Drawable
import android.os.Parcelable
import app.product.InstalledProduct
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.HashMap

/** The screen operations that presenters ask of the activity they run in (DialogNavigator). */
interface ActivityManager {
    fun startActivityWithExtras(clazz: Class<*>, maps: HashMap<*, *>, enterAnim: Int, exitAnim: Int)
    fun startActivityForResult(clazz: Class<*>, requestCode: Int, maps: HashMap<*, *>, enterAnim: Int, exitAnim: Int)
    fun startActivityWithAnim(clazz: Class<*>, enterAnim: Int, exitAnim: Int)
    fun openUrl(url: String)
    fun dial(phone: String)
    fun openMap(address: String)
    /**
     * The Int parameters of the resource lookups here and below are resource ids, not values.
     */
    fun getDrawableCompat(image: Int): Drawable
    fun getStringArray(stringArray: Int): Array<String>
    fun setHomeAsUpIndicator(icon: Int)
    fun getString(string: Int): String
    fun setActionBarShown(shown: Boolean)
    fun setResultParcelable(key: String, value: Parcelable, enterAnim: Int, exitAnim: Int)
    fun setResultExtra(requestCode: Int, name: String, value: String, enterAnim: Int, exitAnim: Int)
    fun setResultExtras(maps: HashMap<*, *>, enterAnim: Int, exitAnim: Int)
    fun startActivityWithParcelable(clazz: Class<*>, key: String, value: Parcelable, enterAnim: Int, exitAnim: Int)
    fun finishWithTransition(enterAnim: Int, exitAnim: Int)
    fun toggleKeyboard(show: Boolean)
    /**
     * The listener gets the chosen position, and its return type is Unit?, so a lambda whose last
     * expression is nullable still fits.
     */
    fun showSingleChoiceDialog(title: Int, message: List<String>, onClickListener: (position: Int) -> Unit?, currentIndex: Int)
    fun showError(message: String)
    fun showConfirmDialog(message: String, onClickListener: () -> Unit)
    fun showPositiveDialog(title: Int, message: String, positiveText: Int, isDestructive: Boolean, onPositiveClickListener: () -> Unit)
    fun showDatePicker(value: String, dateSetListener: DatePickerDialog.OnDateSetListener, permitFuture: Boolean = false)
    fun showPhotoPreview(title: String, images: Array<String>)
    /**
     * isPhotoPreviewShown and dismissPhotoPreview pair with showPhotoPreview; ImagePagerAdapter
     * calls dismissPhotoPreview when a page is tapped.
     */
    fun isPhotoPreviewShown(): Boolean
    fun dismissPhotoPreview()
    fun notifyProductAdded(addedProduct: InstalledProduct)
    fun cancelProductNotice(addedProduct: InstalledProduct)
    fun hideProgress(progress_bar: Int)
    fun showProgress(progress_bar: Int)
}
