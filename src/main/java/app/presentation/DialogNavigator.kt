/*
 * Wraps one AppCompatActivity so callers can start screens, return results, show dialogs, pickers
 * and progress bars, and schedule product notifications without touching the activity directly.
 * Launch and result methods build an Intent and fill its extras, often from a map through
 * IntentExtras. They apply a pair of custom animation resources, and the result methods close the
 * activity through finishWithTransition. Each AlertDialog method skips showing when the activity
 * is already finishing. The only state is a flag that showPhotoPreview sets and
 * dismissPhotoPreview clears, and isPhotoPreviewShown reports that flag rather than asking the
 * fragment manager.
 */
package app.presentation

import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.manager.ActivityManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.myfilters.PhotoPreviewFragment
import app.product.InstalledProduct
import app.util.IntentExtras
import com.obvevex.spriteshowers.R
import com.obvevex.spriteshowers.receivers.NotificationReceiver
import java.text.DateFormat
import java.text.ParsePosition
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Open so subclasses can override single behaviours; every call goes through the activity passed
 * in here, which the instance keeps a strong reference to.
 */
open class DialogNavigator(private val appCompatActivity: AppCompatActivity) : ActivityManager {

    /**
     * Only showPhotoPreview sets this and only dismissPhotoPreview clears it, so a preview removed
     * by any other path leaves it true.
     */
    private var photoPreviewShown = false

    override fun startActivityWithExtras(
        clazz: Class<*>, maps: HashMap<*, *>, enterAnim: Int,
        exitAnim: Int
    ) {
        val intent = Intent(appCompatActivity, clazz)
        IntentExtras.putExtras(intent, maps)
        // The options bundle carries the animation pair, so enterAnim and exitAnim apply to this
        // launch only.
        appCompatActivity.startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(appCompatActivity, enterAnim, exitAnim).toBundle()
        )
    }

    override fun startActivityForResult(
        clazz: Class<*>,
        requestCode: Int,
        maps: HashMap<*, *>,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val intent = Intent(appCompatActivity, clazz)
        IntentExtras.putExtras(intent, maps)
        // The result comes back to this activity's onActivityResult tagged with requestCode.
        appCompatActivity.startActivityForResult(
            intent,
            requestCode,
            ActivityOptions.makeCustomAnimation(appCompatActivity, enterAnim, exitAnim).toBundle()
        )
    }

    override fun startActivityWithAnim(clazz: Class<*>, enterAnim: Int, exitAnim: Int) {
        val intent = Intent(appCompatActivity, clazz)
        appCompatActivity.startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(appCompatActivity, enterAnim, exitAnim).toBundle()
        )
    }

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        appCompatActivity.startActivity(intent)
    }

    override fun dial(phone: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
            // the user still has to press call.
            intent.data = Uri.parse("tel:$phone")
            appCompatActivity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no dialer installed, the user gets the no-dialer message in the plain OK dialog
            // that showError builds.
            showError(getString(R.string.dialog_no_dialer_installed))
        }
    }

    override fun openMap(address: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Coordinates 0,0 with a q parameter ask the maps app to search for the address;
        // Uri.encode escapes spaces, so "1 Main St" becomes "1%20Main%20St".
        intent.data = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
        intent.setPackage("com.google.android.apps.maps")
        // Resolving first keeps startActivity from throwing when that package is absent; in that
        // case the method returns without doing anything.
        val activities: List<ResolveInfo> = appCompatActivity.packageManager.queryIntentActivities(intent, 0)
        val isIntentSafe: Boolean = activities.isNotEmpty()
        if (isIntentSafe) {
            appCompatActivity.startActivity(intent)
        }
    }

    override fun getDrawableCompat(image: Int): Drawable {
        // ContextCompat is tried first and AppCompatResources second; if both return null, the !!
        // throws NullPointerException, so image must be a valid drawable id.
        var newImage: Drawable? = ContextCompat.getDrawable(appCompatActivity, image)
        if (newImage == null)
            newImage = AppCompatResources.getDrawable(appCompatActivity, image)
        return newImage!!
    }

    override fun getStringArray(stringArray: Int): Array<String> {
        return appCompatActivity.resources.getStringArray(stringArray)
    }

    override fun setHomeAsUpIndicator(icon: Int) {
        // supportActionBar is null when the theme has no action bar, and then this method and
        // setActionBarShown do nothing.
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.setHomeAsUpIndicator(icon)
    }

    override fun getString(string: Int): String {
        return appCompatActivity.getString(string)
    }

    override fun setActionBarShown(shown: Boolean) {
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(shown)
    }

    override fun setResultParcelable(key: String, value: Parcelable, enterAnim: Int, exitAnim: Int) {
        val returnIntent = Intent()
        returnIntent.putExtra(key, value)
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // The result is set before finishWithTransition calls finish, because the caller receives
        // whatever result is set when the activity finishes.
        appCompatActivity.setResult(Activity.RESULT_OK, returnIntent)
        finishWithTransition(enterAnim, exitAnim)
    }

    override fun setResultExtra(requestCode: Int, name: String, value: String, enterAnim: Int, exitAnim: Int) {
        val returnIntent = Intent()
        returnIntent.putExtra(name, value)
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // requestCode is passed as the result code, so the caller's onActivityResult sees it as
        // resultCode instead of RESULT_OK.
        appCompatActivity.setResult(requestCode, returnIntent)
        finishWithTransition(enterAnim, exitAnim)
    }

    override fun setResultExtras(maps: HashMap<*, *>, enterAnim: Int, exitAnim: Int) {
        val returnIntent = Intent()
        IntentExtras.putExtras(returnIntent, maps)
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        appCompatActivity.setResult(Activity.RESULT_OK, returnIntent)
        finishWithTransition(enterAnim, exitAnim)
    }

    override fun startActivityWithParcelable(
        clazz: Class<*>,
        key: String,
        value: Parcelable,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val intent = Intent(appCompatActivity, clazz)
        intent.putExtra(key, value)
        appCompatActivity.startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(appCompatActivity, enterAnim, exitAnim).toBundle()
        )
    }

    override fun finishWithTransition(enterAnim: Int, exitAnim: Int) {
        // On API 34 and later, overrideActivityTransition with OVERRIDE_TRANSITION_CLOSE replaces
        // the older overridePendingTransition; both run right after finish so the closing
        // animation uses this pair.
        appCompatActivity.finish()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val overrideType =
                Activity.OVERRIDE_TRANSITION_CLOSE
            appCompatActivity.overrideActivityTransition(overrideType, enterAnim, exitAnim)
        } else {
            appCompatActivity.overridePendingTransition(enterAnim, exitAnim);
        }

    }

    override fun toggleKeyboard(show: Boolean) {
        val root = appCompatActivity.window.decorView.rootView
        val systemService = appCompatActivity.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE)

        // hideSoftInputFromWindow needs only a window token, so passing the root view's token
        // hides the keyboard whichever field has focus.
        val imm = systemService as InputMethodManager

        if (show)
            imm.showSoftInput(root, 0)
        else
            imm.hideSoftInputFromWindow(
                root.windowToken,
                0
            )
    }

    override fun showSingleChoiceDialog(
        title: Int,
        message: List<String>,
        onClickListener: (position: Int) -> Unit?,
        currentIndex: Int
    ) {
        val alert = AlertDialog.Builder(appCompatActivity)
        // MutedListAdapter draws every row grey, and currentIndex marks the checked row; a value
        // of -1 marks none.
        val adapter = MutedListAdapter(message, appCompatActivity)
        val cancelable = true

        alert.setTitle(appCompatActivity.getString(title))
            .setCancelable(cancelable)
            .setSingleChoiceItems(adapter, currentIndex) { dialog, which ->
                dialog.dismiss()
                // The dialog closes on the first tap and passes the zero-based row, so tapping the
                // third row calls onClickListener(2).
                onClickListener(which)
            }

        val alertDialog = alert.create()
        // Showing a dialog on a finishing activity can fail with a window error, so in that case
        // the dialog is dropped without being shown.
        if (!appCompatActivity.isFinishing)
            alertDialog.show()
    }

    override fun showError(message: String) {
        // An error reuses the confirm dialog with an empty callback, giving a message that the
        // user can close only with OK.
        showConfirmDialog(message, onClickListener = {})
    }

    override fun showConfirmDialog(message: String, onClickListener: () -> Unit) {
        val alert = AlertDialog.Builder(appCompatActivity)
        // Because the dialog cannot be cancelled, back presses and outside taps leave it open, so
        // the only way to close it is OK, which runs onClickListener.
        val cancelable = false

        alert.setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onClickListener()
            }

        val alertDialog = alert.create()
        if (!appCompatActivity.isFinishing)
            alertDialog.show()
    }

    override fun showPositiveDialog(
        title: Int, message: String, positiveText: Int, isDestructive: Boolean,
        onPositiveClickListener: () -> Unit
    ) {
        val alert = AlertDialog.Builder(appCompatActivity)
        val cancelable = false

        alert.setTitle(appCompatActivity.getString(title))
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onPositiveClickListener()
            }
            .setNegativeButton(R.string.dialog_cancel) { _, _ ->
            }

        val alertDialog = alert.create()
        if (!appCompatActivity.isFinishing) {
            alertDialog.show()

            if (isDestructive) {
                // getButton returns the button only after show has built the dialog's views, so
                // the red tint has to come after show.
                val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                button.setTextColor(Color.RED)
            }
        }
    }

    override fun showDatePicker(
        value: String,
        dateSetListener: DatePickerDialog.OnDateSetListener,
        permitFuture: Boolean
    ) {
        // The calendar starts at the current time and takes the parsed date when there is one. An
        // empty or unparseable value parses to null and leaves today. The value is read as a US
        // long date, because it is parsed with DateFormat.LONG and Locale.US.
        val calendar = Calendar.getInstance()
        val date = DateFormat.getDateInstance(DateFormat.LONG, Locale.US).parse(value, ParsePosition(0))
        if (date != null)
            calendar.time = date
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so March gives 2, and the picker takes the month in that
        // same form.
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val dpd = DatePickerDialog.newInstance(
            dateSetListener,
            year,
            month,
            day
        )

        if (!permitFuture) {
            // The limit is the moment of this call, so today can still be picked and later days
            // are disabled.
            val max = Calendar.getInstance()
            dpd.setMaxDate(max)
        }

        // The color resource is read as text, such as "#ff..." hex, and parsed back to an int for
        // the accent.
        val themeColor = Color.parseColor(
            getString(R.color.color_blue_dark)
        )
        dpd.setAccentColor(themeColor)
        dpd.show(appCompatActivity.supportFragmentManager, "DatePickerDialog")
    }

    override fun showPhotoPreview(title: String, images: Array<String>) {
        // The flag is set before the transaction commits; commit runs asynchronously, so the
        // fragment may not be attached yet when isPhotoPreviewShown already returns true.
        photoPreviewShown = true
        val tagPhoto = "PhotoPreviewFragment"

        // The fragment is added on top of the container's contents, not swapped in. It uses the
        // same tag that dismissPhotoPreview looks up.
        appCompatActivity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.tooltip_enter, R.anim.tooltip_exit)
            .add(
                R.id.fragment_photo_container,
                PhotoPreviewFragment.Companion.newInstance(title, images),
                tagPhoto
            )
            .commit()
    }

    override fun isPhotoPreviewShown(): Boolean {
        return photoPreviewShown
    }

    override fun dismissPhotoPreview() {
        // The flag is cleared even when no fragment carries the tag, so after this call it is
        // always false.
        photoPreviewShown = false

        val tagPhoto = "PhotoPreviewFragment"
        val previewFragment = appCompatActivity.supportFragmentManager.findFragmentByTag(tagPhoto)
        if (previewFragment != null) {
            appCompatActivity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.tooltip_enter, R.anim.tooltip_exit)
                .remove(previewFragment)
                .commit()
        }
    }

    override fun notifyProductAdded(addedProduct: InstalledProduct) {
        // A new NotificationReceiver is created for each call. The schedule and cancel methods
        // receive the same activity and product.
        val alarms = NotificationReceiver()
        alarms.scheduleNotifications(appCompatActivity, addedProduct)
    }

    override fun cancelProductNotice(addedProduct: InstalledProduct) {
        val alarms = NotificationReceiver()
        alarms.cancelAlarms(appCompatActivity, addedProduct)
    }

    override fun hideProgress(progress_bar: Int) {
        // findViewById returns null for an unknown id, and the non-null cast then throws, so the
        // id must name a ProgressBar in the current layout; GONE also frees its layout space.
        val progressBar = appCompatActivity.findViewById<View>(progress_bar) as ProgressBar
        progressBar.visibility = ProgressBar.GONE
    }

    override fun showProgress(progress_bar: Int) {
        val progressBar = appCompatActivity.findViewById<View>(progress_bar) as ProgressBar
        progressBar.visibility = ProgressBar.VISIBLE
    }

    class MutedListAdapter(items: List<String>, context: AppCompatActivity) :
        ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {

        /**
         * Recycled rows come back through convertView, so the grey color is set again on every
         * call rather than once.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)

            val text = view.findViewById<View>(android.R.id.text1) as TextView
            text.setTextColor(Color.GRAY)

            return view
        }
    }
}
