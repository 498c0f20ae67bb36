/*
 * Moves the user through a chain of screens with startActivityForResult. openFilter launches the
 * filter screen under request 101. Each RESULT_OK result that reaches onActivityResult then opens
 * the next step: 101 leads to the filter-added screen with request 102, 102 to warranty
 * registration with request 103, and 103 to the registration-complete screen with request 105. The
 * product a step hands back under "ADDED_PRODUCT" is forwarded as an extra to the next screen.
 * Every launch goes through the held activity, so that activity must pass its onActivityResult
 * calls here for the chain to advance.
 */
package app.presentation;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.FilterAddedActivity;
import com.obvevex.spriteshowers.activities.WarrantyRegistrationActivity;

import app.product.InstalledProduct;
import app.product.Product;

import app.manager.AddFilterManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import enums.FilterDirection;

import app.util.IntentExtras;

import org.jetbrains.annotations.NotNull;

public class ActivityNavigator implements AddFilterManager {
    public ActivityNavigator(Activity activity) {
               Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK moves the chain forward; any other result leaves the user on the
        // current screen.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Stays null when the returned intent is null or has no "ADDED_PRODUCT" extra; the next
        // screen is then opened without that extra rather than skipped.
        InstalledProduct model = null;
        // Any request code other than 101, 102 and 103 matches no case and does nothing.
        switch (requestCode) {
            case ADD_FILTER_COMPLETE:
                if (data != null) {
                    model = data.getParcelableExtra("ADDED_PRODUCT");
                }
                this.openFilterAdded(model, R.anim.fade_in, R.anim.fade_out);
                break;
            case ADD_FILTER_FILTER_ADDED:
                if (data != null) {
                    model = data
                            .getParcelableExtra("ADDED_PRODUCT");
                }
                this.openWarrantyRegistration(model, R.anim.slide_in_right,
                        R.anim.slide_out_right);
                break;
            // Opens the final screen with no extras and request code 105, which no case here
            // handles, so its result ends the chain.
            case REGISTER_WARRANTY_COMPLETE:
                startActivityWithAnimation(
                        com.obvevex.spriteshowers.activities.RegistrationCompleteActivity.class, 105,
                        R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    @Override
    public void openFilter(
            @Nullable Product product, @Nullable FilterDirection direction,
            int enterAnim, int exitAnim) {
        // Keys are added only for non-null arguments, so a null product or direction leaves that
        // extra off the intent entirely.
        HashMap extras = new HashMap<String, Object>();
        if (product != null) {
            extras.put("PRODUCT", product);
        }
        if (direction != null) {
            extras.put("DIRECTION", direction);
        }
        startActivityWithExtras(
                com.obvevex.spriteshowers.activities.FilterActivity.class,
                extras, ADD_FILTER_COMPLETE, enterAnim, exitAnim);
    }

    @Override
    public void openWarrantyRegistration(@Nullable InstalledProduct product, int enterAnim,
                                         int exitAnim) {
        HashMap extras = new HashMap<String, Object>();
        if (product != null) {
            extras.put("ADDED_PRODUCT", product);
        }
        startActivityWithExtras(
                WarrantyRegistrationActivity.class,
                extras, REGISTER_WARRANTY_COMPLETE, enterAnim, exitAnim);
    }

    /**
     * Starts the given class for a result under the code, with the enter and exit animation
     * resources applied through ActivityOptions built from the application context.
     */
    public void startActivityWithAnimation(@NotNull Class clazz, int code, int enterAnim, int exitAnim) {
               Intrinsics.checkNotNullParameter(clazz, "clazz");

        Intent intent = new Intent(this.activity, clazz);
        this.activity.startActivityForResult(intent, code,
                ActivityOptions.makeCustomAnimation(this.activity.getApplicationContext(), enterAnim, exitAnim).toBundle());
    }

    public void startActivityWithExtras(@NotNull Class clazz, @NotNull HashMap maps, int code,
                                        int enterAnim, int exitAnim) {
               Intrinsics.checkNotNullParameter(clazz, "clazz");
               Intrinsics.checkNotNullParameter(maps, "maps");

        Intent intent = new Intent(this.activity, clazz);
        // Copies the map entries onto the intent through IntentExtras before the launch.
        IntentExtras.putExtras(intent, maps);
        this.activity.startActivityForResult(intent, code,
                ActivityOptions.makeCustomAnimation(this.activity.getApplicationContext(), enterAnim, exitAnim).toBundle());
    }

    public void openFilterAdded(@Nullable InstalledProduct product, int enterAnim, int exitAnim) {
        HashMap extras = new HashMap<String, Object>();
        if (product != null) {
            extras.put("ADDED_PRODUCT", product);
        }
        startActivityWithExtras(FilterAddedActivity.class,
                extras, ADD_FILTER_FILTER_ADDED, enterAnim, exitAnim);
    }

    /**
     * Host that starts each screen and receives its result; every launch of this navigator goes
     * through it.
     */
    public final Activity activity;

    /**
     * Request codes that key onActivityResult: each names the step whose successful result
     * triggers the next launch.
     */
    private static final int ADD_FILTER_COMPLETE = 101;
    private static final int ADD_FILTER_FILTER_ADDED = 102;
    private static final int REGISTER_WARRANTY_COMPLETE = 103;
}
