package app.ui.presenter;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.ContactUsActivity;

import common.SharedPrefManager;
import enums.ItemData;
import managers.ActivityManager;

/**
 * Contact actions; the address and phone number come from string resources.
 */
public final class ContactUsViewModel extends BaseViewModel {

  private final ActivityManager am;
  private final SharedPrefManager spm;

  public ContactUsViewModel(ActivityManager am,
                            SharedPrefManager spm) {
    super(am, spm);
    this.am = am;
    this.spm = spm;
  }

  public final void showAddress() {
      am.openMap(am.getString(R.string.sprite_address));
  }

  public final void openOtherContact() {
      // Passes ItemData.OTHER's value to openItem.
      this.am.openItem(ItemData.OTHER.getValue());
  }

  public final void openContactUs() {
      am.startActivity(ContactUsActivity.class,
              R.anim.slide_in_right, R.anim.slide_out_right);
  }

  public final void callNumber() {
      am.dialNumber(am.getString(R.string.sprite_contact_number));
  }
}
